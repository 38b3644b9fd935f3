/*
 * Draws an audio visualizer of vertical bars whose heights come from a byte array, and animates a
 * color change as a vertical scan line sweeping left to right with a fading trail and drifting
 * square particles. updateVisualizer merges new samples into bytes and restarts fftAnimator, which
 * only triggers redraws for 800 ms; each onDraw passes every sample through getBarTop, which also
 * moves it two steps from zero, so bars shrink frame by frame until fresh data arrives. The change
 * methods rotate nextColor into currentColor, set doChange and start scanAnimator, whose updates
 * move scanX and currentTime for drawMediaFft, drawScanByPath and drawParticle. Both animators are
 * built only in onSizeChanged because the scan range depends on width. fftPaint and scanPaint are
 * reset by helper setters before each use, so their state depends on call order within a frame.
 */
package com.tencent.dorlevel.recording.record.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R

class VoiceChangeView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attributeSet, defStyleAttr) {
    companion object {
        /**
         * Bar colors that the change methods place in nextColor; each pairs with the scan color of
         * the same name below.
         */
        private val DEFAULT_COLOR_BLUE = Color.argb(0xFF, 0x00, 0xDC, 0xFF) //蓝色
        private val DEFAULT_COLOR_RED = Color.argb(0xFF, 0xFF, 0x00, 0x00) //红色
        private val DEFAULT_COLOR_GREEN = Color.argb(0xFF, 0x00, 0xFF, 0xAD) //绿色
        private val DEFAULT_COLOR_PURPLE = Color.argb(0xFF, 0xFF, 0x00, 0x89) //紫色
        private val DEFAULT_COLOR_YELLOW = Color.argb(0xFF, 0xFF, 0xCF, 0x5D) //黄色
        private val DEFAULT_COLOR_DEEP_BLUE = Color.argb(0xFF, 0x41, 0x02, 0xE2) //深蓝色

        /**
         * Scan line, trail, particle and top-square colors, rotated through currentScanLineColor
         * and nextScanLineColor just like the bar colors.
         */
        private val DEFAULT_COLOR_SCAN_RED = Color.argb(0xFF, 0xFF, 0x2F, 0x39)
        private val DEFAULT_COLOR_SCAN_BLUE = Color.argb(0xFF, 0x00, 0xDC, 0xFF)
        private val DEFAULT_COLOR_SCAN_GREEN = Color.argb(0xFF, 0x00, 0xFF, 0xAD)
        private val DEFAULT_COLOR_SCAN_PURPLE = Color.argb(0xFF, 0xFF, 0x00, 0xAC)
        private val DEFAULT_COLOR_SCAN_YELLOW = Color.argb(0xFF, 0xFF, 0xCF, 0x5C)
        private val DEFAULT_COLOR_SCAN_DEEP_BLUE = Color.argb(0xFF, 0x41, 0x02, 0xE2)
    }

    //数据
    private var currentTime: Long = 0           //scan line current play time
    /**
     * When true, bars the scan line has fully passed, and the line, trail and particles, use the
     * next colors; every change method sets it.
     */
    private var isAnother = false               //是否更换了颜色
    /**
     * Gates drawScanByPath in onDraw; cleared in scanAnimator's onAnimationEnd, which Android also
     * calls after a cancel.
     */
    private var doChange = false                //是否完成了颜色改变的所有动画
    /**
     * Only drives redraws; created in onSizeChanged, so it is null before the first layout and
     * updateVisualizer then redraws once.
     */
    private var fftAnimator: ValueAnimator? = null
    /**
     * currentColor is the bar color ahead of the scan line and nextColor the color it leaves
     * behind.
     */
    private var currentColor = DEFAULT_COLOR_BLUE
    private var nextColor = DEFAULT_COLOR_RED
    /**
     * One signed sample per bar; getBarTop indexes it by bar number, so spectrumNum must not
     * exceed its 75 entries.
     */
    private var bytes: ByteArray = ByteArray(75)  //采集到的数据
    /**
     * Shared by bars and top squares, so setFftPaint and setTopRectPaint each rewrite it before
     * every draw.
     */
    private val fftPaint = Paint()                //音频柱颜色
    private val scanPaint = Paint()                //scan line
    private val particlePaint = Paint()            //particle

