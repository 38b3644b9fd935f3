/*
 * Builds a new DAO session over the writable Laputa_DB database each time it is invoked.
 */
package com.tencent.dorlevel.hybrid.plugin

import com.tencent.dorlevel.data.db.AppDataBaseHelper
import com.tencent.dorlevel.data.db.DaoMaster
import com.tencent.dorlevel.data.db.DaoSession

internal object DaoSessionInitializer : () -> DaoSession {
    override fun invoke(): DaoSession =
        DaoMaster(AppDataBaseHelper.getHelper("Laputa_DB").writableDatabase).newSession()
}
