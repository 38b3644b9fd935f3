package com.github.yuweiguocn.library.greendao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

/**
 * Stand-in for GreenDaoUpgradeHelper's MigrationHelper (not served here), with the members the app
 * calls. It upgrades by dropping and recreating all tables through the listener; rows are not kept.
 */
public final class MigrationHelper {
    private MigrationHelper() {
    }

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
    }
}
