package com.tencent.dorlevel.download.comics.db

import android.database.Cursor
import com.tencent.dorlevel.data.interfaces.DaoExt
import com.tencent.dorlevel.thread.doAsync
import com.tencent.dorlevel.utils.LogUtil
import org.greenrobot.greendao.database.Database

/**
 * Reads the comic download tables (COMIC_DATA, SECTION_DATA) of the app database off the main
 * thread and hands the rows to a callback (on that worker thread). A database without these
 * tables (nothing downloaded yet) gives empty lists. Written from its callers (reader catalog);
 * the download tasks that fill the tables are not in the build.
 */
class ComicDBHelper {

    companion object {
        private const val TAG = "ComicDBHelper"
        private const val TABLE_COMIC = "COMIC_DATA"
        private const val TABLE_SECTION = "SECTION_DATA"
    }

    /** The downloaded comics with this comic id. */
    fun queryComics(comicId: String, callback: (List<ComicData>) -> Unit) {
        doAsync(crashLogger = DaoExt.crashLogger) {
            val result = ArrayList<ComicData>()
            query(TABLE_COMIC, "SELECT COMIC_ID, NAME, STATUS, COVER_URL, SECTION_COUNT FROM COMIC_DATA WHERE COMIC_ID = ?",
                    arrayOf(comicId)) {
                result.add(ComicData(it.getString(0) ?: "", it.getString(1) ?: "", it.getInt(2), it.getString(3) ?: "",
                        if (it.isNull(4)) 0 else it.getInt(4)))
            }
            callback(result)
        }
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

    /** Writes the section's IS_READ back to its row. */
    fun updateSection(section: SectionData) {
        doAsync(crashLogger = DaoExt.crashLogger) {
            val db: Database = DaoExt.setupDataBase()?.database ?: return@doAsync
            if (!hasTable(db, TABLE_SECTION)) {
                LogUtil.debug(TAG, "no table $TABLE_SECTION")
                return@doAsync
            }
            db.execSQL("UPDATE SECTION_DATA SET IS_READ = ? WHERE COMIC_ID = ? AND SECTION_ID = ?",
                    arrayOf<Any>(section.isRead, section.comicId, section.sectionId))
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
