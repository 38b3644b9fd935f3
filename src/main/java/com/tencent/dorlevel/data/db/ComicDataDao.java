/*
 * greenDAO DAO that stores ComicData rows in COMIC_DATA, an autoincrement _id plus fourteen
 * further columns. The same column order appears in four places: Properties, the CREATE TABLE
 * text, the bind indexes of both bindValues overloads and the cursor offsets of readEntity. Any
 * column change has to be made in all four. TYPE and STATUS are NOT NULL and always written, while
 * every other column is nullable and skipped when its entity field is null. Inserts write the
 * generated row id back into the entity.
 */
package com.tencent.dorlevel.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.dorlevel.download.comics.db.ComicData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ComicData to COMIC_DATA. The entity getters do not share the column names. Columns
 * 2–15 are filled, in order, from rating, position, name, coverUrl, author, status, summary,
 * genre, language, tag, progress, updateTime, extra and iconUrl. bindValues and readEntity must
 * keep this same pairing, or values land in the wrong fields.
 */
public class ComicDataDao extends AbstractDao<ComicData, Long> {

    /**
     * Ordinal n is the column's position, which is bind index n+1 and cursor offset n. Primitive
     * int types here match NOT NULL columns, and boxed types allow NULL.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Boxed Integer, so unlike Type this column may hold NULL.
         */
        public final static Property ComicOrAnimationType = new Property(1, Integer.class, "comicOrAnimationType", false, "COMIC_OR_ANIMATION_TYPE");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Uin = new Property(3, String.class, "uin", false, "UIN");
        /**
         * Plain text with no UNIQUE constraint in createTable, so several rows may share the same
         * comicId.
         */
        public final static Property ComicId = new Property(4, String.class, "comicId", false, "COMIC_ID");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property CoverUrl = new Property(7, String.class, "coverUrl", false, "COVER_URL");
        public final static Property CoverPath = new Property(8, String.class, "coverPath", false, "COVER_PATH");
        public final static Property Version = new Property(9, String.class, "version", false, "VERSION");
        public final static Property DirPath = new Property(10, String.class, "dirPath", false, "DIR_PATH");
        /**
         * Boxed Integer, so a missing count is stored as NULL rather than 0.
         */
        public final static Property SectionCount = new Property(11, Integer.class, "sectionCount", false, "SECTION_COUNT");
        public final static Property ContinueSectionId = new Property(12, String.class, "continueSectionId", false, "CONTINUE_SECTION_ID");
        public final static Property ContinueSectionName = new Property(13, String.class, "continueSectionName", false, "CONTINUE_SECTION_NAME");
        public final static Property ContinuePageId = new Property(14, String.class, "continuePageId", false, "CONTINUE_PAGE_ID");
    }

    public static final String TABLENAME = "COMIC_DATA";

    public ComicDataDao(DaoConfig config) {
        super(config);
    }

    public ComicDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes the create do nothing when COMIC_DATA already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("CREATE TABLE ").append(constraint).append("\"COMIC_DATA\" (")
                .append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,")
                .append("\"COMIC_OR_ANIMATION_TYPE\" INTEGER,")
                .append("\"TYPE\" INTEGER NOT NULL ,")
                .append("\"UIN\" TEXT,")
                .append("\"COMIC_ID\" TEXT,")
                .append("\"NAME\" TEXT,")
                .append("\"STATUS\" INTEGER NOT NULL ,")
                .append("\"COVER_URL\" TEXT,")
                .append("\"COVER_PATH\" TEXT,")
                .append("\"VERSION\" TEXT,")
                .append("\"DIR_PATH\" TEXT,")
                .append("\"SECTION_COUNT\" INTEGER,")
                .append("\"CONTINUE_SECTION_ID\" TEXT,")
                .append("\"CONTINUE_SECTION_NAME\" TEXT,")
                .append("\"CONTINUE_PAGE_ID\" TEXT);");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        db.execSQL(stringBuilder.toString());
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        // Without IF EXISTS, SQLite raises an error when the table is missing.
        stringBuilder.append("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"COMIC_DATA\"");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        db.execSQL(stringBuilder.toString());
    }

    /**
     * Clears bindings first because the statement is reused; a slot left unbound after clearing is
     * written as NULL. Example: id null, comicOrAnimationType null, type 2 and status 1 bind slot
     * 3 to 2 and slot 7 to 1 and leave slots 1 and 2 NULL. AUTOINCREMENT then assigns the _id.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ComicData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // The Integer is widened to long for bindLong, and SQLite stores both as INTEGER.
        Integer comicOrAnimationType = entity.getComicOrAnimationType();
        if (comicOrAnimationType != null) {
            stmt.bindLong(2, comicOrAnimationType);
        }
        // Bound unconditionally, matching the NOT NULL TYPE column.
        stmt.bindLong(3, entity.getType());
 
        String uin = entity.getUin();
        if (uin != null) {
            stmt.bindString(4, uin);
        }
 
        String comicId = entity.getComicId();
        if (comicId != null) {
            stmt.bindString(5, comicId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
        // Like type, always bound; slot 7 is STATUS.
        stmt.bindLong(7, entity.getStatus());
 
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(8, coverUrl);
        }
 
        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            stmt.bindString(9, coverPath);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(10, version);
        }
 
        String dirPath = entity.getDirPath();
        if (dirPath != null) {
            stmt.bindString(11, dirPath);
        }
 
        // Slot 12 is SECTION_COUNT, and a null count leaves it NULL.
        Integer sectionCount = entity.getSectionCount();
        if (sectionCount != null) {
            stmt.bindLong(12, sectionCount);
        }
 
        String continueSectionId = entity.getContinueSectionId();
        if (continueSectionId != null) {
            stmt.bindString(13, continueSectionId);
        }
 
        String continueSectionName = entity.getContinueSectionName();
        if (continueSectionName != null) {
            stmt.bindString(14, continueSectionName);
        }
 
        String continuePageId = entity.getContinuePageId();
        if (continuePageId != null) {
            stmt.bindString(15, continuePageId);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for the platform SQLiteStatement; the slot numbers
     * must stay identical in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ComicData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer comicOrAnimationType = entity.getComicOrAnimationType();
        if (comicOrAnimationType != null) {
            stmt.bindLong(2, comicOrAnimationType);
        }
        stmt.bindLong(3, entity.getType());
 
        String uin = entity.getUin();
        if (uin != null) {
            stmt.bindString(4, uin);
        }
 
        String comicId = entity.getComicId();
        if (comicId != null) {
            stmt.bindString(5, comicId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
        stmt.bindLong(7, entity.getStatus());
 
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(8, coverUrl);
        }
 
        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            stmt.bindString(9, coverPath);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(10, version);
        }
 
        String dirPath = entity.getDirPath();
        if (dirPath != null) {
            stmt.bindString(11, dirPath);
        }
 
        Integer sectionCount = entity.getSectionCount();
        if (sectionCount != null) {
            stmt.bindLong(12, sectionCount);
        }
 
        String continueSectionId = entity.getContinueSectionId();
        if (continueSectionId != null) {
            stmt.bindString(13, continueSectionId);
        }
 
        String continueSectionName = entity.getContinueSectionName();
        if (continueSectionName != null) {
            stmt.bindString(14, continueSectionName);
        }
 
        String continuePageId = entity.getContinuePageId();
        if (continuePageId != null) {
            stmt.bindString(15, continuePageId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, and a NULL there yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ComicData readEntity(Cursor cursor, int offset) {
        // Builds an empty ComicData and delegates to the three-argument readEntity, so the column
        // mapping lives in one place.
        ComicData entity = new ComicData();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ComicData entity, int offset) {
        // offset is where this entity's columns start in the cursor, so offset+n reads the column
        // with Property ordinal n. For example, with offset 0, NAME is read from column 5.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setComicOrAnimationType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        // No isNull check is needed here because TYPE is NOT NULL.
        entity.setType(cursor.getInt(offset + 2));
        entity.setUin(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setComicId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // STATUS is NOT NULL as well, so it is read directly.
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setCoverUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCoverPath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVersion(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDirPath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // The getInt result is boxed, and a NULL count comes back as null.
        entity.setSectionCount(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setContinueSectionId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setContinueSectionName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setContinuePageId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    @Override
    protected final Long updateKeyAfterInsert(ComicData entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ComicData entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ComicData entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
