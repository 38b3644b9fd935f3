/*
 * Maps ContentInfo objects to rows of the H5_DATA table through greenDAO's AbstractDao, with a
 * Long row id as the key. Column positions come from the Property ordinals 0 to 4. SQL parameters
 * are bound at ordinal plus one, and cursor reads use the row offset plus the ordinal. The entity
 * fields are paired with columns by position: title goes to HOST, subtitle to PATH, content to KEY
 * and author to DATA.
 */
package com.tencent.dorlevel.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.dorlevel.data.ContentInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class H5DataDao extends AbstractDao<ContentInfo, Long> {
    public static final String TABLENAME = "H5_DATA";

    /**
     * Ordinals fix each column's place in the row, whatever order the constants are declared in;
     * Id is the only primary-key property.
     */
    public static class Properties {
        public static final Property Key = new Property(3, String.class, "key", false, "KEY");
        public static final Property Data = new Property(4, String.class, "data", false, "DATA");
        public static final Property Host = new Property(1, String.class, "host", false, "HOST");
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Path = new Property(2, String.class, "path", false, "PATH");
    }

    public H5DataDao(DaoConfig config) {
        super(config);
    }

    public H5DataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Builds CREATE TABLE for the five columns. ifNotExists adds IF NOT EXISTS so a repeat call
     * does not fail on an existing table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append("CREATE TABLE ");
        stringBuilder.append(constraint);
        stringBuilder.append("\"H5_DATA\" (");
        // AUTOINCREMENT lets SQLite assign _id when an insert leaves parameter 1 unbound.
        stringBuilder.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
        stringBuilder.append("\"HOST\" TEXT,");
        stringBuilder.append("\"PATH\" TEXT,");
        stringBuilder.append("\"KEY\" TEXT,");
        stringBuilder.append("\"DATA\" TEXT);");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        db.execSQL(stringBuilder.toString());
    }

    /**
     * ifExists adds IF EXISTS so dropping a missing table does not raise an error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append("DROP TABLE ");
        String str = ifExists ? "IF EXISTS " : "";
        stringBuilder.append(str);
        stringBuilder.append("\"H5_DATA\"");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        db.execSQL(stringBuilder.toString());
    }

    /**
     * Statements may be reused across rows, so bindings are cleared first. Any null field then
     * stays NULL instead of keeping the previous row's value. Parameter indices are the Property
     * ordinal plus one.
     */
    protected final void bindValues(DatabaseStatement statement, ContentInfo contentInfo) {
        statement.clearBindings();
        Long id = contentInfo.getId();
        // A null id leaves _id unbound, so the database generates it.
        if (id != null) {
            statement.bindLong(1, id.longValue());
        }
        String host = contentInfo.getTitle();
        if (host != null) {
            statement.bindString(2, host);
        }
        String path = contentInfo.getSubtitle();
        if (path != null) {
            statement.bindString(3, path);
        }
        String key = contentInfo.getContent();
        if (key != null) {
            statement.bindString(4, key);
        }
        String data = contentInfo.getAuthor();
        if (data != null) {
            statement.bindString(5, data);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, for the raw Android SQLiteStatement
     * type.
     */
    protected final void bindValues(SQLiteStatement sQLiteStatement, ContentInfo contentInfo) {
        sQLiteStatement.clearBindings();
        Long id = contentInfo.getId();
        if (id != null) {
            sQLiteStatement.bindLong(1, id.longValue());
        }
        String host = contentInfo.getTitle();
        if (host != null) {
            sQLiteStatement.bindString(2, host);
        }
        String path = contentInfo.getSubtitle();
        if (path != null) {
            sQLiteStatement.bindString(3, path);
        }
        String key = contentInfo.getContent();
        if (key != null) {
            sQLiteStatement.bindString(4, key);
        }
        String data = contentInfo.getAuthor();
        if (data != null) {
            sQLiteStatement.bindString(5, data);
        }
    }

    /**
     * i is the cursor index of the row's first column; a NULL _id yields null rather than 0.
     */
    public Long readKey(Cursor cursor, int i) {
        return cursor.isNull(i + 0) ? null : Long.valueOf(cursor.getLong(i + 0));
    }

    public ContentInfo readEntity(Cursor cursor, int i) {
        ContentInfo contentInfo = new ContentInfo();
        readEntity(cursor, contentInfo, i);
        return contentInfo;
    }

    /**
     * Fills an existing object in place. Each offset equals a Property ordinal: with i = 0, _id is
     * read at 0 and DATA at 4 into author. Each NULL column becomes a null field.
     */
    public void readEntity(Cursor cursor, ContentInfo contentInfo, int i) {
        contentInfo.setId(cursor.isNull(i + 0) ? null : Long.valueOf(cursor.getLong(i + 0)));
        contentInfo.setTitle(cursor.isNull(i + 1) ? null : cursor.getString(i + 1));
        contentInfo.setSubtitle(cursor.isNull(i + 2) ? null : cursor.getString(i + 2));
        contentInfo.setContent(cursor.isNull(i + 3) ? null : cursor.getString(i + 3));
        contentInfo.setAuthor(cursor.isNull(i + 4) ? null : cursor.getString(i + 4));
    }

    /**
     * j is the row id produced by the insert; it is written back so the entity carries its new
     * key.
     */
    protected final Long updateKeyAfterInsert(ContentInfo contentInfo, long j) {
        contentInfo.setId(Long.valueOf(j));
        return Long.valueOf(j);
    }

    /**
     * Returns null for a null entity, while hasKey below requires a non-null entity.
     */
    public Long getKey(ContentInfo contentInfo) {
        return contentInfo != null ? contentInfo.getId() : null;
    }

    public boolean hasKey(ContentInfo contentInfo) {
        return contentInfo.getId() != null;
    }

    /**
     * Returning true permits greenDAO update operations on this entity type.
     */
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
