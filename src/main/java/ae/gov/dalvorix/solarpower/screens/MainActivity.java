/*
 * Shows one swipeable page per stored room, each listing appliances, above a consumption bar that
 * takes appliances dragged onto it. onCreate first sets up remote config and fetches a welcome
 * dialog asynchronously (check, fetchWelcome, displayWelcomeMessage, showDialog). It then runs
 * init, which seeds DatabaseManager from DataStore, builds the pager from the rooms read back, and
 * wires the tabs, the drop target and the click to ResultActivity. A drop raises one appliance's
 * selected count in the database; the adapter is then refreshed and setTotal re-reads the daily
 * kWh from ResultManager, and onResume repeats that refresh. The view fields are only set in init,
 * so setTotal and the drag listener depend on init having run.
 */
package ae.gov.dalvorix.solarpower.screens;

import ae.gov.dalvorix.solarpower.R;
import ae.gov.dalvorix.solarpower.adapter.RoomsPagerAdapter;
import ae.gov.dalvorix.solarpower.managers.DatabaseManager;
import ae.gov.dalvorix.solarpower.managers.ResultManager;
import ae.gov.dalvorix.solarpower.model.Appliance;
import ae.gov.dalvorix.solarpower.model.AppliancePagerItem;
import ae.gov.dalvorix.solarpower.model.DataStore;
import ae.gov.dalvorix.solarpower.model.Room;
import ae.gov.dalvorix.solarpower.screens.result.ResultActivity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.DragEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainActivity extends SuperActivity {


    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    private TextView totalkwh;
    private TextView headerTitle;
    private ImageView homeImage;
    private RoomsPagerAdapter roomsPagerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // context is set before check and init because the dialog, the pager adapter and Glide all
        // take it.
        context = this;
        check();
        init();
        setBottomBar(1);
    }

    @Override
    protected void init() {
        ViewPager viewPager = findViewById(R.id.viewPager);
        totalkwh = findViewById(R.id.totalkwh);
        headerTitle = findViewById(R.id.headerTitle);
        homeImage = findViewById(R.id.homeImage);

        TabLayout tabLayout = findViewById(R.id.sliding_tabs);

        // Both inserts run on every init; whether they add duplicate rows is up to
        // DatabaseManager. The pages are built from the rooms read back, not from DataStore
        // directly.
        DatabaseManager.getInstance().addAppliances(DataStore.allAppliance());
        DatabaseManager.getInstance().addRooms(DataStore.allRooms());

        final ArrayList<AppliancePagerItem> pagerRooms = new ArrayList<>();
        List<Room> rooms = DatabaseManager.getInstance().getRooms();
        for (Room room : rooms) {
            ArrayList<Appliance> list;
            // The room whose id equals DataStore.HOME_ID gets every appliance, while other rooms
            // get only those looked up by their id. intValue() compares the numbers rather than
            // the boxed object references.
            if (room.getId().intValue() == DataStore.HOME_ID.intValue()) {

                // The cast requires getAppliances to hand back an ArrayList, and the list it
                // returns is then modified in place below.
                list = (ArrayList<Appliance>) DatabaseManager.getInstance().getAppliances();
            } else {
                list = (ArrayList<Appliance>) DatabaseManager.getInstance()
                        .getAppliances(room.getId());
            }
            // Each room's list gets an extra Appliance(1, roomId) at index 0, so a room with 3
            // stored appliances yields a page list of 4.
            list.add(0, new Appliance(1, room.getId()));
            pagerRooms.add(new AppliancePagerItem(room, list));
        }

        roomsPagerAdapter = new RoomsPagerAdapter(context, pagerRooms);
        viewPager.setAdapter(roomsPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    headerTitle.setText(pagerRooms.get(position).getRoom().getName());
                    Glide.with(context).load(pagerRooms.get(position).getRoom().getImageId())
                            .into(homeImage);
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Register the drag listener with the total view
        MyDragEventListener mDragListen = new MyDragEventListener();
        totalkwh.setOnDragListener(mDragListen);

        totalkwh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the total bar opens the result screen.
                ResultActivity.start(context);
            }
        });
        setTotal();

    }

    /**
     * cancelable decides whether the user can dismiss the dialog. Any failure to build or show it
     * is ignored.
     */
    private void showDialog(String msg, boolean cancelable) {
        try {
            final Dialog dialog = new Dialog(context);
            if (dialog.getWindow() != null) {
                // The transparent window background leaves only the dialog layout's own drawing
                // visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // requestWindowFeature has to come before setContentView, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.view_dialog_msg);
            dialog.setCancelable(cancelable);
            TextView text = dialog.findViewById(R.id.text);
            text.setText(msg);
            dialog.show();
        } catch (Exception ignored) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // context is reset and the total and pages are refreshed so counts changed while this
        // screen was paused are shown; any failure, such as a null adapter, is swallowed.
        try {
            context = this;
            setTotal();
            roomsPagerAdapter.notifyAdapter();
        } catch (Exception ignored) {

        }
    }

    /**
     * The label and the icon use different thresholds. For 0.004 the text reads "Consumption
     * Basket" but the icon is group_12 because the value is above 0. For 0 the icon is
     * group_12_copy. For 3.456 the text reads "Total 3.46 kWh/day", with the default locale's
     * decimal sign.
     */
    private void setTotal() {
        double totalKwh = ResultManager.getInstance().getApplianceUsageKwh();

        if (totalKwh < 0.01) {
            totalkwh.setText("Consumption Basket");
        } else {
            totalkwh.setText(String.format(Locale.getDefault(), "Total %.2f kWh/day", totalKwh));
        }

        try {
            if (totalKwh > 0) {
                totalkwh.setCompoundDrawablesWithIntrinsicBounds(R.drawable.group_12, 0,
                        R.drawable.ic_arrow, 0);
            } else {
                totalkwh.setCompoundDrawablesWithIntrinsicBounds(R.drawable.group_12_copy, 0,
                        R.drawable.ic_arrow, 0);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Turns the total bar into a drop target: it is tinted gray while a drag hovers over it and is
     * restored to white when the drag leaves or the item is dropped.
     */
    protected class MyDragEventListener implements View.OnDragListener {

        // This is the method that the system calls when it dispatches a drag event to the
        // listener.
        @Override
        public boolean onDrag(View v, DragEvent event) {

            // Defines a variable to store the action type for the incoming event
            int action = event.getAction();
            // Android only supplies clip data for ACTION_DROP, so clipData is read only in that
            // branch.
            ClipData clipData = event.getClipData();
            // Handles each of the expected events
            switch (action) {

                case DragEvent.ACTION_DROP: {
                    // The drag source must put the appliance id as the first clip item's text.
                    // Any other text, or an id that is not stored, adds nothing.
                    String text = String.valueOf(clipData.getItemAt(0).getText());
                    // The 1 to 18 digit limit keeps Long.parseLong from overflowing. For example,
                    // "42" looks up id 42, while a null text becomes "null", does not match, and
                    // adds nothing.
                    Appliance appliance = text.matches("\\d{1,18}")
                            ? DatabaseManager.getInstance().getAppliance(Long.parseLong(text)) : null;
                    if (appliance != null) {
                        appliance.increaseSelectedCount();
                        DatabaseManager.getInstance().updateAppliance(appliance);
                    }
                    // The refresh and the background reset run even when nothing was added, which
                    // clears the gray tint set on ACTION_DRAG_ENTERED.
                    roomsPagerAdapter.notifyAdapter();
                    totalkwh.setBackgroundColor(getResources().getColor(R.color.app_white));
                    setTotal();
                    break;
                }


                case DragEvent.ACTION_DRAG_ENTERED: {
                    totalkwh.setBackgroundColor(getResources().getColor(R.color.app_gray_tans));
                    break;
                }
                case DragEvent.ACTION_DRAG_EXITED: {
                    totalkwh.setBackgroundColor(getResources().getColor(R.color.app_white));
                    break;
                }

                default:
                    break;

            }
            // Returning true, including for ACTION_DRAG_STARTED, keeps this view receiving the
            // later events of the drag, including the drop.
            return true;
        }
    }

    /**
     * Remote config keys: the message text, whether to show it at all, and whether the dialog can
     * be dismissed.
     */
    private static final String WELCOME_MESSAGE_KEY = "welcome_message";
    private static final String WELCOME_MESSAGE_CAPS_KEY = "welcome_message_caps";
    private static final String DIALOG_CANCEL_KEY = "dialog_cancel";
    private FirebaseRemoteConfig mFirebaseRemoteConfig;


    private void fetchWelcome() {
        try {
            long cacheExpiration = 0;

            if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
                cacheExpiration = 0;
            }
            // The listener is bound to this activity, so it is dropped if the activity stops
            // before the fetch completes. The message is shown whether or not the fetch succeeded,
            // using either the fetched values or the XML defaults.
            mFirebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(this,
                    new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {

                            if (task.isSuccessful()) {
                                // Without activateFetched, the getString and getBoolean calls
                                // would keep returning the defaults or the previously activated
                                // values.
                                mFirebaseRemoteConfig.activateFetched();
                            }
                            displayWelcomeMessage();
                        }
                    });
        } catch (Exception ignore) {

        }

    }

    private void displayWelcomeMessage() {
        try {
            String welcomeMessage = mFirebaseRemoteConfig.getString(WELCOME_MESSAGE_KEY);
            boolean welcomeMessageCaps = mFirebaseRemoteConfig.getBoolean(WELCOME_MESSAGE_CAPS_KEY);
            // The dialog appears only when welcome_message_caps is true, and dialog_cancel decides
            // whether the user can dismiss it.
            if (welcomeMessageCaps) {
                showDialog(welcomeMessage,
                        mFirebaseRemoteConfig.getBoolean(DIALOG_CANCEL_KEY));
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Defaults are registered before fetching so that displayWelcomeMessage has values to read
     * even when the fetch fails.
     */
    private void check() {
        try {
            // Get Remote Config instance.
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
            mFirebaseRemoteConfig.setConfigSettings(configSettings);
            mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);
            fetchWelcome();

        } catch (Exception ignored) {

        }
    }
}
