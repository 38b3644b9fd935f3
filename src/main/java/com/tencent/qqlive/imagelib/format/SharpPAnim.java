/*
 * Decodes animated SharpP data for Fresco. SharpPAnimFormatChecker tags the stream by its first 50
 * header bytes. FrescoSharpPDecoder then buffers the stream into a SharpPAnimatedImage and wraps
 * it as a static bitmap or an animated result, depending on the decode options.
 * SharpPAnimatedImage holds one native decoder and the encoded bytes, guarded by a single lock,
 * and decodes any frame on request. The image must be initialised before use, and disposing it
 * releases the decoder, after which frame rendering does nothing.
 */
package com.tencent.qqlive.imagelib.format;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;

import com.facebook.common.internal.Closeables;
import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.animated.base.AnimatedDrawableBackend;
import com.facebook.imagepipeline.animated.base.AnimatedDrawableFrameInfo;
import com.facebook.imagepipeline.animated.base.AnimatedFrame;
import com.facebook.imagepipeline.animated.base.AnimatedImage;
import com.facebook.imagepipeline.animated.base.AnimatedImageResult;
import com.facebook.imagepipeline.animated.factory.AnimatedFactory;
import com.facebook.imagepipeline.animated.factory.AnimatedFactoryImpl;
import com.facebook.imagepipeline.animated.impl.AnimatedDrawableBackendProvider;
import com.facebook.imagepipeline.animated.impl.AnimatedImageCompositor;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableAnimatedImage;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.tencent.sharpP.SharpPDecoder;
import com.tencent.sharpP.SharpPUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * class:SharpP的动画类型
 * <br>
 */
public class SharpPAnim {
    /**
     * Turns an EncodedImage into a CloseableImage backed by a SharpPAnimatedImage, pre-rendering
     * frames through Fresco's animated backend when the options ask for it.
     */
    public static class FrescoSharpPDecoder implements ImageDecoder {
        /**
         * function:解码的图片数据，转换成{ @code com.facebook.imagepipeline.image.CloseableImage}
         * <p>
         * return 解码之后的图片
         */
        @Override
        public CloseableImage decode(EncodedImage encodedImage, final int length, final QualityInfo qualityInfo, final ImageDecodeOptions options) {
            // Stays null on every failure path (null stream, failed init, any Throwable), so null
            // is returned instead of an exception.
            CloseableImage image = null;
            final InputStream is;
            is = encodedImage.getInputStream();
            if (null != is) {
                // 创建解码器
                final SharpPAnimatedImage sharpPAnimatedImage = new SharpPAnimatedImage();
                try {

                    // A false result means the header did not parse or named an unsupported type,
                    // and no image is built.
                    boolean result = sharpPAnimatedImage.init(is);
                    if (result) {
                        image = getCloseableImage(options, sharpPAnimatedImage, Bitmap.Config.ARGB_8888);
                    }
                } catch (Throwable t) {
                    // try clause may crash when decode image
                } finally {
                    // Ownership of the decoder moves to the returned image only on success;
                    // otherwise it is released here so the native decoder does not outlive a
                    // failed decode.
                    if (image == null) {
                        sharpPAnimatedImage.dispose();
                    }
                    Closeables.closeQuietly(is);
                }
            }
            return image;
        }

