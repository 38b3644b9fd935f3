/*
 * Maps SplashData objects to rows of the SPLASH_DATA SQLite table and back, as a greenDAO
 * AbstractDao keyed by a Long row id. createTable and dropTable write the table's SQL, bindValues
 * turns an entity into 12 statement parameters in column order, and readEntity turns one cursor
 * row into an entity, either through the all-arguments constructor or by setters on an existing
 * object. Column order, 1-based bind indexes, 0-based cursor offsets and the Properties ordinals
 * must stay in step. After an insert the generated row id is copied back into the entity.
 */
package com.tencent.dorlevel.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.dorlevel.data.SplashData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for entity SplashData, stored in table SPLASH_DATA.
 */
public class SplashDataDao extends AbstractDao<SplashData, Long> {

    /**
     * Table name greenDAO uses for this entity; it must match the quoted name in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "SPLASH_DATA";

    public SplashDataDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public SplashDataDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     *
     * @param db             the database
     * @param ifNotExists    if do not exists
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing; with false
        // SQLite reports an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        // Only _id and the four text columns may be NULL; every numeric field is NOT NULL and is
        // bound and read without a null check. AUTOINCREMENT lets an insert with a NULL id receive
        // a fresh id.
        stringBuilder.append("CREATE TABLE ").append(constraint).append("\"SPLASH_DATA\" (")
                .append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,")
                .append("\"FILE_PATH\" TEXT,")
                .append("\"NAME\" TEXT,")
                .append("\"TYPE\" INTEGER NOT NULL ,")
                .append("\"URL\" TEXT,")
                .append("\"LINK\" TEXT,")
                .append("\"LIMIT_START\" INTEGER NOT NULL ,")
                .append("\"LIMIT_END\" INTEGER NOT NULL ,")
                .append("\"LOAD_TIME\" INTEGER NOT NULL ,")
                .append("\"SHOW_COUNT\" INTEGER NOT NULL ,")
                .append("\"SHOW_TIME\" INTEGER NOT NULL ,")
                .append("\"COUNT_DOWN_TIMER\" INTEGER NOT NULL );");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        db.execSQL(stringBuilder.toString());
    }

    /**
     * Drops the underlying database table.
     *
     * @param db             the database
     * @param ifExists       if exists
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        // With ifExists false, dropping a missing table raises an SQLite error.
        stringBuilder.append("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"SPLASH_DATA\"");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        db.execSQL(stringBuilder.toString());
    }

    /**
     * Clearing bindings keeps a reused statement from carrying a previous entity's text into a
     * column whose value is null now. The local names do not match the getters: parameter 2 takes
     * getFilePath, 3 getName, 5 getUrl and 6 getLink, which line up with FILE_PATH, NAME, URL and
     * LINK.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SplashData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String comicId = entity.getFilePath();
        if (comicId != null) {
            stmt.bindString(2, comicId);
        }
 
        String title = entity.getName();
        if (title != null) {
            stmt.bindString(3, title);
        }
        stmt.bindLong(4, entity.getType());
 
        String cover = entity.getUrl();
        if (cover != null) {
            stmt.bindString(5, cover);
        }
 
        String author = entity.getLink();
        if (author != null) {
            stmt.bindString(6, author);
        }
        stmt.bindLong(7, entity.getLimitStart());
        stmt.bindLong(8, entity.getLimitEnd());
        stmt.bindLong(9, entity.getLoadTime());
        stmt.bindLong(10, entity.getShowCount());
        // showDuration is stored in SHOW_TIME and showTimer in COUNT_DOWN_TIMER, so the property
        // and column names differ here.
        stmt.bindLong(11, entity.getShowDuration());
        stmt.bindLong(12, entity.getShowTimer());
    }

    /**
     * Same mapping for the platform SQLiteStatement; keep both overloads binding the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SplashData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String comicId = entity.getFilePath();
        if (comicId != null) {
            stmt.bindString(2, comicId);
        }
 
        String title = entity.getName();
        if (title != null) {
            stmt.bindString(3, title);
        }
        stmt.bindLong(4, entity.getType());
 
        String cover = entity.getUrl();
        if (cover != null) {
            stmt.bindString(5, cover);
        }
 
        String author = entity.getLink();
        if (author != null) {
            stmt.bindString(6, author);
        }
        stmt.bindLong(7, entity.getLimitStart());
        stmt.bindLong(8, entity.getLimitEnd());
        stmt.bindLong(9, entity.getLoadTime());
        stmt.bindLong(10, entity.getShowCount());
        stmt.bindLong(11, entity.getShowDuration());
        stmt.bindLong(12, entity.getShowTimer());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SplashData readEntity(Cursor cursor, int offset) {
        // Arguments are positional in column order. Several neighbours share a type, so swapping,
        // say, limitStart and limitEnd (both long) would still compile but store each in the
        // other's field.
        SplashData entity = new SplashData( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // filePath
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.getInt(offset + 3), // type
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // url
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // link
                cursor.getLong(offset + 6), // limitStart
                cursor.getLong(offset + 7), // limitEnd
                cursor.getInt(offset + 8), // loadTime
                cursor.getInt(offset + 9), // showCount
                cursor.getLong(offset + 10), // showDuration
                cursor.getInt(offset + 11) // showTimer
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SplashData entity, int offset) {
        // Fills an existing object; this mapping duplicates the constructor call above and has to
        // change along with it.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLink(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLimitStart(cursor.getLong(offset + 6));
        entity.setLimitEnd(cursor.getLong(offset + 7));
        entity.setLoadTime(cursor.getInt(offset + 8));
        entity.setShowCount(cursor.getInt(offset + 9));
        entity.setShowDuration(cursor.getLong(offset + 10));
        entity.setShowTimer(cursor.getInt(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SplashData entity, long rowId) {
        // Writes the id SQLite assigned into the entity so later updates and deletes address its
        // row, then returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SplashData entity) {
        // A null entity gives a null key rather than an exception.
        return (entity != null) ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SplashData entity) {
        // True once the entity has an id, such as after an insert has passed through
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Properties of entity SplashData.<br/>
        Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the cursor offset readEntity reads that field from, and Id is the only
         * primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FilePath = new Property(1, String.class, "filePath", false, "FILE_PATH");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
        public final static Property Link = new Property(5, String.class, "link", false, "LINK");
        public final static Property LimitStart = new Property(6, long.class, "limitStart", false, "LIMIT_START");
        public final static Property LimitEnd = new Property(7, long.class, "limitEnd", false, "LIMIT_END");
        public final static Property LoadTime = new Property(8, int.class, "loadTime", false, "LOAD_TIME");
        public final static Property ShowCount = new Property(9, int.class, "showCount", false, "SHOW_COUNT");
        /**
         * Property showDuration maps to column SHOW_TIME, and ShowTimer below maps to
         * COUNT_DOWN_TIMER.
         */
        public final static Property ShowDuration = new Property(10, long.class, "showDuration", false, "SHOW_TIME");
        public final static Property ShowTimer = new Property(11, int.class, "showTimer", false, "COUNT_DOWN_TIMER");
    }

}
