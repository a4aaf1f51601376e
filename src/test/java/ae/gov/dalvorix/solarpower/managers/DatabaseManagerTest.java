/*
 * Checks that DatabaseManager seeds rooms and appliances from DataStore when MainActivity first
 * starts and not again on a second start. It also checks that a selection and an added appliance
 * reach the database file, and that CacheManager.clearAll restores the default settings.
 * Persistence is verified through a new DaoSession opened on the "solarpower-db" file, separate
 * from the manager's own session.
 */
package ae.gov.dalvorix.solarpower.managers;

import ae.gov.dalvorix.solarpower.App;
import ae.gov.dalvorix.solarpower.AppState;
import ae.gov.dalvorix.solarpower.model.Appliance;
import ae.gov.dalvorix.solarpower.model.DaoMaster;
import ae.gov.dalvorix.solarpower.model.DaoSession;
import ae.gov.dalvorix.solarpower.model.DataStore;
import ae.gov.dalvorix.solarpower.screens.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Rows seeded once; selections, added appliances and settings last; clearAll restores the defaults.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    @Before
    public void setUp() throws Exception {
        AppState.reset();
    }

    @Test
    public void seededOnceAndChangesLastInTheDatabaseFile() {
        // The first start seeds the rows.
        Robolectric.buildActivity(MainActivity.class).setup();
        Appliance selected = DatabaseManager.getInstance().getAppliances(DataStore.LIGHTING_ID).get(0);
        selected.increaseSelectedCount();
        DatabaseManager.getInstance().updateAppliance(selected);
        Appliance added = new Appliance("Heater", 1500, 0.5);
        added.setRoomId(DataStore.BATHROOM_ID);
        added.setIsAdded(true);
        DatabaseManager.getInstance().addAppliance(added);

        // The second start must not seed again, so the count below allows exactly one extra
        // appliance, the added Heater.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(DataStore.allAppliance().size() + 1, DatabaseManager.getInstance().getAppliances().size());
        assertEquals(DataStore.allRooms().size(), DatabaseManager.getInstance().getRooms().size());

        // A fresh session makes the loads come from the file rather than from objects the
        // manager's session already holds.
        DaoSession restarted = new DaoMaster(new DaoMaster.OpenHelper(App.getInstance(), "solarpower-db")
                .getWritableDb()).newSession();
        assertEquals(1, restarted.getApplianceDao().load(selected.getId()).getSelectedCount());
        Appliance heater = restarted.getApplianceDao().load(added.getId());
        assertEquals("Heater", heater.getName());
        assertEquals(0.5, heater.getHoursPerDay(), 0);
        assertTrue(heater.isAdded());
        // Index 3 of allRooms is expected to be the living room.
        assertEquals(DataStore.allRooms().get(3).getName(), restarted.getRoomDao().load(DataStore.LIVINGROOM_ID).getName());
    }

    @Test
    public void clearAllBringsBackTheDefaults() {
        // Non-default values are set first, so clearAll has something to reset.
        CacheManager.getInstance().setA(45);
        CacheManager.getInstance().setC("110");
        CacheManager.getInstance().setGrid(true);
        CacheManager.getInstance().clearAll();
        CacheManager cache = CacheManager.getInstance();
        // After clearAll the defaults are A 30, C "250", grid off and the walkthrough shown again.
        assertEquals(30, cache.getA(), 0);
        assertEquals("250", cache.getC());
        assertTrue(!cache.isGrid() && cache.isShowWalkthrough());
    }
}
