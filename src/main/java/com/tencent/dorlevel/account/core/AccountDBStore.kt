/*
 * Stores the signed-in account in a local database and reads it back. One shared instance,
 * obtained through getInstance, opens the database on first use and routes saveAccount, getAccount
 * and delAccount through the same session. Saving a QQ or WX account clears both of those tables
 * first, so the new row replaces a stored login of either kind; saving a visitor clears only the
 * visitor table. Reads try QQ, then WX, then visitor. Rows are written from clones that had
 * onRelease called, and handed back as clones that had onInit called.
 */
package com.tencent.dorlevel.account.core

import android.annotation.SuppressLint
import android.content.Context
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.account.db.AccountOpenHelper
import com.tencent.dorlevel.account.db.DaoMaster
import com.tencent.dorlevel.account.db.DaoSession
import com.tencent.dorlevel.account.login.QQAccount
import com.tencent.dorlevel.account.login.VisitorAccount
import com.tencent.dorlevel.account.login.WXAccount

@SuppressLint("AsOperator")
class AccountDBStore private constructor(context: Context) : AccountStore {
    /**
     * Only the application context is kept, so the long-lived singleton holds no reference to an
     * Activity.
     */
    private var context: Context = context.applicationContext

    /**
     * The database is opened on the first store call, not in the constructor.
     */
    private val daoSession: DaoSession by lazy {
        createDaoSession()
    }

    override fun saveAccount(account: Account): Boolean {
        var result = false
        when (account) {
            is QQAccount -> {
                // Only a positive uin is written; otherwise a warning is logged and the method
                // still returns true.
                if (account.uin > 0) {
                    // The clone is released and inserted, so onRelease touches only the stored
                    // copy, and the caller's object only gains the new userId.
                    val temp = account.clone() as QQAccount
                    temp.onRelease()
                    daoSession.qqAccountDao.deleteAll()
                    daoSession.wxAccountDao.deleteAll()
                    // insert returns the new row id, which is copied back onto the caller's
                    // account.
                    account.userId = daoSession.qqAccountDao.insert(temp)
                    LogUtil.i("AccountDBStore", "now insert QQ account, uid is ${temp.uin}, id: ${account.userId}")
                } else {
                    LogUtil.w("AccountDBStore", "QQ account uid is 0")
                }

                result = true
            }
            is VisitorAccount -> {
                // There is no uin check here, and QQ and WX rows stay in place, so getAccount
                // still prefers them over this visitor.
                daoSession.visitorAccountDao.deleteAll()

                val temp = account.clone() as VisitorAccount
                temp.onRelease()
                account.userId = daoSession.visitorAccountDao.insert(temp)
                LogUtil.i("AccountDBStore", "now insert Visitor account, uid is ${temp.uin}, id: ${account.userId}")

                result = true
            }
            is WXAccount -> {
                if (account.uin > 0) {
                    val temp = account.clone() as WXAccount
                    temp.onRelease()
                    daoSession.qqAccountDao.deleteAll()
                    daoSession.wxAccountDao.deleteAll()
                    account.userId = daoSession.wxAccountDao.insert(temp)
                    LogUtil.i("AccountDBStore", "now insert WX account, uid is ${temp.uin}, id: ${account.userId}")
                } else {
                    LogUtil.w("AccountDBStore", "WX account uid is 0")
                }

                result = true
            }
        }

        return result
    }

    override fun getAccount(): Account? {
        var result: Account? = null
        // The first row with a positive uin is taken. The run block yields Unit when it finds a
        // row, so the ?: fallback to WX runs only when no QQ row qualifies.
        daoSession.qqAccountDao.queryBuilder()?.list()?.filter { it.uin > 0 }?.getOrNull(0)?.run {
            val temp = clone() as QQAccount
            temp.onInit()
            LogUtil.i("AccountDBStore", "get QQAccount from db, uid: ${temp.uin}, id: ${temp.userId}")
            result = temp
        } ?: run {
            daoSession.wxAccountDao.queryBuilder()?.list()?.filter { it.uin > 0 }?.getOrNull(0)?.run {
                val temp = clone() as WXAccount
                temp.onInit()
                LogUtil.i("AccountDBStore", "get WXAccount from db, uid: ${temp.uin}, id: ${temp.userId}")
                result = temp
            }
        }

        // Visitor rows are read only when neither QQ nor WX gave a result, and any uin is
        // accepted.
        result ?: run {
            daoSession.visitorAccountDao.queryBuilder()?.list()?.getOrNull(0)?.run {
                val temp = clone() as VisitorAccount
                temp.onInit()
                LogUtil.i("AccountDBStore", "get VisitorAccount from db, uid: ${temp.uin}, id: ${temp.userId}")
                result = temp
            }
        }

        result ?: run {
            LogUtil.i("AccountDBStore", "can't find any account, so return null!")
        }

        return result
    }

    /**
     * Every row in the table of the account's type is removed, whatever its uin; any other account
     * type returns false.
     */
    override fun delAccount(account: Account): Boolean {
        var result = false
        when (account) {
            is QQAccount -> {
                LogUtil.i("AccountDBStore", "now delete all qq account, uid is ${account.uin}")
                daoSession.qqAccountDao.deleteAll()

                result = true
            }
            is VisitorAccount -> {
                LogUtil.i("AccountDBStore", "now delete all Visitor account, uid is ${account.uin}")
                daoSession.visitorAccountDao.deleteAll()

                result = true
            }
            is WXAccount -> {
                LogUtil.i("AccountDBStore", "now delete all wx account, uid is ${account.uin}")
                daoSession.wxAccountDao.deleteAll()

                result = true
            }
        }

        return result
    }

    private fun createDaoSession(): DaoSession {
        val dbHelper = AccountOpenHelper(context, "Account_DB", null)
        val database = dbHelper.writableDatabase
        return DaoMaster(database).newSession()
    }

    companion object {
        @Volatile
        private var instance: AccountDBStore? = null

        fun getInstance(context: Context): AccountDBStore {
            if (instance == null) {
                synchronized(AccountDBStore::class.java) {
                    if (instance == null) {
                        instance = AccountDBStore(context)
                    }
                }
            }

            return instance!!
        }
    }
}
