/*
 * Plays a one-shot launch transition on a translucent SurfaceView placed above other windows: a
 * white full-screen backdrop fades out while a blue ring and then a red ring grow from the screen
 * center. The animation begins only once startAnim has been called and the surface exists, and
 * whichever of the two happens second calls realStart. A Timer thread then redraws about every 16
 * ms and stores the elapsed time in timeOffset, from which every draw helper derives its alpha,
 * radius and stroke width. Once 1440 ms have passed, the timer is cancelled, the listener gets
 * onAnimationEnd and the view removes itself from its parent through the ui helper. isAble and
 * isReadyToStart are shared between the surface callbacks, the timer thread and stop.
 */
package com.tencent.dorlevel.navigation.wave

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import androidx.core.view.animation.PathInterpolatorCompat
import com.tencent.dorlevel.R
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.reportError
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.ui
import java.util.Timer
import java.util.TimerTask
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.properties.Delegates

class WaveView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) : SurfaceView(context, attributeSet), SurfaceHolder.Callback {

    /**
     * Notified when the timer is scheduled and again when the animation stops.
     */
    var animLis : WaveAnimationListener? = null
    private var mCanvas : Canvas? = null
    /**
     * Half the screen diagonal, which is the distance from the center to a corner, so a ring whose
     * interpolation reaches 1 covers the screen; for 1080x1920 it is sqrt(1080² + 1920²) / 2 ≈
     * 1101.4.
     */
    private var diameter : Float = 0f
    private var centerX : Float = 0f
    private var centerY: Float = 0f
    private val circularRingRectRed: RectF = RectF()
    private val circularRingRectBlue: RectF = RectF()
    private val bg = RectF()
    /**
     * Recomputed for every frame by initAlphaValue, and used for the backdrop and both rings.
     */
    var mAlpha = 1f
    /**
     * True while the surface exists; frames are drawn only while it is set.
     */
    private var isAble = false
    /**
     * Set by startAnim and cleared by stop, so a surface that arrives later still knows to begin.
     */
    private var isReadyToStart = false

    /**
     * Eases each ring radius from 0 to diameter over 1200 ms.
     */
    private val scaleInterpolator = PathInterpolatorCompat.create(0.46F, 0.58F, 0.28F, 0.98F)
    private val alphaInterpolator = PathInterpolatorCompat.create(0.23F, 1F, 0.32F, 1F)

    companion object {
        private const val MCS_RING_DURATION = 1440L
        // The fade starts 440 ms in, so it ends at 1440 ms together with MCS_RING_DURATION.
        private const val MCS_STATUS_ALPHA_DURATION = 1000L

        private const val VIEW_REFRESH_INTERVAL_IN_MILLIS = 16L
        private const val LOG_TAG = "NavigationActivity_Launch_WaveView"
    }

    interface WaveAnimationListener {
        fun onAnimationCancel()
        fun onAnimationStart()
        fun onAnimationEnd()
    }

    private var paint1: Paint by Delegates.notNull()

    private var paint2: Paint by Delegates.notNull()

    private var paint3: Paint by Delegates.notNull()

    private var timer: Timer? = null

    /**
     * Written by the timer thread and read by the draw helpers during the same tick.
     */
    @Volatile
    private var timeOffset: Int = 0


