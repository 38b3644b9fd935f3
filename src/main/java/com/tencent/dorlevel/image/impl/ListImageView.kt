/*
 * Draws an image either as one stretched drawable, when the loader has region decoding off, or as
 * decoded tiles that cover only the part of the view now visible in the window. onDraw clips the
 * view's global visible rect to the window display frame and maps its vertical span into bitmap
 * pixels. It then asks the loader to fill drawData with tiles and draws each tile scaled back to
 * view pixels. Until tiles exist, it draws the current drawable fitted to the view width and
 * centred vertically. Attach and detach add and remove a scroll listener, which through a 16 ms
 * throttle invalidates the view once isReady() holds.
 */
package com.tencent.dorlevel.image.impl

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import com.tencent.dorlevel.image.worker.ImageLoaderFactory
import com.tencent.dorlevel.utils.Logger2
import kotlin.math.absoluteValue

/**
 * 按当前可见区域分块加载并绘制图片的 ImageView。
 */
@TargetApi(14)
class ListImageView : BaseImageView {

    companion object {
        private const val TAG = "ListImageView"
    }

    /**
     * Reset to zero by setImageUri and setImageDrawable, and read only as the drawable's origin in
     * the non-region path; onDraw declares locals with the same names that hold the window
     * location instead.
     */
    private var offsetX = 0F
    private var offsetY = 0F
    // 图片在ListView中所有可以被显示的部分。
    private val visibilityRect = Rect()
    // 临时图片区域。
    private val tempImageRect = Rect()
    // 临时用于校验检测visibilityRect的有效性。
    private val tempCheckRect = Rect()
    // 临时用于更新listView之间可见性区域。
    private val tempVisibilityRect = Rect()
    // 当前界面上的窗口可见区域。
    private val windowVisibleDisplayFrame = Rect()
    // 记录视图的window窗口位置区域。
    private val location = IntArray(2)
    private val layout = WindowManager.LayoutParams()

    /**
     * Kept equal to windowVisibility && viewVisibility; setVisibility calls requestLayout only
     * when this combined value flips, and detach forces it to false.
     */
    private var visible: Boolean = false

    private var viewVisibility: Boolean = false

    private var windowVisibility: Boolean = false
    /**
     * Ensures the listeners are added once per attach and removed only if they were added.
     */
    private var globalListenersAdded: Boolean = false
    /**
     * Uptime in milliseconds of the last updateWindow call that was let through, used for
     * throttling.
     */
    private var time: Long = 0

    /**
     * The loader comes from ImageLoaderFactory for this view, and the shorter constructors
     * delegate here.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        loader = ImageLoaderFactory.getImageLoader(this)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width
        val height = height
        // A zero width would also make bitmapScale below divide by zero.
        if (width == 0 || height == 0) {
            return
        }

        if (!loader.isRegionDecodeEnabled()) {
            val drawable = drawable ?: return
            drawable.setBounds(offsetX.toInt(), offsetY.toInt(), (width * scaleF).toInt(), (height * scaleF).toInt())
            drawable.draw(canvas)
            return
        }

        val rect = visibilityRect
        getVisibilityRect(rect)
        // 当前所有区域都不可见。
        if (rect.width() == 0 && rect.height() == 0) {
            return
        }

        getLocationInWindow(location)
        // 获取bitmap真实宽度。
        val i = loader.getImageWidth()
        // 根据当前父类控件的缩放信息数据进行计算，得到当前可视部分的真实区域。
        val intrinsicRect = tempImageRect
        val offsetX = location[0]
        val offsetY = location[1]
        val imageHeight = i
        val parentZoom = getParentZoom()
        // imageHeight holds the image width i; for example, a 2160-pixel-wide bitmap in a
        // 1080-pixel view gives 2.0, and with a parent zoom of 1.5 the visible span is multiplied
        // by 3.0.
        val bitmapScale = imageHeight / width.toFloat()
        // 真实图片显示可视区域。
        fillBitmapVisibleRect(intrinsicRect, rect, i, offsetY, bitmapScale * parentZoom)

        val screenSize = resources.displayMetrics

        // With a drawable already loaded, tiles are requested only when the image has more pixels
        // than the screen; for example, 2000x1500 (3,000,000) exceeds 1080x1920 (2,073,600).
        // Without one, tiles are always requested.
        if (drawable != null && loader.isDrawableLoaded()) {
            //判断条件：图片像素总数大于屏幕像素总数
            if (loader.getImageWidth() * loader.getImageHeight() > screenSize.widthPixels * screenSize.heightPixels) {
                loader.loadRegions(drawData, bitmapScale, intrinsicRect)
            }
        } else {
            loader.loadRegions(drawData, bitmapScale, intrinsicRect)
        }

        if (drawData.isEmpty()) {
            val drawable = drawable ?: return
            // 图片数据得到之前，用原来view的drawable进行绘制。
            val left = 0
            val intrinsicHeight = drawable.intrinsicHeight
            val intrinsicWidth = drawable.intrinsicWidth
            // top is the drawable's height fitted to the view width; for example, a 200x100
            // drawable in a 1080x800 view gives 540, so fittedTop is 130.
            val top = (1.0F * intrinsicHeight / intrinsicWidth * width).toInt()
            val fittedTop = (height - top) / 2
            drawable.setBounds(left, fittedTop, (width * scaleF).toInt(), fittedTop + (top * scaleF).toInt())
            drawable.draw(canvas)
        } else {
            //进行绘制图片处理。
            val count = canvas.save()
            drawImages(bitmapScale, canvas)
            canvas.restoreToCount(count)
        }
    }

    private fun drawImages(innerScale: Float, canvas: Canvas) {
        drawData.forEach {
            // 首先根据当前控件的放大信息处理目标区域大小。
            val bitmap = it.bitmap
            if (bitmap != null) {
                // Skips a tile if its bitmap is recycled or larger than 64 MiB (67,108,864 bytes).
                if (bitmap.allocationByteCount > 1024 * 1024 * 64 || bitmap.isRecycled) {
                    Logger2.e(TAG, "try to draw a recycled bitmap, or bitmap is to large: ${bitmap.allocationByteCount}")
                    return@forEach
                }
                val targetRect = it.targetRect

                // 将原本截取的x，y偏移坐标，除以当前缩放比例。
                targetRect.left = Math.ceil((targetRect.left / innerScale).toDouble()).toInt()
                targetRect.top = Math.ceil((targetRect.top / innerScale).toDouble()).toInt()
                targetRect.right = Math.ceil((targetRect.right / innerScale).toDouble()).toInt()
                targetRect.bottom = Math.ceil((targetRect.bottom / innerScale).toDouble()).toInt()
                canvas.drawBitmap(bitmap, it.sourceRect, targetRect, paint)
            }

        }
    }

    /**
     * 根据控件本身的全局可见性区域以及bitmap本身均分缩放信息来进行画布绘制的缩放信息处理。
     */
    private fun fillBitmapVisibleRect(imageRect: Rect, visibleRect: Rect, bitmapWidth: Int, y: Int, scale: Float) {
        // The horizontal span is always the full bitmap width. Vertically, it takes each edge's
        // distance from y times scale; for example, a visible top of 300, y = 100 and scale 3.0
        // give 600.
        imageRect.left = 0
        imageRect.right = bitmapWidth
        imageRect.top = (visibleRect.top.minus(y).absoluteValue * scale).toInt()
        imageRect.bottom = (visibleRect.bottom.minus(y).absoluteValue * scale).toInt()
    }

