/*
 * Provides an abstract custom View that shows an image either from a Drawable it holds itself or
 * from an ImageEditor loader that subclasses must assign. The Uri, path and asset setters clear
 * the held drawable and pass the source string to the loader, while the bitmap, resource and
 * drawable setters install a drawable and reset the loader. As a result, getImageWidth,
 * getImageHeight and isReady consult whichever source is active. Acting as the loader's
 * IImageLoadCallback, the view logs each event, forwards it to an optional external callback and
 * schedules redraws, and it mirrors attach state, visibility and view state onto the held
 * drawable.
 */
package com.tencent.dorlevel.image.impl

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import com.tencent.dorlevel.image.interfaces.ImageEditor
import com.tencent.dorlevel.image.interfaces.ImageRegion
import com.tencent.dorlevel.image.image.IImageClickListener
import com.tencent.dorlevel.image.image.IImageLoadCallback
import com.tencent.dorlevel.image.image.IImageView
import com.tencent.dorlevel.utils.Logger2
import com.tencent.dorlevel.utils.view.ui
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.Delegates

@SuppressLint("DelegateNotNull")
@TargetApi(14)
abstract class BaseImageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        View(context, attrs, defStyleAttr), IImageView, IImageLoadCallback {

    companion object {

        private const val TAG = "BaseImageView"

        /**
         * Lives in the companion object, so one processor is shared by every BaseImageView
         * instance in the process.
         */
        var zoomProcessor: ZoomProcessor? = null
    }

    interface ZoomProcessor {
        fun getParentZoom(baseImgView: BaseImageView): Float
    }

    /**
     * @see View.onDraw
     * @see Drawable.setCallback
     */
    protected var drawable: Drawable? = null

    /**
     * Cached intrinsic size of the held drawable, or the size reported through
     * onImageInfoReceived; both are reset to 0 when the drawable is cleared.
     */
    private var drawableWidth = 0
    private var drawableHeight = 0

    protected var onClickListener: IImageClickListener? = null

    private var imgLoadCallback: IImageLoadCallback? = null

    /**
     * Read by updateDrawable to decide whether a replaced or new drawable should be made visible.
     */
    private var isAttached = false

    private var currentUri: Uri? = null
    /**
     * Delegates.notNull makes any read before a subclass assigns the loader throw
     * IllegalStateException, and every setter below except the listener ones reads it.
     */
    protected var loader: ImageEditor by Delegates.notNull()

    protected val drawData: ArrayList<ImageRegion> = ArrayList()
    protected var scaleF = 1f

    /**
     * An AtomicBoolean lets the flag be flipped by enableGesture and read from another thread
     * without extra locking.
     */
    protected val enableGesture = AtomicBoolean(true)

    private var secretKey: String = ""

