/*
 * Snaps RecyclerView items so the chosen view's start edge lines up with the start of the padded
 * content area. findSnapView picks the view through SnapUtils, using the vertical helper when the
 * layout scrolls vertically and the horizontal helper otherwise. calculateDistanceToFinalSnap
 * returns the pixel offset on each axis that the snap scroll must cover to align that view.
 */
package androidx.recyclerview.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StartSnapHelper extends PagerSnapHelper {

    @Nullable
    private OrientationHelper mVerticalHelper;

    @Nullable
    private OrientationHelper mHorizontalHelper;

    @Override
    @Nullable
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
                                              @NonNull View targetView) {
        int[] out = new int[2];
        // Any axis the layout manager cannot scroll gets 0, so the snap never moves along it.
        if (layoutManager.canScrollHorizontally()) out[0] = distanceToStart(layoutManager, targetView, getHorizontalHelper(layoutManager));
        else out[0] = 0;

        if (layoutManager.canScrollVertically()) out[1] = distanceToStart(layoutManager, targetView, getVerticalHelper(layoutManager));
        else out[1] = 0;

        return out;
    }

    private int distanceToStart(@NonNull RecyclerView.LayoutManager layoutManager,
                                @NonNull View targetView, OrientationHelper helper) {
        // Positive when the view's decorated start lies past the padded start, so scrolling
        // forward by this amount aligns it; for example, a decorated start of 40 with 16 padding
        // gives 24.
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    @Override
    @Nullable
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Vertical scrolling is checked first, so a manager that scrolls both ways snaps on the
        // vertical axis only; null means there is nothing to snap.
        if (layoutManager.canScrollVertically()) return findStartView(layoutManager, getVerticalHelper(layoutManager));
        else if (layoutManager.canScrollHorizontally()) return findStartView(layoutManager, getHorizontalHelper(layoutManager));
        else return null;
    }

    @Nullable
    private View findStartView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        return SnapUtils.INSTANCE.findStartView(layoutManager, helper);
    }

    @NonNull
    private OrientationHelper getVerticalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        return SnapUtils.INSTANCE.getVerticalHelper(mVerticalHelper, layoutManager);
    }

    @NonNull
    private OrientationHelper getHorizontalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        return SnapUtils.INSTANCE.getHorizontalHelper(mVerticalHelper, layoutManager);
    }
}
