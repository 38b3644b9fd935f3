/*
 * Maps ReportRecord objects to the REPORTING table for greenDAO in the same way. The Properties
 * ordinals give the cursor positions that readEntity reads after the offset, and plus one they
 * give the bind positions in bindValues. A null id, tag or detail is left as SQL NULL, while count
 * and detail hash code are ints written on every bind. After an insert the generated row id is
 * copied into the record as its key.
 */
package com.tencent.dorlevel.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.dorlevel.report.db.ReportRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REPORTING".
 */
public class ReportingDao extends AbstractDao<ReportRecord, Long> {

    public static final String TABLENAME = "REPORTING";

    /**
     * Properties of entity ReportRecord, with their column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Tag = new Property(1, String.class, "tag", false, "TAG");
        public final static Property Detail = new Property(2, String.class, "detail", false, "DETAIL");
        /**
         * Count and DetailHashCode are primitive ints in NOT NULL columns, so readEntity reads
         * them with getInt without a null check.
         */
        public final static Property Count = new Property(3, int.class, "count", false, "COUNT");
        public final static Property DetailHashCode = new Property(4, int.class, "detailHashCode", false, "DETAIL_HASH_CODE");
    }

    public ReportingDao(DaoConfig config) {
        super(config);
    }

    public ReportingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "REPORTING" (...),
        // which leaves an existing table untouched.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        StringBuilder append = builder.append("CREATE TABLE ").append(constraint);
        // This column order must match the Properties ordinals, because rows are read by position.
        append.append("\"REPORTING\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"TAG\" TEXT,").append(
                "\"DETAIL\" TEXT,").append("\"COUNT\" INTEGER NOT NULL ,").append(
                "\"DETAIL_HASH_CODE\" INTEGER NOT NULL );");
        StringOptimizer.recycleStringBuilder(builder);
        StringBuilder stringBuilder = builder;
        db.execSQL(stringBuilder.toString());
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        // With ifExists true, dropping a table that is not there is a no-op.
        String constraint = ifExists ? "IF EXISTS " : "";
        StringBuilder append = builder.append("DROP TABLE ").append(constraint);
        append.append("\"REPORTING\"");
        StringOptimizer.recycleStringBuilder(builder);
        db.execSQL(builder.toString());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReportRecord entity) {
        // Clearing removes the bindings left from the previous record, so a null tag or detail is
        // stored as NULL.
        stmt.clearBindings();

        // A null id is not bound, which lets SQLite assign the next AUTOINCREMENT value.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(2, tag);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(3, detail);
        }
        stmt.bindLong(4, entity.getCount());
        stmt.bindLong(5, entity.getDetailHashCode());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReportRecord entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(2, tag);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(3, detail);
        }
        stmt.bindLong(4, entity.getCount());
        stmt.bindLong(5, entity.getDetailHashCode());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        Long key;
        if (cursor.isNull(offset + 0)) {
            key = null;
        } else {
            key = Long.valueOf(cursor.getLong(offset + 0));
        }
        return key;
    }

    @Override
    public ReportRecord readEntity(Cursor cursor, int offset) {
        Long id;
        if (cursor.isNull(offset + 0)) {
            id = null;
        } else {
            id = Long.valueOf(cursor.getLong(offset + 0));
        }
        String tag = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        return new ReportRecord(id, tag,
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.getInt(offset + 3),
                cursor.getInt(offset + 4));
    }

    @Override
    public void readEntity(Cursor cursor, ReportRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setTag(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDetail(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCount(cursor.getInt(offset + 3));
        entity.setDetailHashCode(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(ReportRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ReportRecord entity) {
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }

    @Override
    public boolean hasKey(ReportRecord entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
