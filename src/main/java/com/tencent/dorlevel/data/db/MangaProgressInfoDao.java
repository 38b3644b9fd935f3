package com.tencent.dorlevel.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.dorlevel.data.MangaProgressInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for entity MangaProgressInfo, stored in table MANGA_PROGRESS_INFO.
 */
public class MangaProgressInfoDao extends AbstractDao<MangaProgressInfo, Long> {

    public static final String TABLENAME = "MANGA_PROGRESS_INFO";

    /** Properties of entity MangaProgressInfo: column names and positions. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MangaId = new Property(1, String.class, "mangaId", false, "MANGA_ID");
        public final static Property SectionId = new Property(2, String.class, "sectionId", false, "SECTION_ID");
        public final static Property SectionName = new Property(3, String.class, "sectionName", false, "SECTION_NAME");
        public final static Property PageId = new Property(4, String.class, "pageId", false, "PAGE_ID");
        public final static Property Seek = new Property(5, int.class, "seek", false, "SEEK");
        public final static Property ReadedSectionIds = new Property(6, String.class, "readedSectionIds", false, "READED_SECTION_IDS");
        public final static Property Player = new Property(7, int.class, "player", false, "PLAYER");
        public final static Property ReadTs = new Property(8, long.class, "readTs", false, "READ_TS");
    }

    public MangaProgressInfoDao(DaoConfig config) {
        super(config);
    }

    public MangaProgressInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MANGA_PROGRESS_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"MANGA_ID\" TEXT ," + //
                "\"SECTION_ID\" TEXT ," + //
                "\"SECTION_NAME\" TEXT ," + //
                "\"PAGE_ID\" TEXT ," + //
                "\"SEEK\" INTEGER NOT NULL ," + //
                "\"READED_SECTION_IDS\" TEXT ," + //
                "\"PLAYER\" INTEGER NOT NULL ," + //
                "\"READ_TS\" INTEGER NOT NULL);");
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MANGA_PROGRESS_INFO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MangaProgressInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String mangaId = entity.getMangaId();
        if (mangaId != null) {
            stmt.bindString(2, mangaId);
        }
        String sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindString(3, sectionId);
        }
        String sectionName = entity.getSectionName();
        if (sectionName != null) {
            stmt.bindString(4, sectionName);
        }
        String pageId = entity.getPageId();
        if (pageId != null) {
            stmt.bindString(5, pageId);
        }
        stmt.bindLong(6, entity.getSeek());
        String readedSectionIds = entity.getReadedSectionIds();
        if (readedSectionIds != null) {
            stmt.bindString(7, readedSectionIds);
        }
        stmt.bindLong(8, entity.getPlayer());
        stmt.bindLong(9, entity.getReadTs());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MangaProgressInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String mangaId = entity.getMangaId();
        if (mangaId != null) {
            stmt.bindString(2, mangaId);
        }
        String sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindString(3, sectionId);
        }
        String sectionName = entity.getSectionName();
        if (sectionName != null) {
            stmt.bindString(4, sectionName);
        }
        String pageId = entity.getPageId();
        if (pageId != null) {
            stmt.bindString(5, pageId);
        }
        stmt.bindLong(6, entity.getSeek());
        String readedSectionIds = entity.getReadedSectionIds();
        if (readedSectionIds != null) {
            stmt.bindString(7, readedSectionIds);
        }
        stmt.bindLong(8, entity.getPlayer());
        stmt.bindLong(9, entity.getReadTs());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MangaProgressInfo readEntity(Cursor cursor, int offset) {
        return new MangaProgressInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mangaId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sectionId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sectionName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pageId
                cursor.getInt(offset + 5), // seek
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // readedSectionIds
                cursor.getInt(offset + 7), // player
                cursor.getLong(offset + 8) // readTs
        );
    }

    @Override
    public void readEntity(Cursor cursor, MangaProgressInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMangaId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSectionId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSectionName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPageId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSeek(cursor.getInt(offset + 5));
        entity.setReadedSectionIds(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPlayer(cursor.getInt(offset + 7));
        entity.setReadTs(cursor.getLong(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(MangaProgressInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MangaProgressInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MangaProgressInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
