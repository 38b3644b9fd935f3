/*
 * Blends two textures into one frame with an OpenGL ES 2.0 program that mixes their samples by an
 * alpha weight. It draws a pixel-space quad either into an offscreen framebuffer or into whatever
 * target is already bound. Callers set the renderer size and the screen flag, then call
 * setDesTextureInfo with the target texture so a framebuffer gets attached to it, then call
 * applyFilter each frame. applyFilter creates the program, and the framebuffer when rendering
 * offscreen, if they are missing. The program, framebuffer, vertex buffer, saved viewport and
 * target texture are state shared across calls; clearBufferAndProgram and release tear them down,
 * and every call needs a current GL context.
 */
package com.tencent.dorlevel.video

import android.graphics.Matrix
import android.opengl.GLES20
import android.util.Log
import com.tencent.tav.coremedia.CGRect
import com.tencent.tav.coremedia.TextureInfo
import com.tencent.tav.decoder.DecoderUtils
import com.tencent.tav.decoder.Program
import com.tencent.tav.decoder.RenderContext
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

open class TransitionsFilter {



    private var program: Int = 0
    private var triangleVertices: FloatBuffer? = null
    private var textureHandle2: Int = 0

    /**
     * Program.createProgram fills this with the two shader ids, which release deletes and zeroes.
     */
    private val shaderIndexes = IntArray(2)

    /**
     * -1 means no framebuffer; any other value is the framebuffer attached to lastTextureInfo's
     * texture.
     */
    private var frameBuffer = -1
    /**
     * The render target texture. applyFilter returns it in offscreen mode and release deletes it,
     * so this class owns it once it is passed in.
     */
    private var lastTextureInfo: TextureInfo? = null
    /**
     * Used for the framebuffer texture storage size, the viewport and uScreenSize, so set it
     * before setDesTextureInfo.
     */
    private var rendererWidth: Int = 0
    private var rendererHeight: Int = 0
    /**
     * When true, no framebuffer is made lazily and applyFilter returns null instead of the target
     * texture.
     */
    private var renderForScreen: Boolean = false

    fun setRendererWidth(rendererWidth: Int) {
        this.rendererWidth = rendererWidth
    }

    fun setRendererHeight(rendererHeight: Int) {
        this.rendererHeight = rendererHeight
    }

    fun setRenderForScreen(renderForScreen: Boolean) {
        this.renderForScreen = renderForScreen
    }

    private var uMatrixHandle: Int = 0
    private var uAlphaHandle: Int = 0
    private var aPositionHandle: Int = 0
    private var stMatrixHandle: Int = 0
    private var uScreenSizeHandle: Int = 0
    private var uTextureSizeHandle: Int = 0

    /**
     * Allocates a direct native-order buffer with room for 16 floats (4*4*4 = 64 bytes), links the
     * program, then looks up each attribute and uniform location. A failed link or a missing
     * location prints a stack trace and returns early, which leaves the later handles unchanged
     * and keeps the program.
     */
    private fun initShaders(vertexShader: String, fragmentShader: String) {
        triangleVertices = ByteBuffer.allocateDirect(
                4 * 4 * FLOAT_SIZE_BYTES).order(
                ByteOrder.nativeOrder()).asFloatBuffer()

        program = Program.createProgram(vertexShader, fragmentShader, shaderIndexes)
        if (program == 0) {
            RuntimeException("failed creating program").printStackTrace()
            return
        }

        aPositionHandle = GLES20.glGetAttribLocation(program, "aPosition")
        RenderContext.checkEglError("glGetAttribLocation aPosition")
        if (aPositionHandle == -1) {
            RuntimeException("Could not get attribute location for aPosition").printStackTrace()
            return
        }

        uMatrixHandle = GLES20.glGetUniformLocation(program, "uMatrix")
        RenderContext.checkEglError("glGetUniformLocation uMatrix")
        if (uMatrixHandle == -1) {
            RuntimeException("Could not get uniform location for uMatrix").printStackTrace()
            return
        }

        uAlphaHandle = GLES20.glGetUniformLocation(program, "uAlpha")
        RenderContext.checkEglError("glGetUniformLocation uAlpha")
        if (uAlphaHandle == -1) {
            RuntimeException("Could not get uniform location for uAlpha").printStackTrace()
            return
        }

        stMatrixHandle = GLES20.glGetUniformLocation(program, "stMatrix")
        RenderContext.checkEglError("glGetUniformLocation stMatrix")
        if (stMatrixHandle == -1) {
            RuntimeException("Could not get uniform location for stMatrix").printStackTrace()
            return
        }
        uScreenSizeHandle = GLES20.glGetUniformLocation(program, "uScreenSize")
        RenderContext.checkEglError("glGetUniformLocation uScreenSize")
        if (uScreenSizeHandle == -1) {
            RuntimeException("Could not get uniform location for uScreenSize").printStackTrace()
            return
        }
        uTextureSizeHandle = GLES20.glGetUniformLocation(program, "uTextureSize")
        RenderContext.checkEglError("glGetUniformLocation uTextureSize")
        if (uTextureSizeHandle == -1) {
            RuntimeException("Could not get uniform location for uTextureSize").printStackTrace()
        }

        textureHandle2 = GLES20.glGetUniformLocation(program, "sTextureOES2")
        RenderContext.checkEglError("glGetUniformLocation textureHandle2")
        if (textureHandle2 == -1) {
            RuntimeException("Could not get uniform location for uTextureSize").printStackTrace()
            return
        }


    }

