/*
 * Displays one image that the user can pan, fling, pinch-zoom and double-tap to zoom. It draws
 * either a single Drawable or, for sources handed to TileManager, the decoded tiles that cover the
 * visible region. Touch events feed a ScaleGestureDetector and a GestureDetector, whose listeners
 * change the shared scale and the View scroll offset through setScale and scrollWithinBounds;
 * these keep the scroll inside the content range. Animated zoom and flings are advanced frame by
 * frame in computeScroll, driven by ScaleAnimator and the OverScroller until each finishes.
 * TileManager reports load progress back through the ImageLoadListener callbacks, which set scale
 * limits, forward events to an optional external listener and request redraws.
 */
package com.talvonex.evangelion.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.OverScroller
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.talvonex.evangelion.listener.ImageLoadListener
import com.talvonex.evangelion.tile.TileManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * 支持手势缩放、平移、惯性滚动的图片查看器. 主要组件包括
 * {@link ScaleGestureDetector} 和 {@link GestureDetector}.
 * 
 *   当使用 {@link android.graphics.Bitmap} 里提取的
 * {@link android.graphics.drawable.Drawable} 时, 请确保在
 * 其不再使用后 recycle.
 *
 */
class SimplePhotoView : View, ImageLoadListener {

    companion object {

        /**
         * Gates only logDebug output; logError always writes to the log.
         */
        private val DEBUG: Boolean = false

    }

    private val gestureDetector: GestureDetector

    private val scaleDetector: ScaleGestureDetector

    private val scroller: OverScroller

    private val scaleAnimator: ScaleAnimator

    /**
     * Gates drag, fling and pinch handling; single taps, long presses and double taps do not check
     * it.
     */
    private val gestureEnabled = AtomicBoolean(true)

    /**
     * The image drawn directly; when null, hasContent, imageWidth and imageHeight fall back to
     * TileManager.
     */
    private var drawable: Drawable? = null

    /**
     * Size taken from the current drawable, or from onImageInfoReceived for tiled sources; reset
     * to 0 when the drawable is cleared.
     */
    private var intrinsicWidth: Int = 0

    private var intrinsicHeight: Int = 0

    /**
     * Zoom relative to fit-to-width: at 1 the content is exactly as wide as the view, at 2 twice
     * as wide.
     */
    var scale: Float = 1f
        private set

    /**
     * Scale at which a landscape image fills the view height, or 1 for portrait and square images;
     * set in updateScaleLimits and used as the double-tap zoom target.
     */
    private var fitScale: Float = 0f
    
    /**
     * Pinch bounds read from TileManager in updateScaleLimits; they stay 0 until that has run.
     */
    private var maxScale: Float = 0f
    
    private var minScale: Float = 0f

    private val tileManager: TileManager

    private val minFlingVelocity: Int = ViewConfiguration.get(context)
            .scaledMinimumFlingVelocity

    private val maxFlingVelocity: Int = ViewConfiguration.get(context)
            .scaledMaximumFlingVelocity

    /**
     * Reused on every frame as the output list of collectTiles; when it is empty, onDraw draws the
     * drawable instead.
     */
    private val tiles: ArrayList<TileManager.Tile> = ArrayList()

    /**
     * Visible area of the view expressed in image pixels, rebuilt on each tiled draw.
     */
    private val visibleRect: Rect = Rect()

    private val paint: Paint = Paint().apply {
        isAntiAlias = true
    }

    /**
     * Optional external receiver of every load callback this view gets from TileManager.
     */
    private var loadListener: ImageLoadListener? = null

