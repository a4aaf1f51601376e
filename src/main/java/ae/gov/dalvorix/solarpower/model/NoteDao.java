/*
 * Maps the Note entity to the NOTE table for greenDAO. bindValues writes a note into a statement,
 * the readEntity methods rebuild a note from a cursor, and updateKeyAfterInsert hands the new row
 * id back to the entity. A note's type is stored as the position of its NoteType constant, so
 * reading it back depends on that enum keeping its order.
 */
package ae.gov.dalvorix.solarpower.model;

import ae.gov.dalvorix.solarpower.NoteType;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NOTE", in the shape greenDAO's generator gives it.
 */
public class NoteDao extends AbstractDao<Note, Long> {

    public static final String TABLENAME = "NOTE";

    /**
     * Properties of entity Note.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Text = new Property(1, String.class, "text", false, "TEXT");
        /**
         * Declared as Integer because the enum is stored as its ordinal number, not as text.
         */
        public final static Property Type = new Property(2, Integer.class, "type", false, "TYPE");
    }

    public NoteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TEXT\" TEXT," + // 1: text
                "\"TYPE\" INTEGER);"); // 2: type, stored as its ordinal
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Note entity) {
        // Clearing first keeps a null text or type from inheriting the previous note's bound
        // value; unbound columns are written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }

        NoteType type = entity.getType();
        if (type != null) {
            // The ordinal is the constant's position in NoteType, so inserting or reordering
            // constants makes existing rows read back as other types.
            stmt.bindLong(3, type.ordinal());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Note entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Note readEntity(Cursor cursor, int offset) {
        // Builds the note through its constructor; a stored type number outside NoteType's range
        // makes values()[...] throw ArrayIndexOutOfBoundsException.
        return new Note( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // text
                cursor.isNull(offset + 2) ? null : NoteType.values()[cursor.getInt(offset + 2)] // type
        );
    }

    @Override
    public void readEntity(Cursor cursor, Note entity, int offset) {
        // Fills an existing note in the same way, so both read paths must change together when a
        // column is added.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : NoteType.values()[cursor.getInt(offset + 2)]);
    }

    @Override
    protected final Long updateKeyAfterInsert(Note entity, long rowId) {
        // The assigned row id is written back so the note can be updated or deleted later.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Note entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Note entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
