/*
 * Singleton store mapping a host, path and key triple to a hash string, persisted through a
 * greenDAO-backed DaoImpl on the "Laputa_DB" database. Inserts put host, path, key and hash in
 * ContentInfo's title, subtitle, content and author, while lookups filter on the H5DataDao Host,
 * Path and Key properties. writeHash updates or inserts, readHash returns the first match's hash,
 * and deleteHash removes rows for a triple or for a whole host and path. The DaoInterface
 * overrides delegate to dbHelper.
 */
package com.tencent.dorlevel.data

import android.util.Log
import com.tencent.dorlevel.data.db.H5DataDao
import com.tencent.dorlevel.data.dao.DaoImpl
import com.tencent.dorlevel.data.dao.DaoInterface
import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.query.QueryBuilder

object H5DataDBHelper : DaoInterface<ContentInfo> {

    private val dbHelper: DaoImpl<ContentInfo> = DaoImpl(ContentInfo().javaClass, "Laputa_DB", true)

    fun writeHash(host: String, path: String, key: String, hash: String) {
        try {
            // Only the first match is updated; if queryBuilder() returns null, data is null and a
            // new row is inserted.
            val data = queryBuilder()?.where(
                    H5DataDao.Properties.Host.eq(host),
                    H5DataDao.Properties.Path.eq(path),
                    H5DataDao.Properties.Key.eq(key)
            )?.build()?.list()?.getOrNull(0)

            if (data != null) {
                data.author = hash
                update(data)
            } else {
                insert(ContentInfo().apply { title = host; subtitle = path; content = key; author = hash })
            }
        } catch (e: Exception) {
            Log.e("H5DataDBHelper", "H5DataDBHelper, writeHash error", e)
        }
    }

    fun readHash(host: String, path: String, key: String): String? {
        // Returns null when nothing matches or no query builder exists; unlike writeHash,
        // exceptions propagate to the caller.
        return queryBuilder()?.where(
                H5DataDao.Properties.Host.eq(host),
                H5DataDao.Properties.Path.eq(path),
                H5DataDao.Properties.Key.eq(key)
        )?.build()?.list()?.getOrNull(0)?.author
    }

    fun deleteHash(host: String, path: String, key: String) {
        queryBuilder()?.where(
                H5DataDao.Properties.Host.eq(host),
                H5DataDao.Properties.Path.eq(path),
                H5DataDao.Properties.Key.eq(key)
        )?.build()?.list()?.forEach {
            delete(it)
        }
    }

    fun deleteHash(host: String, path: String){
        // Removes every row for this host and path, whatever its key.
        queryBuilder()?.where(
                H5DataDao.Properties.Host.eq(host),
                H5DataDao.Properties.Path.eq(path)
        )?.build()?.list()?.forEach {
            delete(it)
        }
    }

    override fun queryBuilder(): QueryBuilder<ContentInfo>? = dbHelper.queryBuilder()

    override fun getDao(): AbstractDao<ContentInfo, Long>? = dbHelper.getDao()

    override fun insert(entity: ContentInfo, async: Boolean) {
        dbHelper.insert(entity, async)
    }

    override fun deleteAll(async: Boolean) {
        dbHelper.deleteAll(async)
    }

    override fun update(entity: ContentInfo, async: Boolean) {
        dbHelper.update(entity, async)
    }

    override fun delete(entity: ContentInfo, async: Boolean) {
        dbHelper.delete(entity, async)
    }
}