    /**
     * Falls back to 1 when no zoomProcessor is set.
     */
    private fun getParentZoom(): Float {
        val zoomProcessor = zoomProcessor
        return zoomProcessor?.getParentZoom(this) ?: 1f
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Unlike setVisibility, this updates visible without requesting a layout.
        windowVisibility = visibility == View.VISIBLE
        visible = windowVisibility && viewVisibility
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        viewVisibility = visibility == View.VISIBLE
        val newVisible = windowVisibility && viewVisibility
        if (newVisible != visible) {
            requestLayout()
        }
        visible = newVisible
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The layout params hold the window token only while the view is attached.
        layout.token = windowToken
        layout.setTitle("SurfaceView")
        viewVisibility = visibility == View.VISIBLE

        if (!globalListenersAdded) {
            val observer = viewTreeObserver
            observer.addOnScrollChangedListener(scrollChangedListener)
            observer.addOnPreDrawListener(drawListener)
            globalListenersAdded = true
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (globalListenersAdded) {
            val observer = viewTreeObserver
            observer.removeOnScrollChangedListener(scrollChangedListener)
            observer.removeOnPreDrawListener(drawListener)
            globalListenersAdded = false
        }
        // This final updateWindow still passes through the 16 ms throttle, so it can return
        // without invalidating.
        visible = false
        updateWindow()
        layout.token = null
    }

    @SuppressLint("UnusedPrivateMember")
    private fun updateWindow() {
        val now = SystemClock.uptimeMillis()
        // Calls arriving less than 16 ms after the last accepted one are dropped.
        if (now - time < 16) return
        time = now
        onUpdateWindow(tempVisibilityRect)
    }

    /**
     * 计算控件在当前窗口中的可见区域。
     */
    @SuppressLint("IndexOutOfBounds")
    private fun getVisibilityRect(rect: Rect) {
        // A false result means no part of the view is visible, so the rect is zeroed.
        if (getGlobalVisibleRect(tempCheckRect)) {
            rect.set(tempCheckRect)
        } else {
            rect.left = 0
            rect.top = 0
            rect.right = 0
            rect.bottom = 0
        }
        getWindowVisibleDisplayFrame(windowVisibleDisplayFrame)
        // android系统中的rect 和 drawRect 等坐标系都是一样的。
        if (rect.left < windowVisibleDisplayFrame.left) {
            rect.left = windowVisibleDisplayFrame.left
        }
        if (rect.right > windowVisibleDisplayFrame.right) {
            rect.right = windowVisibleDisplayFrame.right
        }
        if (rect.top < windowVisibleDisplayFrame.top) {
            rect.top = windowVisibleDisplayFrame.top
        }
        if (rect.bottom > windowVisibleDisplayFrame.bottom) {
            rect.bottom = windowVisibleDisplayFrame.bottom
        }
    }

    /**
     * Invalidates the view only when isReady() is true.
     */
    private fun onUpdateWindow(rect: Rect) {
        if (isReady()) {
            invalidateView()
        }
    }

    override fun setImageUri(uri: Uri) {
        // Resets the offsets so the new image's non-region drawing starts at the origin.
        offsetX = 0F
        offsetY = 0F
        super.setImageUri(uri)
    }

    override fun setImageDrawable(drawable: Drawable) {
        offsetX = 0F
        offsetY = 0F
        super.setImageDrawable(drawable)
    }

    /**
     * Every scroll in the view tree goes through the throttled updateWindow.
     */
    private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener { updateWindow() }

    private val drawListener = object : ViewTreeObserver.OnPreDrawListener {

        // Returning true lets every pending draw pass go ahead.
        override fun onPreDraw(): Boolean = true
    }
}
