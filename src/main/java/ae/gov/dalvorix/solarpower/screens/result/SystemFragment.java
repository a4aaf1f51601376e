/*
 * Shows the sizing of a solar system (panel count, inverter, battery and charge controller),
 * reading the figures from the ResultManager singleton and an on-grid/off-grid toggle whose state
 * lives in the CacheManager singleton. After the layout is inflated, init binds the views, wires
 * both tabs and fills the texts once. Each tab click writes the grid flag first, then setTab
 * restyles the tabs and refresh rewrites the texts, because both read that flag back. The flag is
 * kept outside the fragment, so a new instance opens in the mode last chosen.
 */
package ae.gov.dalvorix.solarpower.screens.result;

import ae.gov.dalvorix.solarpower.R;
import ae.gov.dalvorix.solarpower.managers.CacheManager;
import ae.gov.dalvorix.solarpower.managers.ResultManager;
import ae.gov.dalvorix.solarpower.managers.Util;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Locale;

public class SystemFragment extends Fragment {

    /**
     * Bound in init from the inflated layout; setTab and setData assume they are set, so neither
     * may run before onViewCreated.
     */
    private TextView panels, inverter, battery, charge_controller, onGrid, offGrid;

    public static SystemFragment newInstance() {
        return new SystemFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_system, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    private void init(View view) {
        panels = view.findViewById(R.id.panels);
        inverter = view.findViewById(R.id.inverter);
        battery = view.findViewById(R.id.battery);
        charge_controller = view.findViewById(R.id.charge_controller);
        onGrid = view.findViewById(R.id.onGrid);
        offGrid = view.findViewById(R.id.offGrid);

        TextView calculator_shuaa = view.findViewById(R.id.calculator_shuaa);
        // OR-ing in the underline flag keeps the text's existing paint flags instead of replacing
        // them.
        calculator_shuaa.setPaintFlags(calculator_shuaa.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        calculator_shuaa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens an external store page through Util.goToWeb, using the fragment's current
                // context.
                Util.goToWeb(getContext(), "https://play.google.com/store/apps/details?id=ae.gov.moei.shuaa");
            }
        });

        try {
            setTab();
        } catch (Exception x) {
        }

        onGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before setTab and refresh because both read it back from
                // CacheManager rather than taking it as an argument.
                CacheManager.getInstance().setGrid(true);
                setTab();
                refresh();
            }
        });

        offGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CacheManager.getInstance().setGrid(false);
                setTab();
                refresh();
            }
        });

        // Fills the texts for the mode already stored, so the screen is populated before any tab
        // is tapped.
        refresh();
    }

    private void setTab() {
        // Grid mode gets the filled left shape with white text and the outlined right shape with
        // blue text; off-grid mirrors this, so exactly one tab looks selected.
        if (CacheManager.getInstance().isGrid()) {
            onGrid.setTextColor(getContext().getResources().getColor(R.color.app_white));
            onGrid.setBackgroundResource(R.drawable.shape_radius_tab_left);
            offGrid.setTextColor(getContext().getResources().getColor(R.color.app_blue));
            offGrid.setBackgroundResource(R.drawable.shape_radius_tab_right_empty);
        } else {
            onGrid.setTextColor(getContext().getResources().getColor(R.color.app_blue));
            onGrid.setBackgroundResource(R.drawable.shape_radius_tab_left_empty);
            offGrid.setTextColor(getContext().getResources().getColor(R.color.app_white));
            offGrid.setBackgroundResource(R.drawable.shape_radius_tab_right);
        }
    }

    private void setData() {
        // These zero defaults apply when nothing is selected, so the screen then shows 0 panels,
        // 0.0 kW, 0 Ah and 0 A instead of reading ResultManager.
        int solarPanelInt = 0;
        double inverterKw = 0;
        int batteryInt = 0;
        int charge_controllerInt = 0;
        if (ResultManager.getInstance().isAnySelected()) {
            solarPanelInt = ResultManager.getInstance().getSolarPanel();
            inverterKw = ResultManager.getInstance().getInverter();
            batteryInt = ResultManager.getInstance().getBattery();
            charge_controllerInt = ResultManager.getInstance().getController();
        }

        // %s with an int prints its decimal form, so 12 panels gives "12 Panels" on the first line
        // and the ResultManager value on the second.
        panels.setText(String.format(Locale.getDefault(), "%s Panels\nof %s Wp PV Module",
                solarPanelInt, ResultManager.getInstance().getC()));
        // The raw inverter value goes through Util.mCeil with a step of 0.5 and is printed with
        // exactly one decimal place.
        inverter.setText(String.format(Locale.getDefault(), "%.1f kW", Util.mCeil(inverterKw, 0.5)));

        // On-grid, battery and controller show N/A even though their values were read above; only
        // off-grid prints them.
        if (CacheManager.getInstance().isGrid()) {
            this.battery.setText("N/A");
            charge_controller.setText("N/A");
        } else {
            SpannableString ss1 = new SpannableString(String.format(Locale.getDefault(),
                    "%s V for %s days autonomy",
                    ResultManager.getInstance().getE(), ResultManager.getInstance().getF()));
            // The whole second line is scaled to 86% of the text size, so it reads as a caption
            // under the Ah figure.
            ss1.setSpan(new RelativeSizeSpan(0.86f), 0, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            SpannableStringBuilder cs = new SpannableStringBuilder();
            // The newline ends the Ah line, so a value of 200 gives "200 Ah" above the smaller
            // line built earlier.
            cs.append(String.format(Locale.getDefault(), "%s Ah\n", batteryInt));
            cs.append(ss1);
            this.battery.setText(cs);

            charge_controller.setText(String.format(Locale.getDefault(), "%s A", charge_controllerInt));
        }
    }

    /**
     * Public so code outside the fragment can redraw it; setData works on the views bound in init.
     */
    public void refresh() {
        try {
            setData();
        } catch (Exception x) {
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
