package com.tencent.dorlevel.data.dao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves the rows of the given DAOs' tables over a schema change: each table is copied to a
 * temporary table, all tables are dropped and created again through the callback, and the
 * columns that both the old and the new table have are copied back.
 */
public final class BaseAdapterPlugin {
    public interface SchemaCallback {
        void onCreateAllTables(Database database, boolean ifNotExists);

        void onDropAllTables(Database database, boolean ifExists);
    }

    private BaseAdapterPlugin() {
    }

    @SafeVarargs
    public static void migrate(Database db, SchemaCallback callback, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            if (columns(db, table).isEmpty()) {
                continue;
            }
            db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
            db.execSQL("CREATE TEMPORARY TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
            tables.add(table);
        }
        callback.onDropAllTables(db, true);
        callback.onCreateAllTables(db, false);
        for (String table : tables) {
            List<String> kept = columns(db, table);
            kept.retainAll(columns(db, table + "_TEMP"));
            if (!kept.isEmpty()) {
                String names = "\"" + String.join("\",\"", kept) + "\"";
                db.execSQL("INSERT INTO \"" + table + "\" (" + names + ") SELECT " + names + " FROM \"" + table + "_TEMP\"");
            }
            db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
        }
    }

    /**
     * The column names of a table; empty when it does not exist.
     */
    private static List<String> columns(Database db, String table) {
        List<String> names = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        } finally {
            cursor.close();
        }
        return names;
    }
}
