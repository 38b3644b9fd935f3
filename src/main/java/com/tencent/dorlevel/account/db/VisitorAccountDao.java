package com.tencent.dorlevel.account.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.dorlevel.account.login.VisitorAccount;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps VisitorAccount to the VISITORACCOUNT table; one row per UID because of the unique index built
 * in createTable.
 */
public class VisitorAccountDao extends AbstractDao<VisitorAccount, Long> {

    public static final String TABLENAME = "VISITORACCOUNT";

    /**
     * Properties of entity VisitorAccount.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, long.class, "uid", false, "UID");
        public final static Property Token = new Property(2, String.class, "token", false, "TOKEN");
        public final static Property TokenType = new Property(3, Integer.class, "tokenType", false, "TOKEN_TYPE");
        public final static Property TokenExpires = new Property(4, long.class, "tokenExpires", false, "TOKEN_EXPIRES");
        public final static Property EncryptFlag = new Property(5, Integer.class, "encryptFlag", false, "ENCRYPT_FLAG");
    }


    public VisitorAccountDao(DaoConfig config) {
        super(config);
    }

    public VisitorAccountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("CREATE TABLE ");
        builder.append(constraint);
        builder.append("\"VISITORACCOUNT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" INTEGER NOT NULL ," + // 1: uid
                "\"TOKEN\" TEXT," + // 2: token
                "\"TOKEN_TYPE\" INTEGER," + // 3: tokenType
                "\"TOKEN_EXPIRES\" INTEGER NOT NULL ," + // 4: tokenExpires
                "\"ENCRYPT_FLAG\" INTEGER);"); // 5: encryptFlag
        StringOptimizer.recycleStringBuilder(builder);
        String creatTableSql = builder.toString();
        db.execSQL(creatTableSql);
        // Add Indexes
        builder = StringOptimizer.obtainStringBuilder();
        builder.append("CREATE UNIQUE INDEX ");
        builder.append(constraint);
        builder.append("IDX_VISITORACCOUNT_UID ON \"VISITORACCOUNT\"");
        builder.append(" (\"UID\" ASC);");
        StringOptimizer.recycleStringBuilder(builder);
        String creatIndexSql = builder.toString();
        db.execSQL(creatIndexSql);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("DROP TABLE ");
        builder.append(ifExists ? "IF EXISTS " : "")
                .append("\"VISITORACCOUNT\"");
        StringOptimizer.recycleStringBuilder(builder);
        String dropSql = builder.toString();
        db.execSQL(dropSql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VisitorAccount entity) {
        stmt.clearBindings();

        Long userId = entity.getUserId();

        if (userId != null) {
            stmt.bindLong(1, userId);
        }
        stmt.bindLong(2, entity.getUid());

        String token = entity.getToken();

        if (token != null) {
            stmt.bindString(3, token);
        }

        Integer tokenType = entity.getTokenType();

        if (tokenType != null) {
            stmt.bindLong(4, tokenType);
        }
        stmt.bindLong(5, entity.getExpire());

        Integer encryptFlag = entity.getEncryptFlags();

        if (encryptFlag != null) {
            stmt.bindLong(6, encryptFlag);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VisitorAccount entity) {
        stmt.clearBindings();

        Long userId = entity.getUserId();

        if (userId != null) {
            stmt.bindLong(1, userId);
        }
        stmt.bindLong(2, entity.getUid());

        String token = entity.getToken();

        if (token != null) {
            stmt.bindString(3, token);
        }

        Integer tokenType = entity.getTokenType();

        if (tokenType != null) {
            stmt.bindLong(4, tokenType);
        }
        stmt.bindLong(5, entity.getExpire());

        Integer encryptFlag = entity.getEncryptFlags();

        if (encryptFlag != null) {
            stmt.bindLong(6, encryptFlag);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VisitorAccount readEntity(Cursor cursor, int offset) {
        VisitorAccount entity = new VisitorAccount();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VisitorAccount entity, int offset) {
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.getLong(offset + 1));
        entity.setToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTokenType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setExpire(cursor.getLong(offset + 4));
        entity.setEncryptFlags(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(VisitorAccount entity, long rowId) {
        entity.setUserId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VisitorAccount entity) {
        if (entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VisitorAccount entity) {
        return entity.getUserId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
