/*
 * Decodes bitmaps from files and app resources with power-of-two downsampling, turns file images
 * upright by their EXIF orientation, and saves bitmaps to the public Pictures folder or to given
 * paths. Each sampled decode runs two passes: a bounds-only decode fills outWidth and outHeight, a
 * sample-size calculator turns them into inSampleSize, and a second decode reads the pixels. Async
 * overloads run on ThreadManager's file thread and hold callbacks and Resources weakly. Resource
 * decodes through DecodeImageCallback are cached per id in two weak-reference SparseArrays.
 * storeImage and storeImageToFile return null when called on the main thread.
 */
package com.tencent.dorlevel.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.text.TextUtils
import android.util.SparseArray
import android.util.TypedValue
import androidx.core.util.Pair
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.av.controller.view.VideoShareHelper
import com.tencent.dorlevel.share.ShareHelper
import com.tencent.dorlevel.share.ShareType
import com.tencent.dorlevel.thread.ThreadManager
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ImageUtil {
    private const val TAG = "ImageUtil"
    private const val LOG_STORE_IMAGE_ERROR = "ImageUtils storeImage error"
    private const val LOG_CLOSE_ERROR = "ImageUtils decodePhoto close bis error"
    /**
     * Folder names are created under the public Pictures directory by getSavePath; TEMP_FOLDER is
     * also the folder deleteTmpFile removes as a whole.
     */
    private const val IMAGE_FOLDER = "Laputa"
    private const val TEMP_FOLDER = ".BoodoTemp"
    /**
     * Degree values that getExifRotation returns for the three rotated EXIF orientations; every
     * other orientation maps to DEGREE_0.
     */
    private const val DEGREE_90 = 90
    private const val DEGREE_180 = 180
    
    private const val DEGREE_270 = 270
    
    private const val DEGREE_0 = 0
    
    /**
     * Resource-id keyed caches used only by the DecodeImageCallback resource overload, one per
     * resize mode so a downsampled and a full-size decode of the same id never replace each other.
     * Weak references let the bitmaps be collected once no caller holds them, after which the
     * entry yields null and the resource is decoded again.
     */
    private val sCachedResizedBitmaps : SparseArray<WeakReference<Bitmap?>> = SparseArray()
    private val sCachedNonResizedBitmaps : SparseArray<WeakReference<Bitmap?>> = SparseArray()
    
    /**
     * Builds a new target in the public Pictures directory: the temp or image folder, then a name
     * stamped to the second, so two saves within the same second get the same file name.
     */
    private fun getSavePath(isTemp : Boolean) : File {
        val directory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) ,
                if (isTemp) TEMP_FOLDER else IMAGE_FOLDER)
        if (!directory.exists()) {
            directory.mkdir()
        }
        // Locale.US keeps the date digits ASCII whatever the device locale is.
        val fileName ="boodo_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".jpg"
        return File(directory , fileName)
    }
    
    /**
     * Writes through BitmapUtil.save and, only when that reports success, broadcasts a
     * media-scanner request for the file so media providers index it; returns the same success
     * flag.
     */
    private fun saveImage(bitmap : Bitmap , path : String , format : Bitmap.CompressFormat) : Boolean {
        
        var isSave : Boolean = false
        if (BitmapUtil.save(bitmap , path , format)) {
            // The scan request is sent from the application context, so no Activity is needed
            // here.
            BaseApplicationLike.getBaseApplication().getApplication().sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE , Uri.parse(  "file://" + path)))
            isSave = true
        }
        return isSave
    }
    
    /**
     * Picks the folder by tmp and a timestamped name, then saves; the caller never learns the
     * chosen path.
     */
    fun saveImage(bitmap : Bitmap , format : Bitmap.CompressFormat , tmp : Boolean) : Boolean {
        val path : String = getSavePath(tmp).getAbsolutePath()
        return saveImage(bitmap , path , format)
    }
    
    /**
     * Saves into the temp folder, then hands the saved path to the ShareHelper call matching
     * shareType, with a callback bound to the activity. Nothing is shared when saving fails, and
     * types outside the four handled ones only save. The return value reflects the save, not the
     * share.
     */
    fun saveAndShareImage(context : Activity , bitmap : Bitmap , format : Bitmap.CompressFormat , shareType : ShareType) : Boolean {
        val path : File = getSavePath(true)
        val isSave : Boolean = saveImage(bitmap , path.getAbsolutePath() , format)
        if (isSave) {
            when(shareType) {
                // The two ShareType values that go through shareImageToWx differ only by the
                // integer 0 or 1 passed second.
                ShareType.SHARE_TYPE_WECHAT -> ShareHelper.shareImageToWx(context , 0 , path.getAbsolutePath() , VideoShareHelper.WXShareCallback(context , null))
                ShareType.SHARE_TYPE_TIMELINE -> ShareHelper.shareImageToWx(context , 1 , path.getAbsolutePath() , VideoShareHelper.WXShareCallback(context , null))
                ShareType.SHARE_TYPE_QQ -> ShareHelper.sharePictureToQQ(context , path.getAbsolutePath() , VideoShareHelper.QQShareCallback(context , null))
                ShareType.SHARE_TYPE_QZONE -> ShareHelper.SharePictureToQZone(context , path.getAbsolutePath() , VideoShareHelper.QQShareCallback(context , null))
                else -> {}
            }
        }
        return isSave
    }
    
    /**
     * Removes the whole temp folder under Pictures, but only when WRITE_EXTERNAL_STORAGE is
     * granted; without it the call does nothing, and any Throwable from deletion is logged and
     * swallowed.
     */
    fun deleteTmpFile() {
        val context = BaseApplicationLike.gApplicationLike.getApplication()
        if (PermissionUtil2.checkPermission(context , Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            try {
                FileUtil.deleteFile(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) , TEMP_FOLDER))
            } catch (t : Throwable) {
                LogUtil.d(TAG , "delete file error" , t)
            }
            
        }
    }
    
    /**
     * 目标文件不存在则建目录下面的文件，存在则清空文件内容
     * @param filePath 文件路径
     * @return null--参数错误， 对应文件--新建成功的文件
     */
    fun createNewFile(filePath : String?) : File? {
        // Returns null for a null path or when FileUtil.createFile reports failure; otherwise the
        // File, with any earlier file at that path deleted first.
        var file : File? = null
        if (null != filePath) {
            val tmpfile : File = File(filePath)
            if (!tmpfile.exists()) {// 文件不存在,并且完整路径包含目录，先创建目录
                val leftBorder : Int = filePath.indexOf('/')
                val rightBorder : Int = filePath.length - 1
                if (leftBorder > 0 && leftBorder < rightBorder) {
                    val dir = filePath.substring(0 , leftBorder)
                    val dirFile = File(dir)
                    if (!dirFile.exists()) {
                        dirFile.mkdirs()
                    }
                }
            } else {// 存在则删除旧文件
                tmpfile.delete()
            }
            if (FileUtil.createFile(tmpfile)) {
                file = tmpfile
            }
        }
        
        return file
    }
    
    /**
     * 读取drawable 图片
     */
    interface DecodeResourceCallback {
        /**
         * Called from the task that ThreadManager.executeOnFileThread runs, not on the caller's
         * thread; resId echoes the requested id so one callback can serve several decodes.
         */
        fun onSuccess(bitmap : Bitmap? , resId : Int)
        
        fun onError(e : Throwable? , resId : Int)
    }
    
    /**
     * Used by the path and cached-resource overloads; onSuccess is skipped entirely when decoding
     * yields null.
     */
    interface DecodeImageCallback {
        fun onSuccess(bitmap : Bitmap)
        
        fun onError(e : Throwable)
    }
    
    /**
     * Resizes with size 0, which means dimension-based sampling with the 1280 defaults.
     */
    fun decodeImage(resource : Resources , resId : Int , callback : DecodeResourceCallback , isResize : Boolean) {
        decodeImage(resource , resId , callback , isResize , 0)
    }
    
    /**
     * Decodes resId on the file thread. The callback and Resources are held weakly: if the
     * callback is gone when the task runs nothing is reported, and if only the Resources are gone
     * onError gets a "Resources is null" Throwable. With isResize, size > 0 caps the pixel count
     * and otherwise reqWidth and reqHeight cap the sides; without it the drawable is decoded at
     * sample 1. A null bitmap, as after an OOM caught inside decodeResource, triggers neither
     * callback.
     */
    fun decodeImage(resource : Resources, resId : Int , callback : DecodeResourceCallback, isResize : Boolean, size : Int, reqWidth : Int = 0, reqHeight : Int = 0) {
        val weakCallback = WeakReference(callback)
        val weakResource = WeakReference(resource)
        ThreadManager.executeOnFileThread({
            val callback = weakCallback.get()
            val resource = weakResource.get()
            if (callback != null) {
                if (resource != null) {
                    try {
                        var backBitmap : Bitmap? = if (isResize) decodeResource(resource , resId , size , reqWidth , reqHeight) else decodeResourceNonResize(resource , resId)
                        if (backBitmap != null) {
                            callback.onSuccess(backBitmap , resId)
                        }
                    } catch (t : Throwable) {
                        // Resources.NotFoundException for an unknown id, and errors thrown from
                        // decodeResourceNonResize, land here.
                        callback.onError(t , resId)
                        LogUtil.d(TAG , "decodeImageResource error:" + t.message)
                    }
                    
                } else {
                    callback.onError(Throwable("decodeImage Resources is null") , resId)
                }
            }
        })
    }
    
    /**
     * Always resizes, by dimensions.
     */
    fun decodeImage(resource : Resources , resId : Int , callback : DecodeResourceCallback , reqWidth : Int = 0 , reqHeight : Int = 0) {
        decodeImage(resource , resId , callback , true , 0 , reqWidth , reqHeight)
    }
    
    /**
     * Two passes over the raw resource: a bounds-only decode fills opts.outWidth and outHeight,
     * then a fresh stream is decoded with the computed inSampleSize. Passing the TypedValue lets
     * decodeResourceStream apply the resource density. OutOfMemoryError is caught and logged,
     * giving null; an unknown id throws Resources.NotFoundException to the caller.
     */
    @SuppressLint("ResourceType")
    @Throws(OutOfMemoryError::class, Resources.NotFoundException::class)
    private fun decodeResource(resources : Resources? , resId : Int , size : Int , reqWidth : Int = 0 , reqHeight : Int = 0) : Bitmap? {
        var backBitmap:Bitmap? = null
        if (resources != null) {
            var bis : InputStream? = null
            try {
                // 当没有输入最大尺寸，也没有最大分辨率时，载入默认值。
                var reqWidth : Int = reqWidth
                var reqHeight : Int = reqHeight
                
                val typeValue = TypedValue()
                bis = BufferedInputStream(resources.openRawResource(resId , typeValue))
                val opts = BitmapFactory.Options()
                opts.inPreferredConfig = Bitmap.Config.RGB_565 // 默认是Bitmap.Config.ARGB_8888
                // 计算图片缩放比例
                opts.inJustDecodeBounds = true
                BitmapFactory.decodeResourceStream(resources , typeValue , bis , null , opts)
                
                // The bounds pass has consumed the stream, so it is closed and the resource
                // reopened for the real decode.
                closeInputQuietly(bis)
                bis = BufferedInputStream(resources.openRawResource(resId , typeValue))
                
                
                // Non-positive requests fall back to 1280, so calculateInSampleSize always gets a
                // real limit from here.
                if (reqWidth <= 0)
                    reqWidth = 1280
                
                
                if (reqHeight <= 0)
                    reqHeight = 1280
                
                
                // A positive size takes precedence over the dimensions and limits width times
                // height instead.
                if (size > 0) {
                    opts.inSampleSize = calculateInSampleSizeWithSize(opts , size)
                }
                else {
                    opts.inSampleSize = calculateInSampleSize(opts , reqWidth , reqHeight)
                }
                
                
                opts.inJustDecodeBounds = false
                // With inJustDecodeBounds now false this returns pixels; the same opts carry
                // inSampleSize and RGB_565.
                backBitmap = BitmapFactory.decodeResourceStream(resources , typeValue , bis , null , opts)
                
            } catch (error : OutOfMemoryError) {
                LogUtil.d(TAG , "ImageUtil decodeResource oom")
            } finally {
                closeInputQuietly(bis)
            }
        }
        return backBitmap
    }
    
    @Throws(OutOfMemoryError::class, Resources.NotFoundException::class)
    private fun decodeResourceNonResize(resources : Resources? , resId : Int) : Bitmap? {
        var backBitmap: Bitmap? = null
        if (resources != null) {
            var bis : InputStream? = null
            val typeValue = TypedValue()
            bis = BufferedInputStream(resources.openRawResource(resId , typeValue))
            val opts = BitmapFactory.Options()
            opts.inPreferredConfig = Bitmap.Config.RGB_565 // 默认是Bitmap.Config.ARGB_8888
            opts.inSampleSize = 1
            opts.inJustDecodeBounds = false
            try {
                backBitmap = BitmapFactory.decodeResourceStream(resources , typeValue , bis , null , opts)
            } finally {
                closeInputQuietly(bis)
            }
        }
        return backBitmap
    }
    
    /**
     * Accepts null; an IOException on close is only logged.
     */
    private fun closeInputQuietly(`is` : InputStream?) {
        try {
            `is` ?.close()
        } catch (e : IOException) {
            LogUtil.d(TAG , LOG_CLOSE_ERROR)
        }
        
    }
    
    /**
     * Halves both sides until the pixel count fits size, doubling the sample each time. E.g.
     * 4000×3000 with size 1_000_000: 12M → 2000×1500 (3M, sample 2) → 1000×750 (750k, sample 4),
     * so 4 is returned. The Long product keeps large images from overflowing Int.
     */
    private fun calculateInSampleSizeWithSize(opts : BitmapFactory.Options , size : Int) : Int {
        var width : Int = opts.outWidth
        var height : Int = opts.outHeight
        var inSampleSize = 1
        if (size != 0) {// 有大小要求
            while (width.toLong() * height > size) {
                width /= 2
                height /= 2
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }
    
    /**
     * A 0 or -1 on either side means no limit and gives 1; anything else goes to getInSampleSize
     * with the bounds from the first pass.
     */
    private fun calculateInSampleSize(opts : BitmapFactory.Options , reqWidth : Int , reqHeight : Int) : Int {
        // Raw height and width of image
        val height : Int = opts.outHeight
        val width : Int = opts.outWidth
        var inSampleSize = 1
        if (reqWidth == 0 || reqHeight == 0 || reqWidth == - 1 || reqHeight == - 1) {
            inSampleSize = 1
        } else {
            inSampleSize = getInSampleSize(reqWidth , reqHeight , width , height)
        }
        return inSampleSize
    }
    
    /**
     * Returns a power of two. Each round compares the rounded ratios of the current size to the
     * request and stops once the larger is under 2, so the result may stay somewhat above the
     * request. E.g. 4000×3000 into 1280×1280: ratios 2 and 3 → halve to 2000×1500 (sample 2);
     * ratios 1 and 2 → halve to 1000×750 (sample 4); both sides now fit, so 4 is returned.
     */
    fun getInSampleSize(reqWidth : Int , reqHeight : Int , outWidth : Int , outHeight : Int) : Int {
        var inSampleSize : Int
        var heightTmp : Int = outHeight
        var widthTmp : Int = outWidth
        inSampleSize = 1
        while (heightTmp > reqHeight || widthTmp > reqWidth) {
            // Calculate ratios of height and width to requested height and width
            val heightRatio = Math.round(heightTmp.toFloat() / reqHeight.toFloat())
            val widthRatio = Math.round(widthTmp.toFloat() / reqWidth.toFloat())
            
            // Use the larger ratio; stop halving once it is below 2
            val inSampleSizeRet = if (heightRatio > widthRatio) heightRatio else widthRatio
            
            if (inSampleSizeRet < 2)
                break
            
            heightTmp /= 2
            widthTmp /= 2
            inSampleSize *= 2
        }
        return inSampleSize
    }
    
    fun getRealPathFromContentURI(ctx : Context , contentUri : Uri?) : String? {
        var Path : String? = ""
        if (contentUri == null || "" == contentUri.toString()) {
            return Path
        }
        val scheme = contentUri.getScheme()
        
        if ("file" == scheme) {
            Path = contentUri.getPath()
            return Path
        }
        else if ("content" == scheme) {
            val proj = arrayOf("_data")
            var cursor: Cursor? = null
            try {
                // query may return null, so every cursor use is null-safe; an empty cursor leaves
                // Path as "".
                cursor = ctx.getContentResolver().query(contentUri , proj , null , null , null)
                val ColumnIndex : Int? = cursor ?.getColumnIndexOrThrow("_data")
                if ((cursor?.getCount() ?: 0) > 0) {
                    cursor?.moveToFirst()
                    Path = if (ColumnIndex != null) cursor?.getString(ColumnIndex) else ""
                }
                return Path
            }
            catch (e : Exception) {
                LogUtil.e(TAG, "getRealPathFromContentURI error=${e.message}")
            }
            finally {
                // The return in finally runs in every case, including after a logged exception, so
                // Path comes back holding whatever was last assigned.
                cursor?.close()
                return Path
            }
        }
        else {
            Path = contentUri.toString()
            
            return Path
        }
    }
    
    /**
     * File version of the two-pass decode, capped near 1280×1280 by getInSampleSize and then
     * turned upright by createBitmap. A missing file throws FileNotFoundException before any
     * decode; an OOM propagates to the caller.
     */
    @Throws(OutOfMemoryError::class, FileNotFoundException::class)
    fun decodeImage(path : String) : Bitmap? {
        var bitmap : Bitmap? = null
        var bis : InputStream? = null
        var bisAgain : InputStream? = null
        bis = BufferedInputStream(FileInputStream(path))
        val opts = BitmapFactory.Options()
        opts.inPreferredConfig = Bitmap.Config.RGB_565 // 默认是Bitmap.Config.ARGB_8888
        // 计算图片缩放比例
        opts.inJustDecodeBounds = true
        BitmapFactory.decodeStream(bis , null , opts)
        
        try {
            bis.close()
        } catch (e : IOException) {
            LogUtil.d(TAG , LOG_CLOSE_ERROR)
        }
        
        
        // A new stream is needed because the bounds pass consumed the first one.
        bisAgain = BufferedInputStream(FileInputStream(path))
        opts.inSampleSize = calculateInSampleSize(opts , 1280 , 1280)
        opts.inJustDecodeBounds = false
        try {
            bitmap = createBitmap(BitmapFactory.decodeStream(bisAgain , null , opts) , path)
        } finally {
            closeInputQuietly(bisAgain)
        }
        
        return bitmap
    }
    
   
    
    /**
     * Like decodeImage(path) but sampled by calculateSampleSize with minLength and maxLength, and
     * it returns the sampling info alongside the bitmap so callers can see source and expected
     * destination sizes. The DecodeImage is never null, though its bitmap can be.
     */
    @Throws(OutOfMemoryError::class, FileNotFoundException::class)
    fun decodePhoto(path : String , minLength : Int , maxLength : Int) : DecodeImage {
        var bitmap : DecodeImage? = null
        var bis : InputStream? = null
        var bisAgain : InputStream? = null
        bis = BufferedInputStream(FileInputStream(path))
        
        var bitmapMagain : Bitmap? = null
        val opts = BitmapFactory.Options()
        opts.inPreferredConfig = Bitmap.Config.RGB_565 // 默认是Bitmap.Config.ARGB_8888
        // 计算图片缩放比例
        opts.inJustDecodeBounds = true
        
        BitmapFactory.decodeStream(bis , null , opts)
        
        try {
            bis.close()
        } catch (e : IOException) {
            LogUtil.d(TAG , LOG_CLOSE_ERROR)
        }
        
        
        bisAgain = BufferedInputStream(FileInputStream(path))
        val info = calculateSampleSize(opts , minLength , maxLength)
        // calculateSampleSize never returns null for non-null options; the fallback 1 only
        // satisfies the nullable type.
        opts.inSampleSize = info?.sample ?: 1
        opts.inJustDecodeBounds = false
        try {
            bitmapMagain = createBitmap(BitmapFactory.decodeStream(bisAgain , null , opts) , path)
        } finally {
            closeInputQuietly(bisAgain)
        }
        bitmap = DecodeImage().apply {
            this.bitmap = bitmapMagain
            this.info = info
        }
        
        return bitmap
    }
    
    /**
     * 按原图大小加载
     */
    @Throws(OutOfMemoryError::class, FileNotFoundException::class)
    private fun decodeImageNonResize(path : String) : Bitmap? {
        // Full-size decode followed by EXIF rotation; a rotation copies the whole bitmap, so
        // memory briefly holds two full-size images before the source is recycled.
        var bis : InputStream? = null
        bis = BufferedInputStream(FileInputStream(path))
        val opts = BitmapFactory.Options()
        opts.inPreferredConfig = Bitmap.Config.RGB_565 // 默认是Bitmap.Config.ARGB_8888
        opts.inSampleSize = 1
        opts.inJustDecodeBounds = false
        val bitmap : Bitmap? = try {
            createBitmap(BitmapFactory.decodeStream(bis , null , opts) , path)
        } finally {
            closeInputQuietly(bis)
        }
        
        return bitmap
    }
    
    /**
     * Runs decodeImage(path) or decodeImageNonResize on the file thread. The callback is held
     * weakly, and if it is gone no decode happens. Any Throwable, FileNotFoundException and
     * OutOfMemoryError included, goes to onError; a null bitmap gets no callback.
     */
    fun decodeImage(path : String , callback : DecodeImageCallback , isResize : Boolean) {
        val weakCallback = WeakReference(callback)
        ThreadManager.executeOnFileThread({
            val callback = weakCallback.get()
            try {
                if (callback != null) {
                    val bitmap : Bitmap? = if (isResize) decodeImage(path) else decodeImageNonResize(path)
                    if (bitmap != null) {
                        callback.onSuccess(bitmap)
                    }
                }
            } catch (t : Throwable) {
                callback?.onError(t)
                LogUtil.d(TAG , "decodeImage error:" + t.message)
            }
        })
    }
    
    /**
     * Cached variant: a live cached bitmap for this resId and mode is handed back at once without
     * decoding; otherwise it decodes (dimension sampling with the 1280 defaults when isResize),
     * stores a weak reference and reports. The cache is read even when the callback is gone, but a
     * decode only happens while both the callback and Resources are still alive.
     */
    fun decodeImage(resource : Resources , resId : Int , callback : DecodeImageCallback , isResize : Boolean) {
        val weakCallback = WeakReference(callback)
        val weakResource = WeakReference(resource)
        ThreadManager.executeOnFileThread({
            val cb = weakCallback.get()
            val resource = weakResource.get()
            val array = if (isResize) sCachedResizedBitmaps else sCachedNonResizedBitmaps
            val bitmap : Bitmap? = array.get(resId)?.get()
            if (bitmap != null) {
                cb?.onSuccess(bitmap)
            }else{
                if (cb != null) {
                    if (resource != null) {
                        try {
                            var backBitmap : Bitmap? = if (isResize) decodeResource(resource , resId , 0) else decodeResourceNonResize(resource , resId)
                            // A null result is cached too, as a reference that yields null, so the
                            // next call decodes again.
                            array.put(resId , WeakReference(backBitmap))
                            if (backBitmap != null) {
                                cb.onSuccess(backBitmap)
                            }
                        } catch (t : Throwable) {
                            cb.onError(t)
                            LogUtil.d(TAG , "decodeImageResource error:" + t.message)
                        }
                        
                    } else {
                        cb.onError(Throwable("decodeImage Resources is null"))
                    }
                }
            }
        })
    }
    
    /**
     * Rotates bitmap by the file's EXIF angle about its centre; Bitmap.createBitmap with filtering
     * returns a new rotated bitmap and the source is recycled, so callers must use only the
     * returned one. A null result or the same object is thrown as OutOfMemoryError. Upright files
     * and null bitmaps pass through unchanged.
     */
    private fun createBitmap(bitmap : Bitmap? , imagePath : String) : Bitmap? {
        val degree : Int = getExifRotation(imagePath)
        var ret : Bitmap? = null
        if (degree != DEGREE_0 && null != bitmap) {
            val matrix = Matrix()
            matrix.setRotate(degree.toFloat() , bitmap.width / 2f , bitmap.height / 2f)
            ret = Bitmap.createBitmap(bitmap , 0 , 0 , bitmap.width , bitmap.height , matrix , true)
            if (null == ret || ret === bitmap) {
                throw OutOfMemoryError("OOM")
            }
            bitmap.recycle()
        } else {
            ret = bitmap
        }
        return ret
    }
    
    private fun getExifRotation(imagePath : String) : Int {
        // A file without readable EXIF data counts as upright.
        val orientation : Int = try {
            ExifInterface(imagePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } catch (e : IOException) {
            ExifInterface.ORIENTATION_NORMAL
        }
        // Only the three pure rotations are mapped; mirrored orientations yield 0, so such images
        // are left unflipped.
        return when(orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> DEGREE_90
            ExifInterface.ORIENTATION_ROTATE_180 -> DEGREE_180
            ExifInterface.ORIENTATION_ROTATE_270 -> DEGREE_270
            else -> DEGREE_0
        }
    }
    
    
    /**
     * Turns the pixels of the image file at [path] as its EXIF orientation says and saves it back
     * (JPEG), so it shows upright where EXIF is not read (e.g. after upload). Nothing happens for an
     * upright or unreadable file.
     */
    fun rotateBitmapFileAndSave(path : String) {
        val degree = getExifRotation(path)
        if (degree == DEGREE_0) {
            return
        }
        // decodeFile at full size in the default config; an undecodable file returns silently.
        val bitmap = BitmapFactory.decodeFile(path) ?: return
        val matrix = Matrix()
        // Rotating about the origin is enough because createBitmap sizes the result to the rotated
        // bounds.
        matrix.postRotate(degree.toFloat())
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        try {
            // JPEG at quality 95 overwrites the source file in place; use closes the stream even
            // if compress throws.
            FileOutputStream(path).use { rotated.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        } catch (e : IOException) {
            LogUtil.w(TAG, "rotateBitmapFileAndSave failed: $e")
        } finally {
            // createBitmap can hand back its input, so this check keeps one bitmap from being
            // recycled twice; both are freed whatever happened.
            if (rotated !== bitmap) {
                rotated.recycle()
            }
            bitmap.recycle()
        }
    }

    /**
     * Decodes path sampled by calculateSampleSize and turned upright per EXIF, then writes it to
     * targetPath through storeImageToFile, returning targetPath or null. It rejects empty paths,
     * negative quality and non-positive lengths, and returns null on the main thread so decoding
     * and file writes stay off it. OOM and IO errors are logged and give null. The decoded bitmap
     * is recycled before returning.
     */
    fun storeImage(path : String , targetPath : String , compressQuality : Int , minLength : Int , maxLength : Int , imageType : Bitmap.CompressFormat) : String? {
        
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(targetPath) || compressQuality < 0 || minLength <= 0 || maxLength <= 0) {
            LogUtil.w(TAG , "storeImageToFile wrong params")
            return null
        }
        
        if (Looper.getMainLooper() == Looper.myLooper()) {
            return null
        }
        
        var bitmap : Bitmap? = null
        var bis : InputStream? = null
        try {
            bis = BufferedInputStream(FileInputStream(path))
            val opts = BitmapFactory.Options()
            opts.inPreferredConfig = Bitmap.Config.RGB_565
            // 计算图片缩放比例
            opts.inJustDecodeBounds = true
            BitmapFactory.decodeStream(bis , null , opts)
            
            // The bounds pass consumed the stream, so a new one is opened for the pixel decode.
            closeStoreStream(bis)
            bis = BufferedInputStream(FileInputStream(path))
            val info = calculateSampleSize(opts , minLength , maxLength)
            opts.inSampleSize = info?.sample ?: 1
            opts.inJustDecodeBounds = false
            bitmap = BitmapFactory.decodeStream(bis , null , opts)
            bitmap = createBitmap(bitmap , path)
            bis.close()
        } catch (e : OutOfMemoryError) {
            LogUtil.e(TAG , LOG_STORE_IMAGE_ERROR + e.message)
            closeStoreStream(bis)
        } catch (e : IOException) {
            LogUtil.e(TAG , LOG_STORE_IMAGE_ERROR + e.message)
            closeStoreStream(bis)
        } finally {
            // closeStoreStream accepts null, and a repeated close of the same stream is harmless,
            // so the catch branches and finally may all call it.
            closeStoreStream(bis)
        }
        
        if (null == bitmap) {
            return null
        }
        val result : String? = storeImageToFile(bitmap , targetPath , compressQuality , imageType)
        if (! bitmap.isRecycled) {
            bitmap.recycle()
        }
        
        return result
    }
    
    /**
     * Any Exception on close is logged, never thrown.
     */
    private fun closeStoreStream(bis : InputStream?) {
        try {
            bis ?.close()
        } catch (e : Exception) {
            LogUtil.e(TAG , LOG_STORE_IMAGE_ERROR + e.message)
        }
        
    }
    
    /**
     * Compresses bitmap into targetPath, creating the file through createNewFile when missing, and
     * returns targetPath; null for bad params, the main thread, or an IOException opening or
     * writing the file. The bitmap is not recycled here; that stays with the caller.
     */
    fun storeImageToFile(bitmap : Bitmap? , targetPath : String , compressQuality : Int , imageType : Bitmap.CompressFormat) : String? {
        if (bitmap == null || TextUtils.isEmpty(targetPath) || compressQuality < 0) {
            LogUtil.w(TAG , "storeImageToFile wrong params")
            return null
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            return null
        }
        
        var os : BufferedOutputStream? = null
        val targetFile = File(targetPath)
        try {
            if (! targetFile.exists()) {
                createNewFile(targetPath)
            }
            os = BufferedOutputStream(FileOutputStream(targetFile))
            bitmap.compress(imageType , compressQuality , os)
        } catch (e : IOException) {
            LogUtil.e(TAG , "storeImageToFile, ioexception")
            return null
        } finally {
            closeOutputQuietly(os)
        }
        
        return targetPath
    }
    
    /**
     * Accepts null; an IOException on close is only logged.
     */
    private fun closeOutputQuietly(os : OutputStream?) {
        try {
            os ?.close()
        } catch (e : IOException) {
            LogUtil.e(TAG , "storeImageToFile, ioexception")
        }
        
    }
    
    /**
     * 计算 inSampleSize
     * @param minLength >0
     * @param maxLength >0
     */
    fun calculateSampleSize(width : Int , height : Int , minLength : Int , maxLength : Int) : DecodeSampleInfo {
        // src keeps the input size; dest and sample start as the identity, which is what invalid
        // input returns.
        val info = DecodeSampleInfo().apply {
            src = Pair(width , height)
            dest = Pair(width , height)
            sample = 1
        }
        if (width <= 0 || height <= 0 || minLength <= 0 || maxLength <= 0) {
            LogUtil.w(TAG , "calculateSampleSize wrong params")
        } else {
            // Works on the short and long sides so portrait and landscape are treated alike;
            // flagLandscape restores the original order in dest.
            var flagLandscape : Boolean = false
            var minSide : Int
            var maxSide : Int
            if (width > height) {//landscape
                flagLandscape = true
                maxSide = width
                minSide = height
            } else {
                maxSide = height
                minSide = width
            }
            var sampleSize = 1
            // Halving continues while the pixel count exceeds twice minLength squared and at least
            // one side is above its bound. E.g. 4000×3000 with minLength 1080, maxLength 1920:
            // SIZE_MAX = 2,332,800; 3000×4000 = 12M → 1500×2000 (3M, sample 2) → 750×1000 (750k,
            // sample 4), stop. dest becomes (1000, 750) and sample 4.
            val SIZE_MAX = (2 * minLength * (minLength))
            while ((minSide.toLong() * maxSide > SIZE_MAX) && ((minSide > minLength) || (maxSide > maxLength))) {
                minSide /= 2
                maxSide /= 2
                sampleSize *= 2
            }
            LogUtil.d(TAG , "calculateSampleSize minSide=$minSide maxSide=$maxSide sampleSize=$sampleSize")
            
            if (flagLandscape) {
                info.apply {
                    dest = Pair(maxSide , minSide)
                    sample = sampleSize
                }
            } else {
                info.apply  {
                    dest = Pair(minSide , maxSide)
                    sample = sampleSize
                }
            }
        }
        return info
    }
    
    /**
     * Its reqWidth and reqHeight are forwarded as minLength and maxLength. Null options give a
     * zero-sized info with sample 1.
     */
    private fun calculateSampleSize(options : BitmapFactory.Options? , reqWidth : Int , reqHeight : Int) : DecodeSampleInfo? {
        return options ?.run {
            calculateSampleSize(this.outWidth , this.outHeight , reqWidth , reqHeight)
            
        }?: DecodeSampleInfo().apply {
            
            LogUtil.w(TAG , "calculateSampleSize wrong, options is null")
            src = Pair(0 , 0)
            dest = Pair(0 , 0)
            sample = 1
        }
    }
    
    /**
     * Two-pass decode through decodeFile with the default config and no EXIF rotation; a reqWidth
     * or reqHeight of 0 or -1 decodes at full size. Returns null when the file cannot be decoded.
     */
    fun decodeOriginalImage(path : String , reqWidth : Int , reqHeight : Int) : Bitmap? {
        val opts = BitmapFactory.Options()
        opts.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path , opts)
        opts.inSampleSize = calculateInSampleSize(opts , reqWidth , reqHeight)
        opts.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(path , opts)
    }
    
    /**
     * Same mapping as getExifRotation, but any Exception opening EXIF is logged with the path and
     * yields 0; mirrored and undefined orientations give 0 too.
     */
    fun getImageDegree(imagePath : String) : Int {
        var exifInterface : ExifInterface? = null
        try {
            exifInterface = ExifInterface(imagePath)
        } catch (exception : Exception) {
            LogUtil.e(TAG , "get image degree error, imagePath is $imagePath" , exception)
        }
        
        var degree = 0
        if (exifInterface != null) {
            val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION , ExifInterface.ORIENTATION_UNDEFINED)
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
                else -> degree = 0
            }
        }
        
        return degree
    }
    
    /**
     * Result of calculateSampleSize: src is the input (width, height), dest the size expected
     * after halving both sides sample-fold with integer division, in the same order as src.
     */
    class DecodeSampleInfo {
        var src : Pair<Int , Int>? = null
        var dest : Pair<Int , Int>? = null
        var sample : Int = 0
        var size : Long = 0
    }
    
    /**
     * decodePhoto's result: the decoded, upright bitmap, possibly null, with the sampling info
     * that produced it.
     */
    class DecodeImage {
        var bitmap : Bitmap? = null
        var info : DecodeSampleInfo? = null
    }

}