    /**
     * Anti-aliasing, bitmap filtering and dithering are all enabled for smoother scaled output.
     */
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)

    override fun setSecretKey(secretKey: String?) {
        // A null key is stored as an empty string, and the stored value is always passed on to the
        // loader.
        this.secretKey = secretKey ?: ""
        loader.setOutputPath(this.secretKey)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Passing false for the restart flag keeps an animated drawable from restarting when the
        // view is re-attached.
        drawable?.setVisible(visibility == View.VISIBLE, false)
        invalidateView()
        // The flag is set only after the redraw request, and it is what later updateDrawable calls
        // read.
        isAttached = true
        if (Logger2.isEnabled()) {
            Logger2.log(TAG, "view($this) attached. uri=$currentUri")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        drawable?.setVisible(false, false)
        isAttached = false
        if (Logger2.isEnabled()) {
            Logger2.log(TAG, "view($this) detached. uri=$currentUri")
        }
    }

    override fun recycle() {
        if (Logger2.isEnabled()) {
            Logger2.log(TAG, "view($this) recycled. uri=$currentUri")
        }

        // Only the loader and the Uri are cleared; a held drawable stays in place.
        loader.reset()
        currentUri = null
    }

    /**
     * Either a directly set drawable or a loader that reports canUndo counts as ready.
     */
    override fun isReady(): Boolean = drawable != null || loader.canUndo()

    override fun setImageUri(uri: Uri) {
        scaleF = 1f
        // Dropping the held drawable makes getImageWidth and getImageHeight fall back to the
        // loader's size.
        updateDrawable(null)
        loader.setSource(uri.toString())
        currentUri = uri
        if (Logger2.isEnabled()) {
            Logger2.log(TAG, "load uri=$currentUri")
        }
        invalidateView()
    }

    override fun setImagePath(filePath: String) {
        val uri = Uri.parse("file://$filePath")
        setImageUri(uri)
    }

    override fun setImageAsset(assetName: String) {
        val uri = Uri.parse("asset://$assetName")
        setImageUri(uri)
    }


    override fun setImageBitmap(bitmap: Bitmap) {
        val drawable = BitmapDrawable(resources, bitmap)
        setImageDrawable(drawable)
    }

    override fun setImageResource(resourceId: Int) {
        // If ContextCompat returns no drawable for the id, the call does nothing.
        ContextCompat.getDrawable(context, resourceId)?.let {
            setImageDrawable(it)
        }
    }

    override fun setImageDrawable(drawable: Drawable) {
        scaleF = 1f
        // Only invalidate if there we have a new drawable
        if (this.drawable !== drawable) {
            val oldWidth = drawableWidth
            val oldHeight = drawableHeight
            loader.reset()
            updateDrawable(drawable)
            // This reports the new drawable's intrinsic size to the external callback and runs
            // loader.release, just as a loader-driven load would.
            onImageInfoReceived(drawableWidth, drawableHeight)
            // For example, a change from 100x50 to 100x80 triggers a relayout, while a change
            // between two 100x50 drawables only redraws.
            if (oldWidth != drawableWidth || oldHeight != drawableHeight) {
                // Relayout if our drawable dimensions have changed
                requestLayout()
            }
            invalidateView()
        }
    }


    override fun setImageLoadCallback(imgLoadCallback: IImageLoadCallback?) {
        this.imgLoadCallback = imgLoadCallback
    }

    override fun setImageClickListener(clickListener: IImageClickListener?) {
        onClickListener = clickListener
    }

    override fun getScale(): Float = scaleF

    override fun setScale(scale: Float, centerX: Int, centerY: Int) {
        scaleF = scale
        invalidateView()
    }

    override fun enableGesture(enable: Boolean) {
        enableGesture.set(enable)
    }

    override fun onImageWillLoad() {
        if (Logger2.isEnabled()) {
            Logger2.log(TAG, "onImageWillLoad uri=$currentUri")
        }
        ui { imgLoadCallback?.onImageWillLoad() }
    }

    override fun onImageBuffering(progress: Int) {
        if (Logger2.isEnabled()) {
            Logger2.log(TAG, "onImageBuffering progress=$progress uri=$currentUri")
        }
        // Unlike the other forwarded events, progress goes to the external callback directly
        // rather than through ui.
        imgLoadCallback?.onImageBuffering(progress)
    }

    override fun onImageBufferLoaded() {
        if (Logger2.isEnabled()) {
            Logger2.log(TAG, "onImageBufferLoaded uri=$currentUri")
        }
        // The external callback is notified before loader.commit, and both run inside ui; the
        // redraw request is made outside that block.
        ui {
            imgLoadCallback?.onImageBufferLoaded()
            loader.commit()
        }
        invalidateView()
    }

    override fun onImageInfoReceived(width: Int, height: Int) {
        if (Logger2.isEnabled()) {
            Logger2.log(TAG, "onImageInfoReceived width:$width height:$height uri=$currentUri")
        }
        imgLoadCallback?.onImageInfoReceived(width, height)
        // These sizes back getImageWidth and getImageHeight only while a drawable is held;
        // otherwise the loader's own size is used.
        drawableWidth = width
        drawableHeight = height
        ui {
            loader.release()
        }
        invalidateView()
    }

    override fun onImageLoadStateWillChange(loadType: Int, param: Any?) {
        if (Logger2.isEnabled()) {
            Logger2.log(TAG, "onImageLoadStateWillChange loadType:$loadType param:$param uri=$currentUri")
        }
        ui { imgLoadCallback?.onImageLoadStateWillChange(loadType, param) }
    }

    override
    fun onImageLoadStateDidChange(loadType: Int, param: Any?, success: Boolean, tr: Throwable?) {
        if (Logger2.isEnabled()) {
            Logger2.log(TAG, "onImageLoadStateDidChange loadType:$loadType param:$param success:$success uri=$currentUri", tr)
        }
        ui { imgLoadCallback?.onImageLoadStateDidChange(loadType, param, success, tr) }
        invalidateView()
    }

    override fun onImageLoadSuccess(nextDelay: Long) {
        if (Logger2.isEnabled()) {
            Logger2.log(TAG, "onImageLoadSuccess nextDelay:$nextDelay uri=$currentUri")
        }
        ui { imgLoadCallback?.onImageLoadSuccess(nextDelay) }
        // For example, a nextDelay of 100 schedules a redraw on the first animation frame after
        // 100 ms, while a negative value requests a redraw right away.
        if (nextDelay >= 0) {
            ViewCompat.postOnAnimationDelayed(this, {
                invalidateView()
            }, nextDelay)
        } else {
            invalidateView()
        }
    }

    override fun onImageLoadCancelled() {
        if (Logger2.isEnabled()) {
            Logger2.log(TAG, "onImageLoadCancelled uri=$currentUri")
        }
        ui { imgLoadCallback?.onImageLoadCancelled() }
    }

    override fun onImageLoadError(errorCode: Int, tr: Throwable?) {
        Logger2.error(TAG, "onImageLoadError errorCode:$errorCode uri=$currentUri", tr)
        ui { imgLoadCallback?.onImageLoadError(errorCode, tr) }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Only stateful drawables receive the view's current state, such as pressed or focused.
        drawable?.takeIf { it.isStateful }?.let {
            it.state = drawableState
        }
    }

    override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        drawable?.let {
            DrawableCompat.setHotspot(it, x, y)
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Keeps the drawable's visibility in step with the view, again without restarting it.
        drawable?.setVisible(visibility == View.VISIBLE, false)
    }

    private fun updateDrawable(newDrawable: Drawable?) {
        val oldDrawable = drawable

        val sameDrawable: Boolean
        if (oldDrawable != null) {
            // The comparison uses == and not identity, so equal drawables count as the same and
            // keep their visibility unchanged.
            sameDrawable = oldDrawable == newDrawable
            // The old drawable is always detached and its scheduled callbacks removed, even when
            // it is being set again, and it is re-attached below.
            oldDrawable.callback = null
            unscheduleDrawable(oldDrawable)
            if (!sameDrawable && isAttached) {
                oldDrawable.setVisible(false, false)
            }
        } else {
            sameDrawable = false
        }

        drawable = newDrawable
        newDrawable?.let {
            newDrawable.callback = this
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                newDrawable.layoutDirection = layoutDirection
            }
            if (newDrawable.isStateful) {
                newDrawable.state = drawableState
            }
            if (!sameDrawable) {
                // A new drawable counts as visible only if the view is attached, its window is
                // visible and every ancestor is shown; passing true restarts any animation.
                val visible = isAttached && windowVisibility == View.VISIBLE && isShown
                newDrawable.setVisible(visible, true)
            }
            newDrawable.setLevel(0)
            // For example, a 200x100 BitmapDrawable sets drawableWidth=200 and drawableHeight=100.
            drawableWidth = newDrawable.intrinsicWidth
            drawableHeight = newDrawable.intrinsicHeight
        } ?: {
            drawableWidth = 0
            drawableHeight = 0
        }()
    }

    protected fun invalidateView() {
        // Requests the redraw on the next animation frame instead of invalidating at once.
        ViewCompat.postInvalidateOnAnimation(this)
    }

    /**
     * The cached drawable size takes priority; without a held drawable, the loader supplies the
     * width.
     */
    fun getImageWidth(): Int = if (drawable != null) drawableWidth else loader.getWidth()

    fun getImageHeight(): Int = if (drawable != null) drawableHeight else loader.getHeight()

    open fun setReload(isReload: Boolean) {
        // The reload flag and the header map are passed straight to the loader without being
        // checked.
        loader.setEnabled(isReload)
    }

    open fun setHeader(header: MutableMap<String, String>?) {
        loader.setParams(header)
    }
}
