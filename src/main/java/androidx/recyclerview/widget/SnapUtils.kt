/*
 * Finds the attached child that a snap should settle on by measuring each child's decorated
 * position along one axis through an OrientationHelper. It also supplies a vertical or horizontal
 * OrientationHelper for a LayoutManager. Both finders scan children in index order and keep only a
 * strictly better match, so ties go to the lower index.
 */
package androidx.recyclerview.widget

import android.view.View

object SnapUtils {

    /**
     * Returns the child with the smallest decorated start, or null when there are no children
     * because the loop never runs.
     */
    fun findStartView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        var closestChild: View? = null
        var startest = Int.MAX_VALUE
        val childCount = layoutManager.childCount
        for (i in 0 until childCount) {
            val child = layoutManager!!.getChildAt(i)
            val childStart = helper.getDecoratedStart(child)
            //closest to 0
            if (childStart < startest) {
                startest = childStart
                closestChild = child
            }
        }
        return closestChild
    }

    fun findCenterView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        var closestChild: View? = null
        var center: Int
        val childCount = layoutManager.childCount
        if (childCount == 0) {
            return null
        }
        var absClosest = Int.MAX_VALUE
        // With padding clipped, the centre is taken inside the padded area: startAfterPadding 16
        // and totalSpace 400 give 16 + 200 = 216. Otherwise half of the helper's end is used.
        center = if (layoutManager!!.clipToPadding) {
            helper.startAfterPadding + helper.totalSpace / 2
        } else {
            helper.end / 2
        }
        for (i in 0 until childCount) {
            // Null children are skipped instead of being measured.
            val child = layoutManager.getChildAt(i) ?: continue
            val childCenter = helper.getDecoratedStart(child) +
                    helper.getDecoratedMeasurement(child) / 2
            val absDistance = Math.abs(childCenter - center)

            // Find the child closest to center. We break ties by choosing the first one
            // encountered (which will be the one closest to adapter position 0).
            if (absDistance < absClosest) {
                absClosest = absDistance
                closestChild = child
            }
        }
        return closestChild
    }

    fun getVerticalHelper(helper: OrientationHelper?,
                          layoutManager: RecyclerView.LayoutManager): OrientationHelper {

        // The given helper is reused only if it was built for this exact LayoutManager instance;
        // otherwise a new one is returned, which the caller must keep itself to reuse it.
        return if ((helper == null || helper.layoutManager !== layoutManager)) {
            OrientationHelper.createVerticalHelper(layoutManager)
        } else helper
    }

    fun getHorizontalHelper(helper: OrientationHelper?,
                            layoutManager: RecyclerView.LayoutManager): OrientationHelper {

        return if ((helper == null || helper.layoutManager !== layoutManager)) {
            OrientationHelper.createHorizontalHelper(layoutManager)
        } else helper
    }
}
