/*
 * Decodes images from file paths and app resources into RGB_565 bitmaps and writes bitmaps back to
 * disk. Most decoders take two passes: a bounds-only pass (inJustDecodeBounds) fills
 * outWidth/outHeight, a power-of-two inSampleSize is computed from them, and a fresh stream is
 * decoded for real; file decodes then go through createBitmap for EXIF rotation. The asynchronous
 * decodeImage overloads wrap these decoders in Runnables handed to ThreadManager, holding the
 * callback and Resources only weakly. One of them shares decoded resource bitmaps through two
 * static weak caches keyed by resource id. storeImage chains a sampled decode into
 * storeImageToFile, and both return null when called on the main looper.
 */
package com.tencent.dorlevel.cio;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.core.util.Pair;

import com.tencent.dorlevel.thread.ThreadManager;
import com.tencent.dorlevel.utils.FileUtil;
import com.tencent.dorlevel.utils.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

public class ImageUtil {

    private static final String TAG = "ImageUtil";

    /**
     * Weak references to full-size bitmaps decoded from resources, keyed by resource id and
     * written only by the cached decodeImage overload. An entry does not keep its bitmap alive, so
     * a lookup can find a cleared reference and decode again.
     */
    private static SparseArray<WeakReference<Bitmap>> sCachedNonResizedBitmaps = new SparseArray<>();

    /**
     * Resized counterpart of sCachedNonResizedBitmaps, so a resized and a full-size decode of the
     * same resource id never replace each other.
     */
    private static SparseArray<WeakReference<Bitmap>> sCachedResizedBitmaps = new SparseArray<>();


