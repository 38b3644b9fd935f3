/*
 * Builds a CursorLoader over external-storage images, newest first, whose sort key, row cap and
 * path exclusions are all settled at construction. Remote settings read through CommonConfig
 * decide whether the sort clause carries a LIMIT, and, once per class load, whether date_added is
 * normalised to milliseconds. Each entry in filters adds a NOT LIKE clause, so images whose path
 * contains that text are left out.
 */
package com.tencent.dorlevel.medialoader.loaders

import android.content.Context
import android.provider.MediaStore
import androidx.loader.content.CursorLoader
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.utils.LogUtil

class ImageLoader(context: Context, filters: List<String>?) : CursorLoader(context) {
    init {
        projection = IMAGE_PROJECTION
        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        sortOrder = if (needLimitedImageNum()) {
            "$REAL_ADDED_TIME DESC LIMIT ${getLimitedImageNum()}"
        } else {
            "$REAL_ADDED_TIME DESC"
        }
        selection = ""
        val filterArgs = ArrayList<String>()
        // Example: filters [a, b] give the selection "_data NOT LIKE ? AND _data NOT LIKE ?" with
        // args %a% and %b%; a null or empty list leaves the selection empty and the args unset.
        filters?.forEachIndexed { index, s ->
            if (index != 0) {
                selection += " AND "
            }
            selection += MediaStore.Images.Media.DATA + " NOT LIKE ? "
            filterArgs.add("%${s}%")
        }
        if (filterArgs.isNotEmpty()) {
            selectionArgs = filterArgs.toTypedArray()
        }
    }

    private fun needLimitedImageNum(): Boolean {
        val result = CommonConfig.instance.isBlackApi("picker_config", "need_limit_image_blacklist")
        LogUtil.instance.debug("ImageLoader", "needLimitedImageNum is $result")
        return result
    }

    /**
     * Falls back to 500 when the config JSON, its picker_config object or the key is missing.
     */
    private fun getLimitedImageNum() : Int {
        var limitedNum = 500
        CommonConfig.instance.getJson()?.also {
            it.optJSONObject("picker_config")?.also {
                limitedNum = it.optInt("picker_image_limited_num",500)
            }
        }
        LogUtil.instance.info("ImageLoader", "getLimitedImageNum is $limitedNum")
        return limitedNum
    }

    companion object {
        /**
         * Evaluated once when the companion loads; the CASE turns second-based values below 10^12
         * into milliseconds, so both units sort together in one order.
         */
        val REAL_ADDED_TIME: String =
                if (CommonConfig.instance.isBlackApi("image_loader_ex", "image_loader_black_list")) {
                    LogUtil.instance.info("ImageLoader", "getRealAddedTime is in black list")
                    //秒级的时间戳统一乘以 1000 换算成毫秒
                    "case when date_added<1000000000000 then date_added*1000 else date_added end"
                } else {
                    LogUtil.instance.info("ImageLoader", "getRealAddedTime is not in blackList")
                    MediaStore.Images.Media.DATE_ADDED
                }

        private val IMAGE_PROJECTION = arrayOf(
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.ORIENTATION,
                REAL_ADDED_TIME
        )
    }
}
