/*
 * Shares a web page, a local image or a mini-program card through the WX API, driven by a share
 * struct whose shareType picks the path. share() shows a loading dialog and, on the wns scheduler,
 * emits exactly one Bitmap: either the downloaded imageUrl or the bundled share icon. On the main
 * thread it closes the dialog and sends the struct to shareDefault, shareImage or shareMP, and
 * each of these builds a SendMessageToWX.Req and passes it to weixinApi.sendReq. Thumbnails are
 * kept under size caps first: compressForScaled for non-mini-program shares, and compressByQuality
 * for mini-program thumbnails, which it writes into the struct's thumbData before shareMP reads
 * it.
 */
package com.tencent.dorlevel.share

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.downloader.halley.BoodoDownloadTaskCallback
import com.tencent.dorlevel.downloader.halley.BoodoHalleyManager
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.account.login.WXAccountManager
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.widget.LoadingDialog
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream

class ShareWX(activity: Activity) {
    /**
     * Open so the mini-program struct can reuse title, summary and targetUrl; transaction is only
     * the prefix that buildTransaction joins to a millisecond timestamp.
     */
    open class WebPageShareStructWX : ShareStructWX(){
        var title: String? = null
        var summary: String? = null
        var targetUrl: String? = null
        open val transaction: String
            get() = "webpage"
    }
    /**
     * shareType 1003 makes share() route this struct to shareMP and makes downloadImageUrl use the
     * 128KB MP_MAXSIZE cap and fill thumbData with JPEG bytes; targetUrl becomes the mini-program
     * object's webpageUrl.
     */
    class MPShareStructWx : WebPageShareStructWX(){
        var userName: String = "YOUR_MINI_PROGRAM_USER_NAME"
        var mpPath: String? = null
        var thumbData: ByteArray? = null
        override val transaction: String
            get() = "mp"
        // mini program share type
        override var shareType = 1003
    }

        /**
         * Taken from WXAccountManager for the constructor's activity; all three send methods post
         * through this one instance.
         */
        private val weixinApi: IWXAPI = WXAccountManager.getInstance(activity).weixinAPI

    /**
     * Created on the first showLoading and reused by later share calls on this object; dismiss()
     * only acts while it is showing.
     */
    private var loading : LoadingDialog? = null

    /**
     * shareImage opens imageUrl as a local file path and does not use the bitmap emitted by
     * share(), yet share() still downloads imageUrl first when it is non-empty.
     */
    class ImageShareStructWx: ShareStructWX() {
        val transaction:String = "img"
        // picture share type
        override var shareType = 1002
    }

    /**
     * The struct's callback is registered on WXAccountManager before anything is sent. Every
     * branch of the Observable emits one bitmap and then completes, so the dialog is always
     * dismissed in onNext or onError. A shareType other than 1, 1002 or 1003, or a struct whose
     * class does not match its type under the as? casts, closes the dialog and sends nothing.
     */
    @SuppressLint("CheckResult")
    fun share(mActivity: Activity,shareStruct: ShareStructWX) {
        WXAccountManager.getInstance(mActivity).shareCallback = shareStruct.getShareCallback()
        when(shareStruct.shareType) {
            1003 -> {}
            else -> {}
        }
        showLoading(mActivity)
        // Subscription runs on the wns scheduler and results are observed on the main thread,
        // where the dialog is dismissed and sendReq is called.
        Observable.create(ObservableOnSubscribe<Bitmap> { emitter ->
           if(!TextUtils.isEmpty(shareStruct.imageUrl)) {
               downloadImageUrl(mActivity,shareStruct,emitter)
           } else {
               LogUtil.error(TAG, "share image use icon , because image url is empty! ")
               emitter.onNext(BitmapFactory.decodeResource(mActivity.resources, R.drawable.icon_share_boodo))
               emitter.onComplete()
           }
        })

            .subscribeOn(ThreadManager2.Schedulers.wns)
            .observeOn(AndroidSchedulers.mainThread())
    .subscribe({ bitmap ->
        dismiss()
        when (shareStruct.shareType) {
            // web page
            1 -> {
                (shareStruct as? WebPageShareStructWX)?.let { shareDefault(it, bitmap) }
            }
            // picture
            1002 -> {
                (shareStruct as? ImageShareStructWx)?.let { shareImage(it) }
            }
            // mini program
            1003 -> {
                (shareStruct as? MPShareStructWx)?.let { struct ->
                    if (struct.thumbData == null || struct.thumbData!!.isEmpty()) {
                        /**
                         * thumbData is still empty here when the download was skipped, failed or
                         * was not decodable, because only the successful MP download path fills
                         * it; the PNG made from the bitmap has no size cap.
                         */
                        LogUtil.error(TAG, "use default icon!")
                        struct.thumbData = bmpToByteArray(bitmap)
                    }
                    shareMP(struct)
                }
            }
        }
    }, { e ->
        dismiss()
        // Exceptions thrown inside the success lambda, such as a missing file in shareImage, are
        // reported to this handler by RxJava's lambda observer and logged here.
        LogUtil.error(TAG, "share error", e)
    })
    }

