/*
 * Maps QQAccount objects to rows of the QQACCOUNT SQLite table for greenDAO. The static
 * createTable and dropTable methods build and run the schema SQL. The two bindValues overloads
 * copy entity getters into statement parameters, and readEntity copies cursor columns back through
 * setters. All of them share one column order, the ordinals in Properties: bind index n carries
 * ordinal n-1, and cursor column offset+n carries ordinal n. The _id key is assigned by SQLite and
 * written back into the entity after insert.
 */
package com.tencent.dorlevel.account.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.dorlevel.account.login.QQAccount;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class QQAccountDao extends AbstractDao<QQAccount, Long> {

    /**
     * The SQL strings in createTable and dropTable repeat this name as a literal instead of
     * reading the constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "QQACCOUNT";

    /**
     * Properties of entity QQAccount.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which matches the bind and cursor positions
         * used below; Id is the only property flagged as primary key, and it maps to column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, long.class, "uid", false, "UID");
        public final static Property OpenId = new Property(2, String.class, "openId", false, "OPEN_ID");
        public final static Property AccessToken = new Property(3, String.class, "accessToken", false, "ACCESS_TOKEN");
        public final static Property AccessTokenExpireTime = new Property(4, long.class, "accessTokenExpireTime", false, "ACCESS_TOKEN_EXPIRE_TIME");
        public final static Property PayToken = new Property(5, String.class, "payToken", false, "PAY_TOKEN");
        public final static Property Pf = new Property(6, String.class, "pf", false, "PF");
        public final static Property PfKey = new Property(7, String.class, "pfKey", false, "PF_KEY");
        public final static Property Token = new Property(8, String.class, "token", false, "TOKEN");
        public final static Property TokenType = new Property(9, Integer.class, "tokenType", false, "TOKEN_TYPE");
        public final static Property TokenExpires = new Property(10, long.class, "tokenExpires", false, "TOKEN_EXPIRES");
        public final static Property MonitorEndTime = new Property(11, long.class, "monitorEndTime", false, "MONITOR_END_TIME");
        public final static Property EncryptFlag = new Property(12, Integer.class, "encryptFlag", false, "ENCRYPT_FLAG");
        public final static Property ImUserSig = new Property(13, String.class, "imUserSig", false, "IM_USER_SIG");
    }


    public QQAccountDao(DaoConfig config) {
        super(config);
    }

    /**
     * Used when the DAO belongs to a DaoSession, which is passed on to the base class.
     */
    public QQAccountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into both the CREATE TABLE and the CREATE UNIQUE INDEX statements,
        // so createTable(db, true) can run against an existing schema, while false makes either
        // statement fail if its object already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("CREATE TABLE ");
        builder.append(constraint);
        // The column order here must match the Properties ordinals, the bindValues indexes and the
        // readEntity offsets; the NOT NULL columns are the ones bindValues binds without a null
        // check.
        builder.append("\"QQACCOUNT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" INTEGER NOT NULL ," + // 1: uid
                "\"OPEN_ID\" TEXT NOT NULL ," + // 2: openId
                "\"ACCESS_TOKEN\" TEXT NOT NULL ," + // 3: accessToken
                "\"ACCESS_TOKEN_EXPIRE_TIME\" INTEGER NOT NULL ," + // 4: accessTokenExpireTime
                "\"PAY_TOKEN\" TEXT," + // 5: payToken
                "\"PF\" TEXT," + // 6: pf
                "\"PF_KEY\" TEXT," + // 7: pfKey
                "\"TOKEN\" TEXT," + // 8: token
                "\"TOKEN_TYPE\" INTEGER," + // 9: tokenType
                "\"TOKEN_EXPIRES\" INTEGER NOT NULL ," + // 10: tokenExpires
                "\"MONITOR_END_TIME\" INTEGER NOT NULL ," + // 11: monitorEndTime
                "\"ENCRYPT_FLAG\" INTEGER," + // 12: encryptFlag
                "\"IM_USER_SIG\" TEXT);"); // 13: imUserSig
        StringOptimizer.recycleStringBuilder(builder);
        String creatTableSql = builder.toString();
        // The table has to exist before the index statement below, which refers to it.
        db.execSQL(creatTableSql);
        // Add Indexes
        builder = StringOptimizer.obtainStringBuilder();
        // Allows at most one row per UID value, so inserting a second account with an existing uid
        // fails with a constraint error.
        builder.append("CREATE UNIQUE INDEX ");
        builder.append(constraint);
        builder.append("IDX_QQACCOUNT_UID ON \"QQACCOUNT\"");
        builder.append(" (\"UID\" ASC);");
        StringOptimizer.recycleStringBuilder(builder);
        String creatIndexSql = builder.toString();
        db.execSQL(creatIndexSql);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Example: dropTable(db, true) runs DROP TABLE IF EXISTS "QQACCOUNT", which succeeds even
        // when the table is absent, and SQLite also removes the UID index.
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("DROP TABLE ");
        builder.append(ifExists ? "IF EXISTS " : "")
                .append("\"QQACCOUNT\"");
        StringOptimizer.recycleStringBuilder(builder);
        String dropSql = builder.toString();

        db.execSQL(dropSql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QQAccount entity) {
        // Resets every parameter to NULL first, so a nullable value skipped below is stored as
        // NULL instead of keeping a value left over from an earlier entity bound to the reused
        // statement.
        stmt.clearBindings();

        // When the key is null, parameter 1 stays NULL and SQLite assigns the next AUTOINCREMENT
        // id.
        Long userId = entity.getUserId();

        if (userId != null) {
            stmt.bindLong(1, userId);
        }
        // Parameters 2 to 5 feed the NOT NULL columns UID, OPEN_ID (from getOpenUid), ACCESS_TOKEN
        // (from getSessionKey) and ACCESS_TOKEN_EXPIRE_TIME, so they are bound unconditionally.
        stmt.bindLong(2, entity.getUid());
        stmt.bindString(3, entity.getOpenUid());
        stmt.bindString(4, entity.getSessionKey());
        stmt.bindLong(5, entity.getAccessExpireTime());

        // PAY_TOKEN takes getRefreshToken; the next two blocks put getOpenId into PF and getSkey
        // into PF_KEY.
        String payToken = entity.getRefreshToken();

        if (payToken != null) {
            stmt.bindString(6, payToken);
        }

        String pf = entity.getOpenId();

        if (pf != null) {
            stmt.bindString(7, pf);
        }

        String pfKey = entity.getSkey();

        if (pfKey != null) {
            stmt.bindString(8, pfKey);
        }

        String token = entity.getToken();

        if (token != null) {
            stmt.bindString(9, token);
        }

        // The Integer is widened to long for binding; for example, 2 is stored as INTEGER 2 in
        // TOKEN_TYPE and read back with getInt.
        Integer tokenType = entity.getTokenType();

        if (tokenType != null) {
            stmt.bindLong(10, tokenType);
        }
        // TOKEN_EXPIRES comes from getExpire and MONITOR_END_TIME from getLastRefreshTime; both
        // are primitive NOT NULL columns.
        stmt.bindLong(11, entity.getExpire());
        stmt.bindLong(12, entity.getLastRefreshTime());

        Integer encryptFlag = entity.getEncryptFlags();

        if (encryptFlag != null) {
            stmt.bindLong(13, encryptFlag);
        }

        String imUserSig = entity.getImUserSig();

        if (imUserSig != null) {
            stmt.bindString(14, imUserSig);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QQAccount entity) {
        // Performs the same binding as the DatabaseStatement overload, but for an Android
        // SQLiteStatement; the two must keep identical indexes and null handling.
        stmt.clearBindings();

        Long userId = entity.getUserId();

        if (userId != null) {
            stmt.bindLong(1, userId);
        }
        stmt.bindLong(2, entity.getUid());
        stmt.bindString(3, entity.getOpenUid());
        stmt.bindString(4, entity.getSessionKey());
        stmt.bindLong(5, entity.getAccessExpireTime());

        String payToken = entity.getRefreshToken();

        if (payToken != null) {
            stmt.bindString(6, payToken);
        }

        String pf = entity.getOpenId();

        if (pf != null) {
            stmt.bindString(7, pf);
        }

        String pfKey = entity.getSkey();

        if (pfKey != null) {
            stmt.bindString(8, pfKey);
        }

        String token = entity.getToken();

        if (token != null) {
            stmt.bindString(9, token);
        }

        Integer tokenType = entity.getTokenType();

        if (tokenType != null) {
            stmt.bindLong(10, tokenType);
        }
        stmt.bindLong(11, entity.getExpire());
        stmt.bindLong(12, entity.getLastRefreshTime());

        Integer encryptFlag = entity.getEncryptFlags();

        if (encryptFlag != null) {
            stmt.bindLong(13, encryptFlag);
        }

        String imUserSig = entity.getImUserSig();

        if (imUserSig != null) {
            stmt.bindString(14, imUserSig);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null rather than 0 when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QQAccount readEntity(Cursor cursor, int offset) {
        // Fills the new entity through the overload below, so the column mapping exists in one
        // place only.
        QQAccount entity = new QQAccount();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QQAccount entity, int offset) {
        // Each field reads offset plus its ordinal; with offset 3, for example, TOKEN_TYPE
        // (ordinal 9) comes from cursor column 12.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // NOT NULL columns are read directly; the nullable ones below check isNull so that NULL
        // becomes null instead of 0.
        entity.setUid(cursor.getLong(offset + 1));
        entity.setOpenUid(cursor.getString(offset + 2));
        entity.setSessionKey(cursor.getString(offset + 3));
        entity.setAccessExpireTime(cursor.getLong(offset + 4));
        entity.setRefreshToken(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOpenId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSkey(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setToken(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTokenType(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setExpire(cursor.getLong(offset + 10));
        entity.setLastRefreshTime(cursor.getLong(offset + 11));
        entity.setEncryptFlags(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setImUserSig(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    @Override
    protected final Long updateKeyAfterInsert(QQAccount entity, long rowId) {
        // Stores the generated row id in the entity, so getKey and hasKey now report it.
        entity.setUserId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QQAccount entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QQAccount entity) {
        // Unlike getKey, this dereferences the entity, so callers must pass a non-null one; it
        // returns true once _id is set.
        return entity.getUserId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the greenDAO base class change entities of this type, for example by
        // writing keys back through updateKeyAfterInsert.
        return true;
    }

}
