/*
 * Gives one data-access object to each of the three entity types, Appliance, Note and Room. It
 * builds each from its entry in the supplied config map and registers it with the base session, so
 * lookups by entity class resolve to it. clear empties the identity caches of all three.
 */
package ae.gov.dalvorix.solarpower.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
@SuppressWarnings("unused")
public class DaoSession extends AbstractDaoSession {

    private final ApplianceDao applianceDao;
    private final NoteDao noteDao;
    private final RoomDao roomDao;
    private final DaoConfig applianceDaoConfig;
    private final DaoConfig noteDaoConfig;
    private final DaoConfig roomDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned before initIdentityScope, so the identity scope set up here belongs
        // to this session alone. A map with no entry for the DAO class makes get return null, and
        // clone then throws NullPointerException.
        applianceDaoConfig = daoConfigMap.get(ApplianceDao.class).clone();
        applianceDaoConfig.initIdentityScope(type);

        noteDaoConfig = daoConfigMap.get(NoteDao.class).clone();
        noteDaoConfig.initIdentityScope(type);

        roomDaoConfig = daoConfigMap.get(RoomDao.class).clone();
        roomDaoConfig.initIdentityScope(type);

        // Each DAO is built only after its config has its identity scope, so it caches entities in
        // that scope.
        applianceDao = new ApplianceDao(applianceDaoConfig, this);
        noteDao = new NoteDao(noteDaoConfig, this);
        roomDao = new RoomDao(roomDaoConfig, this);

        // Registering each DAO under its entity class lets the base session's generic calls pick
        // the right DAO for an Appliance, Note or Room.
        registerDao(Appliance.class, applianceDao);
        registerDao(Note.class, noteDao);
        registerDao(Room.class, roomDao);
    }

    /**
     * Drops the cached entity instances held in the three identity scopes.
     */
    public void clear() {
        applianceDaoConfig.clearIdentityScope();
        noteDaoConfig.clearIdentityScope();
        roomDaoConfig.clearIdentityScope();
    }

    public ApplianceDao getApplianceDao() {
        return applianceDao;
    }

    public NoteDao getNoteDao() {
        return noteDao;
    }

    public RoomDao getRoomDao() {
        return roomDao;
    }

}
