package com.tencent.dorlevel.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the app database: knows the schema version and the DAO of each table, creates and
 * drops the tables, and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /**
     * Creates the tables of every DAO.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        H5DataDao.createTable(db, ifNotExists);
        ReadPicTimeInfoDao.createTable(db, ifNotExists);
        ReportingDao.createTable(db, ifNotExists);
        ExpCfgDao.createTable(db, ifNotExists);
        AttentionUserDataDao.createTable(db, ifNotExists);
        ExtraInfoDao.createTable(db, ifNotExists);
        MangaProgressInfoDao.createTable(db, ifNotExists);
        MangaDataDao.createTable(db, ifNotExists);
        SplashDataDao.createTable(db, ifNotExists);
        LabelDao.createTable(db, ifNotExists);
        PublishDataDao.createTable(db, ifNotExists);
        MusicDbDataDao.createTable(db, ifNotExists);
        DraftDataDao.createTable(db, ifNotExists);
        TVKTokenDao.createTable(db, ifNotExists);
        ThemeDataDao.createTable(db, ifNotExists);
        SubareaDataDao.createTable(db, ifNotExists);
        // COMIC_DATA, SECTION_DATA, PICTURE_DATA, VIDEO_FILE_DATA and TS_FILE_KEY_DATA are made by
        // ComicDBHelper on the first download (with their unique keys).
    }

    /**
     * Drops the tables of every DAO.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        H5DataDao.dropTable(db, ifExists);
        ReadPicTimeInfoDao.dropTable(db, ifExists);
        ReportingDao.dropTable(db, ifExists);
        ExpCfgDao.dropTable(db, ifExists);
        AttentionUserDataDao.dropTable(db, ifExists);
        ExtraInfoDao.dropTable(db, ifExists);
        MangaProgressInfoDao.dropTable(db, ifExists);
        MangaDataDao.dropTable(db, ifExists);
        SplashDataDao.dropTable(db, ifExists);
        LabelDao.dropTable(db, ifExists);
        PublishDataDao.dropTable(db, ifExists);
        MusicDbDataDao.dropTable(db, ifExists);
        DraftDataDao.dropTable(db, ifExists);
        TVKTokenDao.dropTable(db, ifExists);
        ThemeDataDao.dropTable(db, ifExists);
        SubareaDataDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(H5DataDao.class);
        registerDaoClass(ReadPicTimeInfoDao.class);
        registerDaoClass(ReportingDao.class);
        registerDaoClass(ExpCfgDao.class);
        registerDaoClass(AttentionUserDataDao.class);
        registerDaoClass(ExtraInfoDao.class);
        registerDaoClass(MangaProgressInfoDao.class);
        registerDaoClass(MangaDataDao.class);
        registerDaoClass(SplashDataDao.class);
        registerDaoClass(LabelDao.class);
        registerDaoClass(PublishDataDao.class);
        registerDaoClass(MusicDbDataDao.class);
        registerDaoClass(DraftDataDao.class);
        registerDaoClass(ComicDataDao.class);
        registerDaoClass(SectionDataDao.class);
        registerDaoClass(TsFileKeyDataDao.class);
        registerDaoClass(PictureDataDao.class);
        registerDaoClass(VideoFileDataDao.class);
        registerDaoClass(TVKTokenDao.class);
        registerDaoClass(ThemeDataDao.class);
        registerDaoClass(SubareaDataDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates all tables of a new database; an upgrade is left to the subclass.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }
}