    //数量
    private var spectrumNum = 75                   //取样个数
    private var spaceWidth = 2F                    //柱之间间距
    private var mScale = 8F                        //放大倍数
    /**
     * Width in pixels behind the scan line where particles spawn and stay; their alpha and size
     * fall off across it.
     */
    private var particleAreaWidth: Float = 6F
    private var particleWidth: Float = 6F //每个原点宽度

    //scan line 属性
    private var nextScanLineColor: Int = DEFAULT_COLOR_SCAN_BLUE
    private var currentScanLineColor: Int = DEFAULT_COLOR_SCAN_RED
    private var scanLineWidth: Float = 2F
    private var scanRectPath = Path()           // scan rect path
    /**
     * Starts at -1 so the isAnother == false branch of drawMediaFft, which needs scanX >= 0, keeps
     * every bar in currentColor until a scan runs.
     */
    private var scanX = -1F
    private var scanY = 0F
    /**
     * Pool size; read from attributes in init before the pool is filled.
     */
    private var maxParticleCount: Int = 30
    /**
     * Cap on particles spawned or respawned within one drawParticle pass.
     */
    private var onceCreateParticleCount: Int = 3

    /**
     * Animates scanX from 0 to twice the width over scanSpeed milliseconds.
     */
    private var scanAnimator: ValueAnimator? = null

    /**
     * scan line 速度
     */
    private var scanSpeed: Float = 1000F

    /**
     * top rect 间隔
     */
    private var topRectMargin = 10F

    /**
     * top rect 改变标记
     */
    private var isChangeTopRect = true

    /**
     * particle 集合
     */
    private val particleList = ArrayList<Particle>()

    /**
     * 由于采集到的数据的绝对值范围是-128~127
     * 为了绘制时看的更明显，在原数据的基础上进行加减byteOffset的操作
     */
    private var byteOffset: Int = 2

    /**
     * top rect 颜色集合，长度和spectrumNum相等
     */
    private var topRectColors = IntArray(spectrumNum)

    private var fftPoints: FloatArray? = null
    private var rectPoints: FloatArray? = null

    /**
     * Attributes are read first so the paint uses a custom currentColor and the pool uses a custom
     * maxParticleCount.
     */
    init {
        //布局属性
        initTypedAttrs(context, attributeSet)
        //频谱画笔
        setFftPaint(currentColor)
        //粒子
        for (i in 0 until maxParticleCount) {
            // Particles start deprecated, which drawParticle treats as free slots to spawn into.
            particleList.add(Particle(true))
        }
    }

