/*
 * Maps the Appliance entity to the APPLIANCE table for greenDAO, which calls these methods.
 * createTable and dropTable run the schema SQL, bindValues writes an entity into an insert or
 * update statement, and readKey and the readEntity methods rebuild an entity from a cursor row.
 * All of them share one contract, the column order: a property's ordinal is its column relative to
 * the offset, and the ordinal plus one is its bind index. After an insert, updateKeyAfterInsert
 * copies the new row id into the entity, so the entity has a key for later updates and deletes.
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
 * DAO for table "APPLIANCE", in the shape greenDAO's generator gives it.
 */
public class ApplianceDao extends AbstractDao<Appliance, Long> {

    public static final String TABLENAME = "APPLIANCE";

    /**
     * Properties of entity Appliance.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first number is the column position used for binding and reading; Id maps to
         * SQLite's _id column and is the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property RoomId = new Property(2, Long.class, "roomId", false, "ROOM_ID");
        public final static Property Wattage = new Property(3, int.class, "wattage", false, "WATTAGE");
        public final static Property HoursPerDay = new Property(4, double.class, "hoursPerDay", false, "HOURS_PER_DAY");
        public final static Property ImageId = new Property(5, Integer.class, "imageId", false, "IMAGE_ID");
        public final static Property ImagePath = new Property(6, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property ItemType = new Property(7, int.class, "itemType", false, "ITEM_TYPE");
        public final static Property Selected = new Property(8, boolean.class, "selected", false, "SELECTED");
        public final static Property SelectedCount = new Property(9, int.class, "selectedCount", false, "SELECTED_COUNT");
        public final static Property DayPerMonth = new Property(10, int.class, "dayPerMonth", false, "DAY_PER_MONTH");
        public final static Property IsAdded = new Property(11, boolean.class, "isAdded", false, "IS_ADDED");
        public final static Property CycleTime = new Property(12, int.class, "cycleTime", false, "CYCLE_TIME");
    }

    public ApplianceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating a table that already exists fails; with it true, the
        // statement does nothing in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"APPLIANCE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ROOM_ID\" INTEGER," + // 2: roomId
                "\"WATTAGE\" INTEGER NOT NULL ," + // 3: wattage
                "\"HOURS_PER_DAY\" REAL NOT NULL ," + // 4: hoursPerDay
                "\"IMAGE_ID\" INTEGER," + // 5: imageId
                "\"IMAGE_PATH\" TEXT," + // 6: imagePath
                "\"ITEM_TYPE\" INTEGER NOT NULL ," + // 7: itemType
                "\"SELECTED\" INTEGER NOT NULL ," + // 8: selected
                "\"SELECTED_COUNT\" INTEGER NOT NULL ," + // 9: selectedCount
                "\"DAY_PER_MONTH\" INTEGER NOT NULL ," + // 10: dayPerMonth
                "\"IS_ADDED\" INTEGER NOT NULL ," + // 11: isAdded
                "\"CYCLE_TIME\" INTEGER NOT NULL );"); // 12: cycleTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APPLIANCE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Appliance entity) {
        // The statement is reused between entities, so clearing it first makes every column
        // skipped below bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes start at 1: the id, property 0, binds at 1, and wattage, property 3,
            // binds at 4.
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Long roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindLong(3, roomId);
        }
        // Primitive fields are bound every time, which matches their NOT NULL columns.
        stmt.bindLong(4, entity.getWattage());
        stmt.bindDouble(5, entity.getHoursPerDay());

        Integer imageId = entity.getImageId();
        if (imageId != null) {
            stmt.bindLong(6, imageId);
        }

        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(7, imagePath);
        }
        stmt.bindLong(8, entity.getItemType());
        // Booleans are stored as 1 or 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(9, entity.getSelected() ? 1L : 0L);
        stmt.bindLong(10, entity.getSelectedCount());
        stmt.bindLong(11, entity.getDayPerMonth());
        stmt.bindLong(12, entity.getIsAdded() ? 1L : 0L);
        stmt.bindLong(13, entity.getCycleTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Appliance entity) {
        // Wrapping the platform statement lets both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's part of the row, and reads as null when
        // that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Appliance readEntity(Cursor cursor, int offset) {
        Appliance entity = new Appliance();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Appliance entity, int offset) {
        // The offset is where this entity's columns begin in the row, so with an offset of 5 the
        // name is read from column 6.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRoomId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setWattage(cursor.getInt(offset + 3));
        entity.setHoursPerDay(cursor.getDouble(offset + 4));
        entity.setImageId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setImagePath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setItemType(cursor.getInt(offset + 7));
        entity.setSelected(cursor.getShort(offset + 8) != 0);
        entity.setSelectedCount(cursor.getInt(offset + 9));
        entity.setDayPerMonth(cursor.getInt(offset + 10));
        entity.setIsAdded(cursor.getShort(offset + 11) != 0);
        entity.setCycleTime(cursor.getInt(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(Appliance entity, long rowId) {
        // The database's row id becomes the entity's id, so an entity inserted without an id can
        // be updated or deleted afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Appliance entity) {
        // Returns null both for a null entity and for an entity without an id.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Appliance entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO update existing rows of this table in place.
        return true;
    }

}
