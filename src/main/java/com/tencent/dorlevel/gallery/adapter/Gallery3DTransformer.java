/*
 * Applies page transforms for a paged gallery. The first page, the last page, and pages not in an
 * armed rotation slide sideways by up to 10 pixels. Otherwise the current page and one neighbour
 * swing around their shared vertical edge like cube faces, when a Boolean view tag enables that
 * direction. The owner must keep currentPageIndex and totalPageNumber up to date, because
 * onTransform compares each page's integer tag against them. During rotation the page and its
 * parent get dark backgrounds, which are reset to transparent at rest.
 */
package com.tencent.dorlevel.gallery.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 负责将组件添加3D动画效果
 * 每两个player之间有一个10pix的gap
 */
public final class Gallery3DTransformer extends GalleryBaseTransformer {


    private static final String TAG = "Gallery3DTransformer";
    private static final boolean DEBUG = false;

    public static final Companion Companion = new Companion(null);

    /**
     * Set on the parent view while a page is mid-rotation.
     */
    private static final ColorDrawable BACKGROUND_COLOR_IN_3D = new ColorDrawable(Color.rgb(0x33, 0x33, 0x33));
    private static final ColorDrawable BACKGROUND_COLOR_NORMAL = new ColorDrawable(Color.TRANSPARENT);
    private static final ColorDrawable BACKGROUND_COLOR_OF_3D_VIEW = new ColorDrawable(Color.BLACK);

    /**
     * Given in density-independent units; the constructor multiplies it by screen density, so
     * density 3 gives 19200 px and the perspective looks the same across screens.
     */
    private static final int CAMERA_DISTANCE = 6400;
    private static final int PHOTO_GAP = 10; //player之间的空隙
    private final float cameraDistance;

    /**
     * Set by the owner; it must match the tag of the page currently shown, or no page will rotate.
     */
    private int currentPageIndex;

    private int totalPageNumber;

    public Gallery3DTransformer(Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull((Object) resources, "context.resources");
        this.cameraDistance = ((float) CAMERA_DISTANCE) * resources.getDisplayMetrics().density;
    }


    public final int getCurrentPageIndex() {
        return this.currentPageIndex;
    }

    public final void setCurrentPageIndex(int i) {
        this.currentPageIndex = i;
    }

    public final int getTotalPageNumber() {
        return this.totalPageNumber;
    }

    public final void setTotalPageNumber(int i) {
        this.totalPageNumber = i;
    }

    @Override
    protected void onTransform(View view, float f) {
        boolean z = false;
        Intrinsics.checkParameterIsNotNull(view, "page");
        // A missing or non-Boolean value under key -3025 counts as false; it enables rotation
        // toward the next page.
        Object tag = view.getTag(-3025);
        if (!(tag instanceof Boolean)) {
            tag = null;
        }
        Boolean bool = (Boolean) tag;
        boolean booleanValue = bool != null ? bool.booleanValue() : false;
        Object tag2 = view.getTag(-3027);
        if (!(tag2 instanceof Boolean)) {
            tag2 = null;
        }
        Boolean bool2 = (Boolean) tag2;
        if (bool2 != null) {
            z = bool2.booleanValue();
        }
        // The first and last pages never rotate. With totalPageNumber 0, the second check compares
        // against -1.
        boolean z2 = Intrinsics.areEqual(view.getTag(), (Object) 0) || Intrinsics.areEqual(view.getTag(), (Object) Integer.valueOf(this.totalPageNumber - 1));
        // Rotation needs a matching pair of pages and range. Key -3025 covers the current or next
        // page at positions 0 to 1, and key -3027 covers the current or previous page at positions
        // -1 to 0. Example: with currentPageIndex 2 and key -3025 set, page 3 at 0.4 rotates.
        boolean z3 = ((Intrinsics.areEqual(view.getTag(), (Object) Integer.valueOf(this.currentPageIndex)) || Intrinsics.areEqual(view.getTag(), (Object) Integer.valueOf(this.currentPageIndex + 1))) && booleanValue && f >= 0.0f && f <= 1.0f) || ((Intrinsics.areEqual(view.getTag(), (Object) Integer.valueOf(this.currentPageIndex)) || Intrinsics.areEqual(view.getTag(), (Object) Integer.valueOf(this.currentPageIndex - 1))) && z && f >= -1.0f && f <= 0.0f);
        if (z2 || !z3) {
            // Pages more than one page width away are reset so they show no leftover offset or
            // rotation.
            if (f < -1.0f || f > 1.0f) {
                view.setTranslationX(0.0f);
                view.setRotationY(0.0f);
                return;
            } else {
                ViewParent parent = view.getParent();
                if (!(parent instanceof View)) {
                    parent = null;
                }
                View view2 = (View) parent;
                if (view2 != null) {
                    view2.setBackground(BACKGROUND_COLOR_NORMAL);
                }
                view.setBackground(BACKGROUND_COLOR_NORMAL);
                // Position 0.15 gives interpolate 0.5 and a 5 px shift. Beyond 0.3 the shift stays
                // at 10 px, with the same sign as the position.
                view.setTranslationX(((float) 10) * interpolate(f));
                view.setRotationY(0.0f);
                return;
            }
        } else {
            // At exactly 0 or ±1 the page is at rest, so the dark backgrounds are dropped.
            boolean z4 = (f == 0.0f || f == 1.0f) || f == -1.0f;
            ViewParent parent2 = view.getParent();
            if (!(parent2 instanceof View)) {
                parent2 = null;
            }
            View view3 = (View) parent2;
            if (view3 != null) {
                view3.setBackground(z4 ? BACKGROUND_COLOR_NORMAL : BACKGROUND_COLOR_IN_3D);
            }
            view.setBackground(z4 ? BACKGROUND_COLOR_NORMAL : BACKGROUND_COLOR_OF_3D_VIEW);
            view.setTranslationX(0.0f);
            // Left-moving pages hinge on their right edge and right-moving pages on their left
            // edge. Position 0.5 gives a 45 degree turn.
            view.setPivotX(f < 0.0f ? (float) view.getWidth() : 0.0f);
            view.setPivotY(((float) view.getHeight()) / 2.0f);
            view.setRotationY(((float) 90) * f);
            view.setCameraDistance(this.cameraDistance);
            return;
        }
    }

    @Override
    protected boolean hideOffscreenPages() {
        return false;
    }

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }

    /**
     * Ramps linearly over |f| ≤ 0.3 and then holds at 1, keeping the sign: -0.15 maps to -0.5, and
     * 0 maps to 0.
     */
    private final float interpolate(float f) {
        boolean z = false;
        if (f < 0) {
            z = true;
        }
        float abs = Math.abs(f);
        float f2 = 1.0f;
        if (abs <= 0.3f) {
            f2 = abs / 0.3f;
        }
        return z ? -f2 : f2;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
