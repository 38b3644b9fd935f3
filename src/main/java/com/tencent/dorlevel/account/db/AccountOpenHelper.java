/*
 * Opens the account database through greenDAO. When the schema version changes, it runs
 * MigrationHelper over the QQAccount, VisitorAccount and WXAccount tables, and the anonymous
 * listener tells the helper how to drop and recreate every table through DaoMaster. Afterwards the
 * old and new versions are kept in static fields, which stay at 5 until an upgrade runs.
 */
package com.tencent.dorlevel.account.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.tencent.caster.lib.StringOptimizer;

import org.greenrobot.greendao.database.Database;

public class AccountOpenHelper extends DaoMaster.OpenHelper {

    /**
     * Old schema version of the last upgrade.
     */
    public static int ACCOUNT_DB_OLD_VERSION = 5;

    /**
     * New schema version of the last upgrade.
     */
    public static int ACCOUNT_DB_NEW_VERSION = 5;

    private DaoSession daoSession;

    public AccountOpenHelper(Context context, String name) {
        super(context, name);
    }

    public AccountOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("Upgrading schema from version ").append(oldVersion)
                .append(" to ").append(newVersion).append(" by dropping all tables");
        StringOptimizer.recycleStringBuilder(builder);
        Log.i("greenDAO", builder.toString());
        // The three DAO classes passed here decide which tables are carried through the migration.
        // An entity left out of this list is not included.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, QQAccountDao.class, VisitorAccountDao.class, WXAccountDao.class);

        // These are set only after migrate returns, so if the migration throws they keep their
        // earlier values.
        AccountOpenHelper.ACCOUNT_DB_OLD_VERSION = oldVersion;
        AccountOpenHelper.ACCOUNT_DB_NEW_VERSION = newVersion;
    }
}
