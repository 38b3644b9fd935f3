/*
 * Downloads the content at url on a ThreadManager2 worker and stores it as a hex string in the
 * data record, which is saved to the database only once status reaches 2.
 */
package com.tencent.dorlevel.download.comics.task

import android.text.TextUtils
import com.tencent.dorlevel.download.comics.db.ComicDBHelper
import com.tencent.nijigen.download.comics.db.TsFileKeyData
import com.tencent.dorlevel.download.common.Utils
import com.tencent.dorlevel.thread.ThreadManager2

class TsFileKeyTask constructor(val data: TsFileKeyData, val url: String) : BaseTask() {

    override fun realStart() {
        setStatus(1)
        // The fetch runs inside the posted block, so realStart returns while status is still 1,
        // and status 2 or 3 is set later from that block.
        ThreadManager2.doPost {
            val content = Utils.getContentFromNet(url)
            val resultContent = Utils.byteHexToStringHex(content)
            // An empty hex result counts as failure and is the only path that calls onTaskFailed;
            // success just stores the content and sets status 2.
            if (TextUtils.isEmpty(resultContent)) {
                setStatus(3)
                callbacks.onTaskFailed(this)
            } else {
                data.content = resultContent
                setStatus(2)
            }
        }
    }

    override fun updateStatusToDB() {
        // Only finished tasks are persisted
        if (status == 2) {
            ComicDBHelper().save(data)
        }
    }

    override fun getProgress() = 0

    override fun getSpeed() = 0.toLong()

    override fun getFileSize() = 0.toLong()
}
