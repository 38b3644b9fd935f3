/*
 * Adds static (single-image) SharpP support to Fresco. SharpPSimpleFormatChecker tags a stream
 * from its header, and SharpPSimpleDecoder buffers the bytes, checks the header type and decodes
 * one Bitmap. Depending on ImageLibConfig, the bitmap is wrapped either in a Fresco
 * CloseableStaticBitmap subclass or in SharpPSimpleCloseableImage. Only the second kind is turned
 * into a drawable by SharpPDrawableFactory.
 */
package com.tencent.qqlive.imagelib.format;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.facebook.common.references.ResourceReleaser;
import com.facebook.drawee.backends.pipeline.DrawableFactory;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imageutils.BitmapUtil;
import com.tencent.qqlive.imagelib.ImageLibConfig;
import com.tencent.sharpP.SharpPDecoder;
import com.tencent.sharpP.SharpPUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * class:SharpP图片的静态图类型
 * <br>
 */
public class SharpPSimple {
    /**
     * Mirrors the animated checker but calls SharpPUtils.isSharpPSimple, so one header is claimed
     * by at most one of the two checkers as SharpPUtils decides.
     */
    public static class SharpPSimpleFormatChecker implements ImageFormat.FormatChecker {
        private static final int MIN_DATA = 50;

        @Override
        public int getHeaderSize() {
            return MIN_DATA;
        }

        @Override
        public ImageFormat determineFormat(byte[] headerBytes, int headerSize) {
            // Headers shorter than 50 bytes are not claimed.
            if (headerSize < getHeaderSize()) {
                return null;
            }

            boolean ret = false;
            try {
                ret = SharpPUtils.isSharpPSimple(headerBytes);
            } catch (Throwable t) {
                t.printStackTrace();
            }

            if (!ret) {
                return null;
            }
            return SharpPSimple.SHARPP_SIMPLE_FORMAT;
        }
    }

    /**
     * Decodes a whole static SharpP stream into one Bitmap, returning null on any Exception,
     * header error or non-static type; an Error still propagates.
     */
    public static class SharpPSimpleDecoder implements ImageDecoder {

        /**
         * function:解码的图片数据，转换成 { @code com.facebook.imagepipeline.image.CloseableImage}
         * <p>
         * return 解码之后的图片
         */
        @Override
        public CloseableImage decode(EncodedImage encodedImage, int length, QualityInfo qualityInfo, ImageDecodeOptions options) {
            // The stream is closed in the inner finally even when reading fails, and the outer
            // catch then turns that failure into null.
            try {
                InputStream is;
                is = encodedImage.getInputStream();
                SharpPDecoder decoder = new SharpPDecoder();
                byte[] mStreamArray;
                try {
                    mStreamArray = readBytes(is);
                } finally {
                    is.close();
                }
                int result = decoder.parseHeader(mStreamArray);
                // The header is parsed only to check its type; the pixels are decoded separately
                // from the same byte array by SharpPUtils.
                if (result == 0 && SharpPUtils.isSharpPSimple(decoder.getSharpPType())) {
                    Bitmap bmp = SharpPUtils.decodeSharpPSimple(mStreamArray);
                    if (null != bmp) {
                        // When the config flag is on, the bitmap goes into a CloseableStaticBitmap
                        // subclass released by SimpleBitmapReleaser; otherwise it goes into the
                        // custom wrapper handled by SharpPDrawableFactory.
                        if (ImageLibConfig.getConfig().useSharpStaticImage()) {
                            return new SharpPCloseableStaticImage(bmp, SimpleBitmapReleaser.getInstance(), ImmutableQualityInfo.FULL_QUALITY, 0);
                        }
                        return new SharpPSimpleCloseableImage(bmp);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        private byte[] readBytes(InputStream inputStream) throws IOException {
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
            int bufferSize = 1024;
            byte[] buffer = new byte[bufferSize];

            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
            return byteBuffer.toByteArray();
        }
    }

    /**
     * Minimal CloseableBitmap that only holds a Bitmap reference; closing it drops the reference
     * without handing the bitmap to any releaser.
     */
    public static class SharpPSimpleCloseableImage extends CloseableBitmap {

        public Bitmap bitmap;

        private boolean isClosed;

        public SharpPSimpleCloseableImage(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public int getSizeInBytes() {
            return BitmapUtil.getSizeInBytes(bitmap);
        }

        /**
         * After close, getUnderlyingBitmap returns null and the width and height become 0.
         */
        @Override
        public void close() {
            bitmap = null;
            isClosed = true;
        }

        @Override
        public boolean isClosed() {
            return isClosed;
        }

        /**
         * Returns 0 once closed rather than throwing.
         */
        @Override
        public int getWidth() {
            if (null != bitmap) {
                return bitmap.getWidth();
            }
            return 0;
        }

        @Override
        public int getHeight() {
            if (null != bitmap) {
                return bitmap.getHeight();
            }
            return 0;
        }

        @Override
        public Bitmap getUnderlyingBitmap() {
            return bitmap;
        }
    }

    /**
     * Builds a BitmapDrawable for SharpPSimpleCloseableImage only; images built as
     * SharpPCloseableStaticImage are not claimed by this factory.
     */
    public static class SharpPDrawableFactory implements DrawableFactory {
        private Context context;

        public SharpPDrawableFactory(Context context) {
            this.context = context;
        }

        public boolean supportsImageType(CloseableImage closeableImage) {
            return (closeableImage instanceof SharpPSimpleCloseableImage);
        }

        /**
         * The cast assumes supportsImageType returned true for the same image first.
         */
        public Drawable createDrawable(CloseableImage closeableImage) {
            SharpPSimpleCloseableImage sharpPSimpleCloseableImage = (SharpPSimpleCloseableImage) closeableImage;
            return new BitmapDrawable(context.getResources(), sharpPSimpleCloseableImage.getUnderlyingBitmap());
        }
    }

    /**
     * Separate subclass so static SharpP bitmaps can be told apart by type, while keeping
     * CloseableStaticBitmap's releaser-based cleanup.
     */
    public static class SharpPCloseableStaticImage extends CloseableStaticBitmap {

        public SharpPCloseableStaticImage(Bitmap bitmap, ResourceReleaser<Bitmap> releaser, QualityInfo qualityInfo, int rotationAngle) {
            super(bitmap, releaser, qualityInfo, rotationAngle);
        }
    }

    /**
     * The name matches the SHARPP_SIMPLE string, and the "shp" extension is shared with the
     * animated format.
     */
    public static final ImageFormat SHARPP_SIMPLE_FORMAT = new ImageFormat("SHARPP_SIMPLE", "shp");

    public static final String SHARPP_SIMPLE = "SHARPP_SIMPLE";
}
