/*
 * Draws the lyric line for the current playback time over each video frame as an animated text
 * overlay. onRender maps offset plus frame time to a sentence, and when the sentence changes it
 * drops the cached bitmap and picks one of two animation functions at random. The chosen function
 * lazily rasterizes the sentence text into a bitmap and uploads it to the texture made in onInit.
 * It then sets the position, alpha, width and colour uniforms for the elapsed time on the inner
 * TextFilter, which renders onto the frame. onInit must run before onRender draws anything, and
 * onClear releases the inner filter and the texture.
 */
package com.tencent.camerasdk.kit.filters

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.opengl.GLES20
import android.opengl.GLUtils
import android.text.Layout
import android.text.TextUtils
import com.facebook.e.a.c_2
import com.tencent.aekit.openrender.UniformParam
import com.tencent.aekit.openrender.internal.Frame
import com.tencent.aekit.openrender.util.GlUtil
import com.tencent.aekit.target.Filter
import com.tencent.camerasdk.davinci.filters.TextFilter
import com.tencent.camerasdk.lyric.data.Lyric
import com.tencent.camerasdk.lyric.data.Sentence
import com.tencent.ttpic.baseutils.log.LogUtils
import com.tencent.view.RendererUtils
import kotlin.random.Random

class LyricTextFilter : Filter() {

    /**
     * Appends the hex identity hash so log lines from several instances can be told apart.
     */
    override val TAG: String by lazy { "LyricTextFilter-${Integer.toHexString(hashCode())}" }

    /**
     * Inner filter that composites the text texture; it is null before onInit and after onClear,
     * and onRender passes frames through unchanged while it is null.
     */
    private var textFilter: TextFilter? = null
    /**
     * GL texture name that holds the uploaded sentence bitmap; it stays 0 until onInit creates it.
     */
    private var textTexture: Int = 0
    /**
     * Rasterized text of currentSentence; null means it still has to be drawn and uploaded, and
     * while it is null onRender returns the frame without drawing text.
     */
    private var sentenceBitmap: Bitmap? = null
    /**
     * Sentence shown last; compared by inequality each frame to detect a line change.
     */
    private var currentSentence: Sentence? = null

    private var lyric: Lyric? = null
    /**
     * Milliseconds added to the frame timestamp both for the lyric lookup and for the elapsed time
     * inside a sentence.
     */
    private var offset: Int = 0