    /**
     * Always ends with one onNext and one onComplete, whether the download succeeds, fails or
     * cannot be decoded, so share() never waits forever.
     */
    private fun downloadImageUrl(mActivity: Activity, shareStruct: ShareStructWX, emitter: ObservableEmitter<Bitmap>) {
        var isMp:Boolean  = shareStruct.shareType == 1003
        BoodoHalleyManager.download(shareStruct.imageUrl?:"", callback = object : BoodoDownloadTaskCallback {
            override fun onSuccess(result: File, costTime: Long) {
                // A read failure leaves data null, so bitmap stays null and the icon is emitted
                // below.
                val data: ByteArray? = try { result.readBytes() } catch (e: Exception) { null }
                var bitmap: Bitmap? = null

                try {
                    var bytes: ByteArray? = data
                    if (bytes != null) {

                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        if (bitmap == null) {
                            LogUtil.error(TAG, "decode image error, so use icon_share_boodo")
                            bitmap = BitmapFactory.decodeResource(mActivity.resources, R.drawable.icon_share_boodo)
                        }
                        // Picks 131072 for mini programs and 32768 otherwise. Non-MP bitmaps are
                        // shrunk in memory. MP bitmaps are emitted unchanged while their JPEG
                        // bytes go to thumbData, which works because compressByQuality, unlike
                        // bmpToByteArray, does not recycle its source.
                        var n = if(isMp) MP_MAXSIZE else WEB_PAGE_MAXSIZE
                        bitmap = if(!isMp) compressForScaled(bitmap, n) else {
                            (shareStruct as? MPShareStructWx)?.thumbData = compressByQuality(bitmap, n)
                            bitmap
                        }
                    }
                } catch (e: Throwable) {
                    LogUtil.error(TAG, "decode image error", e)
                }

                if (bitmap != null) {
                    emitter.onNext(bitmap)
                } else {
                    LogUtil.error(TAG, "decode image error again!, so use icon_share_boodo")
                    emitter.onNext(BitmapFactory.decodeResource(mActivity.resources, R.drawable.icon_share_boodo))
                }
                emitter.onComplete()
            }

            override fun onFailed(code: Int, msg: String) {
                LogUtil.error(TAG, StringOptimizer.obtainStringBuilder().apply {
                    append("DownloadManager onFailed ")
                   append(code)
                    append(", error: ")
                    append(msg)
                }.also { StringOptimizer.recycleStringBuilder(it) }.toString())

                // A failed download still lets the share go ahead, using the icon as the
                // thumbnail.
                emitter.onNext(BitmapFactory.decodeResource(mActivity.resources, R.drawable.icon_share_boodo))
                emitter.onComplete()
            }
        })
    }


    private fun showLoading(activity: Activity) {
        if (loading == null) {
            loading = LoadingDialog(activity)
        }
        loading?.showLoading()
    }

    private fun dismiss() {
        if (loading?.isShowing == true) {
            loading?.dismissLoading()
        }
    }