    private var clickListener: PhotoClickListener? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // The gesture listeners are inner classes, so they read and change this view's scale and
        // scroll directly.
        gestureDetector = GestureDetector(context, GestureListener())
        scaleDetector = ScaleGestureDetector(context, ScaleListener())
        scroller = OverScroller(context)
        scaleAnimator = ScaleAnimator()
        // The view registers itself as the tile manager's listener, so load events reach the
        // overrides below before being forwarded.
        tileManager = TileManager().apply {
            setLoadListener(this@SimplePhotoView)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val viewWidth = width
        val viewHeight = height

        if (viewWidth == 0 || viewHeight == 0) {
            return
        }

        val contentWidth = contentWidth
        val contentHeight = contentHeight
        // Content smaller than the view on an axis is centred; for example, a view height of 2000
        // and a content height of 1620 give top = 190.
        val left = if (viewWidth > contentWidth) (viewWidth - contentWidth) / 2 else 0
        val top = if (viewHeight > contentHeight) (viewHeight - contentHeight) / 2 else 0

        // Without tiling the drawable is drawn at content size; the framework has already
        // translated the canvas by the scroll offset, so the bounds are in content coordinates.
        if (!tileManager.isTiled) {
            // 未启用分块加载功能
            drawable?.let {
                it.setBounds(
                    left, top,
                    left + contentWidth, top + contentHeight
                )
                it.draw(canvas)
            }
            return
        }

        val scrollX = scrollX
        val scrollY = scrollY
        val contentWidthPx = width * scale
        // loadScale converts content pixels to image pixels; for example, an image 4000 wide in a
        // 1000 px view at scale 2 gives content 2000 and loadScale 2, so scrollX 500 maps to image
        // x 1000.
        val loadScale = tileManager.imageWidth / contentWidthPx

        visibleRect.set(
            (scrollX * loadScale + 0.5f).toInt(),
            (scrollY * loadScale + 0.5f).toInt(),
            ((viewWidth + scrollX) * loadScale + 0.5f).toInt(),
            ((viewHeight + scrollY) * loadScale + 0.5f).toInt()
        )

        val dm = resources.displayMetrics
        // Tiles are collected while there is no drawable or the tile manager is not ready;
        // otherwise they are collected only when the image has more pixels than the display.
        if (drawable == null || !tileManager.isReady) {
            // 还未下载原图, 采用分块加载
            tileManager.collectTiles(tiles, loadScale, visibleRect)
        } else {
            val totalPixelCount = tileManager.imageWidth * tileManager.imageHeight
            val screenPixelCount = dm.widthPixels * dm.heightPixels
            // 原图大于屏幕大小
            if (totalPixelCount > screenPixelCount) {
                tileManager.collectTiles(tiles, loadScale, visibleRect)
            }
        }

        val layerId = canvas.save()

        // If no tile was collected, the whole drawable is drawn at content size.
        if (tiles.isEmpty()) {
            drawable?.let {
                // 已下载完原图、未启用分块加载或当前可视范围内的分块也被清除时, 直接绘制原图
                it.setBounds(
                    left,
                    top,
                    left + contentWidth,
                    top + contentHeight
                )
                it.draw(canvas)
            }
        } else {
            for (temp in tiles) {
                val destRect = temp.distRect
                // Each tile's target rectangle is turned from image pixels back into content
                // pixels by dividing by loadScale, then shifted by the centring offset; the Rect
                // held by the tile is overwritten in place.
                destRect.left = (destRect.left / loadScale + 0.5f).toInt() + left
                destRect.top = (destRect.top / loadScale + 0.5f).toInt() + top
                destRect.right = (destRect.right / loadScale + 0.5f).toInt() + left
                destRect.bottom = (destRect.bottom / loadScale + 0.5f).toInt() + top
                canvas.drawBitmap(temp.bitmap, temp.srcRect, destRect, null)
            }
        }

        canvas.restoreToCount(layerId)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Both detectors see every event, pinch first; returning true keeps the rest of the
        // gesture coming to this view.
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The drawable's visibility follows the view's visibility once the view is attached.
        drawable?.let {
            it.setVisible(visibility == View.VISIBLE, false)
        }
        postInvalidateSelf()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Tile resources go through TileManager.release when the view leaves the window, and the
        // drawable is marked invisible.
        tileManager.release()
        drawable?.let {
            it.setVisible(false, false)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        // Scale limits depend on the view size, so they are recomputed here; this also resets the
        // scale to 1.
        if (hasContent()) {
            updateScaleLimits(imageWidth, imageHeight)
        }
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        // Applies the position directly; scrollWithinBounds has already clamped it and routes
        // every scroll change through here.
        super.scrollTo(scrollX, scrollY)
    }

    override fun computeScroll() {
        super.computeScroll()
        // 检查是否执行缩放动画
        if (scaleAnimator.advance()) {
            setScale(
                scaleAnimator.getCurrentScale(),
                scaleAnimator.getFocusX(),
                scaleAnimator.getFocusY()
            )
        }
        if (scroller.computeScrollOffset()) {
            // 滚动坐标发生变化
            val oldX = scrollX
            val oldY = scrollY
            val x = scroller.currX
            val y = scroller.currY

            // The scroller position becomes a delta against the current scroll and is clamped with
            // zero overscroll, so a fling that would overshoot stops at the edge.
            if (oldX != x || oldY != y) {
                val yRange = scrollRangeY
                // 执行平移
                scrollWithinBounds(
                    x - oldX,
                    y - oldY,
                    oldX,
                    oldY,
                    scrollRangeX,
                    yRange,
                    0,
                    0,
                    false
                )
            }
            // Only an unfinished fling requests the next frame; a finished one lets the loop stop.
            if (!scroller.isFinished) {
                postInvalidateSelf()
            }
        }
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        // Lets parents know whether this view can still pan; at scale 1 the horizontal range is 0,
        // so both directions return false.
        if (direction > 0) {
            return scrollX < scrollRangeX
        }
        return scrollX > 0 && scrollRangeX > 0
    }

    override fun canScrollVertically(direction: Int): Boolean {
        if (direction > 0) {
            return scrollY < scrollRangeY
        }

        return scrollY > 0 && scrollRangeY > 0
    }

    /**
     * Reports the content width, enlarged by any distance scrolled past an edge; for example,
     * content 2000, layout 1000 and scrollX 1100 give a range of 2100.
     */
    override fun computeHorizontalScrollRange(): Int {
        val scrollX = scrollX
        val layoutWidth = width - paddingRight - paddingLeft
        var scrollRange = contentWidth
        val maxOverScrollX = max(0, contentWidth - layoutWidth)

        if (scrollX < 0) {
            scrollRange -= scrollX
        } else if (scrollX > maxOverScrollX) {
            scrollRange += scrollX - maxOverScrollX
        }

        return scrollRange
    }

    override fun computeHorizontalScrollOffset(): Int {
        // Negative offsets are reported as 0.
        return max(0, super.computeHorizontalScrollOffset())
    }

    override fun computeVerticalScrollRange(): Int {
        val layoutHeight = height - paddingBottom - paddingTop
        var scrollRange = contentHeight
        val scrollY = scrollY
        val maxOverScrollY = max(0, contentHeight - layoutHeight)

        if (scrollY < 0) {
            scrollRange -= scrollY
        } else if (scrollY > maxOverScrollY) {
            scrollRange += scrollY - maxOverScrollY
        }

        return scrollRange
    }

    override fun computeVerticalScrollOffset(): Int {
        return max(0, super.computeVerticalScrollOffset())
    }

    /**
     * The scale and scroll logic does nothing unless a drawable is set or the tile manager reports
     * ready.
     */
    fun hasContent(): Boolean {
        return if (drawable != null) {
            true
        } else {
            tileManager.isReady
        }
    }

    fun setImageUri(uri: Uri) {
        // Resets zoom and position and drops the current drawable, then hands the URI string to
        // TileManager; the image size arrives later through onImageInfoReceived.
        scale = 1f
        scrollTo(0, 0)
        setDrawable(null)
        tileManager.loadSource(uri.toString())
        postInvalidateSelf()
    }

    fun setImagePath(filePath: String) {
        val uri = Uri.parse("file://$filePath")
        setImageUri(uri)
    }

    fun setImageAsset(assetName: String) {
        val uri = Uri.parse("asset://$assetName")
        setImageUri(uri)
    }

    fun setImageBitmap(bitmap: Bitmap) {
        // Built with this view's resources, so BitmapDrawable scales the bitmap for the display
        // density.
        setImageDrawable(BitmapDrawable(resources, bitmap))
    }

    fun setImageResource(resId: Int) {
        // If the resource does not resolve to a drawable, nothing changes.
        ContextCompat.getDrawable(context, resId)?.let {
            setImageDrawable(it)
        }
    }

    fun setImageDrawable(drawable: Drawable) {
        // Scale and scroll are reset even when the same drawable is passed again; the rest runs
        // only for a different instance.
        scale = 1f
        scrollTo(0, 0)
        if (this@SimplePhotoView.drawable != drawable) {
            val oldWidth = intrinsicWidth
            val oldHeight = intrinsicHeight

            // Any tiled source is released, so only the new drawable is shown.
            tileManager.release()

            setDrawable(drawable)
            // Reports the drawable's size through the same callback that tiled sources use, so
            // scale limits and the external listener are updated the same way.
            onImageInfoReceived(intrinsicWidth, intrinsicHeight)

            // A new layout is requested only when the intrinsic size changed.
            if (oldWidth != intrinsicWidth || oldHeight != intrinsicHeight) {
                requestLayout()
            }
            postInvalidateSelf()
        }
    }

    /**
     * 设置缩放比例.
     *
     */
    fun setScale(scale: Float, focusX: Int, focusY: Int) {
        if (hasContent()) {
            // The scroll delta keeps the content point under the focus fixed: new scroll = (scroll
            // + focus) × scale / oldScale − focus. For example, scroll 0, focus 500 and a scale
            // change from 1 to 2 give a delta of 500.
            val oldScale = this.scale
            // The scale is assigned before the scroll ranges are read, so scrollRangeX and
            // scrollRangeY reflect the new content size.
            this.scale = scale
            val scrollX = scrollX
            val scrollY = scrollY
            val yRange = scrollRangeY
            // 根据缩放比例修改滚动值
            scrollWithinBounds(
                ((scrollX + focusX) * (scale / oldScale - 1)).toInt(),
                ((scrollY + focusY) * (scale / oldScale - 1)).toInt(),
                scrollX, scrollY,
                scrollRangeX, yRange, 0, 0,
                false
            )
            postInvalidateSelf()
        }
    }

    override fun onImageWillLoad() {
        logDebug("onImageWillLoad")
        // Each load callback logs, then forwards to the external listener if one is set.
        loadListener?.onImageWillLoad()
    }

    override fun onImageBuffering(progress: Int) {
        logDebug("onImageBuffering progress=$progress")
        loadListener?.onImageBuffering(progress)
    }

    override fun onImageBufferLoaded() {
        logDebug("onImageBufferLoaded")
        loadListener?.onImageBufferLoaded()
        // A redraw follows so that newly buffered data can appear.
        postInvalidateSelf()
    }

    override fun onImageInfoReceived(imageWidth: Int, imageHeight: Int) {
        logDebug("onImageInfoReceived width:$imageWidth height:$imageHeight")
        loadListener?.onImageInfoReceived(imageWidth, imageHeight)

        intrinsicWidth = imageWidth
        intrinsicHeight = imageHeight
        // Scale limits need the view size; before the first layout they are deferred with post to
        // a later turn of the UI message queue.
        if (width != 0 && height != 0) {
            updateScaleLimits(imageWidth, imageHeight)
        } else {
            // 等待布局完成后再更新
            post {
                updateScaleLimits(imageWidth, imageHeight)
            }
        }
        postInvalidateSelf()
    }

    override fun onImageLoadStateWillChange(loadType: Int, param: Any?) {
        logDebug("onImageLoadStateWillChange loadType:$loadType param:$param")
        loadListener?.onImageLoadStateWillChange(loadType, param)
    }

    override fun onImageLoadStateDidChange(loadType: Int, param: Any?, success: Boolean, e: Throwable?) {
        logDebug("onImageLoadStateDidChange loadType:$loadType param:$param success:$success", e)
        loadListener?.onImageLoadStateDidChange(loadType, param, success, e)
    }

    override fun onImageLoadSuccess(nextUpdate: Long) {
        logDebug("onImageLoadSuccess nextDelay:$nextUpdate")
        loadListener?.onImageLoadSuccess(nextUpdate)
        // A non-negative nextUpdate schedules a redraw that many milliseconds later on the
        // animation timeline; a negative value redraws on the next frame.
        if (nextUpdate >= 0) {
            // 按规定的时间刷新视图
            ViewCompat.postOnAnimationDelayed(this, {
                postInvalidateSelf()
            }, nextUpdate)
        } else {
            postInvalidateSelf()
        }
    }

    override fun onImageLoadCancelled() {
        logDebug("onImageLoadCancelled")
        loadListener?.onImageLoadCancelled()
    }

    override fun onImageLoadError(errorCode: Int, e: Throwable?) {
        logError("onImageLoadError errorCode:$errorCode", e)
        loadListener?.onImageLoadError(errorCode, e)
    }

    val imageWidth: Int
        get() {
            // Drawable size when a drawable is set, otherwise the tile manager's reported size.
            return if (drawable != null) {
                intrinsicWidth
            } else {
                tileManager.imageWidth
            }
        }

    val imageHeight: Int
        get() {
            return if (drawable != null) {
                intrinsicHeight
            } else {
                tileManager.imageHeight
            }
        }

    fun setImageLoadCallback(listener: ImageLoadListener?) {
        loadListener = listener
    }

    /**
     * An overload taking PhotoClickListener; it does not replace View.setOnClickListener.
     */
    fun setOnClickListener(listener: PhotoClickListener?) {
        clickListener = listener
    }

    fun animateScale(scale: Float, focusX: Int, focusY: Int) {
        if (this.scale != scale) {
            // Zooming out uses the accelerate curve and zooming in the decelerate curve; an
            // unchanged scale starts nothing.
            if (this.scale > scale) {
                scaleAnimator.startAnimation(
                    this.scale, scale,
                    focusX, focusY, ScaleAnimator.getAccelerateInterpolator()
                )
            } else if (this.scale < scale) {
                scaleAnimator.startAnimation(
                    this.scale, scale,
                    focusX, focusY, ScaleAnimator.getDecelerateInterpolator()
                )
            }
            // The invalidate starts the computeScroll loop that applies the animation.
            postInvalidateSelf()
        }
    }

    fun recycle() {
        tileManager.recycle()
    }

    fun refreshTiles() {
        // Redraws only when TileManager reports that tiles changed.
        if (tileManager.tilesChanged()) {
            postInvalidateSelf()
        }
    }

    private fun setDrawable(newDrawable: Drawable?) {
        val oldDrawable = this.drawable
        // The old drawable is detached from this view's callback and scheduled updates, and
        // hidden, before it is replaced.
        if (oldDrawable != null) {
            oldDrawable.callback = null
            unscheduleDrawable(oldDrawable)
            oldDrawable.setVisible(false, false)
        }

        drawable = newDrawable
        if (newDrawable != null) {
            newDrawable.callback = this
            // Layout direction is copied only on API 23 and above, where the setter exists.
            if (Build.VERSION.SDK_INT >= 23) {
                newDrawable.layoutDirection = layoutDirection
            }
            if (newDrawable.isStateful) {
                newDrawable.state = drawableState
            }
            if (isAttachedToWindow) {
                newDrawable.setVisible(visibility == View.VISIBLE, true)
            }
            // The intrinsic size is cached here and later used for scale limits and layout checks.
            intrinsicWidth = newDrawable.intrinsicWidth
            intrinsicHeight = newDrawable.intrinsicHeight
        } else {
            intrinsicWidth = 0
            intrinsicHeight = 0
        }
    }

    private fun updateScaleLimits(imageWidth: Int, imageHeight: Int) {
        // fitScale is the scale at which a landscape image fills the view height: an image
        // 4000×1000 in a 1000×2000 view gives ratio 4 and fitScale 8, so contentHeight =
        // 1000·1000·8/4000 = 2000.
        fitScale = if (imageWidth > imageHeight) {
            val ratio = imageWidth.toFloat() / width
            (ratio * height) / imageHeight
        } else {
            1f
        }
        // Limits come from TileManager with no arguments, so they do not depend on this image or
        // view size.
        minScale = TileManager.minScale()
        maxScale = TileManager.maxScale()
        // Every call resets the zoom to 1 around the view centre.
        setScale(1f, width / 2, height / 2)
    }

    private fun postInvalidateSelf() {
        // Invalidation is deferred to the next animation frame.
        ViewCompat.postInvalidateOnAnimation(this)
    }

    private val contentWidth: Int
        get() {
            // At scale 1 the content width equals the view width.
            return if (hasContent()) {
                (width * scale).toInt()
            } else {
                0
            }
        }

    private val contentHeight: Int
        get() {
            // Height keeps the image aspect ratio; for example, a 1080 px view showing a 2000×3000
            // image at scale 1 gives 1620.
            return if (imageWidth != 0) {
                ((width * imageHeight) * scale / imageWidth).toInt()
            } else {
                0
            }
        }

    private val scrollRangeX: Int
        get() {
            val layoutWidth = width - paddingRight - paddingLeft
            // Negative when the content is narrower than the padded view.
            return contentWidth - layoutWidth
        }

    private val scrollRangeY: Int
        get() {
            val layoutHeight = height - paddingBottom - paddingTop
            return contentHeight - layoutHeight
        }

    private fun scrollWithinBounds(
        dx: Int,
        dy: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isFinger: Boolean
    ): Boolean {
        // The clamping range is [−maxOverScroll, range + maxOverScroll] on each axis; every caller
        // in this file passes 0 overscroll.
        val oldX = getScrollX()
        val oldY = getScrollY()
        val newScrollX = scrollX + dx
        val newScrollY = scrollY + dy
        val left = -maxOverScrollX
        val right = maxOverScrollX + scrollRangeX
        val top = -maxOverScrollY
        val bottom = maxOverScrollY + scrollRangeY
        val clampedX: Boolean
        var x = newScrollX
        if (x > right) {
            x = right
            clampedX = true
        } else if (x < left) {
            x = left
            clampedX = true
        } else {
            clampedX = false
        }
        val clampedY: Boolean
        var y = newScrollY
        if (y > bottom) {
            y = bottom
            clampedY = true
        } else if (y < top) {
            y = top
            clampedY = true
        } else {
            clampedY = false
        }
        // Negatives are raised to 0 after the range clamp, so content smaller than the view
        // (negative range) pins the scroll at 0.
        onOverScrolled(
            if (x < 0) 0 else x,
            if (y < 0) 0 else y,
            clampedX,
            clampedY
        )
        // True if either axis moved by the full requested delta.
        return getScrollX() - oldX == dx || getScrollY() - oldY == dy
    }

    private fun fling(velocityX: Int, velocityY: Int): Boolean {
        var velocityX = velocityX
        var velocityY = velocityY
        var canFling = false
        // Velocities below the system minimum are treated as no motion on that axis.
        if (abs(velocityX) < minFlingVelocity) {
            velocityX = 0
        }
        if (abs(velocityY) < minFlingVelocity) {
            velocityY = 0
        }

        val oldY = getScrollY()
        val oldX = getScrollX()
        // An axis cannot fling when it sits at an edge and its velocity points toward that edge or
        // is 0; for example, oldX 0 with velocityX −300 blocks the horizontal fling.
        val canFlingX =
            !((oldX <= 0 && velocityX <= 0) || (oldX >= scrollRangeX && velocityX >= 0))
        val canFlingY =
            !((oldY <= 0 && velocityY <= 0) || (oldY >= scrollRangeY && velocityY >= 0))
        if (canFlingY || canFlingX) {
            canFling = true
            // Velocities are clamped to ±maxFlingVelocity.
            val tempVelocityX = max(-maxFlingVelocity, min(velocityX, maxFlingVelocity))
            val tempVelocityY = max(-maxFlingVelocity, min(velocityY, maxFlingVelocity))
            val viewHeight = getHeight() - getPaddingBottom() - getPaddingTop()
            val viewWidth = width - paddingRight - paddingLeft
            val contentHeight = contentHeight
            val contentWidth = contentWidth
            // The scroller gets half the view as overscroll allowance, but computeScroll clamps
            // every step to the content range.
            scroller.fling(
                oldX, oldY,
                tempVelocityX, tempVelocityY,
                0, max(0, contentWidth - viewWidth),
                0, max(0, contentHeight - viewHeight),
                viewWidth / 2,
                viewHeight / 2
            )
            postInvalidateSelf()
        }
        return canFling
    }

    private fun logDebug(msg: String, e: Throwable? = null) {
        if (DEBUG) {
            Log.d("SimplePhotoView", msg, e)
        }
    }

    private fun logError(msg: String, e: Throwable?) {
        Log.e("SimplePhotoView", msg, e)
    }

    /**
     * 处理点击、双击、长按、滑动、惯性滚动手势.
     *
     */
    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent?): Boolean {
            // 停止正在进行中的滚动动画
            if (!scroller.isFinished) {
                // Touching down stops a running fling; returning true is required for
                // GestureDetector to deliver the later events of the gesture.
                scroller.abortAnimation()
            }
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, dx: Float, dy: Float): Boolean {
            if (!isEnabled || !gestureEnabled.get()) {
                return false
            }
            // 不允许滑动超出边界
            scrollWithinBounds(
                dx.toInt(), dy.toInt(),
                scrollX, scrollY, scrollRangeX, scrollRangeY,
                0, 0, true
            )
            return true
        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            if (!isEnabled || !gestureEnabled.get()) {
                return false
            }
            // Finger velocity is negated because the scroll offset moves opposite to the finger.
            fling(-velocityX.toInt(), -velocityY.toInt())
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            if (!isEnabled) {
                return false
            }
            // Fires only after the double-tap timeout has ruled out a second tap.
            clickListener?.onClick(this@SimplePhotoView, e)
            return true
        }

