package com.tencent.dorlevel.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.dorlevel.data.ExtraInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for entity ExtraInfo, stored in table EXTRA_INFO.
 */
public class ExtraInfoDao extends AbstractDao<ExtraInfo, Long> {

    public static final String TABLENAME = "EXTRA_INFO";

    /** Properties of entity ExtraInfo: column names and positions. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MangaId = new Property(1, String.class, "mangaId", false, "MANGA_ID");
        public final static Property Pos = new Property(2, String.class, "pos", false, "POS");
        public final static Property From = new Property(3, String.class, "from", false, "FROM");
    }

    public ExtraInfoDao(DaoConfig config) {
        super(config);
    }

    public ExtraInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"EXTRA_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"MANGA_ID\" TEXT ," + //
                "\"POS\" TEXT ," + //
                "\"FROM\" TEXT);");
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXTRA_INFO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExtraInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String mangaId = entity.getMangaId();
        if (mangaId != null) {
            stmt.bindString(2, mangaId);
        }
        String pos = entity.getPos();
        if (pos != null) {
            stmt.bindString(3, pos);
        }
        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(4, from);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExtraInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String mangaId = entity.getMangaId();
        if (mangaId != null) {
            stmt.bindString(2, mangaId);
        }
        String pos = entity.getPos();
        if (pos != null) {
            stmt.bindString(3, pos);
        }
        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(4, from);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ExtraInfo readEntity(Cursor cursor, int offset) {
        return new ExtraInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mangaId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pos
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // from
        );
    }

    @Override
    public void readEntity(Cursor cursor, ExtraInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMangaId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPos(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFrom(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(ExtraInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ExtraInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ExtraInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
