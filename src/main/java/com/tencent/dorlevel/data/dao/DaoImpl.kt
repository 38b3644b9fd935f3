/*
 * Wraps a greenDAO DAO for one entity class with insert, update, delete, save and load calls that
 * run on the calling thread or through AnkoAsync. Each call looks up the DAO again:
 * DaoSessionManager returns a session for the database name and identify flag, and the session
 * gives the DAO for the entity class. When no session or DAO is found, the call does nothing or
 * returns null.
 */
package com.tencent.dorlevel.data.dao

import android.os.Looper
import com.tencent.dorlevel.AppSettingProxy
import com.tencent.dorlevel.thread.AnkoAsync
import com.tencent.dorlevel.data.db.DaoSession
import com.tencent.dorlevel.utils.LogUtil
import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.query.QueryBuilder

class DaoImpl<T>(private val entityClass: Class<T>, private var dbName: String, private val identify: Boolean) : DaoInterface<T> {

    /**
     * The as? cast checks only that the result is an AbstractDao, so the Long key type is assumed
     * rather than verified.
     */
    private fun loadDao(): AbstractDao<T, Long>? {
        return (getDaoSession()?.getDao(entityClass) as? AbstractDao<T, Long>)
    }

    private fun getDaoSession(): DaoSession? {
        return DaoSessionManager.instance.getSession(dbName, identify)
    }

    override fun update(entity: T, async: Boolean) {
        if (async) {
            // The DAO is looked up inside the background block, so the session is fetched when the
            // task runs, not when update is called.
            AnkoAsync.async(this, DaoSessionManager.instance.crashLogger) { loadDao()?.update(entity) }
        } else {
            loadDao()?.update(entity)
        }
    }

    override fun insert(entity: T, async: Boolean) {
        if (async) {
            AnkoAsync.async(this, DaoSessionManager.instance.crashLogger) { loadDao()?.insert(entity) }
        } else {
            loadDao()?.insert(entity)
        }
    }

    fun insertOrReplace(entity: T, async:Boolean = true) {
        if (async) {
            AnkoAsync.async(this, DaoSessionManager.instance.crashLogger) { loadDao()?.insertOrReplace(entity) }
        } else {
            loadDao()?.insertOrReplace(entity)
        }
    }

    fun insertList(list: List<T>, async:Boolean = true) {
        if (async) {
            AnkoAsync.async(this, DaoSessionManager.instance.crashLogger) { loadDao()?.insertInTx(list) }
        } else {
            loadDao()?.insertInTx(list)
        }
    }

    override fun getDao(): AbstractDao<T, Long>? {
        return loadDao()
    }

    override fun queryBuilder(): QueryBuilder<T>? {
        checkIfInMainThread()
        return getDao()?.queryBuilder()
    }

    override fun delete(entity: T, async: Boolean) {
        if (async) {
            AnkoAsync.async(this, DaoSessionManager.instance.crashLogger) { loadDao()?.delete(entity) }
        } else {
            loadDao()?.delete(entity)
        }
    }

    fun deleteList(list: List<T>, async:Boolean = true) {
        if (async) {
            AnkoAsync.async(this, DaoSessionManager.instance.crashLogger) { loadDao()?.deleteInTx(list) }
        } else {
            loadDao()?.deleteInTx(list)
        }
    }

    override fun deleteAll(async: Boolean) {
        if (async) {
            AnkoAsync.async(this, DaoSessionManager.instance.crashLogger) { loadDao()?.deleteAll() }
        } else {
            loadDao()?.deleteAll()
        }
    }

    fun saveList(list: List<T>, async:Boolean = true) {
        if (async) {
            // Unlike the other async writes, this call passes no crash logger to AnkoAsync.
            AnkoAsync.async(this) { loadDao()?.saveInTx(list) }
        } else {
            // saveInTx inserts entities that have no key and updates those that do, all in one
            // transaction.
            loadDao()?.saveInTx(list)
        }
    }

    // When async, the returned list is whatever has been loaded so far; the action receives the loaded result.
    fun query(async: Boolean, action: ((list: List<T>?) -> Unit)?): List<T>? {
        var result: List<T>? = null
        if (async) {
            // Because result is a captured local that the block assigns later, action is the
            // dependable way to get the loaded list.
            AnkoAsync.async(this) {
                result = loadDao()?.loadAll()
                action?.invoke(result)
            }
        } else {
            result = loadDao()?.loadAll()
            action?.invoke(result)
        }
        return result
    }

    /**
     * debug check
     */
    private fun checkIfInMainThread() {
        // In debug builds a call on the main thread only logs a stack trace and never throws or
        // blocks the query.
        if (AppSettingProxy.isDebugVersion()
                && Looper.getMainLooper() == Looper.myLooper()) {
            LogUtil.instance.error(TAG, LogUtil.instance.getStackTraceString(Throwable("db can't operate in MainThread")))
        }
    }

    companion object Companion {
        const val TAG = "DaoImpl"
    }

}
