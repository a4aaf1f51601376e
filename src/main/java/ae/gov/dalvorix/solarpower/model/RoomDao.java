/*
 * Maps the Room entity to the ROOM table for greenDAO, in the same way as the other DAOs.
 * bindValues fills a statement in column order, the readEntity methods rebuild a room from a
 * cursor starting at an offset, and updateKeyAfterInsert copies the new row id into the room.
 */
package ae.gov.dalvorix.solarpower.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ROOM", in the shape greenDAO's generator gives it.
 */
public class RoomDao extends AbstractDao<Room, Long> {

    public static final String TABLENAME = "ROOM";

    /**
     * Properties of entity Room.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Declared as int, so the column is NOT NULL and every room stores an image id.
         */
        public final static Property ImageId = new Property(2, int.class, "imageId", false, "IMAGE_ID");
    }

    public RoomDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ROOM\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"IMAGE_ID\" INTEGER NOT NULL );"); // 2: imageId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist fails.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROOM\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Room entity) {
        // Clearing first means a null id or name binds as NULL rather than keeping the previous
        // room's value; a NULL id lets SQLite assign one.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Always bound, since the int field cannot be null.
        stmt.bindLong(3, entity.getImageId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Room entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Room readEntity(Cursor cursor, int offset) {
        // Used when greenDAO needs a new room; the next method refills an existing room and must
        // read the same columns.
        return new Room( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.getInt(offset + 2) // imageId
        );
    }

    @Override
    public void readEntity(Cursor cursor, Room entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // getInt is called without an isNull check because the column is NOT NULL.
        entity.setImageId(cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(Room entity, long rowId) {
        // A room inserted without an id gets SQLite's row id here, so later updates find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Room entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Room entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