    private var layout: Layout? = null
    /**
     * Line descent of a sample layout; -1 until measured or when no layout was produced.
     */
    private var descent = -1
    /**
     * Animation picked for the current sentence; it is called every frame with the elapsed ms
     * since the sentence start and the frame size.
     */
    private var animation: ((Long, Int, Int) -> Unit)? = null
    /**
     * Both animations share one timeline: the text slides in from the right and fades in over the
     * first 0.3 s, then width rises to 1.1 at 0.4 s and settles at 1.0 from 0.5 s. The first uses
     * normal alignment at y 0.85 with anchor (0, 1), the second centred alignment at y 0.5 with
     * anchor (0.5, 0.5).
     */
    private val demoAnimations = arrayOf(
            fun(ts:Long, width: Int, height: Int){
                // The bitmap is built only on the first frame of a sentence; if layout or
                // allocation fails the function returns before any uniform is set, and it tries
                // again on the next frame.
                if(sentenceBitmap == null){
                    sentenceBitmap = genTextBitmap(currentSentence!!.mText, Layout.Alignment.ALIGN_NORMAL, width, height) ?: return;
                    uploadTextBitmap(sentenceBitmap, textTexture);
                    // Text image size as a fraction of the frame, e.g. a 756 px wide bitmap on a
                    // 1080 px frame gives 0.7.
                    textFilter!!.addUniformParam(UniformParam.FloatParam("textImageWidth", sentenceBitmap!!.width.toFloat() / width.toFloat()))
                    textFilter!!.addUniformParam(UniformParam.FloatParam("textImageHeight", sentenceBitmap!!.height.toFloat() / height.toFloat()))
                }

                // Elapsed milliseconds to seconds, e.g. 150 ms becomes 0.15.
                val time = (ts).toFloat() / 1000

                //red
                textFilter!!.addUniformParam(UniformParam.FloatParam("text_red", 1.0f))
                //green
                textFilter!!.addUniformParam(UniformParam.FloatParam("text_green", 1.0f))
                //blue
                textFilter!!.addUniformParam(UniformParam.FloatParam("text_blue", 1.0f))
                //bg r
                textFilter!!.addUniformParam(UniformParam.FloatParam("background_red", 0.0f))
                //bg g
                textFilter!!.addUniformParam(UniformParam.FloatParam("background_green", 0.0f))
                //bg b
                textFilter!!.addUniformParam(UniformParam.FloatParam("background_blue", 0.0f))
                //bg alpha
                textFilter!!.addUniformParam(UniformParam.FloatParam("background_alpha", 0.0f))
                //bg inset left
                textFilter!!.addUniformParam(UniformParam.FloatParam("background_inset_left", 0.0f))
                //bg inset right
                textFilter!!.addUniformParam(UniformParam.FloatParam("background_inset_right", 0.0f))
                //bg inset top
                textFilter!!.addUniformParam(UniformParam.FloatParam("background_inset_top", 0.0f))
                //bg inset bottom
                textFilter!!.addUniformParam(UniformParam.FloatParam("background_inset_bottom", 0.0f))

                // Linear slide of x from 1.0 at t=0 to 0.1425 at t=0.3; at t=0.15, x = 1 -
                // 0.8575*0.5 = 0.57125 and text_alpha = 0.5.
                if (time < 0.3f) {
                    //x0.1425
                    textFilter!!.addUniformParam(UniformParam.FloatParam("x", (-0.8575f) * time / 0.3f + 1.0f))
                    //alpha
                    textFilter!!.addUniformParam(UniformParam.FloatParam("text_alpha", time / 0.3f))

                    //width
                    textFilter!!.addUniformParam(UniformParam.FloatParam("width", 0.9f))
                } else {
                    //x
                    textFilter!!.addUniformParam(UniformParam.FloatParam("x", 0.1425f))
                    //alpha
                    textFilter!!.addUniformParam(UniformParam.FloatParam("text_alpha", 1.0f))
                }
                // Width ramps from 0.9 to 1.1 over 0.3 to 0.4 s; at t=0.35 it is 0.2*0.5 + 0.9 =
                // 1.0.
                if (time >= 0.3f && time <= 0.4f) {
                    textFilter!!.addUniformParam(UniformParam.FloatParam("width", (1.1f - 0.9f) * (time - 0.3f) / 0.1f + 0.9f))
                } else if (time > 0.4f && time <= 0.5f) {
                    // Then back from 1.1 to 1.0 over 0.4 to 0.5 s; at t=0.45 it is 1.1 - 0.1*0.5 =
                    // 1.05.
                    textFilter!!.addUniformParam(UniformParam.FloatParam("width", (1.0f - 1.1f) * (time - 0.4f) / 0.1f + 1.1f))

                } else if (time > 0.5f) {
                    textFilter!!.addUniformParam(UniformParam.FloatParam("width", 1.0f))
                }

                //y
                textFilter!!.addUniformParam(UniformParam.FloatParam("y", 0.85f))

                //height
                textFilter!!.addUniformParam(UniformParam.FloatParam("height", 1.0f))
                //anchorX
                textFilter!!.addUniformParam(UniformParam.FloatParam("anchorX", 0.0f))
                //anchorY
                textFilter!!.addUniformParam(UniformParam.FloatParam("anchorY", 1.0f))

                //inset x
                textFilter!!.addUniformParam(UniformParam.FloatParam("inset_x", 0.0f))
                //inset y
                textFilter!!.addUniformParam(UniformParam.FloatParam("inset_y", 0.0f))
        }, fun(ts:Long, width: Int, height: Int){
                // Same lazy build as the first animation, but with centred alignment.
                if(sentenceBitmap == null){
                    sentenceBitmap = genTextBitmap(currentSentence!!.mText, Layout.Alignment.ALIGN_CENTER, width, height) ?: return;
                    uploadTextBitmap(sentenceBitmap, textTexture);
                    textFilter!!.addUniformParam(UniformParam.FloatParam("textImageWidth", sentenceBitmap!!.width.toFloat() / width.toFloat()))
                    textFilter!!.addUniformParam(UniformParam.FloatParam("textImageHeight", sentenceBitmap!!.height.toFloat() / height.toFloat()))
                }

                val time = (ts).toFloat() / 1000

                //red
                textFilter!!.addUniformParam(UniformParam.FloatParam("text_red", 1.0f))
                //green
                textFilter!!.addUniformParam(UniformParam.FloatParam("text_green", 1.0f))
                //blue
                textFilter!!.addUniformParam(UniformParam.FloatParam("text_blue", 1.0f))
                //bg r
                textFilter!!.addUniformParam(UniformParam.FloatParam("background_red", 0.0f))
                //bg g
                textFilter!!.addUniformParam(UniformParam.FloatParam("background_green", 0.0f))
                //bg b
                textFilter!!.addUniformParam(UniformParam.FloatParam("background_blue", 0.0f))
                //bg alpha
                textFilter!!.addUniformParam(UniformParam.FloatParam("background_alpha", 0.0f))
                //bg inset left
                textFilter!!.addUniformParam(UniformParam.FloatParam("background_inset_left", 0.0f))
                //bg inset right
                textFilter!!.addUniformParam(UniformParam.FloatParam("background_inset_right", 0.0f))
                //bg inset top
                textFilter!!.addUniformParam(UniformParam.FloatParam("background_inset_top", 0.0f))
                //bg inset bottom
                textFilter!!.addUniformParam(UniformParam.FloatParam("background_inset_bottom", 0.0f))

                // Slides x from 1.5 at t=0 to 0.5 at t=0.3; at t=0.15, x = -0.5 + 1.5 = 1.0.
                if (time < 0.3f) {
                    //x
                    textFilter!!.addUniformParam(UniformParam.FloatParam("x", (-1.0f) * time / 0.3f + 1.5f))
                    //alpha
                    textFilter!!.addUniformParam(UniformParam.FloatParam("text_alpha", time / 0.3f))

                    //width
                    textFilter!!.addUniformParam(UniformParam.FloatParam("width", 0.9f))
                } else {
                    //x
                    textFilter!!.addUniformParam(UniformParam.FloatParam("x", 0.5f))
                    //alpha
                    textFilter!!.addUniformParam(UniformParam.FloatParam("text_alpha", 1.0f))
                }
                if (time >= 0.3f && time <= 0.4f) {
                    textFilter!!.addUniformParam(UniformParam.FloatParam("width", (1.1f - 0.9f) * (time - 0.3f) / 0.1f + 0.9f))
                } else if (time > 0.4f && time <= 0.5f) {
                    textFilter!!.addUniformParam(UniformParam.FloatParam("width", (1.0f - 1.1f) * (time - 0.4f) / 0.1f + 1.1f))

                } else if (time > 0.5f) {
                    textFilter!!.addUniformParam(UniformParam.FloatParam("width", 1.0f))
                }

                //y
                textFilter!!.addUniformParam(UniformParam.FloatParam("y", 0.5f))

                //height
                textFilter!!.addUniformParam(UniformParam.FloatParam("height", 1.0f))
                //anchorX
                textFilter!!.addUniformParam(UniformParam.FloatParam("anchorX", 0.5f))
                //anchorY
                textFilter!!.addUniformParam(UniformParam.FloatParam("anchorY", 0.5f))

                //inset x
                textFilter!!.addUniformParam(UniformParam.FloatParam("inset_x", 0.0f))
                //inset y
                textFilter!!.addUniformParam(UniformParam.FloatParam("inset_y", 0.0f))
        }
    );


