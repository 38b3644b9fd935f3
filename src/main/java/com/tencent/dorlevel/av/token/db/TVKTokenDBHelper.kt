/*
 * Keeps one TokenInfo2 in the Laputa_DB store. Writes and deletes are posted to the file thread
 * handler, so they run in order and off the caller's thread. Reads run at once on the caller's
 * thread.
 */
package com.tencent.dorlevel.av.token.db

import com.tencent.dorlevel.av.token2.TokenInfo2
import com.tencent.dorlevel.data.dao.DaoImpl
import com.tencent.dorlevel.thread.ThreadManager

class TVKTokenDBHelper {
    
    private val tokenDao: DaoImpl<TokenInfo2>
    
    init {
        tokenDao = DaoImpl(TokenInfo2().javaClass, "Laputa_DB", true)
    }
    
    fun insertToken(token: TokenInfo2) {
        ThreadManager.getFileThreadHandler().post {
            // Clearing first means the table holds only this token once the task finishes.
            tokenDao.deleteAll()
            tokenDao.insert(token)
        }
        
    }
    
    fun queryAllToken(): List<TokenInfo2> {
        // A null query builder gives an empty list. A read made right after insertToken or
        // deleteAll may not yet see the posted change.
        return tokenDao.queryBuilder()?.list() ?: arrayListOf()
    }
    
    fun deleteAll() {
        ThreadManager.getFileThreadHandler().post {
            tokenDao.deleteAll()
        }
    }
    
}