    /**
     * Picks the result by scheme: "file" gives the Uri's path, "content" reads the MediaStore DATA
     * column of the first row, and any other scheme returns the whole Uri string. A null or empty
     * Uri, a failed query or zero rows give "" rather than null.
     */
    public static String getRealPathFromContentURI(Context context, Uri contentUri) {
        String filePath = "";
        if (contentUri == null || "".equals(contentUri.toString())) {
            return filePath;
        }
        String scheme = contentUri.getScheme();
        if ("file".equals(scheme)) {
            filePath = contentUri.getPath();
        } else if ("content".equals(scheme)) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                // If query returns a null cursor, the next line throws, and the catch turns that
                // into an empty result.
                cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    filePath = cursor.getString(column_index);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.INSTANCE.e(TAG, "getRealPathFromContentURI error=" + e.getMessage());
                // Any failure yields "", so callers only need to check for an empty string.
                filePath = "";
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            filePath = contentUri.toString();
        }
        return filePath;
    }

    /**
     * Deletes an existing file at url, or otherwise creates its parent directories, then leaves
     * creation to FileUtil.createFile. Returns the File only if that reports success, and null for
     * a null url.
     */
    public static File createNewFile(String url) {
        if (url != null) {
            File file = new File(url);
            if (file.exists()) {
                file.delete();
            } else {
                int pos = url.lastIndexOf('/');
                // A directory part is taken only when the last slash is neither the first nor the
                // last character: "a/b/c.jpg" gives pos 3 and dir "a/b", while "/c.jpg" (pos 0) or
                // "a/b/" (trailing slash) creates no directory.
                if ((pos > 0) && (pos < url.length() - 1)) {
                    String dirPath = url.substring(0, pos);
                    File dir = new File(dirPath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                }
            }
            boolean result = FileUtil.createFile(file);
            return (result ? file : null);
        } else {
            return null;
        }
    }

    private static final String FILE_PHOTO_DIR = "photo";
    public static final String FILE_PHOTO_PATH = FILE_PHOTO_DIR + "/";


    /**
     * Returns a power-of-two factor by halving the bounds while either side exceeds its target and
     * the larger rounded ratio is at least 2; 0 or -1 targets mean no downsampling. Example,
     * 4000x3000 toward 1280x1280: ratios 2 and 3 halve to 2000x1500 (sample 2); ratios 1 and 2
     * halve to 1000x750 (sample 4); both sides now fit, so 4 is returned.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        if (reqWidth == 0 || reqHeight == 0 || reqWidth == -1 || reqHeight == -1) {
            return 1;
        }
        int height = options.outHeight;
        int width = options.outWidth;
        int sample = 1;
        while (height > reqHeight || width > reqWidth) {
            final int hr = Math.round((float) height / reqHeight);
            final int wr = Math.round((float) width / reqWidth);
            final int inSampleSize = hr > wr ? hr : wr;
            // A rounded ratio below 2 means the overshoot is under 1.5x, so halving stops there. A
            // 1800-wide image toward 1280 (ratio 1.41) keeps sample 1 and stays above the target
            // rather than dropping to 900.
            if (inSampleSize < 2) {
                return sample;
            }
            width /= 2;
            height /= 2;
            sample *= 2;
        }
        return sample;
    }


    /**
     * Halves both sides until the pixel count is at most maxSize, which is an area in pixels, not
     * bytes. Example: 4000x3000 with maxSize 1,000,000 gives 12M, then 2000x1500 = 3M, then
     * 1000x750 = 750,000, so it returns 4. A maxSize of 0 means no downsampling.
     */
    private static int calculateInSampleSizeWithSize(BitmapFactory.Options options, int maxSize) {
        if (maxSize == 0) {
            return 1;
        }
        int height = options.outHeight;
        int width = options.outWidth;
        int sample = 1;
        // The long casts keep the width*height product from overflowing int on very large bounds.
        while ((long) width * (long) height > maxSize) {
            width /= 2;
            height /= 2;
            sample *= 2;
        }
        return sample;
    }

    /**
     * Two-pass decode of a file toward a fixed 1280x1280 target, followed by createBitmap.
     * FileNotFoundException can come from either open of the path.
     */
    @Deprecated
    public static android.graphics.Bitmap decodeImage(java.lang.String path)
            throws java.lang.OutOfMemoryError, java.io.FileNotFoundException {

        BufferedInputStream bufferedInputStream = null;
        bufferedInputStream = new BufferedInputStream(new FileInputStream(path));

        // get bitmap options
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(bufferedInputStream, null, options);

        // close inputstream
        if (bufferedInputStream != null) {
            try {
                bufferedInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The file is opened again because the bounds pass has already read from the first stream.
        bufferedInputStream = new BufferedInputStream(new FileInputStream(path));
        // The outWidth/outHeight left in options by the bounds pass drive the sample calculation.
        options.inSampleSize = calculateInSampleSize(options, 1280, 1280);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeStream(bufferedInputStream, null, options);
        bitmap = createBitmap(bitmap, path);

        // close inputstream
        if (bufferedInputStream != null) {
            try {
                bufferedInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Same two-pass decode as decodeImage(String), but sampled by calculateSampleSize against the
     * caller's limits. It returns the bitmap together with the sample info, whose dest gives the
     * expected decoded size.
     */
    @Deprecated
    public static DecodeImage decodePhoto(String path, int maxWidth, int maxHeight)
            throws java.lang.OutOfMemoryError, java.io.FileNotFoundException {
        BufferedInputStream bufferedInputStream = null;
        bufferedInputStream = new BufferedInputStream(new FileInputStream(path));

        // get bitmap options
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(bufferedInputStream, null, options);
        closeStream(bufferedInputStream);

        bufferedInputStream = new BufferedInputStream(new FileInputStream(path));
        DecodeSampleInfo sampleSize = calculateSampleSize(options, maxWidth, maxHeight);
        options.inSampleSize = (sampleSize != null ? sampleSize.sample : 1);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeStream(bufferedInputStream, null, options);
        bitmap = createBitmap(bitmap, path);

        DecodeImage decodeImage = new DecodeImage();
        decodeImage.bitmap = bitmap;
        decodeImage.info = sampleSize;
        // close inputstream
        if (bufferedInputStream != null) {
            try {
                bufferedInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return decodeImage;
    }

    /**
     * Single-pass full-resolution decode with inSampleSize 1, so no bounds pass is needed. The
     * stream is closed in finally even if decoding throws.
     */
    @Deprecated
    private static Bitmap decodeImageNonResize(String path) throws OutOfMemoryError, FileNotFoundException {
        BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(path));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = 1;
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(bufferedInputStream, null, options);
        } finally {
            closeStream(bufferedInputStream);
        }
        bitmap = createBitmap(bitmap, path);
        return bitmap;
    }

    /**
     * Resource version of the two-pass decode. A positive maxSize caps the pixel area through
     * calculateInSampleSizeWithSize; otherwise the 1280x1280 target applies. openRawResource fills
     * the TypedValue, which decodeResourceStream uses for density scaling. An OutOfMemoryError is
     * caught and yields null, while Resources.NotFoundException propagates.
     */
    @Deprecated
    private static Bitmap decodeResource(Resources resources, int resourceId, int maxSize)
            throws OutOfMemoryError, Resources.NotFoundException {
        Bitmap bmp = null;
        if (resources == null) {
            return bmp;
        }
        try {
            // read bound file size
            TypedValue options = new TypedValue();
            InputStream inputStream = resources.openRawResource(resourceId, options);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
            bitmapOptions.inJustDecodeBounds = true;
            try {
                BitmapFactory.decodeResourceStream(resources, options, bufferedInputStream, null, bitmapOptions);
            } finally {
                closeStream(bufferedInputStream);
            }

            // read real file source
            options = new TypedValue();
            // A fresh TypedValue and stream are needed because the bounds pass consumed and closed
            // the first stream.
            inputStream = resources.openRawResource(resourceId, options);
            bufferedInputStream = new BufferedInputStream(inputStream);
            if (maxSize > 0) {
                bitmapOptions.inSampleSize = calculateInSampleSizeWithSize(bitmapOptions, maxSize);
            } else {
                bitmapOptions.inSampleSize = calculateInSampleSize(bitmapOptions, 1280, 1280);
            }
            bitmapOptions.inJustDecodeBounds = false;
            try {
                bmp = BitmapFactory.decodeResourceStream(resources, options, bufferedInputStream, null, bitmapOptions);
            } finally {
                closeStream(bufferedInputStream);
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        return bmp;
    }

    /**
     * Single-pass full-size decode of a resource. Unlike decodeResource, it does not catch
     * OutOfMemoryError, so that error reaches the caller.
     */
    @Deprecated
    private static Bitmap decodeResourceNonResize(Resources resources, int resourceId)
            throws OutOfMemoryError, Resources.NotFoundException {
        Bitmap bmp = null;
        if (resources == null) {
            return bmp;
        }
        TypedValue options = new TypedValue();
        BufferedInputStream bufferedInputStream = new BufferedInputStream(resources.openRawResource(resourceId, options));
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmapOptions.inSampleSize = 1;
        bitmapOptions.inJustDecodeBounds = false;
        try {
            bmp = BitmapFactory.decodeResourceStream(resources, options, bufferedInputStream, null, bitmapOptions);
        } finally {
            closeStream(bufferedInputStream);
        }
        return bmp;
    }


    /**
     * Both methods are invoked from inside the Runnable given to
     * ThreadManager.executeOnFileThread, so they run on whatever thread runs it.
     */
    public interface DecodeImageCallback {
        void onError(Throwable e);

        void onSuccess(Bitmap bitmap);
    }


    /**
     * Queues a file decode. isResize selects the 1280x1280 sampled decode or the full-size one.
     * Any Throwable, including OutOfMemoryError and FileNotFoundException, is passed to onError.
     */
    public static void decodeImage(final String path, final DecodeImageCallback callback, final boolean isResize) {
        final WeakReference<DecodeImageCallback> cbPtr = new WeakReference<>(callback);
        ThreadManager.INSTANCE.executeOnFileThread(new Runnable() {
            @Override
            public void run() {
                // The weak reference is read once when the task starts. If the callback was
                // collected before then, nothing is decoded or reported; otherwise this strong
                // local keeps it alive for the rest of the run.
                DecodeImageCallback callback = cbPtr.get();
                try {
                    if (callback != null) {
                        Bitmap bitmap = null;
                        if (isResize) {
                            bitmap = decodeImage(path);
                        } else {
                            bitmap = decodeImageNonResize(path);
                        }
                        if (callback != null) {
                            callback.onSuccess(bitmap);
                        }
                    }
                } catch (Throwable e) {
                    if (callback != null) {
                        callback.onError(e);
                    }
                    LogUtil.INSTANCE.d(TAG, "decodeImage error:" + e.getMessage());
                }

            }
        });
    }


    public interface DecodeResourceCallback {
        void onError(Throwable e, int resId);

        void onSuccess(Bitmap bitmap, int resId);
    }


    /**
     * Resource decode backed by the static weak caches. A live cached bitmap is handed to
     * onSuccess without decoding, and it is the same Bitmap instance for every caller of that
     * resId, so recycling it affects all holders.
     */
    public static void decodeImage(final Resources resources, final int resId, final DecodeImageCallback callback,
            final boolean isResize) {
        final WeakReference<DecodeImageCallback> cbPtr = new WeakReference<>(callback);
        final WeakReference<Resources> rsPtr = new WeakReference<>(resources);
        ThreadManager.INSTANCE.executeOnFileThread(new Runnable() {
            @Override
            public void run() {
                DecodeImageCallback activeCallback = cbPtr.get();
                Resources resources = rsPtr.get();
                SparseArray<WeakReference<Bitmap>> cached;
                if (isResize) {
                    cached = sCachedResizedBitmaps;
                } else {
                    cached = sCachedNonResizedBitmaps;
                }
                WeakReference<Bitmap> wek = cached.get(resId);
                if (wek != null) {
                    Bitmap bitmap = wek.get();
                    if (bitmap != null && activeCallback != null) {
                        activeCallback.onSuccess(bitmap);
                        return;
                    }
                }
                // With the callback gone, nothing is decoded or cached.
                if (activeCallback == null) {
                    return;
                }
                if (resources != null) {
                    try {
                        Bitmap bitmap;
                        if (isResize) {
                            // maxSize 0 makes decodeResource fall back to the 1280x1280 target.
                            bitmap = decodeResource(resources, resId, 0);
                        } else {
                            bitmap = decodeResourceNonResize(resources, resId);
                        }
                        if (activeCallback != null) {
                            // When decodeResource swallowed an OutOfMemoryError, null is cached
                            // inside the reference; a later lookup then sees null and decodes
                            // again.
                            cached.put(resId, new WeakReference<Bitmap>(bitmap));
                            activeCallback.onSuccess(bitmap);
                        }
                    } catch (Throwable e) {
                        if (activeCallback != null) {
                            activeCallback.onError(e);
                        }
                        LogUtil.INSTANCE.d(TAG, "decodeImageResource error:" + e.getMessage());
                    }
                } else {
                    if (activeCallback != null) {
                        activeCallback.onError(new Throwable("decodeImage Resources is null"));
                    }
                }

            }
        });
    }


    /**
     * Uncached resource decode in which both callback methods receive resId, so one callback can
     * tell several requests apart. maxSize is forwarded to decodeResource only when isResize is
     * true.
     */
    public static void decodeImage(final Resources resources, final int resId, final DecodeResourceCallback callback,
            final boolean isResize, final int maxSize) {
        final WeakReference<DecodeResourceCallback> cbPtr = new WeakReference<>(callback);
        final WeakReference<Resources> rsPtr = new WeakReference<>(resources);
        ThreadManager.INSTANCE.executeOnFileThread(new Runnable() {
            @Override
            public void run() {
                DecodeResourceCallback callback = cbPtr.get();
                Resources resources = rsPtr.get();
                if (callback == null) {
                    return;
                }
                if (resources != null) {
                    try {
                        Bitmap bitmap;
                        if (isResize) {
                            bitmap = decodeResource(resources, resId, maxSize);
                        } else {
                            bitmap = decodeResourceNonResize(resources, resId);
                        }

                        if (callback != null) {
                            callback.onSuccess(bitmap, resId);
                        }
                    } catch (Throwable e) {
                        if (callback != null) {
                            callback.onError(e, resId);
                        }
                        LogUtil.INSTANCE.d(TAG, "decodeImageResource error:" + e.getMessage());
                    }
                } else if (callback != null) {
                    callback.onError(new Throwable("decodeImage Resources is null"), resId);
                }

            }
        });
    }


    public static void decodeImage(final Resources resources, final int resId, final DecodeResourceCallback callback,
            final boolean isResize) {
        // maxSize 0 means the 1280x1280 target whenever isResize is set.
        decodeImage(resources, resId, callback, isResize, 0);
    }

    /**
     * Result holder for decodePhoto: the decoded bitmap plus the sample info used to produce it.
     */
    public static class DecodeImage {

        public Bitmap bitmap;
        public DecodeSampleInfo info;
    }

    /**
     * Decodes the image at realPath, down-sampled towards the given size, and writes it
     * to compressedFilePath. Returns the stored path, or null on failure or on the UI thread.
     */
    public static String storeImage(String realPath, String compressedFilePath, int outputQuality, int compressedImageWidth, int compressedImageHeight, Bitmap.CompressFormat format) {
        // outputQuality 0 is accepted. The width and height must be positive because
        // calculateSampleSize treats them as short-side and long-side targets.
        if (TextUtils.isEmpty(realPath) || TextUtils.isEmpty(compressedFilePath) ||
                outputQuality < 0 || compressedImageWidth <= 0 || compressedImageHeight <= 0) {
            LogUtil.INSTANCE.w(TAG, "storeImageToFile wrong params");
            return null;
        }

        //ui thread
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            // The main thread gets null, just as a failure would, so no decode or file work runs
            // there.
            return null;
        }

        BufferedInputStream bufInputStream = null;
        Bitmap bitmap = null;
        try {
            bufInputStream = new BufferedInputStream(new FileInputStream(realPath));
            // get bitmap options
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(bufInputStream, null, options);
            closeStream(bufInputStream);
            bufInputStream = new BufferedInputStream(new FileInputStream(realPath));
            // Unlike decodeImage(String), the factor is chosen against the caller's width and
            // height.
            DecodeSampleInfo sampleSize = calculateSampleSize(options, compressedImageWidth, compressedImageHeight);
            options.inSampleSize = (sampleSize != null ? sampleSize.sample : 1);
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeStream(bufInputStream, null, options);
            bitmap = createBitmap(bitmap, realPath);
        } catch (OutOfMemoryError oe) {
            LogUtil.INSTANCE.e(TAG, "storeImage error" + oe.getMessage());
            oe.printStackTrace();
        } catch (IOException e) {
            LogUtil.INSTANCE.e(TAG, "storeImage error" + e.getMessage());
            e.printStackTrace();
        } finally {
            if (bufInputStream != null) {
                try {
                    bufInputStream.close();
                } catch (Exception e) {
                    LogUtil.INSTANCE.e(TAG, "storeImage error" + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        String storeFilePath = null;
        if (bitmap != null) {
            storeFilePath = storeImageToFile(bitmap, compressedFilePath, outputQuality, format);
            // The bitmap is created and owned here, so it is recycled after writing and callers
            // get only the path.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        return storeFilePath;
    }

    /**
     * Compresses the bitmap into filePath with the given format and quality. It returns filePath
     * on success, and null for bad parameters, a call on the main thread, or an IOException. The
     * bitmap is not recycled; the caller keeps ownership of it.
     */
    public static String storeImageToFile(Bitmap bitmap, String filePath, int outputQuality, Bitmap.CompressFormat format) {
        if (bitmap == null || TextUtils.isEmpty(filePath) || outputQuality < 0) {
            LogUtil.INSTANCE.w(TAG, "storeImageToFile wrong params");
            return null;
        }
        //ui thread
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            return null;
        }

        File file = new File(filePath);
        BufferedOutputStream bos = null;
        try {
            if (!file.exists()) {
                // createNewFile also makes parent directories. Its result is not checked here,
                // because a failed FileOutputStream open below surfaces as an IOException
                // (FileNotFoundException) and returns null.
                createNewFile(filePath);
            }
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(format, outputQuality, bos);
        } catch (IOException e) {
            LogUtil.INSTANCE.e(TAG, "storeImageToFile, ioexception");
            e.printStackTrace();
            return null;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    LogUtil.INSTANCE.e(TAG, "storeImageToFile, ioexception");
                    e.printStackTrace();
                }
            }
        }
        return filePath;
    }

    /**
     * Rotates the bitmap about its centre by the angle from getExifRotation. An angle of 0 returns
     * the input untouched, even null. When rotating, a null result or the same instance back from
     * Bitmap.createBitmap is reported as OutOfMemoryError, which the decoders declare; otherwise
     * the source is recycled and the rotated copy returned.
     */
    private static Bitmap createBitmap(Bitmap bitmap, final String realPath) {
        // get image's rotation degree
        int degree = getExifRotation(realPath);
        //rotate bitmap
        if (degree != 0) {
            //创建操作图片用的 Matrix 对象
            Matrix matrix = new Matrix();
            //执行图片的旋转动作;
            matrix.setRotate(degree, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);
            Bitmap dstbmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (dstbmp == null || dstbmp == bitmap) {
                throw new OutOfMemoryError("OOM");
            }
            bitmap.recycle();
            bitmap = dstbmp;
        }
        return bitmap;
    }

    /**
     * Maps EXIF orientation codes 3, 6 and 8 to 180, 90 and 270 degrees; any other code gives 0.
     */
    private static int getExifRotation(final String realPath) {
        int degree = 0;
        // the orientation is not read from the file, so this always yields 0
        switch (0) {
            case 3:
                degree = 180;
                break;
            case 6:
                degree = 90;
                break;
            case 8:
                degree = 270;
                break;
            default:
                break;
        }
        return degree;
    }

    /**
     * Output of calculateSampleSize: src is the (width, height) read from the bounds, dest the
     * size expected after sampling, and sample the power-of-two factor.
     */
    public static class DecodeSampleInfo {

        public long size;
        public Pair<Integer, Integer> src;
        public Pair<Integer, Integer> dest;
        public int sample;
    }

    /**
     * Works independently of orientation by sorting the sides into min and max, so destWidth acts
     * as the short-side target and destHeight as the long-side one. dest is reported back in the
     * source's orientation. Any non-positive input gives sample 1 with dest equal to src.
     */
    public static DecodeSampleInfo calculateSampleSize(int srcWidth, int srcHeight, int destWidth, int destHeight) {
        DecodeSampleInfo info = new DecodeSampleInfo();
        info.src = new Pair<>(srcWidth, srcHeight);
        info.dest = new Pair<>(srcWidth, srcHeight);
        info.sample = 1;
        if (srcWidth <= 0 || srcHeight <= 0 || destWidth <= 0 || destHeight <= 0) {
            LogUtil.INSTANCE.w(TAG, "calculateSampleSize wrong params");
            return info;
        }
        int minSide;
        int maxSide;
        boolean flag = false;
        if (srcWidth > srcHeight) {
            flag = true;
            maxSide = srcWidth;
            minSide = srcHeight;
        } else {
            maxSide = srcHeight;
            minSide = srcWidth;
        }

        // halve until the area is at most twice destWidth squared or both sides fit
        int delta = destWidth * destWidth;
        long maxDelta = delta * 2;
        int sampleSize = 1;
        // Example, 4000x3000 toward 1080x1920: maxDelta is 2,332,800. The area of 12M halves to
        // 1500x2000 = 3M, which is still too big with min 1500 > 1080, then to 750x1000 = 750,000,
        // which stops the loop. Sample is 4 and dest is (1000, 750).
        while ((long) minSide * (long) maxSide > maxDelta && (minSide > destWidth || maxSide > destHeight)) {

            minSide /= 2;
            maxSide /= 2;
            sampleSize *= 2;
        }

        LogUtil.INSTANCE.d(TAG, "calculateSampleSize minSide=" + minSide + " maxSide=" + maxSide + " sampleSize=" + sampleSize);
        // flag marks a landscape source, so the halved long side goes back into width; square
        // sources take the else branch.
        if (flag) {
            info.dest = new Pair<>(maxSide, minSide);
        } else {
            info.dest = new Pair<>(minSide, maxSide);
        }
        info.sample = sampleSize;
        return info;
    }


    /**
     * Takes sizes from a bounds-only decode. Null options give sample 1 with zero sizes; if the
     * bounds pass could not read the image, outWidth/outHeight are -1 and the public overload also
     * returns sample 1.
     */
    private static DecodeSampleInfo calculateSampleSize(BitmapFactory.Options options, int destWidth, int destHeight) {
        if (options == null) {
            LogUtil.INSTANCE.w(TAG, "calculateSampleSize wrong, options is null");
            DecodeSampleInfo info = new DecodeSampleInfo();
            info.src = new Pair<>(0, 0);
            info.dest = new Pair<>(0, 0);
            info.sample = 1;
            return info;
        }
        return calculateSampleSize(options.outWidth, options.outHeight, destWidth, destHeight);
    }

    /**
     * Null is skipped and an IOException only printed, so this can run in finally blocks without
     * replacing an exception already in flight.
     */
    private static void closeStream(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


}