    private fun initTypedAttrs(context: Context, attributeSet: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.VoiceChangeView)
        //按 styleable 属性索引读取
        for (index in (0 until ta.indexCount).asSequence().map { ta.getIndex(it) }) {
            // Matches raw positions within R.styleable.VoiceChangeView, so reordering that
            // styleable changes which field each index fills; positions not listed are ignored.
            when (index) {
                0 -> {
                    spectrumNum = ta.getInt(index, 75)
                }
                1 -> {
                    mScale = ta.getFloat(index, 8F)
                }
                2 -> {
                    nextColor = ta.getColor(index, DEFAULT_COLOR_RED)
                }
                7 -> {
                    currentColor = ta.getColor(index, DEFAULT_COLOR_BLUE)
                }
                14 -> {
                    onceCreateParticleCount = ta.getInt(index, 3)
                }
                15 -> {
                    maxParticleCount = ta.getInt(index, 30)
                }
                16 -> {
                    scanSpeed = ta.getFloat(index, 1000F)
                }
                17 -> {
                    topRectMargin = ta.getFloat(index, 10F)
                }
                18 -> {
                    spaceWidth = ta.getFloat(index, 2F)
                }
                19 -> {
                    particleWidth = ta.getDimension(index, 6F)
                }
                20 -> {
                    particleAreaWidth = ta.getDimension(index, 300F)
                }
                21 -> {
                    scanLineWidth = ta.getDimension(index, 2F)
                }
            }
        }
        // The TypedArray must be recycled once and not read afterwards.
        ta.recycle()
    }


    //-----------------------下面开始进行绘图的操作-----------------------
    //音频画笔
    private fun setFftPaint(color: Int) {
        // alpha is set after setColor because setColor also replaces alpha with the color's own,
        // and the shader is cleared so callers can attach a fresh gradient.
        fftPaint.run {
            strokeWidth = 2f
            isAntiAlias = true
            setColor(color)
            alpha = 102
            shader = null
        }
    }

    //top rect画笔
    private fun setTopRectPaint(color: Int) {
        fftPaint.run {
            strokeWidth = 2f
            setColor(color)
            // A color of 0 marks an empty slot in topRectColors, drawn fully transparent.
            alpha = if (color == 0) {
                0
            } else {
                85
            }
            shader = null
        }
    }

    //扫描线画笔
    private fun setScanLinePaint(color: Int) {
        scanPaint.run {
            setColor(color)
            alpha = 150
            strokeWidth = scanLineWidth
        }
    }

    //扫描线后的长方形画笔
    private fun setScanRectPaint() {
        scanPaint.run {
            strokeWidth = 0f
            alpha = 51      //0.2透明度
            shader = null
        }
    }

    //粒子画笔
    private fun setParticlePaint(color: Int, alpha: Int) {
        particlePaint.run {
            strokeWidth = 2F
            setColor(color)
            this.alpha = alpha
            shader = null
        }
    }

    /**
     * 此方法用于接收音频数据，更新Bytes，并重绘
     */
    fun updateVisualizer(fft: ByteArray) {
        // str is the index and value the stored sample; fft is read at the same index, so it needs
        // at least bytes.size entries.
        for ((str, value) in bytes.withIndex()) {
            val oldfft = fft[str]
            // Shifts the stored value two steps from zero only inside 1..125 or -126..-1, where
            // the result cannot wrap past the byte range; 0, 126, 127, -127 and -128 become -128.
            // The result is used only for the comparison below.
            bytes[str] = if (1 > value || 0x7D < value) {
                if (-0x7E > value || -1 < value) {
                    0x80.toByte()
                } else {
                    (value - byteOffset.toByte()).toByte()
                }
            } else {
                (value + byteOffset.toByte()).toByte()
            }
            // Keeps either the stored value or the incoming one, never the shifted one. Same sign:
            // stored 10 (shifted 12) against 5 keeps 10, against 20 takes 20. Mixed signs flip the
            // test: stored 10 against -30 gives 12 + 30 > 0, so -30 is taken.
            bytes[str] = if (value >= 0 && oldfft >= 0) {
                //说明现在处于上半场
                if (bytes[str] - oldfft > 0) {
                    value
                } else {
                    oldfft
                }
            } else if (value < 0 && oldfft < 0) {
                //说明现在处于下半场
                if (bytes[str] - oldfft > 0) {
                    value
                } else {
                    oldfft
                }
            } else {
                //说明正处于两个半场的临界中
                if (bytes[str] - oldfft < 0) {
                    value
                } else {
                    oldfft
                }
            }
        }
        // Cancel then start restarts the 800 ms redraw window, which animates the getBarTop decay.
        fftAnimator?.cancel()
        invalidate()
        fftAnimator?.start()
    }


    /**
     * 切换成蓝色
     */
    fun changeBlue() {
        scanX = 0F
        scanY = 0F
        isAnother = true
        doChange = true
        currentScanLineColor = nextScanLineColor
        currentColor = nextColor
        nextScanLineColor = DEFAULT_COLOR_SCAN_BLUE
        nextColor = DEFAULT_COLOR_BLUE
        invalidate()
        scanAnimator?.start()
    }

    /**
     * 切换成红色
     */
    fun changeRed() {
        scanX = 0F
        scanY = 0F
        isAnother = true
        doChange = true
        currentScanLineColor = nextScanLineColor
        currentColor = nextColor
        nextScanLineColor = DEFAULT_COLOR_SCAN_RED
        nextColor = DEFAULT_COLOR_RED
        invalidate()
        scanAnimator?.start()
    }

    /**
     * 切换成绿色
     */
    fun changeGreen() {
        scanX = 0F
        scanY = 0F
        isAnother = true
        doChange = true
        currentScanLineColor = nextScanLineColor
        currentColor = nextColor
        nextScanLineColor = DEFAULT_COLOR_SCAN_GREEN
        nextColor = DEFAULT_COLOR_GREEN
        invalidate()
        scanAnimator?.start()
    }

    /**
     * 切换成紫色
     */
    fun changePurple() {
        scanX = 0F
        scanY = 0F
        isAnother = true
        doChange = true
        currentScanLineColor = nextScanLineColor
        currentColor = nextColor
        nextScanLineColor = DEFAULT_COLOR_SCAN_PURPLE
        nextColor = DEFAULT_COLOR_PURPLE
        invalidate()
        scanAnimator?.start()
    }

    /**
     * 切换成黄色
     */
    fun changeYellow() {
        scanX = 0F
        scanY = 0F
        isAnother = true
        doChange = true
        currentScanLineColor = nextScanLineColor
        currentColor = nextColor
        nextScanLineColor = DEFAULT_COLOR_SCAN_YELLOW
        nextColor = DEFAULT_COLOR_YELLOW
        invalidate()
        scanAnimator?.start()
    }

    /**
     * 切换成深蓝色
     */
    fun changeDeepBlue() {
        scanX = 0F
        scanY = 0F
        isAnother = true
        doChange = true
        currentScanLineColor = nextScanLineColor
        currentColor = nextColor
        nextScanLineColor = DEFAULT_COLOR_SCAN_DEEP_BLUE
        nextColor = DEFAULT_COLOR_DEEP_BLUE
        invalidate()
        scanAnimator?.start()
    }


    //下面开始绘图的操作
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawMediaFft(canvas)
        if (doChange) {
            drawScanByPath(canvas)
        }
    }

    /**
     * 根据原始值，计算音频柱的高度
     *
     * @param ii 绘制的索引
     * @return 音频柱高度
     */
    private fun getBarTop(ii: Int): Float {
        // Writes back into bytes, so each redraw moves a sample two steps further from zero,
        // shortening its bar, until it leaves range and stays at -128.
        bytes[ii] = if (1 > bytes[ii] || 0x7D < bytes[ii]) {
            if (-0x7E > bytes[ii] || -1 < bytes[ii]) {
                //如果取值小于0x80或者大于0xFF，就以固定的最小值0x80代替
                (-0x80).toByte()
            } else {
                //如果在0xFF和0x80之间，就算作负数，减去byteOffset
                (bytes[ii] - byteOffset.toByte()).toByte()
            }
        } else {
            //如果在0x00和0x7F之间，就算作正数，加上byteOffset
            (bytes[ii] + byteOffset.toByte()).toByte()
        }
        val max = 0x80
        val tempius: Int = Math.abs(bytes[ii].toInt()) + max
        // Byte wrap makes the top height * |b| / 128. Example: height 200, stored 62, shifted 64;
        // tempius 192 wraps to -64, -64 * 200 / 128 = -100, top = 100, so the bar fills the lower
        // half. At -128 tempius is 256, wraps to 0, and the top equals height, an empty bar.
        return (height + tempius.toByte() * height / (max * 1)).toFloat()
    }

    //绘制音频柱
    private fun drawMediaFft(canvas: Canvas?) {
        fftPoints?.run {
            if (size < (bytes.size) * 4) {
                fftPoints = FloatArray(spectrumNum * 4)
            }
        }
        rectPoints?.run {
            if (size < (bytes.size) * 4) {
                rectPoints = FloatArray(spectrumNum * 4)
            }
        }

        // Bars share the width after spectrumNum - 1 gaps; width 1000, 75 bars, gap 2 gives (1000
        // - 148) / 75 = 11.36 px.
        val rectWidth = (width - (spaceWidth) * (spectrumNum - 1)) / spectrumNum
        for (ii in 0 until spectrumNum) {
            val from = ii * (rectWidth + spaceWidth)
            val barTop = getBarTop(ii)
            val to = from + rectWidth
            // With isAnother set, a bar switches to nextColor only once scanX reaches its right
            // edge, so colors change left to right as the line passes.
            if (isAnother) {
                if (scanX >= to) {
                    setFftPaint(nextColor)
                    // Vertical gradient from the solid color at the bottom to transparent at the
                    // bar top.
                    fftPaint.shader = LinearGradient(0F, height.toFloat(), 0F, barTop, nextColor, 0x0000000, Shader.TileMode.CLAMP)
                } else {
                    //颜色保持 current color
                    setFftPaint(currentColor)
                    fftPaint.shader = LinearGradient(0F, height.toFloat(), 0F, barTop, currentColor, 0x0000000, Shader.TileMode.CLAMP)
                }
            } else {
                if (scanX < to && scanX >= 0) {
                    setFftPaint(nextColor)
                    fftPaint.shader = LinearGradient(0F, height.toFloat(), 0F, barTop, nextColor, 0x0000000, Shader.TileMode.CLAMP)
                } else {
                    //颜色保持 current color
                    setFftPaint(currentColor)
                    fftPaint.shader = LinearGradient(0F, height.toFloat(), 0F, barTop, currentColor, 0x0000000, Shader.TileMode.CLAMP)
                }
            }

            // The bar must be drawn before drawRect, which reconfigures the shared fftPaint.
            canvas?.drawRect(from, barTop, to, height.toFloat(), fftPaint)
            drawRect(from, barTop, to, ii, rectWidth, canvas)
        }
        // Clearing the flag after the whole row freezes the random square colors in topRectColors
        // for later frames.
        if (isChangeTopRect) {
            isChangeTopRect = false
        }
    }


    /**
     * Draws a square of side rectWidth, topRectMargin above the bar top, so it rides up and down
     * with the bar.
     */
    private fun drawRect(left: Float, top: Float, right: Float, i: Int, rectWidth: Float, canvas: Canvas?) {
        // While the flag is set, even bars pick the current or next scan color at even odds and
        // odd bars get 0; otherwise the stored choice is reused.
        if (isChangeTopRect) {
            //绘制顶部的矩形
            if (i % 2 == 0) {
                //偶数随机载入当前和下一个扫描线颜色
                if ((Math.random() * 2).toInt() == 0) {
                    topRectColors[i] = currentScanLineColor
                    setTopRectPaint(currentScanLineColor)
                } else {
                    topRectColors[i] = nextScanLineColor
                    setTopRectPaint(nextScanLineColor)
                }
            } else {
                topRectColors[i] = 0
                setTopRectPaint(0)
            }
        } else {
            setTopRectPaint(topRectColors[i])
        }
        canvas?.drawRect(left, top - topRectMargin - rectWidth, right, top - topRectMargin, fftPaint)
    }


    /**
     * The animators are rebuilt because scanAnimator's end value depends on width; running state
     * is saved first since cancel stops them.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val scanRunning = scanAnimator?.isRunning == true
        val fftRunning = fftAnimator?.isRunning == true
        scanAnimator?.cancel()
        fftAnimator?.cancel()
        initAnimator()
        initFftAnimator()
        // cancel above already fired onAnimationEnd and cleared doChange, so it is set again
        // before the new scan starts from 0.
        if (scanRunning) {
            doChange = true
            scanAnimator?.start()
        }
        if (fftRunning) {
            fftAnimator?.start()
        }
    }


    //绘制 line 和particle 以及 rect
    private fun drawScanByPath(canvas: Canvas?) {
        // setScanLinePaint leaves the shader in place, so the line is drawn with whatever shader
        // scanPaint still holds from the last trail.
        if (isAnother) {
            setScanLinePaint(nextScanLineColor)
        } else {
            setScanLinePaint(currentScanLineColor)
        }

        canvas?.drawLine(scanX, scanY, scanX, height.toFloat(), scanPaint)

        scanRectPath.reset()
        setScanRectPaint()
        // The trail is a full-width rectangle ending at the line, faded by a horizontal gradient
        // from the scan color at scanX to transparent one width behind.
        scanRectPath.addRect(-width + scanX, scanY, scanX, height.toFloat(), Path.Direction.CW)

        if (isAnother) {
            scanPaint.shader = LinearGradient(scanX, 0f, scanX - width, 0f
                    , nextScanLineColor, Color.TRANSPARENT, Shader.TileMode.CLAMP)
        } else {
            scanPaint.shader = LinearGradient(scanX, 0f, scanX - width, 0f
                    , currentScanLineColor, Color.TRANSPARENT, Shader.TileMode.CLAMP)
        }

        canvas?.drawPath(scanRectPath, scanPaint)
        drawParticle(canvas)

        // While the line is within 50 px of the center, the next drawMediaFft re-randomizes the
        // top-square colors.
        if (Math.abs(scanX.toInt() - width / 2) < 50) {
            isChangeTopRect = true
        }
    }


    /**
     * startTime is scanAnimator play time at spawn and x, y the spawn corner; as a data class,
     * equality compares only deprecated.
     */
    data class Particle(var deprecated: Boolean) {
        var startTime: Long = 0
        var x: Float = 0F
        var y: Float = 0F

        override fun toString(): String {
            val stringBuilder = StringOptimizer.obtainStringBuilder()
            stringBuilder.append("startTime=").append(startTime)
                    .append("  x=").append(x)
                    .append("  y=").append(y)
            StringOptimizer.recycleStringBuilder(stringBuilder)
            return stringBuilder.toString()
        }
    }

    //绘制particle
    private fun drawParticle(canvas: Canvas?) {
        // Walks the fixed pool each frame: free particles spawn while the per-frame budget lasts,
        // live ones are drawn if still inside the area behind the line, otherwise respawned or
        // freed.
        var particleCount = 0
        for (particle: Particle in particleList) {
            if (particle.deprecated) {
                if (particleCount < onceCreateParticleCount) {
                    particle.apply {
                        startTime = currentTime
                        // Spawns between 1 and particleAreaWidth + 1 px behind the line, at a
                        // random height.
                        x = scanX - (Math.random() * particleAreaWidth + 1).toFloat()
                        y = (Math.random() * height + 1).toFloat()
                        deprecated = false
                    }
                    particleCount++
                    //setParticlePaint
                    val alpha: Float = 255 - 255 / (particleAreaWidth) * (scanX - particle.x)
                    val startScale: Float = 1 - (0.9F / (particleAreaWidth)) * (scanX - particle.x)
                    if (isAnother) {
                        setParticlePaint(nextScanLineColor, alpha.toInt())
                    } else {
                        setParticlePaint(currentScanLineColor, alpha.toInt())
                    }
                    canvas?.drawRect(particle.x, particle.y, particle.x + particleWidth * startScale, particle.y + particleWidth * startScale, particlePaint)
                }
            } else {
                // Drift to the right eases in from 0 to particleAreaWidth over half the scan
                // duration; with scanSpeed 1000, 250 ms after spawn it is 29.3% of the area.
                val newX: Float = easeIn((currentTime - particle.startTime).toFloat(), 0F, particleAreaWidth, scanSpeed / 2)
                val alpha: Float = 255 - 255 / (particleAreaWidth) * (scanX - particle.x)
                val scale: Float = 1 - (0.9F / (particleAreaWidth)) * (scanX - particle.x)
                // Alpha and scale use the spawn x, not the drifted one; scale > 0.1 keeps that
                // distance below particleAreaWidth, which also keeps alpha positive.
                if (scale > 0.1f && (particle.x + newX >= scanX - particleAreaWidth) && (particle.x + newX <= scanX)) {
                    //setParticlePaint
                    if (isAnother) {
                        setParticlePaint(nextScanLineColor, alpha.toInt())
                    } else {
                        setParticlePaint(currentScanLineColor, alpha.toInt())
                    }
                    canvas?.drawRect(particle.x + newX, particle.y, newX + particle.x + particleWidth * scale, particle.y + particleWidth * scale, particlePaint)
                    continue
                }
                // A particle that left the area is reused at once if the budget allows, otherwise
                // freed.
                if (particleCount < onceCreateParticleCount) {
                    particle.apply {
                        startTime = currentTime
                        x = scanX - (Math.random() * particleAreaWidth + 1).toFloat()
                        y = (Math.random() * height + 1).toFloat()
                        deprecated = false
                    }
                    particleCount++
                    //setParticlePaint
                    val newAlpha: Float = 255 - 255 / (particleAreaWidth) * (scanX - particle.x)
                    val startScale: Float = 1 - (0.9F / (particleAreaWidth)) * (scanX - particle.x)
                    if (isAnother) {
                        setParticlePaint(nextScanLineColor, newAlpha.toInt())
                    } else {
                        setParticlePaint(currentScanLineColor, newAlpha.toInt())
                    }
                    canvas?.drawRect(particle.x, particle.y, particle.x + particleWidth * startScale, particle.y + particleWidth * startScale, particlePaint)
                    continue
                }
                particle.deprecated = true
            }
        }
    }

    /**
     * fftAnimator
     */
    private fun initFftAnimator() {
        // The animated value is never read; its update listener only invalidates, redrawing each
        // frame for 800 ms.
        fftAnimator = ValueAnimator.ofFloat(0F, 128F)
        fftAnimator?.run {
            duration = 800
            interpolator = ParticleInterpolator()
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    invalidate()
                }

            })

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                }
            })
        }
    }

    /**
     * line + particle
     */
    private fun initAnimator() {
        // The line crosses the view at width, and the trail behind it leaves the right edge only
        // at twice the width.
        scanAnimator = ValueAnimator.ofFloat(0F, 2 * width.toFloat())
        scanAnimator?.run {
            // scanSpeed is in milliseconds and also sets drawParticle's ease duration to half of
            // it.
            duration = scanSpeed.toLong()
            interpolator = ParticleInterpolator()
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    // Play time of the scan animator, used for particle age.
                    currentTime = animation.currentPlayTime
                    // Falls back to 0 if the animated value is not a Float.
                    scanX = animation.animatedValue as? Float ?: 0F
                    invalidate()
                }

            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                // Clearing doChange stops drawScanByPath; this also runs after a cancel.
                override fun onAnimationEnd(animation: Animator) {
                    animation.cancel()
                    doChange = false
                }

                override fun onAnimationCancel(animation: Animator) {
                }
            })
        }
    }

    /**
     * Sine ease-in: the scan starts slowly and speeds up; input 0.5 maps to 0.293.
     */
    inner class ParticleInterpolator : TimeInterpolator {

        override fun getInterpolation(input: Float): Float {
            return easeIn(input, 0f, 1f, 1f)
        }
    }

    /**
     * Returns b + c * (1 - cos(t / d * pi / 2)), from b at t = 0 to b + c at t = d, rising further
     * beyond that; t = d / 2 gives b + 0.293 c.
     */
    private fun easeIn(t: Float, b: Float, c: Float, d: Float): Float {
        return -c * Math.cos(t / d * (Math.PI / 2)).toFloat() + c + b
    }
}
