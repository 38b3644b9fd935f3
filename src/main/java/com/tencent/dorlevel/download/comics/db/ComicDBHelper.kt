package com.tencent.dorlevel.download.comics.db

import android.database.Cursor
import com.tencent.dorlevel.data.interfaces.DaoExt
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.thread.doAsync
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.nijigen.download.comics.db.TsFileKeyData
import com.tencent.nijigen.download.comics.db.VideoFileData
import org.greenrobot.greendao.database.Database

/**
 * Reads the comic download tables (COMIC_DATA, SECTION_DATA) of the app database off the main
 * thread and hands the rows to a callback (on that worker thread). A database without these
 * tables (nothing downloaded yet) gives empty lists. The download tasks write through it (the
 * tables are made on first write); rows of sections and pictures belong to the account (UIN) that
 * downloads them. Written from its callers (reader catalog, download tasks, reader).
 */
class ComicDBHelper {

    companion object {
        private const val TAG = "ComicDBHelper"
        private const val TABLE_COMIC = "COMIC_DATA"
        private const val TABLE_SECTION = "SECTION_DATA"
        private const val TABLE_PICTURE = "PICTURE_DATA"
        private val CREATE = arrayOf(
                "CREATE TABLE IF NOT EXISTS COMIC_DATA (_id INTEGER PRIMARY KEY AUTOINCREMENT, COMIC_OR_ANIMATION_TYPE INTEGER, " +
                        "TYPE INTEGER NOT NULL DEFAULT 0, UIN TEXT, COMIC_ID TEXT, NAME TEXT, STATUS INTEGER NOT NULL DEFAULT 0, " +
                        "COVER_URL TEXT, COVER_PATH TEXT, VERSION TEXT, DIR_PATH TEXT, SECTION_COUNT INTEGER, UNIQUE (UIN, COMIC_ID))",
                "CREATE TABLE IF NOT EXISTS SECTION_DATA (_id INTEGER PRIMARY KEY AUTOINCREMENT, COMIC_OR_ANIMATION_TYPE INTEGER, " +
                        "TYPE INTEGER NOT NULL DEFAULT 0, UIN TEXT, COMIC_ID TEXT, SECTION_ID TEXT, \"INDEX\" INTEGER NOT NULL DEFAULT 0, " +
                        "NAME TEXT, SIZE INTEGER NOT NULL DEFAULT 0, STATUS INTEGER NOT NULL DEFAULT 0, COVER_PATH TEXT, COVER_URL TEXT, " +
                        "CLOUD_URL TEXT, RESOLUTION INTEGER, VERSION TEXT, DIR_PATH TEXT, TOTAL_COUNT INTEGER NOT NULL DEFAULT 0, " +
                        "COMIC_DUB_URL TEXT, IS_READ INTEGER, COMIC_NAME TEXT, UNIQUE (UIN, COMIC_ID, SECTION_ID))",
                "CREATE TABLE IF NOT EXISTS PICTURE_DATA (_id INTEGER PRIMARY KEY AUTOINCREMENT, COMIC_ID TEXT, SECTION_ID TEXT, " +
                        "\"INDEX\" INTEGER NOT NULL DEFAULT 0, PIC_ID TEXT, URL TEXT, PIC_W INTEGER, PIC_H INTEGER, " +
                        "STATUS INTEGER NOT NULL DEFAULT 0, UNIQUE (COMIC_ID, SECTION_ID, \"INDEX\"))",
                "CREATE TABLE IF NOT EXISTS VIDEO_FILE_DATA (_id INTEGER PRIMARY KEY AUTOINCREMENT, COMIC_ID TEXT, SECTION_ID TEXT, " +
                        "URL TEXT, STATUS INTEGER NOT NULL DEFAULT 0, UNIQUE (COMIC_ID, SECTION_ID, URL))",
                "CREATE TABLE IF NOT EXISTS TS_FILE_KEY_DATA (_id INTEGER PRIMARY KEY AUTOINCREMENT, COMIC_ID TEXT, SECTION_ID TEXT, " +
                        "KEY TEXT, CONTENT TEXT, UNIQUE (COMIC_ID, SECTION_ID, KEY))")
        private const val COMIC_COLUMNS = "COMIC_ID, NAME, STATUS, COVER_URL, SECTION_COUNT, COMIC_OR_ANIMATION_TYPE, TYPE, COVER_PATH, UIN"
        private const val SECTION_COLUMNS = "COMIC_ID, SECTION_ID, \"INDEX\", NAME, STATUS, COVER_URL, TOTAL_COUNT, IS_READ, " +
                "TYPE, COVER_PATH, RESOLUTION, DIR_PATH, COMIC_OR_ANIMATION_TYPE, COMIC_NAME, UIN, SIZE, COMIC_DUB_URL, CLOUD_URL"
    }

