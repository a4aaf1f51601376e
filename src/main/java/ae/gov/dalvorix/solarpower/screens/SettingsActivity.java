package ae.gov.dalvorix.solarpower.screens;

import ae.gov.dalvorix.solarpower.R;
import ae.gov.dalvorix.solarpower.managers.CacheManager;
import ae.gov.dalvorix.solarpower.managers.InputFilterMinMax;
import ae.gov.dalvorix.solarpower.managers.Util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Locale;

public class SettingsActivity extends SuperActivity {
    public static void start(Context context) {
        Intent starter = new Intent(context, SettingsActivity.class);
        context.startActivity(starter);
    }

    private EditText editA;
    private EditText editB;
    private Spinner wpPanelSpinner;
    private EditText editD;
    private Spinner voltageSpinner;
    private EditText editF;
    private EditText editG;
    private EditText editH;
    private EditText editI;
    private EditText editJ;



    @Override
    protected void onResume() {
        super.onResume();
        context = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        context = this;
        init();
        setBottomBar(3);
    }

    @Override
    protected void init() {
        // The cached value is shown truncated to an int, so a stored 12.7 appears as "12".
        editA =  findViewById(R.id.a);
        editA.setText(String.valueOf((int) CacheManager.getInstance()
                .getA()));
        editA.setFilters(new InputFilter[]{new InputFilterMinMax("1", "100")});

        editA.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double result = Util.getTextD(s);
                if (result <= 0) {
                    // setText re-enters this watcher with "1", which stores 1 in the nested call;
                    // the outer setA(1) then writes the same value again.
                    editA.setText("1");
                    CacheManager.getInstance().setA(1);
                } else if (result > 100) {
                    editA.setText("100");
                    CacheManager.getInstance().setA(100);
                } else {
                    CacheManager.getInstance().setA(result);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editB = findViewById(R.id.b);

        // B is shown with one decimal in the default locale, for example 2.35 appears as "2.4" (or
        // "2,4" with a comma locale).
        editB.setText(String.format(Locale.getDefault(), "%.1f", CacheManager.getInstance()
                .getB()));
        editB.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double result = Util.getTextD(s);
                if (result <= 0) {
                    // B is not stored here; the nested watcher call triggered by this setText is
                    // what saves 1.
                    editB.setText("1");
                } else {
                    CacheManager.getInstance().setB(result);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        wpPanelSpinner =  findViewById(R.id.c);
        // cList and jList are paired by index: picking cList[i] also writes jList[i] into J.
        final ArrayList<String> cList = CacheManager.toArraylist(CacheManager.wpPanelValues);
        final ArrayList<String> jList = CacheManager.toArraylist(CacheManager.lscValues);

        ArrayAdapter<String> cAdapter = new ArrayAdapter<>(getApplicationContext(),
                R.layout.spinner_item, cList);
        wpPanelSpinner.setAdapter(cAdapter);
        // The spinner opens on the cached C value, found by its position in cList.
        wpPanelSpinner.setSelection(cList.indexOf(CacheManager.getInstance().getC()));

        wpPanelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
                                       int position, long id) {
                try {

                    CacheManager.getInstance().setC(cList.get(position));
                    // The first callback comes from the initial selection, not from the user.
                    // editJ is assigned further down in init but is set by the time this callback
                    // runs after layout.
                    if (!(isCFirstTime)) {
                        editJ.setText(jList.get(position));
                        CacheManager.getInstance().setJ(String.valueOf(jList.get(position)));
                    }
                    isCFirstTime = false;
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        editJ = findViewById(R.id.j);
        editJ.setText(String.valueOf(CacheManager.getInstance().getJ()));
        editJ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double result = Util.getTextD(s);
                if (result <= 0) {
                    editJ.setText("1");
                } else {
                    // J is stored as text of the parsed double, so typing "3" stores "3.0".
                    CacheManager.getInstance().setJ(String.valueOf(result));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editD = findViewById(R.id.d);
        editD.setText(String.valueOf((int) CacheManager.getInstance()
                .getD()));
        editD.setFilters(new InputFilter[]{new InputFilterMinMax("1", "100")});

        editD.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double result = Util.getTextD(s);
                if (result <= 0) {
                    editD.setText("1");
                    CacheManager.getInstance().setD(1);
                } else if (result > 100) {
                    editD.setText("100");
                    CacheManager.getInstance().setD(100);
                } else {
                    CacheManager.getInstance().setD(result);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        voltageSpinner =  findViewById(R.id.e);
        final ArrayList<String> eList = CacheManager.toArraylist(CacheManager.voltageValues);
        ArrayAdapter<String> eAdapter = new ArrayAdapter<>(getApplicationContext(),
                R.layout.spinner_item, eList);
        voltageSpinner.setAdapter(eAdapter);
        // The spinner opens on the cached voltage, found by its position in eList.
        voltageSpinner.setSelection(eList.indexOf(CacheManager.getInstance().getE()));

        voltageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
                                       int position, long id) {
                try {
                    CacheManager.getInstance().setE(eList.get(position));
                } catch (Exception ignored) {
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        editF = findViewById(R.id.f);

        editF.setText(String.valueOf((int) CacheManager.getInstance()
                .getF()));
        editF.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double result = Util.getTextD(s);
                if (result <= 0) {
                    editF.setText("1");
                } else {
                    CacheManager.getInstance().setF(result);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        editG =findViewById(R.id.g);

        editG.setText(String.valueOf((int) CacheManager.getInstance()
                .getG()));
        editG.setFilters(new InputFilter[]{new InputFilterMinMax("1", "100")});

        editG.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double result = Util.getTextD(s);
                // This check uses < 1 rather than <= 0, so a fractional entry such as 0.5 is
                // raised to 1.
                if (result < 1) {
                    editG.setText("1");
                    CacheManager.getInstance().setG(1);
                } else if (result > 100) {
                    editG.setText("100");
                    CacheManager.getInstance().setG(100);
                } else {
                    CacheManager.getInstance().setG(result);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editH = findViewById(R.id.h);

        editH.setText(String.valueOf((int) CacheManager.getInstance()
                .getH()));
        editH.setFilters(new InputFilter[]{new InputFilterMinMax("1", "100")});

        editH.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double result = Util.getTextD(s);
                // H has no upper clamp in this watcher, unlike G.
                if (result < 1) {
                    editH.setText("1");
                    CacheManager.getInstance().setH(1);
                } else {
                    CacheManager.getInstance().setH(result);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editI = findViewById(R.id.i);
        editI.setText(String.valueOf((int) CacheManager.getInstance()
                .getI()));
        editI.setFilters(new InputFilter[]{new InputFilterMinMax("1", "100")});

        editI.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double result = Util.getTextD(s);
                if (result < 1) {
                    editI.setText("1");
                    CacheManager.getInstance().setI(1);
                } else {
                    CacheManager.getInstance().setI(result);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Cleared after the panel spinner's first onItemSelected, so only later selections overwrite
     * J.
     */
    private boolean isCFirstTime = true;
}
