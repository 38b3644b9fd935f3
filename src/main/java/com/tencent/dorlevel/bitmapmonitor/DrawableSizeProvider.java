/*
 * Finds the pixel size of the image behind a view's background or source drawable, returning it as
 * a width-height pair, or null when a provider does not recognise the drawable. Three subclasses
 * cover plain bitmap drawables, state lists whose current state is a bitmap, and Fresco root
 * drawables. The Fresco case reads private fade-layer fields by reflection. A caller can try each
 * provider in turn and treat null as not handled.
 */
package com.tencent.dorlevel.bitmapmonitor;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.facebook.drawee.drawable.FadeDrawable;
import com.facebook.drawee.generic.RootDrawable;
import com.tencent.dorlevel.reflect.ReflectUtil2;

public abstract class DrawableSizeProvider {

    /**
     * Returns the size for a view background, or null if this provider cannot size the drawable;
     * null input yields null in every shown subclass.
     */
    @Nullable
    public abstract  Pair<Integer, Integer> getBackgroundSize(@Nullable Drawable drawable);

    @Nullable
    public abstract  Pair<Integer, Integer> getSrcSize(@Nullable Drawable drawable);

    /**
     * Handles BitmapDrawable in both slots; any other type, including null, fails instanceof and
     * gives null.
     */
    static class BitmapSizeProvider extends DrawableSizeProvider {

        @Override
        @Nullable
        public  Pair<Integer, Integer> getBackgroundSize(@Nullable Drawable drawable) {
            return getBitmapSize(drawable);
        }

        @Override
        @Nullable
        public  Pair<Integer, Integer> getSrcSize(@Nullable Drawable drawable) {
            return getBitmapSize(drawable);
        }

        private Pair<Integer, Integer> getBitmapSize(@Nullable Drawable drawable) {
            Pair<Integer, Integer> result = null;
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                // The size is the bitmap's own pixel dimensions, not the drawable's bounds or the
                // view size.
                result = new Pair(bitmap.getWidth(), bitmap.getHeight());
            }
            return result;
        }
    }

    static class StateListSizeProvider extends DrawableSizeProvider {
        @Override
        @Nullable
        public  Pair<Integer, Integer> getBackgroundSize(@Nullable Drawable drawable) {
            return getBitmapSize(drawable);
        }

        @Override
        @Nullable
        public  Pair<Integer, Integer> getSrcSize(@Nullable Drawable drawable) {
            return getBitmapSize(drawable);
        }

        private Pair<Integer, Integer> getBitmapSize(@Nullable Drawable drawable) {
            Pair<Integer, Integer> result = null;
            if (drawable instanceof StateListDrawable) {
                // Only the drawable for the currently shown state is sized; the other states are
                // ignored.
                Drawable current = drawable.getCurrent();
                if (current instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) current).getBitmap();
                    result = new Pair(bitmap.getWidth(), bitmap.getHeight());
                }

            }

            return result;
        }
    }

    static class RootDrawableSizeProvider extends DrawableSizeProvider {

        @Override
        @Nullable
        public  Pair<Integer, Integer> getBackgroundSize(@Nullable Drawable drawable) {
            // Root drawables are sized only as image sources, so backgrounds always return null
            // here.
            return null;
        }

        @Nullable
        @Override
        public  Pair<Integer, Integer> getSrcSize(@Nullable Drawable drawable) {
            Pair<Integer, Integer> result = null;
            if (drawable instanceof RootDrawable) {
                Drawable current = ((RootDrawable) drawable).getCurrent();
                if (current instanceof FadeDrawable) {
                    return getLayerSize((FadeDrawable) current);
                }
            }

            return result;
        }

        @Nullable
        private Pair<Integer, Integer> getLayerSize(FadeDrawable fadeDrawable) {
            try {
                // A missing field or a failed cast throws and is handled by the catch below.
                boolean[] layerOn = (boolean[]) ReflectUtil2.getFieldValue(fadeDrawable, "mIsLayerOn", true);
                Drawable[] drawables = (Drawable[]) ReflectUtil2.getFieldValue(fadeDrawable, "mLayers", true);
                // layer 2 holds the actual image
                if (layerOn.length == drawables.length && drawables.length >= 6) {
                    Drawable drawable = drawables[2];
                    if (layerOn[2] && drawables[2] != null) {
                        // Uses the intrinsic size, so a drawable with no intrinsic size reports -1
                        // for that side.
                        return new Pair<>(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    }

                    return null;
                }

            } catch (Throwable e) {
                // Errors are swallowed and only logged in debug mode; the method then returns
                // null.
                if (BitmapMonitor.getInstance().getDebug()) {
                    DetectorLogger.getInstance().log(RootDrawableSizeProvider.class.getSimpleName(), "getActualDrawableSize error, " + e.getMessage());
                    e.printStackTrace();
                }
            }
            return null;
        }
    }


}
