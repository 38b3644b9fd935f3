/*
 * Hands out one DaoSession per database name and caches it in a concurrent map. getSession reads
 * the map without a lock, then locks, checks again and only then opens a writable database and
 * builds a session, so threads asking for the same name share one session. crashLogger logs a
 * throwable with its stack trace.
 */
package com.tencent.dorlevel.data.dao

import com.tencent.dorlevel.AccountProxy
import com.tencent.dorlevel.data.db.AppDataBaseHelper
import com.tencent.dorlevel.data.db.DaoMaster
import com.tencent.dorlevel.data.db.DaoSession
import com.tencent.dorlevel.utils.LogUtil
import java.util.concurrent.ConcurrentHashMap

object DaoSessionManager {

    /** Callers reach this object as DaoSessionManager.instance. */
    val instance: DaoSessionManager
        get() = this

    private var TAG = "DaoImpl"

    private val sessionMap = ConcurrentHashMap<String, DaoSession>(4)

    //Dao通用异常处理
    val crashLogger: (Throwable) -> Unit = {
        LogUtil.error(TAG, "DaoExt crash logger: " + LogUtil.getStackTraceString(it), it)
    }

    //保存的拿缓存，没有的创建并返回
    fun getSession(db: String = "Laputa_DB", identify: Boolean = true): DaoSession? {
        var session: DaoSession?
        val dbName = db + if (identify) "_${if (AccountProxy.isLogin()) AccountProxy.getUid() else "visitor"}" else ""
        session = sessionMap[dbName]
        if (session == null) {
            LogUtil.debug(TAG, "try get database session $dbName")
            synchronized(sessionMap) {
                try {
                    // Checked again under the lock, so a session that another thread stored while
                    // this one waited is reused.
                    session = sessionMap[dbName]
                    LogUtil.debug(TAG, "now get lock and check database session $dbName")
                    if (session == null) {
                        val openHelper = AppDataBaseHelper.getHelper(dbName)
                        val db = openHelper.writableDatabase
                        session = DaoMaster(db).newSession()
                        sessionMap[dbName] = session
                        LogUtil.debug(TAG, "create database session $dbName")
                    }
                } catch (t: Throwable) {
                    // Errors are logged, not thrown; if opening fails, nothing is cached, null is
                    // returned and a later call tries again.
                    LogUtil.error(TAG, "create database session error $dbName", t)
                }
            }
        }
        return session
    }


}