        /**
         * Builds the returned image from the option flags, which are checked in a fixed order:
         * O00000oO gives a single static bitmap, O00000o pre-decodes every frame, and O00000Oo
         * renders one preview if none was taken yet.
         */
        private CloseableImage getCloseableImage(
                final ImageDecodeOptions options,
                final AnimatedImage image,
                final Bitmap.Config bitmapConfig) {
            List<CloseableReference<Bitmap>> bitmapList = null;
            CloseableReference<Bitmap> previewBitmap = null;
            try {
                // The preview index is the last frame when O00000o0 is set and frame 0 otherwise;
                // for a 12-frame image that is 11 or 0.
                int frameForPreview = options.O00000o0 ? image.getFrameCount() - 1 : 0;
                // Returns early with only the chosen frame as a static bitmap; the animated image
                // itself is not wrapped in this case.
                if (options.O00000oO) {
                    return new CloseableStaticBitmap(
                            createPreviewBitmap(image, bitmapConfig, frameForPreview),
                            ImmutableQualityInfo.FULL_QUALITY,
                            0);
                }
                // When O00000o is set, the preview reuses the already decoded frame at
                // frameForPreview instead of rendering it again.
                if (options.O00000o) {
                    bitmapList = decodeAllFrames(image, bitmapConfig);
                    if (bitmapList != null) {
                        previewBitmap = CloseableReference.cloneOrNull(bitmapList.get(frameForPreview));
                    }
                }
                // Renders a separate preview only when a preview is wanted and none came from the
                // pre-decoded frames, including when decodeAllFrames returned null.
                if (options.O00000Oo && previewBitmap == null) {
                    previewBitmap = createPreviewBitmap(image, bitmapConfig, frameForPreview);
                }
                final AnimatedImageResult animatedImageResult = AnimatedImageResult.newBuilder(image)
                        .setPreviewBitmap(previewBitmap)
                        .setFrameForPreview(frameForPreview)
                        .setDecodedFrames(bitmapList)
                        .build();
                // Closing the result also disposes the SharpP image, so the native decoder lives
                // exactly as long as the animated image handed to Fresco.
                return new CloseableAnimatedImage(animatedImageResult) {

                    @Override
                    public void close() {
                        image.dispose();
                        super.close();
                    }
                };
            } finally {
                // The finally runs on every return path, including the early static-bitmap return,
                // and closes this method's own references to the preview and frame list.
                CloseableReference.closeSafely(previewBitmap);
                CloseableReference.closeSafely(bitmapList);
            }
        }

        /**
         * Renders every frame into its own full-size bitmap using Fresco's compositor, and returns
         * null when the pipeline's animated factory is not AnimatedFactoryImpl.
         */
        private List<CloseableReference<Bitmap>> decodeAllFrames(
                final AnimatedImage image,
                final Bitmap.Config bitmapConfig) {
            final AnimatedImageResult animatedImageResult = AnimatedImageResult.forAnimatedImage(image);
            final AnimatedFactory factory = Fresco.getImagePipelineFactory().getAnimatedFactory();
            // The backend provider is reached only through AnimatedFactoryImpl, so any other
            // factory type leaves the frames undecoded.
            if (!(factory instanceof AnimatedFactoryImpl)) {
                return null;
            }
            final AnimatedDrawableBackendProvider backendProvider = ((AnimatedFactoryImpl) factory).getAnimatedDrawableBackendProvider();
            final AnimatedDrawableBackend backend = backendProvider.get(
                    animatedImageResult,
                    null);
            // backend.O000000o() sets both the list capacity and the loop bound below.
            final List<CloseableReference<Bitmap>> bitmapList = new ArrayList<>(backend.O000000o());
            final AnimatedImageCompositor renderer = new AnimatedImageCompositor(
                    backend,
                    new AnimatedImageCompositor.Callback() {
                        @Override
                        public void onIntermediateResult(int index, Bitmap bitmap) {
                        }

                        // Lets the compositor reuse frames that were already rendered; because
                        // frames are appended in index order, every index below the current one is
                        // present.
                        @Override
                        public CloseableReference<Bitmap> getCachedBitmap(int index) {
                            return CloseableReference.cloneOrNull(bitmapList.get(index));
                        }
                    });
            // backend.O00000o0() and backend.O00000o() are passed as the width and height of each
            // new bitmap.
            for (int i = 0; i < backend.O000000o(); i++) {
                final CloseableReference<Bitmap> bitmapRef = createBitmap(
                        backend.O00000o0(),
                        backend.O00000o(),
                        bitmapConfig);
                renderer.renderFrame(i, bitmapRef.get());
                bitmapList.add(bitmapRef);
            }
            return bitmapList;
        }

        /**
         * Renders one frame into a fresh bitmap the size of the image, returning null, with that
         * bitmap released, when the animated factory is not AnimatedFactoryImpl.
         */
        private CloseableReference<Bitmap> createPreviewBitmap(
                final AnimatedImage image,
                final Bitmap.Config bitmapConfig,
                final int frameForPreview) {
            final CloseableReference<Bitmap> bitmap = createBitmap(
                    image.getWidth(),
                    image.getHeight(),
                    bitmapConfig);
            final AnimatedImageResult animatedImageResult = AnimatedImageResult.forAnimatedImage(image);
            final AnimatedFactory factory = Fresco.getImagePipelineFactory().getAnimatedFactory();
            // The bitmap is allocated before this check, so it must be closed here or it would be
            // lost.
            if (!(factory instanceof AnimatedFactoryImpl)) {
                CloseableReference.closeSafely(bitmap);
                return null;
            }
            final AnimatedDrawableBackendProvider backendProvider = ((AnimatedFactoryImpl) factory).getAnimatedDrawableBackendProvider();
            final AnimatedDrawableBackend backend = backendProvider.get(
                    animatedImageResult,
                    null);
            final AnimatedImageCompositor renderer = new AnimatedImageCompositor(
                    backend,
                    new AnimatedImageCompositor.Callback() {
                        @Override
                        public void onIntermediateResult(int index, Bitmap bitmap) {
                        }

                        // No cache is offered, so the compositor works out the preview frame
                        // without reusing earlier rendered frames.
                        @Override
                        public CloseableReference<Bitmap> getCachedBitmap(int index) {
                            return null;
                        }
                    });
            // frameForPreview comes from getCloseableImage and is 0 or frameCount - 1.
            renderer.renderFrame(frameForPreview, bitmap.get());
            return bitmap;
        }

