package com.tencent.dorlevel.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.nijigen.download.comics.db.TsFileKeyData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TS_FILE_KEY_DATA" (the download tables' layout, as ComicDBHelper makes them).
 */
public class TsFileKeyDataDao extends AbstractDao<TsFileKeyData, Long> {

    public static final String TABLENAME = "TS_FILE_KEY_DATA";

    /** Properties of entity TsFileKeyData with their column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ComicId = new Property(1, String.class, "comicId", false, "COMIC_ID");
        public final static Property SectionId = new Property(2, String.class, "sectionId", false, "SECTION_ID");
        public final static Property Key = new Property(3, String.class, "key", false, "KEY");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
    }

    public TsFileKeyDataDao(DaoConfig config) {
        super(config);
    }

    public TsFileKeyDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("CREATE TABLE ").append(constraint).append("\"TS_FILE_KEY_DATA\" (");
        builder.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
        builder.append("\"COMIC_ID\" TEXT,");
        builder.append("\"SECTION_ID\" TEXT,");
        builder.append("\"KEY\" TEXT,");
        builder.append("\"CONTENT\" TEXT,");
        builder.append("UNIQUE (\"COMIC_ID\", \"SECTION_ID\", \"KEY\"));");
        StringOptimizer.recycleStringBuilder(builder);
        db.execSQL(builder.toString());
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"TS_FILE_KEY_DATA\"");
        StringOptimizer.recycleStringBuilder(builder);
        db.execSQL(builder.toString());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TsFileKeyData entity) {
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
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(4, key);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TsFileKeyData entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TsFileKeyData readEntity(Cursor cursor, int offset) {
        TsFileKeyData entity = new TsFileKeyData();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TsFileKeyData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setComicId(cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1));
        entity.setSectionId(cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2));
        entity.setKey(cursor.isNull(offset + 3) ? "" : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? "" : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(TsFileKeyData entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TsFileKeyData entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TsFileKeyData entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
