package com.tencent.dorlevel.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.dorlevel.videotool.preview.music.MusicDbData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MUSIC_DB_DATA" (the video tool's recently used tracks).
 */
public class MusicDbDataDao extends AbstractDao<MusicDbData, Long> {

    public static final String TABLENAME = "MUSIC_DB_DATA";

    public MusicDbDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"MUSIC_DB_DATA\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"MUSIC_ID\" TEXT NOT NULL ,\"NAME\" TEXT NOT NULL ,"
                + "\"SINGER\" TEXT NOT NULL ,\"COVER\" TEXT,\"PATH\" TEXT NOT NULL ,\"DURATION\" INTEGER NOT NULL ,"
                + "\"IS_LOCAL\" INTEGER NOT NULL ,\"LAST_MODIFIED\" INTEGER NOT NULL );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUSIC_DB_DATA\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MusicDbData entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getMusicId());
        stmt.bindString(3, entity.getName());
        stmt.bindString(4, entity.getSinger());
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(5, cover);
        }
        stmt.bindString(6, entity.getPath());
        stmt.bindLong(7, entity.getDuration());
        stmt.bindLong(8, entity.isLocal() ? 1L : 0L);
        stmt.bindLong(9, entity.getLastModified());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MusicDbData entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public MusicDbData readEntity(Cursor cursor, int offset) {
        MusicDbData entity = new MusicDbData();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MusicDbData entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setMusicId(cursor.getString(offset + 1));
        entity.setName(cursor.getString(offset + 2));
        entity.setSinger(cursor.getString(offset + 3));
        entity.setCover(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPath(cursor.getString(offset + 5));
        entity.setDuration(cursor.getLong(offset + 6));
        entity.setLocal(cursor.getShort(offset + 7) != 0);
        entity.setLastModified(cursor.getLong(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(MusicDbData entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MusicDbData entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MusicDbData entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Properties of entity MusicDbData with their column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MusicId = new Property(1, String.class, "musicId", false, "MUSIC_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Singer = new Property(3, String.class, "singer", false, "SINGER");
        public final static Property Cover = new Property(4, String.class, "cover", false, "COVER");
        public final static Property Path = new Property(5, String.class, "path", false, "PATH");
        public final static Property Duration = new Property(6, long.class, "duration", false, "DURATION");
        public final static Property IsLocal = new Property(7, boolean.class, "isLocal", false, "IS_LOCAL");
        public final static Property LastModified = new Property(8, long.class, "lastModified", false, "LAST_MODIFIED");
    }
}
