/*
 * Drives the kitchen page of MainActivity's room pager through its appliance dialogs. setUp moves
 * the pager to page 1 and keeps that page's adapter. It then finds the RecyclerView among the
 * pager's children that shows this adapter. tap clicks a cell and returns the latest dialog, fill
 * types a complete appliance into it and presses add, and added reads back the appliance that then
 * sits right after the add cell. What was saved is checked by reading it back through
 * DatabaseManager, not only the adapter's list.
 */
package ae.gov.dalvorix.solarpower.adapter;

import ae.gov.dalvorix.solarpower.AppState;
import ae.gov.dalvorix.solarpower.R;
import ae.gov.dalvorix.solarpower.managers.DatabaseManager;
import ae.gov.dalvorix.solarpower.model.Appliance;
import ae.gov.dalvorix.solarpower.model.DataStore;
import ae.gov.dalvorix.solarpower.screens.MainActivity;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The add dialog and the edit dialog (and delete for added appliances) on the kitchen page, and
 * Appliance2Adapter's monthly figure.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomsPagerAdapterTest {

    private ApplianceAdapter kitchen;
    private RecyclerView grid;

    @Before
    public void setUp() throws Exception {
        AppState.reset();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Moving to page 1 and idling the main looper lets the pager attach that page before its
        // adapter and view are looked up.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        kitchen = AppState.grid(activity, 1);
        // The grid is matched by adapter identity rather than by child index, because the pager's
        // child order need not follow page order.
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView page = (RecyclerView) pager.getChildAt(i);
            if (page.getAdapter() == kitchen) grid = page;
        }
    }

    /**
     * Position 0 is the add cell and other positions open that appliance's edit dialog. Since
     * getLatestDialog returns the most recent dialog, a click that opened nothing would hand back
     * an older one.
     */
    private Dialog tap(int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** Types one key at a time, as a keyboard does, so the field's filter sees each step. */
    private static String keys(Dialog dialog, int id, String keys) {
        // The field's input filters run on each single append, so a refused key is dropped and the
        // returned text is what the field kept.
        EditText field = dialog.findViewById(id);
        for (char key : keys.toCharArray()) field.getText().append(key);
        return field.getText().toString();
    }

    /**
     * Hours go through keys, so the range filter sees "0", "0." and "0.5" in turn; the other
     * fields are set whole. Idling after the add click lets posted list updates run before the
     * grid is inspected.
     */
    private static Dialog fill(Dialog dialog, String cycleTime) {
        type(dialog, R.id.appliance, "Heater");
        type(dialog, R.id.wattage, "1500");
        keys(dialog, R.id.hoursPerDay, "0.5");
        type(dialog, R.id.dayPerMonth, "10");
        type(dialog, R.id.cycleTime, cycleTime);
        dialog.findViewById(R.id.addBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Position 1 is the first cell after the add cell, and the tests expect a new appliance there;
     * the name check fails if it landed anywhere else.
     */
    private Appliance added() {
        Appliance heater = kitchen.getData().get(1);
        assertEquals("Heater", heater.getName());
        return heater;
    }

    @Test
    public void addSavesOnlyAFilledAppliance() {
        // Counted before any dialog, so the later comparisons measure only this test's change.
        int stored = DatabaseManager.getInstance().getAppliances(DataStore.KITCHEN_ID).size();
        // An empty cycle time leaves the dialog open and nothing is stored.
        Dialog unfilled = fill(tap(0), "");
        assertTrue(unfilled.isShowing());
        // The filter drops the last 1 because 101 is outside the field's range, while 100, used
        // below, is accepted.
        assertEquals("10", keys(unfilled, R.id.cycleTime, "101"));
        assertEquals(stored, DatabaseManager.getInstance().getAppliances(DataStore.KITCHEN_ID).size());

        // A complete entry closes the dialog.
        assertFalse(fill(tap(0), "100").isShowing());
        // Loading the appliance by id from the database checks what was saved, not just the
        // adapter's object.
        Appliance heater = DatabaseManager.getInstance().getAppliance(added().getId());
        assertEquals(DataStore.KITCHEN_ID, heater.getRoomId());
        // The 0.5 typed key by key survives the filter unchanged.
        assertEquals(0.5, heater.getHoursPerDay(), 0);
        assertEquals(1500, heater.getWattage());
        assertEquals(stored + 1, DatabaseManager.getInstance().getAppliances(DataStore.KITCHEN_ID).size());
    }

    @Test
    public void editSavesAndDeleteIsOnlyForAddedAppliances() {
        fill(tap(0), "100");
        Appliance heater = added();

        // Position 2 holds a seeded appliance, whose dialog hides delete.
        Dialog seeded = tap(2);
        assertEquals(View.GONE, seeded.findViewById(R.id.deleteBtn).getVisibility());
        seeded.dismiss();

        // Position 1 is the Heater added above, so this opens its edit dialog, and saving goes
        // through the same add button.
        Dialog edit = tap(1);
        type(edit, R.id.wattage, "2000");
        type(edit, R.id.hoursPerDay, "2.5");
        type(edit, R.id.dayPerMonth, "20");
        type(edit, R.id.cycleTime, "50");
        edit.findViewById(R.id.addBtn).performClick();
        // This read comes straight after the click without idling, so the save must already be
        // done inside the click.
        Appliance stored = DatabaseManager.getInstance().getAppliance(heater.getId());
        assertEquals(2000, stored.getWattage());
        assertEquals(2.5, stored.getHoursPerDay(), 0);
        assertEquals(20, stored.getDayPerMonth());
        assertEquals(50, stored.getCycleTime());

        // Idling lets pending grid updates run before the view holder at position 1 is looked up
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog delete = tap(1);
        assertEquals(View.VISIBLE, delete.findViewById(R.id.deleteBtn).getVisibility());
        delete.findViewById(R.id.deleteBtn).performClick();
        // Both the database rows and the adapter's list must lose the Heater.
        List<Appliance> left = DatabaseManager.getInstance().getAppliances(DataStore.KITCHEN_ID);
        for (Appliance appliance : left) {
            assertFalse(appliance.getId().equals(heater.getId()));
        }
        assertFalse(kitchen.getData().contains(heater));
    }

    @Test
    public void appliance2RowShowsKilowattHoursPerMonth() {
        // 100 W for 5 h a day over 30 days is 100 x 5 x 30 = 15000 Wh, shown as 15.00 with the
        // kw/month label.
        Appliance fan = new Appliance("Fan", 100, 5.0);
        fan.setDayPerMonth(30);
        Appliance2Adapter adapter = new Appliance2Adapter(new ArrayList<>(Arrays.asList(fan)));
        // The grid only serves as the parent view to inflate the row into.
        Appliance2Adapter.ApplianceHolder row = adapter.onCreateViewHolder(grid, 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("15.00 kw/month", row.wattage.getText().toString());
    }
}
