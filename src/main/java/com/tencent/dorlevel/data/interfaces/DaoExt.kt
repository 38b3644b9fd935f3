package com.tencent.dorlevel.data.interfaces

import com.tencent.dorlevel.data.dao.DaoSessionManager
import com.tencent.dorlevel.data.db.DaoSession

/**
 * Entry points to the app's greenDAO sessions: one session per database name (per account when
 * identify is true), kept by DaoSessionManager.
 */
object DaoExt {

    /** Logs a database error that happened on a background thread. */
    val crashLogger: (Throwable) -> Unit
        get() = DaoSessionManager.instance.crashLogger

    /** Opens (or returns the open) session of the database; null when it can't be opened. */
    fun setupDataBase(dbName: String = "Laputa_DB", identify: Boolean = true): DaoSession? {
        return DaoSessionManager.instance.getSession(dbName, identify)
    }

    /** The table of the given entity in the default database of the signed-in account. */
    fun <T> getDefault(value: Class<T>): DaoImpl<T> {
        return DaoImpl(value)
    }
}
