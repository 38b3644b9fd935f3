/*
 * Maps ReadPicTimeInfo objects to rows of the READ_PIC_TIME_INFO SQLite table, and greenDAO calls
 * these overrides when inserting, updating and loading. The column order is written down three
 * times: in the ordinals in Properties, in the statement positions in bindValues (ordinal plus
 * one) and in the cursor positions in readEntity (offset plus ordinal). All three must change
 * together with createTable. On insert a null id is left unbound so SQLite assigns one, and
 * updateKeyAfterInsert then copies the new row id back into the entity.
 */
package com.tencent.dorlevel.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.dorlevel.data.ReadPicTimeInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "READ_PIC_TIME_INFO".
 */
public class ReadPicTimeInfoDao extends AbstractDao<ReadPicTimeInfo, Long> {

    public static final String TABLENAME = "READ_PIC_TIME_INFO";

    /**
     * Properties of entity ReadPicTimeInfo, with their column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its position: readEntity reads it from that cursor
         * column after adding the offset, and bindValues binds it at that number plus one. Only Id
         * is the primary key, and it is stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ComicId = new Property(1, String.class, "comicId", false, "COMIC_ID");
        public final static Property SectionId = new Property(2, String.class, "sectionId", false, "SECTION_ID");
        public final static Property PicId = new Property(3, String.class, "picId", false, "PIC_ID");
        /**
         * Duration and ReadTs use primitive long to match their NOT NULL columns, so they are
         * always bound and are read without null checks.
         */
        public final static Property Duration = new Property(4, long.class, "duration", false, "DURATION");
        public final static Property ReadTs = new Property(5, long.class, "readTs", false, "READ_TS");
        /**
         * bindValues and readEntity fill START_READ from the entity's display type and GROUP_ID
         * from its session id, not from accessors named after these properties.
         */
        public final static Property StartRead = new Property(6, Short.class, "startRead", false, "START_READ");
        public final static Property GroupId = new Property(7, Long.class, "groupId", false, "GROUP_ID");
        public final static Property LastPageId = new Property(8, String.class, "lastPageId", false, "LAST_PAGE_ID");
    }


    public ReadPicTimeInfoDao(DaoConfig config) {
        super(config);
    }

    public ReadPicTimeInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "READ_PIC_TIME_INFO" (...), so calling it when the table already exists does nothing
        // instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        StringBuilder append = builder.append("CREATE TABLE ").append(constraint);
        // These columns must stay in the same order as the Properties ordinals, because readEntity
        // reads by position. AUTOINCREMENT on _id stops SQLite from reusing the ids of deleted
        // rows.
        append.append("\"READ_PIC_TIME_INFO\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append(
                "\"COMIC_ID\" TEXT,").append("\"SECTION_ID\" TEXT,").append("\"PIC_ID\" TEXT,").append(
                "\"DURATION\" INTEGER NOT NULL ,").append("\"READ_TS\" INTEGER NOT NULL ,").append("\"START_READ\" INTEGER,").append(
                "\"GROUP_ID\" INTEGER,").append("\"LAST_PAGE_ID\" TEXT);");
        StringOptimizer.recycleStringBuilder(builder);
        StringBuilder stringBuilder = builder;
        db.execSQL(stringBuilder.toString());
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        // With ifExists true, dropping a table that is not there is a no-op instead of an SQL
        // error.
        String constraint = ifExists ? "IF EXISTS " : "";
        StringBuilder append = builder.append("DROP TABLE ").append(constraint);
        append.append("\"READ_PIC_TIME_INFO\"");
        StringOptimizer.recycleStringBuilder(builder);
        db.execSQL(builder.toString());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReadPicTimeInfo entity) {
        // The statement is reused, so clearing comes first: a field that is null now must end up
        // as SQL NULL, not as the value bound for the previous entity.
        stmt.clearBindings();

        // A null id stays unbound, so SQLite generates the key on insert; a non-null id writes
        // exactly that _id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String comicId = entity.getComicId();
        if (comicId != null) {
            stmt.bindString(2, comicId);
        }

        String sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindString(3, sectionId);
        }

        String picId = entity.getPicId();
        if (picId != null) {
            stmt.bindString(4, picId);
        }
        // Duration and read timestamp are primitives and are bound every time, which satisfies
        // their NOT NULL columns.
        stmt.bindLong(5, entity.getDuration());
        stmt.bindLong(6, entity.getReadTs());

        Short startRead = entity.getDisplayType();
        if (startRead != null) {
            stmt.bindLong(7, startRead);
        }

        Long groupId = entity.getSessionId();
        if (groupId != null) {
            stmt.bindLong(8, groupId);
        }

        String lastPageId = entity.getLastPageId();
        if (lastPageId != null) {
            stmt.bindString(9, lastPageId);
        }
    }

    /**
     * Binds the same values in the same positions as the DatabaseStatement variant, for Android's
     * own statement type; the two must be kept identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ReadPicTimeInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String comicId = entity.getComicId();
        if (comicId != null) {
            stmt.bindString(2, comicId);
        }

        String sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindString(3, sectionId);
        }

        String picId = entity.getPicId();
        if (picId != null) {
            stmt.bindString(4, picId);
        }
        stmt.bindLong(5, entity.getDuration());
        stmt.bindLong(6, entity.getReadTs());

        Short startRead = entity.getDisplayType();
        if (startRead != null) {
            stmt.bindLong(7, startRead);
        }

        Long groupId = entity.getSessionId();
        if (groupId != null) {
            stmt.bindLong(8, groupId);
        }

        String lastPageId = entity.getLastPageId();
        if (lastPageId != null) {
            stmt.bindString(9, lastPageId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        Long key;
        // With offset 0 the key comes from column 0; a query that puts other columns first passes
        // their count as the offset.
        if (cursor.isNull(offset + 0)) {
            key = null;
        } else {
            key = Long.valueOf(cursor.getLong(offset + 0));
        }
        return key;
    }

    @Override
    public ReadPicTimeInfo readEntity(Cursor cursor, int offset) {
        Long id;
        Long groupId;
        if (cursor.isNull(offset + 0)) {
            id = null;
        } else {
            id = Long.valueOf(cursor.getLong(offset + 0));
        }
        String comicId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        String sectionId = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        String picId = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        long duration = cursor.getLong(offset + 4);
        long readTs = cursor.getLong(offset + 5);
        // START_READ is stored as INTEGER but read with getShort, so it comes back as a Short.
        Short startRead = cursor.isNull(offset + 6) ? null : Short.valueOf(cursor.getShort(offset + 6));
        if (cursor.isNull(offset + 7)) {
            groupId = null;
        } else {
            groupId = Long.valueOf(cursor.getLong(offset + 7));
        }
        return new ReadPicTimeInfo(id, comicId, sectionId, picId, duration, readTs,
                startRead, groupId,
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    public void readEntity(Cursor cursor, ReadPicTimeInfo entity, int offset) {
        Short startRead;
        Long groupId;
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setComicId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSectionId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPicId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDuration(cursor.getLong(offset + 4));
        entity.setReadTs(cursor.getLong(offset + 5));
        if (cursor.isNull(offset + 6)) {
            startRead = null;
        } else {
            startRead = Short.valueOf(cursor.getShort(offset + 6));
        }
        entity.setDisplayType(startRead);
        if (cursor.isNull(offset + 7)) {
            groupId = null;
        } else {
            groupId = Long.valueOf(cursor.getLong(offset + 7));
        }
        entity.setSessionId(groupId);
        entity.setLastPageId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(ReadPicTimeInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ReadPicTimeInfo entity) {
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }

    @Override
    public boolean hasKey(ReadPicTimeInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
