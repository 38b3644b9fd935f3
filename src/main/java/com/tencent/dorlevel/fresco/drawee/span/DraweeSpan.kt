package com.tencent.dorlevel.fresco.drawee.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.widget.TextView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.DraweeHolder
import java.lang.ref.WeakReference

/**
 * An image inside text: a [width] x [height] picture loaded from [url] by Fresco (showing
 * [defaultDrawable] until it arrives or if it fails), with padding around it, centred on the
 * line. A [DraweeTextView] attaches it while the view is in a window.
 */
class DraweeSpan internal constructor(
        private val url: String?,
        private val width: Int,
        private val height: Int,
        private val paddingLeft: Int,
        private val paddingTop: Int,
        private val paddingRight: Int,
        private val defaultDrawable: Drawable?
) : ReplacementSpan() {

    private var holder: DraweeHolder<GenericDraweeHierarchy>? = null
    private var viewRef: WeakReference<TextView>? = null

    /** Redraws the text view whenever the image changes (placeholder, final image, animation). */
    private val invalidator = object : Drawable.Callback {
        override fun invalidateDrawable(who: Drawable) {
            viewRef?.get()?.invalidate()
        }

        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
            viewRef?.get()?.postDelayed(what, `when` - android.os.SystemClock.uptimeMillis())
        }

        override fun unscheduleDrawable(who: Drawable, what: Runnable) {
            viewRef?.get()?.removeCallbacks(what)
        }
    }

    fun onAttach(view: TextView) {
        viewRef = WeakReference(view)
        val current = holder ?: DraweeHolder.create(
                GenericDraweeHierarchyBuilder(view.resources)
                        .setPlaceholderImage(defaultDrawable)
                        .setFailureImage(defaultDrawable)
                        .build(),
                view.context).also { created ->
            if (!url.isNullOrBlank()) {
                created.controller = Fresco.newDraweeControllerBuilder()
                        .setUri(url)
                        .setOldController(created.controller)
                        .build()
            }
            holder = created
        }
        current.topLevelDrawable?.callback = invalidator
        current.onAttach()
    }

    fun onDetach() {
        holder?.onDetach()
        viewRef = null
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) {
            // The line grows to the picture's height when the picture is taller than the text.
            val textHeight = fm.descent - fm.ascent
            if (height > textHeight) {
                val extra = height - textHeight
                fm.ascent -= extra / 2
                fm.descent += extra - extra / 2
                fm.top = fm.ascent
                fm.bottom = fm.descent
            }
        }
        return paddingLeft + width + paddingRight
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val drawable = holder?.topLevelDrawable ?: defaultDrawable ?: return
        drawable.setBounds(0, 0, width, height)
        canvas.save()
        canvas.translate(x + paddingLeft, (top + (bottom - top - height) / 2 + paddingTop).toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