    /**
     * Compares byteCount, the in-memory pixel size rather than the encoded size. Example at 4
     * bytes per pixel with a 32768 limit: 1080x1920 is cropped at y=420 to 1080x1080, then scaled
     * to 180, 144, 115, 92 and finally 73, where 73*73*4=21316 fits.
     */
    private fun compressForScaled(bitmap: Bitmap, maxBitmapTargetPixels: Int): Bitmap {

        LogUtil.debug(TAG,StringOptimizer.obtainStringBuilder().apply {
            append("compressForScaled ")
            append(maxBitmapTargetPixels)
        }.also { StringOptimizer.recycleStringBuilder(it) }.toString())
        var bm = bitmap
        if (bm.byteCount > maxBitmapTargetPixels) {
            LogUtil.debug(TAG,StringOptimizer.obtainStringBuilder().apply {
                append(" bitmap size(")
                append(bm.byteCount)
                append(") over ")
                append(maxBitmapTargetPixels)
            }.also { StringOptimizer.recycleStringBuilder(it) }.toString())
            // crop the centered square first, then scale it down step by step
            var targetWidth = Math.min(bm.width, bm.height)
            val x = if (bm.width > bm.height) (bm.width - targetWidth) / 2 else 0
            val y = if (bm.height > bm.width) (bm.height - targetWidth) / 2 else 0
            bm = Bitmap.createBitmap(bm, x, y, targetWidth, targetWidth)
            // Each pass scales to the current width and then cuts it to 80 percent. The width>0
            // guard ends the loop even if the limit is never reached.
            var width = 180

            while (bm.byteCount > maxBitmapTargetPixels && width > 0) {
                bm = Bitmap.createScaledBitmap(bm, width, width, true)
                LogUtil.debug(TAG,StringOptimizer.obtainStringBuilder().apply {
                    append(" bitmap size(")
                    append(bm?.byteCount?: 0)
                    append(") over ")
                    append(maxBitmapTargetPixels)
                    append(", width: ")
                    append(width)
                }.also { StringOptimizer.recycleStringBuilder(it) }.toString())

                width = (width * 0.8f).toInt()
            }
        }

        return bm

    }

    /**
     * thumbData must be filled before this call; share() guarantees that by falling back to the
     * PNG icon.
     */
    private fun shareMP(struct: ShareWX.MPShareStructWx) {
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = struct.targetUrl
        miniProgramObj.userName = struct.userName
        miniProgramObj.path = struct.mpPath
        // release version of the mini program
        miniProgramObj.miniprogramType = 0

        val msg = WXMediaMessage(miniProgramObj)

        msg.title = struct.title
        msg.description = struct.summary
        msg.thumbData = struct.thumbData

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction(struct.transaction)
        req.message = msg
        req.scene = struct.scene
        LogUtil.debug(TAG,"shareMP , sendRequest")

        val sendReq = weixinApi.sendReq(req)

        LogUtil.debug(TAG,StringOptimizer.obtainStringBuilder().apply {
            append("shareMP sendReq = ")
            append(sendReq)
        }.also { StringOptimizer.recycleStringBuilder(it) }.toString())
    }

    /**
     * bmpToByteArray recycles the bitmap it encodes, so the emitted bitmap cannot be used after
     * this call.
     */
    private fun shareDefault(structWX: WebPageShareStructWX, bitmap: Bitmap) {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = structWX.targetUrl

        val msg = WXMediaMessage()
        msg.mediaObject = webpage
        msg.description = structWX.summary
        msg.thumbData = bmpToByteArray(bitmap)
        msg.title = structWX.title
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction(structWX.transaction)
        req.message = msg
        req.scene = structWX.scene
        LogUtil.debug(TAG,"shareWebPage , sendRequest")

        val sendReq = weixinApi.sendReq(req)

        LogUtil.debug(TAG,StringOptimizer.obtainStringBuilder().apply {
            append("shareWebPage sendReq = ")
            append(sendReq)
        }.also { StringOptimizer.recycleStringBuilder(it) }.toString())

    }

