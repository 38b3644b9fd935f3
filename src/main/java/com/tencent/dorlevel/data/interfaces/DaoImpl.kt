/*
 * Wraps one greenDAO table, for the entity class value, and looks up its AbstractDao on every call
 * through the session that DaoExt.setupDataBase returns for dbName and identify. Each write
 * (update, insert, delete, deleteAll, save) runs inline or goes to doAsync, as the caller's async
 * flag chooses. The list forms use greenDAO's InTx calls, so each batch runs in one transaction.
 * If no session or DAO comes back, the null-safe calls make writes do nothing, and getDao and
 * queryBuilder return null.
 */
package com.tencent.dorlevel.data.interfaces

import android.os.Looper
import com.tencent.dorlevel.data.dao.DaoInterface
import com.tencent.dorlevel.data.db.DaoSession
import com.tencent.dorlevel.thread.doAsync
import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.query.QueryBuilder

class DaoImpl<T>(private val value: Class<T>, private var dbName: String = "Laputa_DB", private val identify: Boolean = true) : DaoInterface<T> {

    companion object {
        const val TAG = "DaoImpl"
    }


    private fun getDaoImpl(): AbstractDao<T, Long>? {
        // The safe cast gives null only if the session's DAO for value is not an AbstractDao;
        // because of type erasure, the Long key type is assumed and never checked.
        return getDaoSession()?.getDao(value) as? AbstractDao<T, Long>
    }

    private fun getDaoSession(): DaoSession? {
        return DaoExt.setupDataBase(dbName, identify)
    }

    /**
     * 更新一条记录
     */
    override fun update(entity: T, async: Boolean) {
        if(async) {
            // The block passes DaoExt.crashLogger to doAsync, and the call returns before the row
            // changes, so a read right after it may not see the update yet.
            doAsync(crashLogger = DaoExt.crashLogger) {
                getDaoImpl()?.update(entity)
            }
        } else {
            getDaoImpl()?.update(entity)
        }
    }

    /**
     * 插入一条记录
     */
    override fun insert(entity: T, async: Boolean) {
        if(async) {
            doAsync(crashLogger = DaoExt.crashLogger) {
                getDaoImpl()?.insert(entity)
            }
        } else {
            getDaoImpl()?.insert(entity)
        }
    }

    /**
     * 插入集合
     */
    fun insert(list: List<T>, async: Boolean = true) {
        if(async) {
            doAsync(crashLogger = DaoExt.crashLogger) {
                // insertInTx writes the whole list inside a single transaction.
                getDaoImpl()?.insertInTx(list)
            }
        } else {
            getDaoImpl()?.insertInTx(list)
        }
    }

    /**
     * 获取当前表的 Dao, 用于查询
     */
    override fun getDao(): AbstractDao<T, Long>? {
        return getDaoImpl()
    }

    /**
     * 获取查询构造器, 用于查询操作
     * @see QueryBuilder
     */
    override fun queryBuilder(): QueryBuilder<T>? {
        checkIfInMainThread()
        return getDao()?.queryBuilder()
    }

    /**
     * 删除一条数据
     */
    override fun delete(entity: T, async: Boolean) {
        if(async) {
            doAsync(crashLogger = DaoExt.crashLogger) {
                getDaoImpl()?.delete(entity)
            }
        } else {
            getDaoImpl()?.delete(entity)
        }
    }


    /**
     * 删除一组数据
     */
    fun delete(list: List<T>, async: Boolean = true) {
        if(async) {
            doAsync(crashLogger = DaoExt.crashLogger) {
                getDaoImpl()?.deleteInTx(list)
            }
        } else {
            getDaoImpl()?.deleteInTx(list)
        }
    }

    /**
     * 删除所有该表的数据
     */
    override fun deleteAll(async: Boolean) {
        if(async) {
            doAsync(crashLogger = DaoExt.crashLogger) {
                // Removes every row of this entity's table, not just rows the caller has loaded.
                getDaoImpl()?.deleteAll()
            }
        } else {
            getDaoImpl()?.deleteAll()
        }
    }

    fun save(list: List<T>, async: Boolean = true) {
        if(async) {
            doAsync {
                // saveInTx inserts entities that have no key and updates those that have one, all
                // in one transaction.
                getDaoImpl()?.saveInTx(list)
            }
        } else {
            getDaoImpl()?.saveInTx(list)
        }
    }

    private fun isInMainThread(): Boolean {
        return Looper.getMainLooper() != Looper.myLooper()
    }

    // 目前不做任何检查
    private fun checkIfInMainThread() {
    }
}
