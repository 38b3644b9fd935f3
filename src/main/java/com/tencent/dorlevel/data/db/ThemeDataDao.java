package com.tencent.dorlevel.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.dorlevel.theme.ThemeData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "THEME_DATA".
 */
public class ThemeDataDao extends AbstractDao<ThemeData, Long> {

    public static final String TABLENAME = "THEME_DATA";

    /** Properties of entity ThemeData with their column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ThemeId = new Property(1, int.class, "themeId", false, "THEME_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property ValidStartTime = new Property(3, int.class, "validStartTime", false, "VALID_START_TIME");
        public final static Property ValidEndTime = new Property(4, int.class, "validEndTime", false, "VALID_END_TIME");
        public final static Property ConfigJson = new Property(5, String.class, "configJson", false, "CONFIG_JSON");
        public final static Property HasDownload = new Property(6, boolean.class, "hasDownload", false, "HAS_DOWNLOAD");
    }

    public ThemeDataDao(DaoConfig config) {
        super(config);
    }

    public ThemeDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("CREATE TABLE ").append(constraint).append("\"THEME_DATA\" (");
        builder.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
        builder.append("\"THEME_ID\" INTEGER NOT NULL,");
        builder.append("\"TITLE\" TEXT,");
        builder.append("\"VALID_START_TIME\" INTEGER NOT NULL,");
        builder.append("\"VALID_END_TIME\" INTEGER NOT NULL,");
        builder.append("\"CONFIG_JSON\" TEXT,");
        builder.append("\"HAS_DOWNLOAD\" INTEGER NOT NULL);");
        StringOptimizer.recycleStringBuilder(builder);
        db.execSQL(builder.toString());
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"THEME_DATA\"");
        StringOptimizer.recycleStringBuilder(builder);
        db.execSQL(builder.toString());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ThemeData entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getThemeId());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        stmt.bindLong(4, entity.getValidStartTime());
        stmt.bindLong(5, entity.getValidEndTime());
        String configJson = entity.getConfigJson();
        if (configJson != null) {
            stmt.bindString(6, configJson);
        }
        stmt.bindLong(7, entity.isHasDownload() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ThemeData entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ThemeData readEntity(Cursor cursor, int offset) {
        ThemeData entity = new ThemeData();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ThemeData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setThemeId(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setValidStartTime(cursor.getInt(offset + 3));
        entity.setValidEndTime(cursor.getInt(offset + 4));
        entity.setConfigJson(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHasDownload(cursor.getShort(offset + 6) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(ThemeData entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ThemeData entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ThemeData entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
