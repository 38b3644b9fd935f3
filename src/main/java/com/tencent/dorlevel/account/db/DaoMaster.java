package com.tencent.dorlevel.account.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the account database: knows the schema version and the DAO of each account table,
 * creates and drops the tables, and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Matches AccountOpenHelper.ACCOUNT_DB_NEW_VERSION.
     */
    public static final int SCHEMA_VERSION = 5;

    /**
     * Creates the tables of every DAO.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        VisitorAccountDao.createTable(db, ifNotExists);
        QQAccountDao.createTable(db, ifNotExists);
        WXAccountDao.createTable(db, ifNotExists);
    }

    /**
     * Drops the tables of every DAO.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        VisitorAccountDao.dropTable(db, ifExists);
        QQAccountDao.dropTable(db, ifExists);
        WXAccountDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(VisitorAccountDao.class);
        registerDaoClass(QQAccountDao.class);
        registerDaoClass(WXAccountDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates all tables of a new database; an upgrade is left to the subclass.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }
}
