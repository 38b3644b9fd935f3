/*
 * Pages a RecyclerView one item per fling and snaps to the view SnapUtils finds as the center on
 * the horizontal helper. findTargetSnapPosition takes the start view on the scrolling axis and
 * steps one position in the fling direction, stepping down in a reversed layout. It then gives -1
 * when the center view needs no horizontal move. smoothScrollToPosition reuses the scroller the
 * base helper creates, so programmatic moves animate the same way as snaps.
 */
package androidx.recyclerview.widget;

import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public  class VoicePagerSnapHelper extends PagerSnapHelper {

    @Nullable
    private OrientationHelper mVerticalHelper;

    @Nullable
    private OrientationHelper mHorizontalHelper;

    @Override
    @Nullable
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // The horizontal helper is used whatever the layout's orientation.
        return this.findCenterView(layoutManager, this.getHorizontalHelper(layoutManager));
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int itemCount = layoutManager.getItemCount();
        // An empty adapter has no position to snap to; -1 is RecyclerView.NO_POSITION, which means
        // no target.
        if (itemCount == 0) {
            return -1;
        } else {
            View currentView = null;
            if (layoutManager.canScrollVertically()) {
                currentView = findStartView(layoutManager, this.getVerticalHelper(layoutManager));
            } else if (layoutManager.canScrollHorizontally()) {
                currentView = findStartView(layoutManager, this.getHorizontalHelper(layoutManager));
            }

            if (currentView == null) {
                return -1;
            } else  {
                int currentPosition = layoutManager.getPosition(currentView);
                // A view without an adapter position cannot anchor the one-item step.
                if (currentPosition == -1) {
                    return -1;
                } else {
                    boolean forwardDirection = false;
                    // Only the sign of the velocity on the scrolling axis matters: a positive
                    // value means forward, while zero or a negative value keeps the current item.
                    if (layoutManager.canScrollHorizontally()) {
                        if (velocityX > 0) {
                            forwardDirection = true;
                        }
                    } else if (velocityY > 0) {
                        forwardDirection = true;
                    }

                   boolean reverseLayout = false;
                    // A negative scroll vector toward the last item means positions grow toward
                    // the start, so the layout is reversed. A manager that provides no vector is
                    // treated as not reversed.
                    if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
                        RecyclerView.SmoothScroller.ScrollVectorProvider vectorProvider = (RecyclerView.SmoothScroller.ScrollVectorProvider)layoutManager;
                        PointF vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1);
                        if (vectorForEnd != null) {
                            reverseLayout = vectorForEnd.x < 0.0F || vectorForEnd.y < 0.0F;
                        }
                    }

                    int snapPosition;
                    // For example, a start view at position 5 with a forward fling gives 6, or 4
                    // in a reversed layout; a backward fling stays at 5.
                    if (reverseLayout) {
                        snapPosition = forwardDirection ? currentPosition - 1 : currentPosition;
                    } else {
                        snapPosition = forwardDirection ? currentPosition + 1 : currentPosition;
                    }

                    // No target when the snap view is already aligned horizontally.
                    View currentCenterView = findSnapView(layoutManager);
                    if (currentCenterView != null) {
                        int[] distanceToSnap = calculateDistanceToFinalSnap(layoutManager, currentCenterView);
                        // Only the x component is checked, so in a vertical layout the y offset
                        // plays no part.
                        if (distanceToSnap != null && distanceToSnap[0] == 0) {
                            snapPosition = -1;
                        }
                    }
                    return snapPosition;
                }
            }
        }
    }

    @Nullable
    private View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        return SnapUtils.INSTANCE.findCenterView(layoutManager, helper);
    }


    @Nullable
    private View findStartView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        return SnapUtils.INSTANCE.findStartView(layoutManager, helper);
    }


    @NonNull
    private OrientationHelper getVerticalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        return SnapUtils.INSTANCE.getVerticalHelper(this.mVerticalHelper, layoutManager);
    }

    @NonNull
    private OrientationHelper getHorizontalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        return SnapUtils.INSTANCE.getHorizontalHelper(this.mVerticalHelper, layoutManager);
    }

    /**
     * Does nothing when the base helper yields no scroller. Otherwise the target position is set
     * first, because the scroller needs it before startSmoothScroll runs it.
     */
    public void smoothScrollToPosition(LinearLayoutManager layoutManager, int targetPosition) {
        RecyclerView.SmoothScroller scroller = createScroller(layoutManager);
        if (scroller != null) {
            scroller.setTargetPosition(targetPosition);
            layoutManager.startSmoothScroll(scroller);
        }

    }

}
