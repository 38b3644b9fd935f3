package com.tencent.dorlevel.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.nijigen.download.comics.db.VideoFileData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_FILE_DATA" (the download tables' layout, as ComicDBHelper makes them).
 */
public class VideoFileDataDao extends AbstractDao<VideoFileData, Long> {

    public static final String TABLENAME = "VIDEO_FILE_DATA";

    /** Properties of entity VideoFileData with their column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ComicId = new Property(1, String.class, "comicId", false, "COMIC_ID");
        public final static Property SectionId = new Property(2, String.class, "sectionId", false, "SECTION_ID");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
    }

    public VideoFileDataDao(DaoConfig config) {
        super(config);
    }

    public VideoFileDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("CREATE TABLE ").append(constraint).append("\"VIDEO_FILE_DATA\" (");
        builder.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
        builder.append("\"COMIC_ID\" TEXT,");
        builder.append("\"SECTION_ID\" TEXT,");
        builder.append("\"URL\" TEXT,");
        builder.append("\"STATUS\" INTEGER NOT NULL,");
        builder.append("UNIQUE (\"COMIC_ID\", \"SECTION_ID\", \"URL\"));");
        StringOptimizer.recycleStringBuilder(builder);
        db.execSQL(builder.toString());
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"VIDEO_FILE_DATA\"");
        StringOptimizer.recycleStringBuilder(builder);
        db.execSQL(builder.toString());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoFileData entity) {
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
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
        stmt.bindLong(5, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoFileData entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VideoFileData readEntity(Cursor cursor, int offset) {
        VideoFileData entity = new VideoFileData();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoFileData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setComicId(cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1));
        entity.setSectionId(cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? "" : cursor.getString(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(VideoFileData entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoFileData entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoFileData entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