        override fun onLongPress(e: MotionEvent?) {
            if (!isEnabled) {
                return
            }
            clickListener?.onLongClick(this@SimplePhotoView, e)
        }

        override fun onDoubleTap(e: MotionEvent?): Boolean {
            if (!isEnabled) {
                return false
            }
            clickListener?.let {
                // A listener that returns true takes over the double tap, and the default zoom
                // toggle is skipped.
                if (it.onDoubleClick(this@SimplePhotoView, e)) {
                    return true
                }
            }
            if (!hasContent()) {
                return false
            }
            // 点击图片交替进行缩放
            val maxScale = when {
                fitScale < 2 -> 2f
                fitScale > maxScale -> maxScale
                else -> fitScale
            }
            // From any scale in [1, target) the view zooms to the target; from the target, above
            // it or below 1, it returns to 1.
            val targetScale = if (scale >= 1 && scale < maxScale) {
                // 放大图片
                maxScale
            } else {
                // 否则还原图片大小
                1f
            }
            // If the event is null, the view centre is used as the focus.
            val focusX = e?.x?.toInt() ?: width / 2
            val focusY = e?.y?.toInt() ?: height / 2

            animateScale(targetScale, focusX, focusY)
            return true
        }

    }

    /**
     * 处理双指放大、缩小手势.
     *
     */
    private inner class ScaleListener : ScaleGestureDetector.OnScaleGestureListener {

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            // Returning true accepts every pinch gesture.
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            if (!isEnabled || !gestureEnabled.get() || !hasContent()) {
                return false
            }
            // Multiplies the current scale by this step's factor and clamps it to [minScale,
            // maxScale]; for example, scale 1.5 with factor 1.1 becomes 1.65.
            var scale = detector.scaleFactor * scale
            if (scale > maxScale) {
                scale = maxScale
            } else if (scale < minScale) {
                scale = minScale
            }
            // 根据缩放中心和缩放比例修改滚动值
            setScale(scale, detector.focusX.toInt(), detector.focusY.toInt())
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
        }

    }

    /**
     * 计算缩放动画中当前的缩放比例.
     *
     */
    private class ScaleAnimator {

        companion object {

            private val linearInterpolator = LinearInterpolator()

            private val accelerateInterpolator = AccelerateInterpolator()

            private val decelerateInterpolator = DecelerateInterpolator()

            fun getAccelerateInterpolator(): AccelerateInterpolator {
                return accelerateInterpolator
            }

            fun getDecelerateInterpolator(): DecelerateInterpolator {
                return decelerateInterpolator
            }

        }

        //缩放动画开始时间
        private var startTime: Long = 0

        //缩放动画总共时长
        private var duration: Long = 0

        //最终缩放比例
        private var finalScale: Float = 0f

        //当前缩放的比例
        private var currentScale: Float = 0f

        //缩放中心
        private var focusX: Int = 0

        private var focusY: Int = 0

        //缩放插值
        private var interpolator: Interpolator = linearInterpolator

        //缩放动画是否结束
        private var finished: Boolean = true

        fun getFocusX(): Int {
            return focusX
        }

        fun getFocusY(): Int {
            return focusY
        }

        fun getCurrentScale(): Float {
            return currentScale
        }

        /**
         * Returns true while animating and once more when the end is reached, so the final value
         * is applied; after that it returns false. Each call moves currentScale by the
         * interpolated progress fraction of the remaining distance, not of the whole span.
         */
        fun advance(): Boolean {
            if (finished) {
                return false
            }
            val timePassed = AnimationUtils.currentAnimationTimeMillis() - startTime
            if (timePassed < duration) {
                // 缩放动画未结束, 计算本次缩放改变量
                val percent = timePassed / duration.toFloat()
                val scale = interpolator.getInterpolation(percent)
                val change = (finalScale - currentScale) * scale
                currentScale += change
            } else {
                currentScale = finalScale
                // Past the duration the scale snaps to finalScale.
                finished = true
            }
            return true
        }

        fun startAnimation(
            startScale: Float,
            finalScale: Float,
            focusX: Int,
            focusY: Int,
            interpolator: Interpolator
        ) {
            // 初始化动画开始时间, 起始缩放比例, 最终缩放比例及缩放插值
            startTime = AnimationUtils.currentAnimationTimeMillis()
            // startScale and finalScale must be non-zero, because their ratio sets the duration.
            currentScale = startScale
            this.finalScale = finalScale
            this.focusX = focusX
            this.focusY = focusY
            this.interpolator = interpolator
            // 计算动画时长
            val scale = if (finalScale > startScale) {
                (finalScale / startScale).toDouble()
            } else {
                (startScale / finalScale).toDouble()
            }
            // The ratio is capped at 4 and duration = 250 + √(3600·ratio) ms; for example, a zoom
            // from 1 to 2 gives about 334 ms, and any ratio of 4 or more gives 370 ms.
            val max = min(scale, 4.0)
            duration = (250.0 + sqrt(3600 * max)).toLong()
            finished = false
        }

    }

    interface PhotoClickListener {

        fun onClick(view: View, event: MotionEvent?)

        fun onLongClick(view: View, event: MotionEvent?)

        /**
         * Returning true suppresses the view's own double-tap zoom.
         */
        fun onDoubleClick(view: View, event: MotionEvent?): Boolean

    }

}
