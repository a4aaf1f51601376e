/*
 * Wraps greenDAO access to Room and Appliance rows behind one eagerly created instance that holds
 * the DaoSession taken from App. Rooms and appliances are written in bulk transactions and read
 * back through query builders, with appliance lists ordered highest Id first. A row counts as
 * selected when its SelectedCount is above zero, and ResultManager builds all its totals from
 * getSelectedAppliances.
 */
package ae.gov.dalvorix.solarpower.managers;

import ae.gov.dalvorix.solarpower.App;
import ae.gov.dalvorix.solarpower.model.Appliance;
import ae.gov.dalvorix.solarpower.model.ApplianceDao;
import ae.gov.dalvorix.solarpower.model.DaoSession;
import ae.gov.dalvorix.solarpower.model.Room;
import ae.gov.dalvorix.solarpower.model.RoomDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.Query;

public class DatabaseManager {
    /**
     * Created when the class first loads, which also reads the DaoSession from App, so App must
     * already be set up before any code touches DatabaseManager.
     */
    private static final DatabaseManager ourInstance = new DatabaseManager();
    private final DaoSession daoSession = App.getInstance().getDaoSession();

    public static DatabaseManager getInstance() {
        return ourInstance;
    }

    /**
     * insertOrReplaceInTx writes the whole list in one transaction, overwriting any row with the
     * same key, so passing the same rooms twice does not duplicate them.
     */
    public void addRooms(ArrayList<Room> rooms) {
        RoomDao roomDao = daoSession.getRoomDao();

        roomDao.insertOrReplaceInTx(rooms);
    }

    public List<Room> getRooms() {
        RoomDao roomDao = daoSession.getRoomDao();

        Query<Room> query = roomDao.queryBuilder().build();

        return query.list();
    }

    public void addAppliances(ArrayList<Appliance> appliances) {
        ApplianceDao dao = daoSession.getApplianceDao();
        // Loads every appliance just to count them. The whole list goes in only while fewer than
        // 50 rows exist, so the table can end above 50 (40 stored plus 20 passed gives 60), while
        // a call at 50 or more writes nothing.
        if (dao.loadAll().size() < 50)
            dao.insertOrReplaceInTx(appliances);
    }


    public void addAppliance(Appliance appliances) {
        ApplianceDao dao = daoSession.getApplianceDao();

        dao.insertOrReplaceInTx(appliances);
    }

    public List<Appliance> getAppliances(Long roomId) {
        ApplianceDao applianceDao = daoSession.getApplianceDao();

        // Filters on RoomId and sorts by descending Id, so the highest Id comes first.
        Query<Appliance> query = applianceDao.queryBuilder()

                .where(ApplianceDao.Properties.RoomId.eq(roomId))

                .orderDesc(ApplianceDao.Properties.Id)

                .build();

        return query.list();
    }

    /**
     * Returns null when no row has this id.
     */
    public Appliance getAppliance(Long applianceId) {
        ApplianceDao applianceDao = daoSession.getApplianceDao();

        Query<Appliance> query = applianceDao.queryBuilder()

                .where(ApplianceDao.Properties.Id.eq(applianceId))

                .build();

        return query.unique();
    }

    public void updateAppliance(Appliance appliance) {
        ApplianceDao applianceDao = daoSession.getApplianceDao();

        // Writes the entity back by its key, so the appliance must already have an id, for example
        // one loaded through getAppliance.
        applianceDao.update(appliance);
    }

    public void deleteAppliance(Appliance appliance) {
        ApplianceDao applianceDao = daoSession.getApplianceDao();

        applianceDao.delete(appliance);
    }

    public List<Appliance> getAppliances() {
        ApplianceDao applianceDao = daoSession.getApplianceDao();

        Query<Appliance> query = applianceDao.queryBuilder()

                .orderDesc(ApplianceDao.Properties.Id)

                .build();

        return query.list();
    }

    public List<Appliance> getSelectedAppliances() {
        ApplianceDao applianceDao = daoSession.getApplianceDao();

        Query<Appliance> query = applianceDao.queryBuilder()

                .where(ApplianceDao.Properties.SelectedCount.gt(0))

                .orderDesc(ApplianceDao.Properties.Id)

                .build();

        return query.list();
    }

    public List<Appliance> getSelectedAppliancesWithDuplicate() {
        ApplianceDao applianceDao = daoSession.getApplianceDao();

        Query<Appliance> query = applianceDao.queryBuilder()

                .where(ApplianceDao.Properties.SelectedCount.gt(0))

                .orderDesc(ApplianceDao.Properties.Id)

                .build();

        // Repeats each selected appliance SelectedCount times, keeping the highest-Id-first order,
        // and adds the same object each time rather than copies; a count of 3 yields three entries
        // that all change together.
        ArrayList<Appliance> appliances = new ArrayList<>();

        for (Appliance appliance : query.list()) {

            for (int i = 0; i < appliance.getSelectedCount(); i++) {
                appliances.add(appliance);
            }
        }

        return appliances;
    }
}
