/*
 * Hands out one open helper per database name, creating each one lazily and caching it in a
 * concurrent map so that repeated calls for the same name share a single instance. Both public
 * getHelper overloads route to getInstance. That method does a lock-free read and falls back to a
 * class-wide lock only when it has to create a helper. When the schema version rises, onUpgrade
 * logs the version change and passes the listed DAO classes to BaseAdapterPlugin.migrate, whose
 * callbacks create or drop every table through DaoMaster.
 */
package com.tencent.dorlevel.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.dorlevel.AppHolder;
import com.tencent.dorlevel.data.dao.BaseAdapterPlugin;
import com.tencent.dorlevel.utils.LogUtil;

import org.greenrobot.greendao.database.Database;

import java.util.concurrent.ConcurrentHashMap;

public class AppDataBaseHelper extends DaoMaster.OpenHelper {
    /**
     * Keyed by database name. The shown code only adds entries, so a cached helper stays for the
     * life of the class.
     */
    private static final ConcurrentHashMap<String, AppDataBaseHelper> instanceMap = new ConcurrentHashMap<>(4);

    private AppDataBaseHelper(Context context, String name) {
        super(context, name);
    }

    private AppDataBaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * The DAO classes listed at the end are the tables handed to migrate, so a new DAO must be
     * added to that list to be included.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append("Upgrading schema from version ")
                .append(oldVersion).append(" to ").append(newVersion).append(" by dropping all tables");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        LogUtil.INSTANCE.info("greenDAO", stringBuilder.toString());

        // 这里是对数据库升级的处理
        BaseAdapterPlugin.migrate(db, new BaseAdapterPlugin.SchemaCallback() {
                    @Override
                    public void onCreateAllTables(Database database, boolean ifNotExists) {
                        DaoMaster.createAllTables(database, ifNotExists);
                    }

                    @Override
                    public void onDropAllTables(Database database, boolean ifExists) {
                        DaoMaster.dropAllTables(database, ifExists);
                    }
                }, H5DataDao.class, ReadPicTimeInfoDao.class, ReportingDao.class, ExpCfgDao.class, AttentionUserDataDao.class, ExtraInfoDao.class, MangaProgressInfoDao.class, MangaDataDao.class, SplashDataDao.class);
    }

    /**
     * Uses the application context from AppHolder and no custom cursor factory (null).
     */
    public static AppDataBaseHelper getHelper(String name) {
        return AppDataBaseHelper.getInstance(AppHolder.Companion.getContext(), name, null);
    }

    public static AppDataBaseHelper getHelper(Context context, String name,
                                              SQLiteDatabase.CursorFactory factory) {
        return AppDataBaseHelper.getInstance(context, name, factory);
    }

    /**
     * The first call for a name fixes that helper's context and factory. Later calls with the same
     * name get the cached helper, and their arguments are ignored.
     */
    private static AppDataBaseHelper getInstance(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        AppDataBaseHelper instance = instanceMap.get(name);
        if (instance == null) {
            synchronized (AppDataBaseHelper.class) {
                // Re-read under the lock so that two threads which both missed above do not each
                // build a helper for the same name.
                instance = instanceMap.get(name);
                if (instance == null) {
                    instance = new AppDataBaseHelper(context, name, factory);
                    instanceMap.put(name, instance);
                }
            }
        }
        return instance;
    }
}
