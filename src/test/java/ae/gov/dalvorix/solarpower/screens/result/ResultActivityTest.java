/*
 * Checks ResultActivity's list of selected appliances with their percentage shares, and its panel,
 * inverter, battery and charge controller figures, off-grid and on-grid. setUp seeds rooms and
 * appliances straight through DatabaseManager without starting MainActivity. select marks a seeded
 * appliance as chosen by name, and start builds the screen only afterwards, so the selection is in
 * place when it loads.
 */
package ae.gov.dalvorix.solarpower.screens.result;

import ae.gov.dalvorix.solarpower.AppState;
import ae.gov.dalvorix.solarpower.R;
import ae.gov.dalvorix.solarpower.managers.CacheManager;
import ae.gov.dalvorix.solarpower.managers.DatabaseManager;
import ae.gov.dalvorix.solarpower.model.Appliance;
import ae.gov.dalvorix.solarpower.model.DataStore;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The selected appliances with their shares, and the system sizing, off-grid and on-grid.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    @Before
    public void setUp() throws Exception {
        AppState.reset();
        DatabaseManager.getInstance().addRooms(DataStore.allRooms());
        DatabaseManager.getInstance().addAppliances(DataStore.allAppliance());
    }

    /** Selects the seeded appliance of that name count times, as drops on the basket do. */
    static Appliance select(String name, int count) {
        // The first appliance with a matching name is used; a name missing from the seed fails the
        // test with an AssertionError that names it.
        for (Appliance appliance : DatabaseManager.getInstance().getAppliances()) {
            if (name.equals(appliance.getName())) {
                // The count is set outright rather than added to.
                appliance.setSelectedCount(count);
                DatabaseManager.getInstance().updateAppliance(appliance);
                return appliance;
            }
        }
        throw new AssertionError(name);
    }

    private ResultActivity start() {
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class).setup().get();
        // Idling lets the fragments' posted work run before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(ResultActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void selectedAppliancesShowTheirSharesAndDeleteOne() {
        Appliance oven = select("Oven", 2);
        select("Radio", 1);
        ResultActivity activity = start();
        RecyclerView list = null;
        // The fragment's root view is the RecyclerView of selected appliances.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AppliancesFragment) list = (RecyclerView) fragment.getView();
        }
        assertEquals(3, list.getAdapter().getItemCount());
        // Oven: 2 x 5000 W of 10010 W; Radio: 10 W of 10010 W.
        assertEquals("100%", ((TextView) list.getChildAt(0).findViewById(R.id.percentage)).getText().toString());
        assertEquals("0%", ((TextView) list.getChildAt(2).findViewById(R.id.percentage)).getText().toString());
        assertTrue(text(activity, R.id.panels).startsWith("14 Panels"));

        // Delete on the Oven row lowers its count from 2 to 1 instead of removing it; the list
        // loses one item and the panel count halves from 14 to 7.
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(1, DatabaseManager.getInstance().getAppliance(oven.getId()).getSelectedCount());
        assertTrue(text(activity, R.id.panels).startsWith("7 Panels"));
    }

    @Test
    public void systemIsSizedOffGridAndOnGrid() {
        // 1420 W x 6 h x 30 days x 50% / 30 = 4260 Wh a day under the default settings.
        select("1 Ton Split AC", 1);
        ResultActivity activity = start();
        // 4260 Wh x 1.3 / (5.6 h x 250 Wp) = 3.96, which rounds up to 4 panels.
        assertEquals("4 Panels\nof 250 Wp PV Module", text(activity, R.id.panels));
        assertEquals("2.0 kW", text(activity, R.id.inverter));
        assertEquals("1050 Ah\n24 V for 3 days autonomy", text(activity, R.id.battery));
        assertEquals("45 A", text(activity, R.id.charge_controller));

        // Switching to on-grid stores the grid flag and recomputes the figures: the inverter drops
        // to 1.0 kW, and battery and charge controller show N/A.
        activity.findViewById(R.id.onGrid).performClick();
        assertTrue(CacheManager.getInstance().isGrid());
        assertEquals("1.0 kW", text(activity, R.id.inverter));
        assertEquals("N/A", text(activity, R.id.battery));
        assertEquals("N/A", text(activity, R.id.charge_controller));

        activity.findViewById(R.id.calculator_shuaa).performClick();
        // The button opens an external store listing with ACTION_VIEW, which is checked through
        // the next started intent.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=ae.gov.moei.shuaa", web.getDataString());
    }
}
