/*
 * Base SQLite helper for one table whose name and CREATE statement come from subclasses. The
 * schema version given to the platform is fixed at 1. onCreate builds the table on a new database.
 * A stored version that does not match is handled by dropping the table and running the create
 * statement again, which loses its rows. onOpen repeats that version check after the platform's
 * own open logic.
 */
package com.tencent.download.task.store.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class TableHelper extends SQLiteOpenHelper {

    protected abstract String getTableName();
    protected abstract String getCreateSql();

    // The factory and version arguments are ignored; the schema version is always 1.
    public TableHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // An SQLException is rethrown, so opening the database fails instead of going on
            // without the table.
            db.execSQL(getCreateSql());
        } catch (SQLException e) {
            throw e;
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // Dropping first lets the create statement run without clashing with an existing
            // table. A failure while recreating is caught by the outer handler and only printed,
            // so the upgrade returns normally even if the table is then missing.
            dropTable(db);
            // 重新建表
            try {
                db.execSQL(getCreateSql());
            } catch (SQLException sqlException) {
                throw sqlException;
            }
        } catch (Exception ioException) {
            ioException.printStackTrace();
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            dropTable(db);
            // 重新建表
            try {
                db.execSQL(getCreateSql());
            } catch (SQLException sqlException) {
                throw sqlException;
            }
        } catch (Exception ioException) {
            ioException.printStackTrace();
        }
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);

        try {
            int dataVersion = db.getVersion();
            int latestVersion = 1;
            // A stored version of 0 is left alone. A stored version above 1, such as 2, calls
            // onDowngrade(db, 2, 1), which rebuilds the table empty.
            if (dataVersion != 0) {
                if (dataVersion <= 0) {
                    onUpgrade(db, dataVersion, 1);
                } else if (dataVersion > latestVersion) {
                    onDowngrade(db, dataVersion, 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dropTable(SQLiteDatabase db) {
        try {
            db.execSQL("DROP TABLE IF EXISTS " + getTableName());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
