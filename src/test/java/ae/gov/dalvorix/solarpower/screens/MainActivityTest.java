/*
 * Checks MainActivity's room tabs, its drag-and-drop consumption basket, its bottom navigation and
 * its remote welcome dialog. setUp builds the activity and idles the main looper, so posted work
 * such as page setup runs before each test. The kitchen grid is reached by moving the pager to
 * page 1 and idling. The welcome test builds a second MainActivity after pointing remote config at
 * a properties file through a system property, which a finally block clears again.
 */
package ae.gov.dalvorix.solarpower.screens;

import ae.gov.dalvorix.solarpower.AppState;
import ae.gov.dalvorix.solarpower.R;
import ae.gov.dalvorix.solarpower.managers.DatabaseManager;
import ae.gov.dalvorix.solarpower.managers.ResultManager;
import ae.gov.dalvorix.solarpower.model.Appliance;
import ae.gov.dalvorix.solarpower.model.DataStore;
import ae.gov.dalvorix.solarpower.model.Room;
import ae.gov.dalvorix.solarpower.screens.result.ResultActivity;
import ae.gov.dalvorix.solarpower.screens.terms.HelpActivity;

import android.app.Dialog;
import android.content.ClipData;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.DragEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.io.FileWriter;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rooms as tabs (each a grid led by the add cell), the consumption basket, the bottom bar and the
 * welcome message.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        AppState.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void roomsAreTabsWithTheirAppliances() throws Exception {
        TabLayout tabs = activity.findViewById(R.id.sliding_tabs);
        List<Room> rooms = DataStore.allRooms();
        // There must be eight tabs, each titled with the room at the same index in DataStore's
        // order.
        assertEquals(8, tabs.getTabCount());
        for (int i = 0; i < rooms.size(); i++) {
            assertEquals(rooms.get(i).getName(), tabs.getTabAt(i).getText().toString());
        }

        // Page 0 lists every seeded appliance plus the add cell, which sits at index 0 with item
        // type 1.
        List<Appliance> home = AppState.grid(activity, 0).getData();
        assertEquals(1, home.get(0).getItemType());
        assertEquals(DataStore.allAppliance().size() + 1, home.size());

        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        List<Appliance> kitchen = AppState.grid(activity, 1).getData();
        assertEquals(1, kitchen.get(0).getItemType());
        // Counts the kitchen appliances in the seed data; the kitchen grid must hold exactly these
        // plus the add cell, all with the kitchen room id.
        int own = 0;
        for (Appliance appliance : DataStore.allAppliance()) {
            if (appliance.getRoomId().equals(DataStore.KITCHEN_ID)) own++;
        }
        assertEquals(own + 1, kitchen.size());
        for (Appliance appliance : kitchen) {
            assertEquals(DataStore.KITCHEN_ID, appliance.getRoomId());
        }
        // The header title follows the selected page.
        assertEquals("Kitchen", ((TextView) activity.findViewById(R.id.headerTitle)).getText().toString());
        AppState.picture(activity, "main");
    }

    @Test
    public void droppedApplianceFillsTheBasket() throws Exception {
        TextView basket = activity.findViewById(R.id.totalkwh);
        assertEquals("Consumption Basket", basket.getText().toString());

        // Index 1 is the first appliance after the add cell.
        Appliance tv = AppState.grid(activity, 0).getData().get(1);
        // The drop hands the basket the appliance id as plain text in its clip data.
        DragEvent drop = DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                .setClipData(ClipData.newPlainText("id", String.valueOf(tv.getId()))).build();
        // Dispatching the drop straight to the basket skips starting a drag.
        basket.dispatchDragEvent(drop);
        shadowOf(Looper.getMainLooper()).idle();

        // One drop raises the selected count from 0 to 1.
        assertEquals(1, DatabaseManager.getInstance().getAppliance(tv.getId()).getSelectedCount());
        // The expected text is formatted with the same default locale, so its decimal separator
        // matches the screen.
        assertEquals(String.format(Locale.getDefault(), "Total %.2f kWh/day", ResultManager.getInstance().getApplianceUsageKwh()),
                basket.getText().toString());
        AppState.picture(activity, "basket");
    }

    @Test
    public void bottomBarOpensTheOtherScreens() {
        // The main item starts selected and the other three do not.
        assertTrue(activity.findViewById(R.id.bottom_main).isSelected());
        int[] items = {R.id.bottom_result, R.id.bottom_settings, R.id.bottom_help};
        Class<?>[] screens = {ResultActivity.class, SettingsActivity.class, HelpActivity.class};
        for (int i = 0; i < items.length; i++) {
            assertFalse(activity.findViewById(items[i]).isSelected());
            activity.findViewById(items[i]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each loop step sees only
            // the screen its own click started.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void welcomeMessageShowsWhatTheServerSays() throws Exception {
        // The activity built in setUp shows no welcome dialog.
        assertNull(ShadowDialog.getLatestDialog());

        File served = new File("target", "remote-config.properties");
        try (FileWriter out = new FileWriter(served)) {
            out.write("welcome_message=Hello from the server\nwelcome_message_caps=true\n");
        }
        // The system property points FirebaseRemoteConfig at the written file; clearing it in
        // finally keeps it from reaching other tests even if the build throws.
        System.setProperty(FirebaseRemoteConfig.SERVER_FILE_PROPERTY, served.getPath());
        try {
            // A second reset lets the new activity start fresh and read the served values.
            AppState.reset();
            Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.clearProperty(FirebaseRemoteConfig.SERVER_FILE_PROPERTY);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Hello from the server", ((TextView) dialog.findViewById(R.id.text)).getText().toString());
        // dialog_cancel is not served, so the defaults xml's true stands.
        assertTrue(shadowOf(dialog).isCancelable());
    }
}
