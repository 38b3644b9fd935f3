/*
 * ReadingList is a RecyclerView for paged reading that, when laid out by a horizontal
 * LinearLayoutManager, decides on each single-finger move whether the list or its child content
 * gets the drag. It records the down point, then on each move asks an optional OnContentMonitor
 * whether content is scaled and whether it has reached the border in the drag direction, and
 * otherwise compares horizontal and vertical travel. When detached it releases the MangaView held
 * inside each attached ZoomLayoutOriginal child. It also offers a smoothScrollBy with a duration,
 * done through RecyclerView's private fields, and an edge check along the list's orientation.
 */
package com.tencent.dorlevel.reader.ui.readingView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.reader.ui.MangaView
import com.tencent.dorlevel.reader.ui.readingView.zoomLibrary.ZoomLayoutOriginal
import com.tencent.dorlevel.utils.Logger2
import java.lang.reflect.InvocationTargetException

/**
 * RecyclerView for story display
 */
class ReadingList : RecyclerView {
    companion object {
        const val TAG = "ReadingList"
        /**
         * View抖动系数
         */
        const val MIN_DIS = 20
    }

    /**
     * When null, both queries count as false, so only the distance rule decides interception.
     */
    var mOnContentMonitor: OnContentMonitor? = null
    /**
     * Set at ACTION_DOWN and compared at each ACTION_MOVE, so they hold the last down seen by
     * onInterceptTouchEvent.
     */
    private var mDownX = 0f
    private var mDownY = 0f
    private var mMoveX = 0f
    private var mMoveY = 0f

    var mOmitSingleTap = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val layoutManager = layoutManager