        /**
         * Allocates a bitmap from Fresco's platform bitmap factory and prepares it to receive
         * decoded frames.
         */
        @SuppressLint("NewApi")
        private CloseableReference<Bitmap> createBitmap(
                final int width,
                final int height,
                final Bitmap.Config bitmapConfig) {
            final CloseableReference<Bitmap> bitmapRef = Fresco.getImagePipelineFactory().getPlatformBitmapFactory().createBitmap(width, height, bitmapConfig);
            // The bitmap is cleared so that any pixel the decoder does not write stays
            // transparent.
            bitmapRef.get().eraseColor(Color.TRANSPARENT);
            // Bitmap.setHasAlpha exists only from API 12 (HONEYCOMB_MR1), so older devices skip
            // it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                bitmapRef.get().setHasAlpha(true);
            }
            return bitmapRef;
        }

    }

    /**
     * Fresco AnimatedImage backed by SharpPDecoder. Sizes, frame count and delays are read once in
     * init, and each frame is decoded from the buffered bytes whenever it is rendered.
     */
    public static class SharpPAnimatedImage implements AnimatedImage {
        private SharpPDecoder mSharpPDecoder;
        private byte[] mStreamArray;
        private int mWidth;
        private int mHeight;
        private int mFrameCount;
        private int[] mDelayTimeArray;
        private int mDurationTime;
        /**
         * Stays -1 unless init succeeds, which sets it to 0.
         */
        private int mLoopCount = -1;
        private int mSizeInBytes;
        /**
         * Guards the decoder and byte buffer so that init, dispose and renderFrame never use them
         * at the same time.
         */
        private final Object mLockObject = new Object();

        public SharpPAnimatedImage() {
        }

        /**
         * Reads the whole stream, parses the header and fills every field, returning true only
         * when the header parses with code 0 and the type is 3 or 4.
         */
        public boolean init(InputStream inputStream) throws IOException {
            boolean ret = false;
            synchronized (mLockObject) {
                mSharpPDecoder = new SharpPDecoder();
                // The full encoded data is kept, because frame delays and every later frame decode
                // read from this array.
                mStreamArray = readBytes(inputStream);
                int result = mSharpPDecoder.parseHeader(mStreamArray);
                if (result == 0) {
                    int sharpPType = mSharpPDecoder.getSharpPType();
                    // Any other type leaves the counts at 0 and init returns false.
                    if (3 == sharpPType || 4 == sharpPType) {
                        mSharpPDecoder.startDecode(mStreamArray);
                        mFrameCount = mSharpPDecoder.getFrameCount();
                        mDelayTimeArray = new int[mFrameCount];
                        for (int i = 0; i < mFrameCount; ++i) {
                            int sharpPDelayTime;
                            sharpPDelayTime = mSharpPDecoder.getDelayTime(mStreamArray, i);
                            // A delay of -1 becomes 100, and any other value is multiplied by 10;
                            // delays 5 and -1 give [50, 100] and a total duration of 150.
                            mDelayTimeArray[i] = (sharpPDelayTime == -1 ? 10 * 10 : sharpPDelayTime * 10);
                            mDurationTime += mDelayTimeArray[i];
                        }
                        mWidth = mSharpPDecoder.getWidth();
                        mHeight = mSharpPDecoder.getHeight();
                        mSizeInBytes = mStreamArray.length;
                        ret = true;
                        mLoopCount = 0;
                    }
                }
            }
            return ret;
        }

        /**
         * Copies the stream in 1024-byte chunks until read returns -1; an empty stream yields an
         * empty array.
         */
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

        /**
         * Closes the native decoder and drops the buffer under the lock, so a frame render already
         * in progress finishes first and later renders do nothing.
         */
        @Override
        public void dispose() {
            synchronized (mLockObject) {
                if (null != mSharpPDecoder) {
                    mSharpPDecoder.closeDecode();
                }
                mSharpPDecoder = null;
                mStreamArray = null;
            }
        }

        @Override
        public int getWidth() {
            return mWidth;
        }

        @Override
        public int getHeight() {
            return mHeight;
        }

        @Override
        public int getFrameCount() {
            return mFrameCount;
        }

        @Override
        public int[] getFrameDurations() {
            return mDelayTimeArray;
        }

        public int getDuration() {
            return mDurationTime;
        }

        @Override
        public int getLoopCount() {
            return mLoopCount;
        }

        /**
         * Returns a lightweight frame view; no decoding happens until renderFrame is called, and
         * every frame covers the full image at offset 0,0.
         */
        @Override
        public AnimatedFrame getFrame(final int num) {
            return new AnimatedFrame() {
                @Override
                public int getWidth() {
                    return mWidth;
                }

                @Override
                public int getHeight() {
                    return mHeight;
                }

                @Override
                public int getXOffset() {
                    return 0;
                }

                @Override
                public int getYOffset() {
                    return 0;
                }

                // Decodes frame num straight into the given bitmap; the width and height arguments
                // are ignored because scaling is not supported.
                @Override
                public void renderFrame(int width, int height, Bitmap bitmap) {
                    synchronized (mLockObject) {
                        if (null != mSharpPDecoder) {
                            // A new ARGB buffer of width * height ints is allocated on every call,
                            // for example 307,200 ints for a 640x480 image.
                            int[] pixel = new int[mSharpPDecoder.getWidth() * mSharpPDecoder.getHeight()];
                            int errorNo[] = new int[1];
                            try {
                                // Decode errors are swallowed, which leaves the bitmap as it was,
                                // usually transparent from createBitmap.
                                mSharpPDecoder.decodeOneFrame(mStreamArray, num, pixel, bitmap, errorNo);
                            } catch (Throwable ignore) {

                            }

                        }
                    }
                }

                @Override
                public void dispose() {
                }

                public int getDurationMs() {
                    return mDelayTimeArray[num];
                }
            };
        }

        @Override
        public boolean doesRenderSupportScaling() {
            return false;
        }

        /**
         * Reports the encoded byte length, not the size of decoded pixels.
         */
        @Override
        public int getSizeInBytes() {
            return mSizeInBytes;
        }

        /**
         * Describes every frame as full-size, blended over the previous frame and never disposed,
         * so the compositor layers each frame on the one before it.
         */
        @Override
        public AnimatedDrawableFrameInfo getFrameInfo(int frameNum) {
            return new AnimatedDrawableFrameInfo(
                    frameNum,
                    0,
                    0,
                    mSharpPDecoder.getWidth(),
                    mSharpPDecoder.getHeight(),
                    AnimatedDrawableFrameInfo.BlendOperation.BLEND_WITH_PREVIOUS,
                    AnimatedDrawableFrameInfo.DisposalMethod.DISPOSE_DO_NOT);
        }
    }

    /**
     * Claims a stream for SHARPP_ANIM_FORMAT only when SharpPUtils recognises the header as
     * animated SharpP.
     */
    public static class SharpPAnimFormatChecker implements ImageFormat.FormatChecker {
        private static final int MIN_DATA = 50;

        @Override
        public int getHeaderSize() {
            return MIN_DATA;
        }

        @Override
        public ImageFormat determineFormat(byte[] headerBytes, int headerSize) {
            // With fewer than 50 header bytes, the format is not claimed.
            if (headerSize < getHeaderSize()) {
                return null;
            }
            boolean ret = false;
            // A Throwable from the check is printed and treated as no match.
            try {
                ret = SharpPUtils.isSharpPAnim(headerBytes);
            } catch (Throwable t) {
                t.printStackTrace();
            }

            if (!ret) {
                return null;
            }
            return SharpPAnim.SHARPP_ANIM_FORMAT;
        }
    }

    /**
     * Format name for animated SharpP; both SharpP formats share the "shp" extension and are told
     * apart only by their checkers.
     */
    public static final String SHARPP_ANIIM = "SHARPP_ANIM";

    public static final ImageFormat SHARPP_ANIM_FORMAT = new ImageFormat(SHARPP_ANIIM, "shp");

}
