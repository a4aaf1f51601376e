/*
 * Checks SettingsActivity's fields against CacheManager. Typed values must be stored and survive a
 * restart, empty or too-small entries must fall back to 1, and the panel spinners must change the
 * stored current and the panel count from ResultManager. field sets a field's whole text and
 * returns the field, so a test can read back what the screen kept.
 */
package ae.gov.dalvorix.solarpower.screens;

import ae.gov.dalvorix.solarpower.AppState;
import ae.gov.dalvorix.solarpower.R;
import ae.gov.dalvorix.solarpower.managers.CacheManager;
import ae.gov.dalvorix.solarpower.managers.DatabaseManager;
import ae.gov.dalvorix.solarpower.managers.ResultManager;
import ae.gov.dalvorix.solarpower.model.Appliance;
import ae.gov.dalvorix.solarpower.model.DataStore;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings are clamped, stored, survive a restart and change the sizing.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private SettingsActivity activity;

    @Before
    public void setUp() throws Exception {
        AppState.reset();
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditText field(int id, String text) {
        EditText field = activity.findViewById(id);
        // No save button is pressed: the tests expect setText alone to store the value.
        field.setText(text);
        return field;
    }

    @Test
    public void typedValuesAreStoredAndSurviveARestart() throws Exception {
        field(R.id.a, "45");
        field(R.id.b, "6.2");
        field(R.id.f, "2");
        field(R.id.h, "80");
        // Clearing the singleton field by reflection makes getInstance build a new instance, which
        // has to read the values back from storage, as after a restart.
        AppState.set(CacheManager.class, null, "mInstance", null);
        CacheManager cache = CacheManager.getInstance();
        // The 1e-6 tolerance covers float storage, where 6.2 is not exact.
        assertEquals(45, cache.getA(), 1e-6);
        assertEquals(6.2, cache.getB(), 1e-6);
        assertEquals(2, cache.getF(), 1e-6);
        assertEquals(80, cache.getH(), 1e-6);
    }

    @Test
    public void emptiedOrOutOfRangeFieldsAreClamped() {
        // An emptied field is refilled with "1", and 1 is stored.
        assertEquals("1", field(R.id.a, "").getText().toString());
        assertEquals(1, CacheManager.getInstance().getA(), 0);
        // An entry of 0 for B is raised to 1 as well.
        assertEquals("1", field(R.id.b, "0").getText().toString());
        assertEquals(1, CacheManager.getInstance().getB(), 0);
        // The filter refuses 0.5 below G's minimum of 1, and the emptied field becomes 1.
        assertEquals("1", field(R.id.g, "0.5").getText().toString());
        assertEquals(1, CacheManager.getInstance().getG(), 0);
        assertEquals("1", field(R.id.j, "").getText().toString());
        // J is stored as text, so the clamped 1 reads back as "1.0".
        assertEquals("1.0", CacheManager.getInstance().getJ());
    }

    @Test
    public void panelWattsSetPanelCurrentAndTheSizing() {
        // Seeds the appliance list, so the air conditioner at index 5 can be selected.
        DatabaseManager.getInstance().addAppliances(DataStore.allAppliance());
        Appliance ac = DatabaseManager.getInstance().getAppliances(DataStore.AIRCONDITIONERS_ID).get(5);
        ac.setSelectedCount(1);
        DatabaseManager.getInstance().updateAppliance(ac);
        // With the default 250 Wp panel, 4260 Wh x 1.3 / (5.6 h x 250 Wp) = 3.96, which rounds up
        // to 4 panels.
        assertEquals(4, ResultManager.getInstance().getSolarPanel());

        ((Spinner) activity.findViewById(R.id.c)).setSelection(0);
        ((Spinner) activity.findViewById(R.id.e)).setSelection(0);
        // Idling lets the spinners' selection callbacks run before the stored values are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The first entry of C stores 110 and sets J to 6.33, both in storage and in its field;
        // the first entry of E stores 12.
        assertEquals("110", CacheManager.getInstance().getC());
        assertEquals("6.33", CacheManager.getInstance().getJ());
        assertEquals("6.33", ((EditText) activity.findViewById(R.id.j)).getText().toString());
        assertEquals("12", CacheManager.getInstance().getE());
        // 4260 Wh x 1.3 / (5.6 h x 110 Wp) = 8.99, so 9 panels.
        assertEquals(9, ResultManager.getInstance().getSolarPanel());
    }
}
