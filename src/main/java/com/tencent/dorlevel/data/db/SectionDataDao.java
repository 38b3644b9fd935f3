/*
 * Maps SectionData objects to rows of the SECTION_DATA SQLite table and back, as a greenDAO
 * AbstractDao keyed by a Long row id. createTable and dropTable build the table's SQL text,
 * bindValues fills the 19 statement parameters in column order for writes, and readEntity fills an
 * entity from one cursor row starting at a given column offset. The column order in the CREATE
 * statement, the 1-based bind indexes, the 0-based cursor offsets and the Properties ordinals must
 * all agree, so adding or moving a column means changing all four together. After an insert, the
 * row id SQLite assigns is written back into the entity.
 */
package com.tencent.dorlevel.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.dorlevel.download.comics.db.SectionData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for entity SectionData, stored in table SECTION_DATA.
 */
public class SectionDataDao extends AbstractDao<SectionData, Long> {

    /**
     * Table name greenDAO uses for this entity; it has to match the quoted name written into
     * createTable and dropTable.
     */
    public static final String TABLENAME = "SECTION_DATA";

    public SectionDataDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public SectionDataDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     *
     * @param db             the database
     * @param ifNotExists    if do not exists
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, running createTable against a database that already has
        // SECTION_DATA does nothing; with false, SQLite rejects the statement because the table
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        // Columns marked NOT NULL are the ones bindValues always binds and readEntity reads
        // without a null check; the rest may hold NULL. Because "_id" is INTEGER PRIMARY KEY
        // AUTOINCREMENT, inserting a row with a NULL id makes SQLite assign a new id that is not
        // reused from deleted rows. INDEX is an SQL keyword, so the quoting of column names is
        // required for that column.
        stringBuilder.append("CREATE TABLE ").append(constraint).append("\"SECTION_DATA\" (")
                .append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,")
                .append("\"COMIC_OR_ANIMATION_TYPE\" INTEGER,")
                .append("\"TYPE\" INTEGER NOT NULL ,")
                .append("\"UIN\" TEXT,")
                .append("\"COMIC_ID\" TEXT,")
                .append("\"SECTION_ID\" TEXT,")
                .append("\"INDEX\" INTEGER NOT NULL ,")
                .append("\"NAME\" TEXT,")
                .append("\"SIZE\" INTEGER NOT NULL ,")
                .append("\"STATUS\" INTEGER NOT NULL ,")
                .append("\"COVER_PATH\" TEXT,")
                .append("\"COVER_URL\" TEXT,")
                .append("\"CLOUD_URL\" TEXT,")
                .append("\"RESOLUTION\" INTEGER,")
                .append("\"VERSION\" TEXT,")
                .append("\"DIR_PATH\" TEXT,")
                .append("\"TOTAL_COUNT\" INTEGER NOT NULL ,")
                .append("\"COMIC_DUB_URL\" TEXT,")
                .append("\"IS_READ\" INTEGER);");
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
        // With ifExists false, dropping a table that is not there makes SQLite raise an error
        // instead of doing nothing.
        stringBuilder.append("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"SECTION_DATA\"");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        db.execSQL(stringBuilder.toString());
    }

    /**
     * Parameter n here is column n of the CREATE statement, counting _id as 1. Clearing first
     * matters when a statement is reused: a nullable field left unbound for this entity is written
     * as NULL rather than keeping the previous entity's value. For example, if the last entity had
     * uin "a" and this one has a null uin, UIN would otherwise be stored as "a".
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SectionData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, so on insert AUTOINCREMENT picks the id.
            stmt.bindLong(1, id);
        }

        Integer comicOrAnimationType = entity.getComicOrAnimationType();
        if (comicOrAnimationType != null) {
            stmt.bindLong(2,comicOrAnimationType);
        }
        // Properties declare type, index, size, status and totalCount as primitives, which is why
        // these are bound without a null check and map to NOT NULL columns.
        stmt.bindLong(3, entity.getType());
 
        String uin = entity.getUin();
        if (uin != null) {
            stmt.bindString(4, uin);
        }
 
        String comicId = entity.getComicId();
        if (comicId != null) {
            stmt.bindString(5, comicId);
        }
 
        String sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindString(6, sectionId);
        }
        // seqNo fills parameter 7, the INDEX column, which Properties exposes as Index.
        stmt.bindLong(7, entity.getSeqNo());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
        stmt.bindLong(9, entity.getSize());
        stmt.bindLong(10, entity.getStatus());
 
        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            stmt.bindString(11, coverPath);
        }
 
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(12, coverUrl);
        }
 
        String cloudUrl = entity.getCloudUrl();
        if (cloudUrl != null) {
            stmt.bindString(13, cloudUrl);
        }
 
        Integer resolution = entity.getResolution();
        if (resolution != null) {
            stmt.bindLong(14, resolution);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(15, version);
        }
 
        String dirPath = entity.getDirPath();
        if (dirPath != null) {
            stmt.bindString(16, dirPath);
        }
        stmt.bindLong(17, entity.getTotalCount());
 
        String comicDubUrl = entity.getComicDubUrl();
        if (comicDubUrl != null) {
            stmt.bindString(18, comicDubUrl);
        }
 
        // IS_READ is stored as a nullable integer; a null here leaves the column NULL instead of
        // writing 0.
        Integer isRead = entity.isRead();
        if (isRead != null) {
            stmt.bindLong(19, isRead);
        }
    }

    /**
     * Same mapping for the platform SQLiteStatement; both overloads must bind identical indexes,
     * since either may be used for this entity depending on which statement type the database
     * supplies.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SectionData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer comicOrAnimationType = entity.getComicOrAnimationType();
        if (comicOrAnimationType != null) {
            stmt.bindLong(2,comicOrAnimationType);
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
 
        String sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindString(6, sectionId);
        }
        stmt.bindLong(7, entity.getSeqNo());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
        stmt.bindLong(9, entity.getSize());
        stmt.bindLong(10, entity.getStatus());
 
        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            stmt.bindString(11, coverPath);
        }
 
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(12, coverUrl);
        }
 
        String cloudUrl = entity.getCloudUrl();
        if (cloudUrl != null) {
            stmt.bindString(13, cloudUrl);
        }
 
        Integer resolution = entity.getResolution();
        if (resolution != null) {
            stmt.bindLong(14, resolution);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(15, version);
        }
 
        String dirPath = entity.getDirPath();
        if (dirPath != null) {
            stmt.bindString(16, dirPath);
        }
        stmt.bindLong(17, entity.getTotalCount());
 
        String comicDubUrl = entity.getComicDubUrl();
        if (comicDubUrl != null) {
            stmt.bindString(18, comicDubUrl);
        }
 
        Integer isRead = entity.isRead();
        if (isRead != null) {
            stmt.bindLong(19, isRead);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is always the first column of the entity's block, so a NULL there gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SectionData readEntity(Cursor cursor, int offset) {
        // Creates an empty SectionData and reuses the in-place overload, so the column mapping
        // exists once for reading.
        SectionData entity = new SectionData();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SectionData entity, int offset) {
        // Offsets are relative: with offset 5, _id is read from cursor column 5 and IS_READ from
        // column 23, which lets these columns be read when they follow other columns in the same
        // row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setComicOrAnimationType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setUin(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setComicId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSectionId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSeqNo(cursor.getInt(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSize(cursor.getLong(offset + 8));
        entity.setStatus(cursor.getInt(offset + 9));
        entity.setCoverPath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCoverUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCloudUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setResolution(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setVersion(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDirPath(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTotalCount(cursor.getInt(offset + 16));
        entity.setComicDubUrl(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRead(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
    }

    @Override
    protected final Long updateKeyAfterInsert(SectionData entity, long rowId) {
        // Stores the id SQLite chose into the entity, so later updates or deletes of the same
        // object find its row; the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SectionData entity) {
        // A null entity yields a null key instead of an exception.
        return (entity != null) ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SectionData entity) {
        // True once an id is present, for example after updateKeyAfterInsert has run for an
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Properties of entity SectionData.<br/>
        Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; the
         * ordinal equals the cursor offset readEntity uses, and Id is the only primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ComicOrAnimationType = new Property(1, Integer.class, "comicOrAnimationType", false, "COMIC_OR_ANIMATION_TYPE");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Uin = new Property(3, String.class, "uin", false, "UIN");
        public final static Property ComicId = new Property(4, String.class, "comicId", false, "COMIC_ID");
        public final static Property SectionId = new Property(5, String.class, "sectionId", false, "SECTION_ID");
        /**
         * Property name "index" stands for the INDEX column, which bindValues and readEntity fill
         * from seqNo.
         */
        public final static Property Index = new Property(6, int.class, "index", false, "INDEX");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
        public final static Property Size = new Property(8, long.class, "size", false, "SIZE");
        public final static Property Status = new Property(9, int.class, "status", false, "STATUS");
        public final static Property CoverPath = new Property(10, String.class, "coverPath", false, "COVER_PATH");
        public final static Property CoverUrl = new Property(11, String.class, "coverUrl", false, "COVER_URL");
        public final static Property CloudUrl = new Property(12, String.class, "cloudUrl", false, "CLOUD_URL");
        public final static Property Resolution = new Property(13, Integer.class, "resolution", false, "RESOLUTION");
        public final static Property Version = new Property(14, String.class, "version", false, "VERSION");
        public final static Property DirPath = new Property(15, String.class, "dirPath", false, "DIR_PATH");
        public final static Property TotalCount = new Property(16, int.class, "totalCount", false, "TOTAL_COUNT");
        public final static Property ComicDubUrl = new Property(17, String.class, "comicDubUrl", false, "COMIC_DUB_URL");
        public final static Property IsRead = new Property(18, Integer.class, "isRead", false, "IS_READ");
    }

}