    /** The comics downloaded by this account, each with its sections (sectionList). */
    fun loadComicData(uin: String, callback: (List<ComicData>) -> Unit) {
        doAsync(crashLogger = DaoExt.crashLogger) {
            val comics = ArrayList<ComicData>()
            query(TABLE_COMIC, "SELECT $COMIC_COLUMNS FROM COMIC_DATA WHERE UIN = ?", arrayOf(uin)) {
                comics.add(comicOf(it))
            }
            comics.forEach { comic ->
                val sections = ArrayList<SectionData>()
                query(TABLE_SECTION, "SELECT $SECTION_COLUMNS FROM SECTION_DATA WHERE UIN = ? AND COMIC_ID = ?",
                        arrayOf(uin, comic.comicId)) { sections.add(sectionOf(it)) }
                comic.sectionList = sections
            }
            callback(comics)
        }
    }

    /** The comic with this id downloaded by this account (with its sections), or null. */
    fun loadComicData(uin: String, comicId: String, callback: (ComicData?) -> Unit) {
        loadComicData(uin) { comics -> callback(comics.firstOrNull { it.comicId == comicId }) }
    }

    /** Every section row, of every account. */
    fun queryAllSections(callback: (List<SectionData>) -> Unit) {
        doAsync(crashLogger = DaoExt.crashLogger) {
            val result = ArrayList<SectionData>()
            query(TABLE_SECTION, "SELECT $SECTION_COLUMNS FROM SECTION_DATA", arrayOf()) { result.add(sectionOf(it)) }
            callback(result)
        }
    }

    /** Downloaded sections with this id in this status, of any account. */
    fun querySectionData(comicId: String, sectionId: String, status: Int, callback: (List<SectionData>) -> Unit) {
        doAsync(crashLogger = DaoExt.crashLogger) {
            val result = ArrayList<SectionData>()
            query(TABLE_SECTION, "SELECT $SECTION_COLUMNS FROM SECTION_DATA WHERE COMIC_ID = ? AND SECTION_ID = ? AND STATUS = ?",
                    arrayOf(comicId, sectionId, status.toString())) { result.add(sectionOf(it)) }
            callback(result)
        }
    }

    /** The downloaded pictures of a section, by index (the cover is -1). */
    fun queryPictureData(comicId: String, sectionId: String, callback: (List<PictureData>) -> Unit) {
        doAsync(crashLogger = DaoExt.crashLogger) {
            val result = ArrayList<PictureData>()
            query(TABLE_PICTURE, "SELECT COMIC_ID, SECTION_ID, \"INDEX\", PIC_ID, URL, PIC_W, PIC_H, STATUS FROM PICTURE_DATA " +
                    "WHERE COMIC_ID = ? AND SECTION_ID = ? ORDER BY \"INDEX\"", arrayOf(comicId, sectionId)) {
                result.add(PictureData(it.getString(0) ?: "", it.getString(1) ?: "", it.getInt(2), it.getString(3) ?: "",
                        it.getString(4) ?: "", it.getInt(5), it.getInt(6), it.getInt(7)))
            }
            callback(result)
        }
    }

