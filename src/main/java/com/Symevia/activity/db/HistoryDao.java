/*
 * Maps History objects to rows of the HISTORY table and back for greenDAO. Writes go through
 * bindValues, which puts the id into parameter 1 and the eight text fields into parameters 2 to 9.
 * Reads go through readEntity, which takes columns from a given offset in the same order.
 * Properties, createTable, values and readEntity all share that one column order, so a new field
 * has to be added to each at the same position. After an insert, updateKeyAfterInsert copies the
 * row id into the entity.
 */
package com.Symevia.activity.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORY".
 */
public class HistoryDao extends AbstractDao<History, Long> {

    public static final String TABLENAME = "HISTORY";

    /**
     * Properties of entity History.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position that readEntity and bindValues rely on; true
         * marks the primary key, stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CityName = new Property(1, String.class, "cityName", false, "CITY_NAME");
        public final static Property HospitalName = new Property(2, String.class, "hospitalName", false, "HOSPITAL_NAME");
        public final static Property HospitalId = new Property(3, String.class, "hospitalId", false, "HOSPITAL_ID");
        public final static Property Longitude = new Property(4, String.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(5, String.class, "latitude", false, "LATITUDE");
        public final static Property Abbreviation = new Property(6, String.class, "abbreviation", false, "ABBREVIATION");
        public final static Property HospitalNature = new Property(7, String.class, "hospitalNature", false, "HOSPITAL_NATURE");
        public final static Property HospitalAddress = new Property(8, String.class, "hospitalAddress", false, "HOSPITAL_ADDRESS");
    }

    public HistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement does nothing if the table is already there; when
        // it is false the statement fails in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CITY_NAME\" TEXT," + // 1: cityName
                "\"HOSPITAL_NAME\" TEXT," + // 2: hospitalName
                "\"HOSPITAL_ID\" TEXT," + // 3: hospitalId
                "\"LONGITUDE\" TEXT," + // 4: longitude
                "\"LATITUDE\" TEXT," + // 5: latitude
                "\"ABBREVIATION\" TEXT," + // 6: abbreviation
                "\"HOSPITAL_NATURE\" TEXT," + // 7: hospitalNature
                "\"HOSPITAL_ADDRESS\" TEXT);"); // 8: hospitalAddress
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, History entity) {
        // The statement is reused between inserts, so old bindings must be cleared; any parameter
        // left unbound, such as a null field, then goes in as SQL NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id is left unbound, so SQLite assigns the next key for the autoincrement column.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String[] values = values(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                // Parameter 1 is the id, so field i goes to i + 2: values[0], the city name, binds
                // to 2, and values[7], the address, binds to 9.
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, History entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String[] values = values(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    /**
     * The order must match columns 1 to 8 in Properties and createTable.
     */
    private static String[] values(History entity) {
        return new String[]{entity.getCityName(), entity.getHospitalName(), entity.getHospitalId(),
                entity.getLongitude(), entity.getLatitude(), entity.getAbbreviation(),
                entity.getHospitalNature(), entity.getHospitalAddress()};
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 is _id; a NULL there gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public History readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, 0 for a plain query; each
        // column read as NULL becomes a null field.
        return new History( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cityName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // hospitalName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // hospitalId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // longitude
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // latitude
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // abbreviation
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // hospitalNature
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // hospitalAddress
        );
    }

    @Override
    public void readEntity(Cursor cursor, History entity, int offset) {
        // Reads into a new object first and then copies every field, so the caller's instance
        // keeps its identity.
        History read = readEntity(cursor, offset);
        entity.setId(read.getId());
        entity.setCityName(read.getCityName());
        entity.setHospitalName(read.getHospitalName());
        entity.setHospitalId(read.getHospitalId());
        entity.setLongitude(read.getLongitude());
        entity.setLatitude(read.getLatitude());
        entity.setAbbreviation(read.getAbbreviation());
        entity.setHospitalNature(read.getHospitalNature());
        entity.setHospitalAddress(read.getHospitalAddress());
    }

    @Override
    protected final Long updateKeyAfterInsert(History entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, the SQLite row id is the _id value, so it becomes the
        // new key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(History entity) {
        // A null entity gives a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(History entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