    /**
     * Uploads the bitmap as level 0 of the given texture. Linear filters without mipmaps and
     * clamp-to-edge wrapping keep a texture whose sides are not powers of two complete in GLES
     * 2.0. A null bitmap leaves the texture untouched.
     */
    private fun uploadTextBitmap(bitmap: Bitmap?, target: Int) {
        if (bitmap == null){
            return;
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, target)
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        RendererUtils.checkGlError("writeTexture$target")
    }

    /**
     * Packs 0..1 channels into an ARGB int, rounding to the nearest step: alpha 0.3 gives 76.5 +
     * 0.5 = 77, so makeColor(0.3f, 0f, 0f, 0f) is 0x4D000000. Inputs are not clamped.
     */
    private fun makeColor(alpha: Float, red: Float, green: Float, blue: Float): Int {
        val ia = ((alpha * 255.0f) + 0.5f).toInt()
        val ir = ((red * 255.0f) + 0.5f).toInt()
        val ig = ((green * 255.0f) + 0.5f).toInt()
        val ib = ((blue * 255.0f) + 0.5f).toInt()
        return (ia shl 24) or (ir shl 16) or (ig shl 8) or ib
    }

    /**
     * Builds a layout for the sample text "ag" with the same arguments as getLayout and returns
     * the descent of its first line, or -1 when no layout comes back.
     */
    private fun updateDescent( align: Layout.Alignment, width: Int, height: Int): Int {
        val textLayout = c_2().a("ag").a(align)//alignment
                .a((60.0f * width / 750).toInt())//textSize
                .a(3.0f, 1.0f, 1.0f, makeColor(0.3f, 0.0f, 0.0f, 0.0f))//strokeWidth, strokeMiter, strokeJoin, strokeColor
                .d((width * 0.7).toInt()).c(Int.MAX_VALUE)//maxWidth, maxLine
                .a(true).b(true).a(TextUtils.TruncateAt.END).a()
        return textLayout?.getLineDescent(0) ?: -1
    }