    /**
     * Gives the target texture RGB storage of rendererWidth by rendererHeight, which discards its
     * previous content, and attaches it as color attachment 0 of a new framebuffer.
     */
    private fun initFrameBuffer(textureInfo: TextureInfo) {
        // Only GL_TEXTURE_2D is accepted as the attachment; any other texture type throws.
        if (textureInfo.textureType != GLES20.GL_TEXTURE_2D) {
            throw RuntimeException("纹理类型不可为OES")
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureInfo.textureID)
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGB, rendererWidth,
                rendererHeight, 0, GLES20.GL_RGB, GLES20.GL_UNSIGNED_BYTE, null)

        val frameBuffers = IntArray(1)
        GLES20.glGenFramebuffers(1, frameBuffers, 0)

        val frameBuffer = frameBuffers[0]
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer)
        RenderContext.checkEglError("glBindFramebuffer frameBuffer")

        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER,
                GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureInfo.textureID, 0)
        RenderContext.checkEglError("glCheckFramebufferStatus frameBuffer")

        // If the framebuffer is incomplete, the new id is deleted and this.frameBuffer stays -1,
        // so initBufferAndShader tries again on the next applyFilter.
        if (GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER) != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            RuntimeException("EGL error encountered: FramebufferStatus is not complete.").printStackTrace()
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
            GLES20.glDeleteFramebuffers(1, frameBuffers, 0)
        } else {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
            this.frameBuffer = frameBuffer
        }
    }

    /**
     * Rebuilds only when the target differs by TextureInfo equality. The program is dropped here
     * too, so applyFilter relinks it.
     */
    fun setDesTextureInfo(textureInfo: TextureInfo) {
        if (lastTextureInfo == null || lastTextureInfo != textureInfo) {
            clearBufferAndProgram()
            initFrameBuffer(textureInfo)
        }
        lastTextureInfo = textureInfo
    }

    /**
     * Unlike release, this leaves the shaders and the target texture alone.
     */
    fun clearBufferAndProgram() {
        if (frameBuffer != -1) {
            GLES20.glDeleteFramebuffers(1, intArrayOf(frameBuffer), 0)
            frameBuffer = -1
        }
        if (program > 0) {
            GLES20.glDeleteProgram(program)
            program = 0
        }
    }

    /**
     * Returns null if either input is null. Otherwise it draws the blend, then returns
     * lastTextureInfo when rendering offscreen and null when renderForScreen is set.
     */
    fun applyFilter(
        srcTextureInfo: TextureInfo?,
        desTextureInfo: TextureInfo?,
        alpha: Float,
        crop: CGRect?
    ): TextureInfo? {
        var textureInfo: TextureInfo?
        if (srcTextureInfo == null || desTextureInfo == null) {
            return null
        }

        // Must run before initTriangleVertices, because initShaders allocates the vertex buffer
        // that it fills.
        initBufferAndShader()
        initTriangleVertices(srcTextureInfo, desTextureInfo, crop)

        // Saves the current viewport so it can be restored after drawing into the framebuffer.
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, defaultViewport, 0)
        if (frameBuffer != -1) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer)
            GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, defaultViewport, 0)
            // The framebuffer texture was sized to the renderer, so the viewport is set to match
            // it.
            GLES20.glViewport(0, 0, rendererWidth, rendererHeight)
        }

        GLES20.glUseProgram(program)
        RenderContext.checkEglError("glUseProgram")

        val matrix = DecoderUtils.toOpenGL2DMatrix(null)
        assignmentShader(srcTextureInfo, desTextureInfo, matrix, null, alpha)

        // Four vertices drawn as a triangle strip form the two triangles of the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        RenderContext.checkEglError("glDrawArrays")

        finishDraw(srcTextureInfo.textureType)

        if (frameBuffer != -1) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
            GLES20.glViewport(defaultViewport[0], defaultViewport[1], defaultViewport[2], defaultViewport[3])
        }

        textureInfo = if (renderForScreen) {
            null
        } else {
            lastTextureInfo
        }
        return textureInfo
    }

    /**
     * Offscreen mode needs setDesTextureInfo to have been called first, because a null
     * lastTextureInfo throws on the !! here.
     */
    private fun initBufferAndShader() {
        if (!renderForScreen && frameBuffer == -1) {
            initFrameBuffer(lastTextureInfo!!)
        }
        if (program == 0) {
            // The vertex shader takes positions in pixels, moves them by uMatrix, and maps them to
            // clip space by dividing by uScreenSize; with width 1280, x=0 maps to -1 and x=1280
            // maps to 1. Texture coordinates are the same pixel position divided by uTextureSize,
            // then moved by stMatrix. The fragment shader mixes the two samplers by uAlpha, so 0
            // gives the first and 1 gives the second.
            initShaders(
                    "uniform vec2 uScreenSize;\n" +
                            "uniform vec2 uTextureSize;\n" +
                            "uniform mat3 uMatrix;\n" +
                            "uniform mat3 stMatrix;\n" +
                            "attribute vec2 aPosition;\n" +
                            "varying vec2 vTextureCoord;\n" +
                            "void main() {\n" +
                            "  vec3 position = uMatrix * vec3(aPosition, 1);\n" +
                            "  vec2 clipSpace = (position.xy / uScreenSize) * 2.0 - 1.0;\n" +
                            "  gl_Position = vec4(clipSpace, 0, 1);\n" +
                            "  vec3 coord = vec3(aPosition / uTextureSize, 1);\n" +
                            "  vTextureCoord = (stMatrix * coord).xy;\n" +
                            "}\n", "precision mediump float;\n" +
                    "varying vec2 vTextureCoord;\n" +
                    "uniform sampler2D sTextureOES;\n" +
                    "uniform sampler2D sTextureOES2;\n" +
                    "uniform float uAlpha;\n" +
                    "void main() {\n" +
                    "  vec4 color = texture2D(sTextureOES, vTextureCoord);\n" +
                    "  vec4 color2 = texture2D(sTextureOES2, vTextureCoord);\n" +
                    "  gl_FragColor = mix(color, color2, uAlpha);\n" +
                    "}\n")
        }

        RenderContext.checkEglError("onDrawFrame start")
    }

    /**
     * Builds the quad corners in source pixel space, clamped to the source size. With no crop, the
     * rect covers the larger of the two textures. Example: source 1280x720 and second texture
     * 1920x1080 give a 1920x1080 rect; right and bottom then clamp to 1280 and 720 with an error
     * log, giving the strip (0,720), (0,0), (1280,720), (1280,0).
     */
    private fun initTriangleVertices(srcTextureInfo: TextureInfo, desTextureInfo: TextureInfo, crop: CGRect?) {

        val tempCrop = crop ?: CGRect(0f, 0f, Math.max(srcTextureInfo.width, desTextureInfo.width).toFloat(), Math.max(srcTextureInfo.height, desTextureInfo.height).toFloat())
        // A given crop is the same object as tempCrop, so its size is clamped in place to the
        // source size, which changes the caller's CGRect.
        if (crop != null) {
            crop.size.width = Math.min(srcTextureInfo.width.toFloat(), crop.size.width)
            crop.size.height = Math.min(srcTextureInfo.height.toFloat(), crop.size.height)
        }
        var right = tempCrop.origin.x + tempCrop.size.width
        if (right > srcTextureInfo.width) {
            right = srcTextureInfo.width.toFloat()
            Log.e("MultiTextureFilter", "applyFilter: crop right pixel exceed texture width")
        }
        var bottom = tempCrop.origin.y + tempCrop.size.height
        if (bottom > srcTextureInfo.height) {
            bottom = srcTextureInfo.height.toFloat()
            Log.e("MultiTextureFilter", "applyFilter: crop bottom pixel exceed texture height")
        }

        // The corner order is bottom-left, top-left, bottom-right, top-right, so the two strip
        // triangles cover the whole rectangle.
        val triangleVerticesData = floatArrayOf(
                tempCrop.origin.x, bottom, tempCrop.origin.x, tempCrop.origin.y,
                right, bottom, right, tempCrop.origin.y
        )
        // Rewinding makes the 8 floats overwrite the previous frame's quad from index 0.
        triangleVertices!!.rewind()
        triangleVertices!!.put(triangleVerticesData)
    }

    /**
     * Holds x, y, width and height of the viewport in effect before applyFilter binds its
     * framebuffer.
     */
    private val defaultViewport = IntArray(4)

    /**
     * Sets every uniform and the vertex attribute for one draw. The two input textures go to
     * texture units 0 and 1, and applyFilter passes stMatrix as null.
     */
    private fun assignmentShader(srcTextureInfo: TextureInfo, desTextureInfo: TextureInfo, matrix: FloatArray, stMatrix: Matrix?, alpha: Float) {
        GLES20.glUniformMatrix3fv(uMatrixHandle, 1, false, matrix, 0)
        GLES20.glUniform1f(uAlphaHandle, alpha)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(srcTextureInfo.textureType, srcTextureInfo.textureID)
        GLES20.glUniform1i(textureHandle2, 0)

        GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
        GLES20.glBindTexture(desTextureInfo.textureType, desTextureInfo.textureID)
        GLES20.glUniform1i(textureHandle2, 1)

        triangleVertices!!.position(0)
        // Two floats per vertex with an 8-byte stride read the packed x,y pairs.
        GLES20.glVertexAttribPointer(aPositionHandle, 2, GLES20.GL_FLOAT, false, 2 * FLOAT_SIZE_BYTES, triangleVertices)
        RenderContext.checkEglError("glVertexAttribPointer maPosition")
        GLES20.glEnableVertexAttribArray(aPositionHandle)
        RenderContext.checkEglError("glEnableVertexAttribArray aPositionHandle")


        val stMatrix3 = DecoderUtils.toOpenGL2DMatrix(stMatrix)
        GLES20.glUniformMatrix3fv(stMatrixHandle, 1, false, stMatrix3, 0)

        // uTextureSize is the source size because the quad is laid out in source pixel units.
        GLES20.glUniform2f(uTextureSizeHandle, srcTextureInfo.width.toFloat(), srcTextureInfo.height.toFloat())
        GLES20.glUniform2f(uScreenSizeHandle, rendererWidth.toFloat(), rendererHeight.toFloat())
    }


    /**
     * Unbinds only unit 0; unit 1 keeps the second texture bound.
     */
    private fun finishDraw(textureType: Int) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(textureType, 0)
    }

    /**
     * Deletes the framebuffer, target texture, program and both shaders, and resets their ids. A
     * target must then be given again through setDesTextureInfo before offscreen drawing.
     */
    fun release() {

        if (frameBuffer != -1) {
            GLES20.glDeleteFramebuffers(1, intArrayOf(frameBuffer), 0)
            frameBuffer = -1
        }

        if (lastTextureInfo != null) {
            val textures = IntArray(1)
            textures[0] = lastTextureInfo!!.textureID
            GLES20.glDeleteTextures(1, textures, 0)
            lastTextureInfo = null
        }


        if (program > 0) {
            GLES20.glDeleteProgram(program)
            program = 0
        }

        for (i in shaderIndexes.indices) {
            GLES20.glDeleteShader(shaderIndexes[i])
            shaderIndexes[i] = 0
        }
    }


    companion object {

        /**
         * Byte size of a Java float, used for the buffer size and the vertex stride.
         */
        private const val FLOAT_SIZE_BYTES = 4
    }
}