    /**
     * Reads the full image from the local path in imageUrl and sends it with a 66x103 thumbnail,
     * which is recycled once it has been set on the message.
     */
    private fun shareImage(struct: ImageShareStructWx) {
        val tmpBitmap = getBitmapFromLocalPicture(struct.imageUrl)

        val picObj = WXImageObject(tmpBitmap)
        val msg = WXMediaMessage()
        msg.mediaObject = picObj

        val thumbBit = Bitmap.createScaledBitmap(tmpBitmap, 66, 103, true)
        msg.setThumbImage(thumbBit)
        thumbBit.recycle()

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction(struct.transaction)
        req.message = msg
        req.scene = struct.scene
        LogUtil.debug(TAG,"shareImage , sendRequest")
        val sendReq = weixinApi.sendReq(req)

        LogUtil.debug(TAG,StringOptimizer.obtainStringBuilder().apply {
            append("sendReq=")
            append(sendReq)
        }.also { StringOptimizer.recycleStringBuilder(it) }.toString())

    }

    /**
     * The file stream is closed by use even when decoding throws.
     */
    private fun getBitmapFromLocalPicture(file: String?): Bitmap {
        return FileInputStream(file).use { BitmapFactory.decodeStream(it) }
    }

    /**
     * The quality argument has no effect for PNG and there is no size limit. The input bitmap is
     * recycled, so callers must not draw or reuse it afterwards.
     */
    private fun bmpToByteArray(bmp: Bitmap): ByteArray {
        var result: ByteArray
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            LogUtil.error(TAG,"close output stream error!")
        }

        try {
            bmp.recycle()
        } catch (e: Exception) {
            LogUtil.error(TAG,"recycle bitmap")
        }

        return result
    }

    /**
     * For example, "mp" gives "mp" followed by the current milliseconds. A null type gives the
     * timestamp alone, though every caller here passes a prefix.
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else StringOptimizer.obtainStringBuilder()
                .append(type)
                .append(System.currentTimeMillis()).also { StringOptimizer.recycleStringBuilder(it) }.toString()
    }
    /**
     * WEB_PAGE_MAXSIZE is checked against in-memory byteCount in compressForScaled, while
     * MP_MAXSIZE is checked against encoded JPEG length in compressByQuality.
     */
    companion object {
        const val TAG = "ShareWX"

        // 分享图片最大 32k
        const val WEB_PAGE_MAXSIZE = 32768
        // the max value is 128KB
        const val MP_MAXSIZE = 131072

        var MP_DEFAULT_ENV : Int = 0
    }

    /**
     * Tries JPEG quality 100, then 90, 80 and so on down to 10, at most ten encodes, and stops at
     * the first result within maxByteSize. If even quality 10 is too large, those bytes are
     * returned anyway. src is left unrecycled.
     */
    private fun compressByQuality(src: Bitmap, maxByteSize : Int): ByteArray {
        LogUtil.debug(TAG,StringOptimizer.obtainStringBuilder().apply {
            append("compressByQuality ")
            append(maxByteSize)
        }.also { StringOptimizer.recycleStringBuilder(it) }.toString())
        var options = 100
        val output = ByteArrayOutputStream()
        src.compress(Bitmap.CompressFormat.JPEG, options, output)// 质量压缩方法，把压缩后的数据存放到output中 (100表示不压缩，0表示压缩到最小)
        LogUtil.debug(TAG,StringOptimizer.obtainStringBuilder().apply {
            append("imageSize: ")
            append(output.toByteArray().size)
        }.also { StringOptimizer.recycleStringBuilder(it) }.toString())
        if(output.toByteArray().size <= maxByteSize) return output.toByteArray()
        while (output.toByteArray().size > maxByteSize && options > 10) {	// 循环判断压缩后图片是否大于maxByteSize,大于继续压缩
            output.reset()	// 清空output
            options -= 10 // 每次都减少10
            src.compress(Bitmap.CompressFormat.JPEG, options, output); //这里压缩options%，把压缩后的数据存放到output中
            LogUtil.debug(TAG,StringOptimizer.obtainStringBuilder().apply {
                append("imageSize: ")
                append(output.toByteArray().size)
                append(", options : ")
                append(options)
            }.also { StringOptimizer.recycleStringBuilder(it) }.toString())
        }
        var result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            LogUtil.error(TAG,"recycle ByteArrayInputStream error!", e)
        }
        return result


    }
}
