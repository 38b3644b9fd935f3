package com.tencent.dorlevel.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.dorlevel.av.token2.TokenInfo2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TVK_TOKEN": one row per account (UIN) with its video token.
 */
public class TVKTokenDao extends AbstractDao<TokenInfo2, Long> {

    public static final String TABLENAME = "TVK_TOKEN";

    /** Properties of entity TokenInfo2 with their column names. */
    public static class Properties {
        public final static Property Uin = new Property(0, Long.class, "uin", true, "UIN");
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
        public final static Property IssueTime = new Property(2, long.class, "issueTime", false, "ISSUE_TIME");
        public final static Property RefreshTime = new Property(3, long.class, "refreshTime", false, "REFRESH_TIME");
        public final static Property ExpireTime = new Property(4, long.class, "expireTime", false, "EXPIRE_TIME");
        public final static Property EncryptFlag = new Property(5, int.class, "encryptFlag", false, "ENCRYPT_FLAG");
    }

    public TVKTokenDao(DaoConfig config) {
        super(config);
    }

    public TVKTokenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("CREATE TABLE ").append(constraint).append("\"TVK_TOKEN\" (");
        builder.append("\"UIN\" INTEGER PRIMARY KEY ,");
        builder.append("\"TOKEN\" TEXT,");
        builder.append("\"ISSUE_TIME\" INTEGER NOT NULL,");
        builder.append("\"REFRESH_TIME\" INTEGER NOT NULL,");
        builder.append("\"EXPIRE_TIME\" INTEGER NOT NULL,");
        builder.append("\"ENCRYPT_FLAG\" INTEGER NOT NULL);");
        StringOptimizer.recycleStringBuilder(builder);
        db.execSQL(builder.toString());
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"TVK_TOKEN\"");
        StringOptimizer.recycleStringBuilder(builder);
        db.execSQL(builder.toString());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TokenInfo2 entity) {
        stmt.clearBindings();
        Long uin = entity.getUin();
        if (uin != null) {
            stmt.bindLong(1, uin);
        }
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
        stmt.bindLong(3, entity.getIssueTime());
        stmt.bindLong(4, entity.getRefreshTime());
        stmt.bindLong(5, entity.getExpireTime());
        stmt.bindLong(6, entity.getEncryptFlag());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TokenInfo2 entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TokenInfo2 readEntity(Cursor cursor, int offset) {
        TokenInfo2 entity = new TokenInfo2();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TokenInfo2 entity, int offset) {
        entity.setUin(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIssueTime(cursor.getLong(offset + 2));
        entity.setRefreshTime(cursor.getLong(offset + 3));
        entity.setExpireTime(cursor.getLong(offset + 4));
        entity.setEncryptFlag(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(TokenInfo2 entity, long rowId) {
        entity.setUin(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TokenInfo2 entity) {
        if (entity != null) {
            return entity.getUin();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TokenInfo2 entity) {
        return entity.getUin() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
