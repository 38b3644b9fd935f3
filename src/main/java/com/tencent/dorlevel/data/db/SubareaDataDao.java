package com.tencent.dorlevel.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.dorlevel.data.SubareaData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SUBAREA_DATA".
 */
public class SubareaDataDao extends AbstractDao<SubareaData, Long> {

    public static final String TABLENAME = "SUBAREA_DATA";

    /** Properties of entity SubareaData with their column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
        public final static Property Link = new Property(3, String.class, "link", false, "LINK");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property TypeName = new Property(5, String.class, "typeName", false, "TYPE_NAME");
    }

    public SubareaDataDao(DaoConfig config) {
        super(config);
    }

    public SubareaDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("CREATE TABLE ").append(constraint).append("\"SUBAREA_DATA\" (");
        builder.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
        builder.append("\"NAME\" TEXT,");
        builder.append("\"ICON\" TEXT,");
        builder.append("\"LINK\" TEXT,");
        builder.append("\"TYPE\" INTEGER NOT NULL,");
        builder.append("\"TYPE_NAME\" TEXT);");
        StringOptimizer.recycleStringBuilder(builder);
        db.execSQL(builder.toString());
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"SUBAREA_DATA\"");
        StringOptimizer.recycleStringBuilder(builder);
        db.execSQL(builder.toString());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SubareaData entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(4, link);
        }
        stmt.bindLong(5, entity.getType());
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(6, typeName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SubareaData entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SubareaData readEntity(Cursor cursor, int offset) {
        SubareaData entity = new SubareaData();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SubareaData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLink(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setTypeName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(SubareaData entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SubareaData entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SubareaData entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
