/*
 * greenDAO DAO that stores IdNamePair rows in ATTENTION_USER_DATA: an autoincrement _id plus a UID
 * text column that holds the pair's name. Writes go through bindValues, and reads go through
 * readKey and the readEntity overloads. Properties, createTable, the bind indexes and the cursor
 * offsets all use the same column order, which keeps them aligned.
 */
package com.tencent.dorlevel.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.dorlevel.data.IdNamePair;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AttentionUserDataDao extends AbstractDao<IdNamePair, Long> {

    /**
     * Ordinals 0 and 1 give the column order: ordinal n is bind index n+1 and cursor offset n.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
    }

    public static final String TABLENAME = "ATTENTION_USER_DATA";

    public AttentionUserDataDao(DaoConfig config) {
        super(config);
    }

    public AttentionUserDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists, so a
        // repeated call does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("CREATE TABLE ").append(constraint).append("\"ATTENTION_USER_DATA\" (")
                .append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,")
                .append("\"UID\" TEXT);");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        db.execSQL(stringBuilder.toString());
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"ATTENTION_USER_DATA\"");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        db.execSQL(stringBuilder.toString());
    }

    /**
     * Clears old bindings first because the statement is reused; a null field is then left unbound
     * and is written as NULL. For example, a pair with id null and name "a" binds only slot 2, and
     * AUTOINCREMENT supplies the _id.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, IdNamePair entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // The entity's name is the value that goes into the UID column.
        String uid = entity.getName();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
    }

    /**
     * Same mapping for the platform SQLiteStatement; both overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, IdNamePair entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uid = entity.getName();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null, not 0, when the key column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public IdNamePair readEntity(Cursor cursor, int offset) {
        IdNamePair entity = new IdNamePair(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // uid
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, IdNamePair entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(IdNamePair entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(IdNamePair entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this expects a non-null entity and returns false when no id has been
     * assigned.
     */
    @Override
    public boolean hasKey(IdNamePair entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