    /**
     * The text-size argument scales from a 750 px reference width (a 1080 px frame gives
     * 60*1080/750 = 86), and the max-width argument is 70% of the frame (756 px). The result may
     * be null.
     */
    private fun getLayout(text: String, align: Layout.Alignment, width: Int, height: Int): Layout? {
        return c_2().a(text)
                .b(makeColor(1.0f, 1.0f, 1.0f, 1.0f)) //textColor
                .a(align) //alignment
                .a((60.0f * width / 750).toInt())//textSize
                .a(3.0f, 1.0f, 1.0f, makeColor(0.3f, 0.0f, 0.0f, 0.0f))//strokeWidth, strokeMiter, strokeJoin, strokeColor
                .d((width * 0.7f).toInt()).c(Int.MAX_VALUE)//maxWidth, maxLine
                .a(true).b(true)
                .a(TextUtils.TruncateAt.END).a()
    }

    /**
     * Refreshes descent and layout together, so genTextBitmap always reads a layout built for the
     * current text.
     */
    private fun updateTextLayout(text: String, align: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL, width: Int, height: Int) {
        descent = updateDescent(align, width, height)
        layout = getLayout(text, align, width, height)
    }

    private fun genTextBitmap(text: String, align: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL, width: Int, height: Int): Bitmap? {
        updateTextLayout(text, align, width, height)
        var bitmap: Bitmap?
        if (layout == null) {
            bitmap = null
        } else {
            var bmpHeight = layout!!.height
            // Rounds each dimension up to an even number, e.g. a 301x57 layout gives a 302x58
            // bitmap.
            if (bmpHeight % 2 == 1) {
                bmpHeight += 1
            }
            var bmpWidth = layout!!.width
            if (bmpWidth % 2 == 1) {
                bmpWidth += 1
            }
            try {
                // An allocation failure is caught and returned as a null bitmap, which the
                // animations treat as a reason to try again on the next frame.
                bitmap = Bitmap.createBitmap(Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888))
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                return null
            }

            val canvas = Canvas(bitmap!!)
            // Adds anti-aliasing and bitmap filtering to every paint the layout draws with.
            canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            layout!!.draw(canvas)
        }
        return bitmap
    }

    /**
     * lyric: 歌词文件解析之后的Lyric实例类,
     * offset: 设置最终应该给到音乐的一些时间偏移
     */
    fun setLyric(lyric: Lyric, offset: Int) {
        // Takes effect on the next onRender, since the sentence is looked up again on every frame.
        this.lyric = lyric
        this.offset = offset
    }

    override fun onInit() {
        //每个Filter在onInit中做一些初始化工作，譬如创建纹理，或申请一些buffer
        textTexture = GlUtil.createTexture(GLES20.GL_TEXTURE_2D)
        textFilter = TextFilter().apply {
            setTextTexture(textTexture)
            apply()
        }
    }

    override fun onRender(frame: Frame?, tsMs: Long): Frame? {
        // Before onInit or after onClear, frames pass through untouched.
        if (textFilter == null) {
            return frame
        }
        frame?.let {
            //获取当前时间的歌词sentence
            val sentence = lyric?.getSentence(lyric?.findLineNo((offset + tsMs).toInt()) ?: 0)
            // On a line change the old bitmap is recycled and cleared so that the next animation
            // call redraws it; a null lyric yields a null sentence, after which no text is drawn.
            if(currentSentence != sentence){
                sentenceBitmap?.recycle()
                sentenceBitmap = null;
                animation = null
                currentSentence = sentence
                // Random.nextInt() % 2 is -1, 0 or 1, so abs gives index 0 or 1.
                animation = demoAnimations[Math.abs(Random.nextInt() % 2)]
                LogUtils.d(TAG, "onRender: ${currentSentence?.mText}")
            }
            //职责：根据当前时间，计算歌词动效渲染的参数
            currentSentence?.let {
                // Elapsed ms within the sentence, e.g. offset 200, tsMs 1000 and start 900 give
                // 300, which is t=0.3 s in the animation.
                animation!!.invoke(offset + tsMs - it.mStartTime, frame.width, frame.height)
            }
            textFilter?.let {
                // Frame size is passed every frame, alongside the ratios that the animation sets.
                it.addUniformParam(UniformParam.FloatParam("videoWidth", frame.width.toFloat()))
                it.addUniformParam(UniformParam.FloatParam("videoHeight", frame.height.toFloat()))
            }
            // Text is composited only once a bitmap has been uploaded for the sentence.
            return if(sentenceBitmap != null){
                textFilter!!.render(frame)
            } else {
                frame
            }
        }
        return frame
    }

    override fun onClear() {
        // Clears the inner filter before the texture it samples is deleted.
        textFilter?.clear()
        textFilter = null
        //业务中创建的资源，比如在以上创建纹理，如果你的业务中有新建一些资源，请在这里完成清理工作，包括纹理和缓冲区等
        GlUtil.glDeleteTextures(1, intArrayOf(textTexture), 0)
    }
}