        if (layoutManager is LinearLayoutManager && layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
            val pointerNumber: Int = e.pointerCount
            Logger2.log(TAG, "onInterceptTouchEvent pointer count $pointerNumber")
            // Any gesture with two or more pointers is never intercepted here, leaving it to the
            // child views.
            if (1 != pointerNumber) {
                return false
            }
            val action = e.action
            Logger2.log(TAG, "onInterceptTouchEvent action $action")

            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    mDownX = e.x
                    mDownY = e.y
                }
                MotionEvent.ACTION_MOVE -> {
                    // A move with no horizontal change since down gets the default handling.
                    if (mDownX == e.x) {
                        return super.onInterceptTouchEvent(e)
                    }

                    mMoveX = e.x
                    mMoveY = e.y

                    // True when the finger moved right, e.g. down x 100, move x 150 gives -50,
                    // which is below 0.
                    val isRightBorder = (mDownX - mMoveX) < 0

                    Logger2.log(TAG, "onInterceptTouchEvent mDownX: $mDownX mMoveX: $mMoveX mRight $isRightBorder")

                    val contentScaled = mOnContentMonitor?.onContentScaled() ?: false
                    Logger2.log(TAG, "onInterceptTouchEvent contentScaled $contentScaled")

                    val contentDragBorder = mOnContentMonitor?.onContentDragBorder(isRightBorder) ?: false
                    Logger2.log(TAG, "onInterceptTouchEvent contentDragBorder $contentDragBorder")
                    // While content is scaled, the list takes the drag only when the monitor
                    // reports the content at its border in that direction; otherwise the child
                    // keeps the drag.
                    if (contentScaled) {
                        if (contentDragBorder) {
                            return super.onInterceptTouchEvent(e)
                        } else {
                            Logger2.log(TAG, "onInterceptTouchEvent ret false")
                            return false
                        }
                    }

                    val disX = Math.abs(mDownX - mMoveX)
                    val disY = Math.abs(mDownY - mMoveY)
                    Logger2.log(TAG, "onInterceptTouchEvent disX: $disX disY: $disY")
                    // Example: down (100,100), move (130,110) gives disX 30 > disY 10, so default
                    // handling applies; move (105,140) gives disX 5, disY 40, so false leaves the
                    // vertical drag to the children.
                    if (disX <= MIN_DIS && disY <= MIN_DIS) {
                        return super.onInterceptTouchEvent(e)
                    } else if (disX > disY) {
                        return super.onInterceptTouchEvent(e)
                    } else {
                        return false
                    }
                }
            }
        }
        // Other layout managers, vertical orientation and actions other than down and move fall
        // through to default interception.
        return super.onInterceptTouchEvent(e)
    }

    /**
     * Only the children attached at this moment are visited, each expected to be a
     * ZoomLayoutOriginal wrapping a MangaView at index 0; any other child is skipped.
     */
    override fun onDetachedFromWindow() {
        for (i in 0 until childCount) {
            val child = getChildAt(i) as? ZoomLayoutOriginal
            val mangaView = child?.getChildAt(0) as? MangaView
            mangaView?.release()
        }
        super.onDetachedFromWindow()
    }

    /**
     * Smooth scrolls through RecyclerView's internal ViewFlinger via reflection.
     */
    fun smoothScrollBy(dx : Int, dy : Int, duration: Int) {
        // A missing field or method, a null layout or an access failure is logged and the call
        // returns without scrolling.
        try {
            // 1. 获取 RecyclerView 的 mLayout 字段
            val mLayoutField = RecyclerView::class.java.getDeclaredField("mLayout")
            mLayoutField.isAccessible = true
            val mLayout = try {
                mLayoutField.get(this@ReadingList) as? LayoutManager ?: run {
                    Logger2.log("ReadingListsmoothScrollBy", "mLayout is null.")
                    return
                }
            } catch (e: IllegalAccessException) {
                Logger2.log("ReadingListsmoothScrollBy", "mLayout IllegalAccessException.", e)
                return
            }

            // 2. 检查 mLayoutFrozen 是否为 true
            val mLayoutFrozenField = RecyclerView::class.java.getDeclaredField("mLayoutFrozen")
            mLayoutFrozenField.isAccessible = true
            try {
                // A frozen layout cancels the scroll.
                if (mLayoutFrozenField.get(this@ReadingList) as? Boolean == true) {
                    return
                }
            } catch (e: IllegalAccessException) {
                Logger2.log("ReadingListsmoothScrollBy", "mLayoutFrozen IllegalAccessException.", e)
                return
            }

            // 3. 根据 LayoutManager 判断滚动方向
            val scrollX = if (mLayout.canScrollHorizontally()) dx else 0
            val scrollY = if (mLayout.canScrollVertically()) dy else 0

            // 4. 获取 mViewFlinger 成员变量
            val mViewFlingerField = RecyclerView::class.java.getDeclaredField("mViewFlinger")
            mViewFlingerField.isAccessible = true
            val viewFlingerClass = try {
                // Loads the class of the field's declared type so its declared methods can be
                // looked up.
                Class.forName(mViewFlingerField.type.name) ?: return
            } catch (e: ClassNotFoundException) {
                Logger2.log("ReadingListsmoothScrollBy", "ViewFlinger ClassNotFoundException.", e)
                return
            }

            try {
                for (method in viewFlingerClass.declaredMethods) {
                    Logger2.log("ReadingListsmoothScrollBy", "Method in ViewFlinger: " + method.name + '.')
                }
                // 5. 查找并调用 smoothScrollBy 方法
                val smoothScrollByMethod = viewFlingerClass.getDeclaredMethod(
                    "smoothScrollBy",
                    Int::class.java,
                    Int::class.java,
                    Int::class.java
                )
                smoothScrollByMethod.isAccessible = true

                // When both axes end up zero, nothing is invoked.
                if (scrollX != 0 || scrollY != 0) {
                    try {
                        smoothScrollByMethod.invoke(mViewFlingerField.get(this@ReadingList), scrollX, scrollY, duration)
                    } catch (e: IllegalAccessException) {
                        Logger2.log("ReadingListsmoothScrollBy", "mViewFlingerField IllegalAccessException.", e)
                    } catch (e: InvocationTargetException) {
                        Logger2.log("ReadingListsmoothScrollBy", "smoothScrollBy InvocationTargetException.", e)
                    }
                }
            } catch (e : NoSuchMethodException) {
                Logger2.log("ReadingListsmoothScrollBy", "NoSuchMethodException.", e)
            }
        } catch (e : IllegalArgumentException) {
            // Printed rather than logged, unlike the other failures here.
            e.printStackTrace()
        } catch (e : NoSuchFieldException) {
            Logger2.log("ReadingListsmoothScrollBy", "NoSuchFieldException.", e)
        }
    }

    /**
     * True when the list cannot scroll further toward at least one end along its orientation, e.g.
     * a horizontal list on its first item, where canScrollHorizontally(-1) is false; false when
     * the manager is not a LinearLayoutManager.
     */
    fun isSlideToEdge(): Boolean {
        val layoutManager = layoutManager as? LinearLayoutManager
        if (layoutManager != null) {
            return if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
                //左右滑动
                !canScrollHorizontally(-1) || !canScrollHorizontally(1)
            } else {
                //上下滑动
                !canScrollVertically(-1) || !canScrollVertically(1)
            }
        }
        return false
    }

    /**
     * Queried on each qualifying move in onInterceptTouchEvent; the onContentDragBorder answer
     * only matters when onContentScaled returns true.
     */
    interface OnContentMonitor {
        fun onContentScaled(): Boolean
        fun onContentDragBorder(right: Boolean): Boolean
    }
}