    init {
        setKeepScreenOn(true)
        // Draws on top, and the translucent format lets cleared pixels show what lies underneath.
        setZOrderOnTop(true)
        holder.setFormat(PixelFormat.TRANSLUCENT)
        holder.addCallback(this)

        val width = ConvertUtil.screenWidth()
        val height = ConvertUtil.screenHeight()
        diameter = sqrt(width.toDouble().pow(2) + height.toDouble().pow(2)).toFloat() / 2
        centerX = width / 2F
        centerY = height / 2F
        bg.top = 0f
        bg.left = 0f
        bg.right = width.toFloat()
        bg.bottom = height.toFloat()
        paint1 = Paint().apply {
            isAntiAlias = true
            color = resources.getColor(R.color.wave_blue_color)
        }
        paint2 = Paint().apply {
            isAntiAlias = true
            color = resources.getColor(R.color.wave_red_color)
        }
        paint3 = Paint().apply {
            color = resources.getColor(R.color.white)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder?, format: Int, width: Int, height: Int) {
        LogUtil.debug(LOG_TAG, "surfaceChanged")
    }

    override fun surfaceDestroyed(holder: SurfaceHolder?) {
        LogUtil.debug(LOG_TAG, "onSurfaceTextureDestroyed")
        // Shares the lock with the timer task, so a frame cannot be drawing while the surface is
        // torn down.
        synchronized(this) {
            if (isAble) {
                isAble = false
                // Only a requested animation is ended, and it is reported as finished, not
                // cancelled.
                if (isReadyToStart) {
                    stop(false)
                }
            }
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder?) {
        LogUtil.debug(LOG_TAG, "onSurfaceTextureAvailable")

        // If startAnim came first, the arriving surface starts the animation; the !isAble check
        // stops a repeated callback from starting it twice.
        if (isReadyToStart && !isAble) {
            isAble = true
            realStart()
        } else {
            isAble = true
        }
    }

    private var startTime: Long = 0

    private fun realStart() {

        LogUtil.debug(LOG_TAG, "WaveAnimationView start animation")

        // The backdrop was sized to the screen in init, so it takes the laid-out height once there
        // is one.
        if (height > 0) {
            bg.bottom = height.toFloat()
        }

        timer = Timer()

        val task = object : TimerTask() {
            override fun run() {

                // Measured before taking the lock, so the end check below runs even when no frame
                // could be drawn.
                timeOffset = (System.currentTimeMillis() - startTime).toInt()
                try {
                    synchronized(this@WaveView) {
                        if (isAble) {
                            showBitmap()
                        }
                    }
                } catch (e: Throwable) {
                    LogUtil.error(LOG_TAG, "error showBitmap $e")
                    ReportManager2.reportError("WaveView", "launch", "-1", e.message ?: "unKnown")
                }
                // Evaluated on the timer thread outside the lock, so stop and its listener call
                // run on that thread.
                if (timeOffset >= MCS_RING_DURATION) {
                    stop(false)
                }
            }
        }
        animLis?.onAnimationStart()
        // Set just before scheduling with zero delay, so the first frame sees an offset near 0.
        startTime = System.currentTimeMillis()
        timer?.schedule(task, 0 , VIEW_REFRESH_INTERVAL_IN_MILLIS)
    }

    /**
     * With isCancel false the flags are reset, so the surface callbacks will not restart the
     * animation.
     */
    private fun stop(isCancel: Boolean) {
        timer?.cancel()
        if (isCancel) {
            animLis?.onAnimationCancel()
        } else {
            isReadyToStart = false
            isAble = false
            animLis?.onAnimationEnd()
            ui {
                (parent as? ViewGroup)?.removeView(this)
            }
        }
    }

    private fun showBitmap() {
        // Prefers a hardware canvas on API 26 and up, and falls back to the software lock if that
        // returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mCanvas = holder.lockHardwareCanvas()
            if (mCanvas == null) {
                mCanvas = holder.lockCanvas()
            }
        } else {
            mCanvas = holder.lockCanvas()
        }

        if (mCanvas == null) {
            LogUtil.error(LOG_TAG, "lock canvas is null")
        }

        mCanvas?.let {
            safetyDraw(it)
        }
    }

    private fun safetyDraw(canvas: Canvas) {
        try {
            // Surface contents persist between posts, so each frame first clears to transparent.
            canvas.drawColor(resources.getColor(R.color.transparent), PorterDuff.Mode.CLEAR)
            drawCanvas(canvas)
        } catch (e: Throwable) {
            LogUtil.error(LOG_TAG, "error drawBitmap ${e.message}")
        } finally {
            // Posting in finally keeps a failed draw from leaving the canvas locked for the next
            // tick.
            holder.unlockCanvasAndPost(canvas)
        }
    }

    /**
     * May be called before or after the surface is created.
     */
    fun startAnim() {
        isReadyToStart = true
        if (isAble) {
            realStart()
        }
    }

    private fun drawCanvas(c: Canvas) {
        initAlphaValue()
        if (mAlpha >= 0) {
            drawBg(c)
            drawBlueCircle(c)
            drawRedCircle(c)
        }
    }

    private fun initAlphaValue() {
        // For example, timeOffset 940 gives time 500 and percent 0.5, so alpha = 1 −
        // interpolation(0.5); below 442 ms alpha stays 1 and past 1440 ms it is 0.
        val time = timeOffset - 440L
        if (2 > time || MCS_STATUS_ALPHA_DURATION < time) {
            mAlpha = if (time > MCS_STATUS_ALPHA_DURATION) 0f else 1f
        } else {
            val percent = time.toFloat() / MCS_STATUS_ALPHA_DURATION
            mAlpha = maxOf(0f, (1 - alphaInterpolator.getInterpolation(percent)))
        }
    }

    private fun drawBg(c: Canvas) {
        // Maps the 0..1 alpha onto Paint's 0..255 range.
        paint3.alpha = (255 * mAlpha).toInt()
        c.drawRect(bg, paint3)
    }

    private fun drawBlueCircle(c: Canvas) {

        // The blue ring grows from 50 ms to 1250 ms, and no blue is drawn outside that window.
        val ringTimeOffset = timeOffset - 50L

        if (1 > ringTimeOffset || 1200L < ringTimeOffset) {
            return
        }

        val percent = ringTimeOffset.toFloat() / 1200L
        val radius: Float = scaleInterpolator.getInterpolation(percent) * diameter
        // A second radius follows the same curve 30 ms later, and radius minus it becomes the
        // stroke width, so a disc turns into a widening stroked ring.
        val diffTime = timeOffset - 80L
        val diffPercent = if (1 > diffTime) {
            0F
        } else if (1200L >= diffTime) {
            scaleInterpolator.getInterpolation(diffTime.toFloat() / 1200L)
        } else {
            0F
        }
        val diffRadius = diffPercent * diameter
        // Up to timeOffset 81, diffRadius is 0 and a filled disc is drawn, keeping whatever style
        // paint1 already has.
        if (diffRadius > 0) {
            paint1.setStrokeWidth(radius - diffRadius)
            paint1.style = Paint.Style.STROKE
            paint1.alpha = (255 * mAlpha).toInt()
            circularRingRectBlue.left = centerX - radius
            circularRingRectBlue.top = centerY - radius
            circularRingRectBlue.right = centerX + radius
            circularRingRectBlue.bottom = centerY + radius
            c.drawArc(circularRingRectBlue, 0F, 360F, false, paint1)
        } else {
            paint1.alpha = (255 * mAlpha).toInt()
            c.drawCircle(centerX, centerY, radius, paint1)
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        try {
            // Failures in the superclass are logged and reported, and none of them propagates.
            super.onWindowVisibilityChanged(visibility)
        } catch (e: Throwable) {
            LogUtil.error(LOG_TAG, "error onWindowVisibilityChanged $e")
            ReportManager2.reportError("WaveView", "launch", "-2", e.message ?: "unKnown")
        }
    }

    private fun drawRedCircle(c: Canvas) {

        // Same scheme as the blue ring but started at 160 ms and trailing at 240 ms, and drawn
        // after blue so it lies on top.
        val ringTimeOffset = timeOffset - 160L

        if (1 > ringTimeOffset || 1200L < ringTimeOffset) {
            return
        }

        val percent = ringTimeOffset.toFloat() / 1200L
        val radius: Float = scaleInterpolator.getInterpolation(percent) * diameter
        val diffTime = timeOffset - 240L
        val diffPercent = if (1 > diffTime) {
            0F
        } else if (1200L >= diffTime) {
            scaleInterpolator.getInterpolation(diffTime.toFloat() / 1200L)
        } else {
            0F
        }
        val diffRadius = diffPercent * diameter
        if (diffRadius > 0) {
            paint2.setStrokeWidth(radius - diffRadius)
            paint2.style = Paint.Style.STROKE
            paint2.alpha = (255 * mAlpha).toInt()
            circularRingRectRed.left = centerX - radius
            circularRingRectRed.top = centerY - radius
            circularRingRectRed.right = centerX + radius
            circularRingRectRed.bottom = centerY + radius
            c.drawArc(circularRingRectRed, 0F, 360F, false, paint2)
        } else {
            paint2.alpha = (255 * mAlpha).toInt()
            c.drawCircle(centerX, centerY, radius, paint2)
        }
    }
}
