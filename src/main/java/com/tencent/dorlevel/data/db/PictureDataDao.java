package com.tencent.dorlevel.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.dorlevel.download.comics.db.PictureData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PICTURE_DATA" (the download tables' layout, as ComicDBHelper makes them).
 */
public class PictureDataDao extends AbstractDao<PictureData, Long> {

    public static final String TABLENAME = "PICTURE_DATA";

    /** Properties of entity PictureData with their column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ComicId = new Property(1, String.class, "comicId", false, "COMIC_ID");
        public final static Property SectionId = new Property(2, String.class, "sectionId", false, "SECTION_ID");
        public final static Property Index = new Property(3, int.class, "index", false, "INDEX");
        public final static Property PicId = new Property(4, String.class, "picId", false, "PIC_ID");
        public final static Property Url = new Property(5, String.class, "url", false, "URL");
        public final static Property PicW = new Property(6, int.class, "picW", false, "PIC_W");
        public final static Property PicH = new Property(7, int.class, "picH", false, "PIC_H");
        public final static Property Status = new Property(8, int.class, "status", false, "STATUS");
    }

    public PictureDataDao(DaoConfig config) {
        super(config);
    }

    public PictureDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("CREATE TABLE ").append(constraint).append("\"PICTURE_DATA\" (");
        builder.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
        builder.append("\"COMIC_ID\" TEXT,");
        builder.append("\"SECTION_ID\" TEXT,");
        builder.append("\"INDEX\" INTEGER NOT NULL,");
        builder.append("\"PIC_ID\" TEXT,");
        builder.append("\"URL\" TEXT,");
        builder.append("\"PIC_W\" INTEGER NOT NULL,");
        builder.append("\"PIC_H\" INTEGER NOT NULL,");
        builder.append("\"STATUS\" INTEGER NOT NULL,");
        builder.append("UNIQUE (\"COMIC_ID\", \"SECTION_ID\", \"INDEX\"));");
        StringOptimizer.recycleStringBuilder(builder);
        db.execSQL(builder.toString());
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"PICTURE_DATA\"");
        StringOptimizer.recycleStringBuilder(builder);
        db.execSQL(builder.toString());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PictureData entity) {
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
        stmt.bindLong(4, entity.getIndex());
        String picId = entity.getPicId();
        if (picId != null) {
            stmt.bindString(5, picId);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }
        stmt.bindLong(7, entity.getPicW());
        stmt.bindLong(8, entity.getPicH());
        stmt.bindLong(9, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PictureData entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PictureData readEntity(Cursor cursor, int offset) {
        PictureData entity = new PictureData();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PictureData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setComicId(cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1));
        entity.setSectionId(cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2));
        entity.setIndex(cursor.getInt(offset + 3));
        entity.setPicId(cursor.isNull(offset + 4) ? "" : cursor.getString(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? "" : cursor.getString(offset + 5));
        entity.setPicW(cursor.getInt(offset + 6));
        entity.setPicH(cursor.getInt(offset + 7));
        entity.setStatus(cursor.getInt(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(PictureData entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PictureData entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PictureData entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