    /** Writes (adds or replaces) the comic's row. */
    fun updateComicData(comic: ComicData) {
        write { db ->
            db.execSQL("INSERT OR REPLACE INTO COMIC_DATA (COMIC_OR_ANIMATION_TYPE, TYPE, UIN, COMIC_ID, NAME, STATUS, COVER_URL, " +
                    "COVER_PATH, SECTION_COUNT) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    arrayOf<Any>(comic.comicOrAnimationType, comic.type, comic.uin, comic.comicId, comic.name, comic.status,
                            comic.coverUrl, comic.coverPath, comic.sectionCount))
        }
    }

    /** Writes (adds or replaces) the sections' rows. */
    fun setSections(sections: List<SectionData>) {
        val copy = ArrayList(sections)
        write { db -> copy.forEach { writeSection(db, it) } }
    }

    fun updateSectionData(section: SectionData) {
        write { db -> writeSection(db, section) }
    }

    /** Writes (adds or replaces) a downloaded picture's row. */
    fun savePictureData(picture: PictureData) {
        write { db ->
            db.execSQL("INSERT OR REPLACE INTO PICTURE_DATA (COMIC_ID, SECTION_ID, \"INDEX\", PIC_ID, URL, PIC_W, PIC_H, STATUS) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?)", arrayOf<Any>(picture.comicId, picture.sectionId, picture.index, picture.picId,
                    picture.url, picture.picW, picture.picH, picture.status))
        }
    }

    /** Removes the section's row (of this account), and its pictures' rows when no account holds it any more. */
    fun deleteSection(section: SectionData) {
        write { db ->
            db.execSQL("DELETE FROM SECTION_DATA WHERE UIN = ? AND COMIC_ID = ? AND SECTION_ID = ?",
                    arrayOf<Any>(section.uin, section.comicId, section.sectionId))
            db.execSQL("DELETE FROM PICTURE_DATA WHERE COMIC_ID = ? AND SECTION_ID = ? AND NOT EXISTS " +
                    "(SELECT 1 FROM SECTION_DATA WHERE COMIC_ID = ? AND SECTION_ID = ?)",
                    arrayOf<Any>(section.comicId, section.sectionId, section.comicId, section.sectionId))
        }
    }

    /** Writes (adds or replaces) a downloaded segment's row. */
    fun save(video: VideoFileData) {
        write { db ->
            db.execSQL("INSERT OR REPLACE INTO VIDEO_FILE_DATA (COMIC_ID, SECTION_ID, URL, STATUS) VALUES (?, ?, ?, ?)",
                    arrayOf<Any>(video.comicId, video.sectionId, video.url, video.status))
        }
    }

    /** Writes (adds or replaces) a section's segment key. */
    fun save(key: TsFileKeyData) {
        write { db ->
            db.execSQL("INSERT OR REPLACE INTO TS_FILE_KEY_DATA (COMIC_ID, SECTION_ID, KEY, CONTENT) VALUES (?, ?, ?, ?)",
                    arrayOf<Any>(key.comicId, key.sectionId, key.key, key.content))
        }
    }

    /** The segment keys saved for a section. */
    fun queryTsFileKeys(comicId: String, sectionId: String, callback: (List<TsFileKeyData>) -> Unit) {
        doAsync(crashLogger = DaoExt.crashLogger) {
            val result = ArrayList<TsFileKeyData>()
            query("TS_FILE_KEY_DATA", "SELECT KEY, COMIC_ID, SECTION_ID, CONTENT FROM TS_FILE_KEY_DATA WHERE COMIC_ID = ? AND SECTION_ID = ?",
                    arrayOf(comicId, sectionId)) {
                result.add(TsFileKeyData(it.getString(0) ?: "", it.getString(1) ?: "", it.getString(2) ?: "", it.getString(3) ?: ""))
            }
            callback(result)
        }
    }

    private fun writeSection(db: Database, s: SectionData) {
        db.execSQL("INSERT OR REPLACE INTO SECTION_DATA (COMIC_OR_ANIMATION_TYPE, TYPE, UIN, COMIC_ID, SECTION_ID, \"INDEX\", NAME, " +
                "SIZE, STATUS, COVER_PATH, COVER_URL, RESOLUTION, DIR_PATH, TOTAL_COUNT, COMIC_DUB_URL, IS_READ, COMIC_NAME, CLOUD_URL) " +
                "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                arrayOf<Any?>(s.comicOrAnimationType, s.type, s.uin, s.comicId, s.sectionId, s.seqNo, s.name, s.size, s.status,
                        s.coverPath, s.coverUrl, s.resolution, s.dirPath, s.totalCount, s.comicDubUrl, s.isRead, s.comicName, s.cloudUrl))
    }

    private fun write(block: (Database) -> Unit) {
        doAsync(crashLogger = DaoExt.crashLogger) {
            val db: Database = DaoExt.setupDataBase()?.database ?: return@doAsync
            synchronized(ComicDBHelper::class.java) {
                CREATE.forEach { db.execSQL(it) }
                block(db)
            }
        }
    }

    private fun comicOf(c: Cursor) = ComicData(c.getString(0) ?: "", c.getString(1) ?: "", c.getInt(2), c.getString(3) ?: "",
            if (c.isNull(4)) 0 else c.getInt(4)).apply {
        comicOrAnimationType = if (c.isNull(5)) 0 else c.getInt(5)
        type = c.getInt(6)
        coverPath = c.getString(7) ?: ""
        uin = c.getString(8) ?: ""
    }

    private fun sectionOf(c: Cursor) = SectionData(c.getString(0) ?: "", c.getString(1) ?: "", c.getInt(2), c.getString(3) ?: "",
            c.getInt(4), c.getString(5) ?: "", c.getInt(6), if (c.isNull(7)) 0 else c.getInt(7),
            c.getInt(8), c.getString(9) ?: "", if (c.isNull(10)) 0 else c.getInt(10), c.getString(11) ?: "").apply {
        comicOrAnimationType = if (c.isNull(12)) 0 else c.getInt(12)
        comicName = c.getString(13) ?: ""
        uin = c.getString(14) ?: ""
        size = c.getLong(15)
        comicDubUrl = c.getString(16)
        cloudUrl = c.getString(17) ?: ""
    }

    /** The downloaded comics with this comic id, of every account. */
    fun queryComics(comicId: String, callback: (List<ComicData>) -> Unit) {
        doAsync(crashLogger = DaoExt.crashLogger) {
            val result = ArrayList<ComicData>()
            query(TABLE_COMIC, "SELECT $COMIC_COLUMNS FROM COMIC_DATA WHERE COMIC_ID = ?", arrayOf(comicId)) {
                result.add(comicOf(it))
            }
            callback(result)
        }
    }

    /**
     * The section rows of the comic (and section) when given, of the account whose UIN is filePath
     * (null: of every account).
     */
    fun querySections(comicId: String? = null, sectionId: String? = null, filePath: String?, callback: (List<SectionData>) -> Unit) {
        doAsync(crashLogger = DaoExt.crashLogger) {
            val where = ArrayList<String>()
            val args = ArrayList<String>()
            comicId?.let { where.add("COMIC_ID = ?"); args.add(it) }
            sectionId?.let { where.add("SECTION_ID = ?"); args.add(it) }
            filePath?.let { where.add("UIN = ?"); args.add(it) }
            val result = ArrayList<SectionData>()
            query(TABLE_SECTION, "SELECT $SECTION_COLUMNS FROM SECTION_DATA" + (if (where.isEmpty()) "" else " WHERE " + where.joinToString(" AND ")),
                    args.toTypedArray()) { result.add(sectionOf(it)) }
            callback(result)
        }
    }

    /** Sets the download status of the comic's row of the account whose UIN is filePath. */
    fun updateComicStatus(comicId: String, filePath: String, status: Int) {
        write { db ->
            db.execSQL("UPDATE COMIC_DATA SET STATUS = ? WHERE COMIC_ID = ? AND UIN = ?", arrayOf<Any>(status, comicId, filePath))
        }
    }

    /** Removes the comic's row of its account. */
    fun removeComic(comic: ComicData) {
        write { db ->
            db.execSQL("DELETE FROM COMIC_DATA WHERE UIN = ? AND COMIC_ID = ?", arrayOf<Any>(comic.uin, comic.comicId))
        }
    }

    /** Removes the downloaded pictures' rows of a comic's section (of all its sections when null). */
    fun deleteSectionRecord(comicId: String, sectionId: String? = null) {
        write { db ->
            if (sectionId == null) {
                db.execSQL("DELETE FROM PICTURE_DATA WHERE COMIC_ID = ?", arrayOf<Any>(comicId))
            } else {
                db.execSQL("DELETE FROM PICTURE_DATA WHERE COMIC_ID = ? AND SECTION_ID = ?", arrayOf<Any>(comicId, sectionId))
            }
        }
    }

    /** Removes the downloaded segments' and keys' rows of an animation's section (of all its sections when null). */
    fun deleteComicSection(comicId: String, sectionId: String? = null) {
        write { db ->
            listOf("VIDEO_FILE_DATA", "TS_FILE_KEY_DATA").forEach { table ->
                if (sectionId == null) {
                    db.execSQL("DELETE FROM $table WHERE COMIC_ID = ?", arrayOf<Any>(comicId))
                } else {
                    db.execSQL("DELETE FROM $table WHERE COMIC_ID = ? AND SECTION_ID = ?", arrayOf<Any>(comicId, sectionId))
                }
            }
        }
    }

    /** Runs block; its writes are queued on the database writer like any other (not as one transaction). */
    fun runInTransaction(block: () -> Unit) {
        block()
    }

    /** The downloaded sections of this comic that are in the given download status. */
    fun querySections(comicId: String, status: Int, callback: (List<SectionData>) -> Unit) {
        doAsync(crashLogger = DaoExt.crashLogger) {
            val result = ArrayList<SectionData>()
            query(TABLE_SECTION, "SELECT COMIC_ID, SECTION_ID, \"INDEX\", NAME, STATUS, COVER_URL, TOTAL_COUNT, IS_READ, " +
                    "TYPE, COVER_PATH, RESOLUTION, DIR_PATH " +
                    "FROM SECTION_DATA WHERE COMIC_ID = ? AND STATUS = ?", arrayOf(comicId, status.toString())) {
                result.add(SectionData(it.getString(0) ?: "", it.getString(1) ?: "", it.getInt(2), it.getString(3) ?: "",
                        it.getInt(4), it.getString(5) ?: "", it.getInt(6), if (it.isNull(7)) 0 else it.getInt(7),
                        it.getInt(8), it.getString(9) ?: "", if (it.isNull(10)) 0 else it.getInt(10), it.getString(11) ?: ""))
            }
            callback(result)
        }
    }

    /**
     * Writes the section's IS_READ back to its row. querySections(comicId, status) does not read
     * UIN, so a section without one is written to the current account's row.
     */
    fun updateSection(section: SectionData) {
        doAsync(crashLogger = DaoExt.crashLogger) {
            val db: Database = DaoExt.setupDataBase()?.database ?: return@doAsync
            if (!hasTable(db, TABLE_SECTION)) {
                LogUtil.debug(TAG, "no table $TABLE_SECTION")
                return@doAsync
            }
            db.execSQL("UPDATE SECTION_DATA SET IS_READ = ? WHERE UIN = ? AND COMIC_ID = ? AND SECTION_ID = ?",
                    arrayOf<Any>(section.isRead, section.uin.ifEmpty { AccountUtil.getUid().toString() }, section.comicId, section.sectionId))
        }
    }

    private fun query(table: String, sql: String, args: Array<String>, row: (Cursor) -> Unit) {
        val db: Database = DaoExt.setupDataBase()?.database ?: return
        if (!hasTable(db, table)) {
            LogUtil.debug(TAG, "no table $table")
            return
        }
        db.rawQuery(sql, args).use { cursor ->
            while (cursor.moveToNext()) {
                row(cursor)
            }
        }
    }

    private fun hasTable(db: Database, table: String): Boolean =
            db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf(table)).use { it.moveToFirst() }
}
