/*
 * Draws one texture onto a quad covering the whole viewport of a chosen framebuffer, using a GLES
 * 2.0 program that is built lazily and rebuilt whenever the texture type passed to draw changes.
 * Each draw overload first checks mProgramReady and mLastTextureType and calls createProgram when
 * needed. createProgram fills the fragment shader template with an external-OES or plain 2D
 * sampler, looks up attribute and uniform locations and fills the default buffers. drawQuad then
 * binds, clears and sizes the target, binds the texture on unit 0 and draws a four-vertex triangle
 * strip. draw and release issue GL calls, so they must run on a thread with a current GL context.
 */
package com.tencent.monet.egl;

import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.monet.log.MonetLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class TextureRenderer {
    /**
     * Locations are looked up in createProgram; GL returns -1 for a name the linked program does
     * not use.
     */
    private int mTextureUniform;
    private int mTexCoordAttrib;
    private int mPositionAttrib;
    /**
     * Default vertex and texture coordinate buffers, rebuilt on each createProgram; the draw
     * overload that takes buffers uses them only where it gets null.
     */
    private FloatBuffer mVertexBuffer;
    private FloatBuffer mTexCoordBuffer;
    /**
     * Values of zero or below mean there is no usable program, and draw then skips drawing.
     */
    private int mProgram = -1;
    private Context mContext;
    private boolean mProgramReady = false;
    /**
     * Starts at a value that equals neither type; the first draw rebuilds anyway because
     * mProgramReady starts false.
     */
    private int mLastTextureType = 10000;

    /**
     * Texture coordinate i pairs with vertex i, so clip-space bottom-left (-1,-1) samples (0,0)
     * and top-left (-1,1) samples (0,1).
     */
    private float mTextCoord[] =  {
            0.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 0.0f,
            1.0f, 1.0f,
    };

    /**
     * Corners in the order bottom-left, top-left, bottom-right, top-right, which GL_TRIANGLE_STRIP
     * turns into two triangles covering the viewport.
     */
    private float mVertexCoord[] =  {
            -1.0f, -1.0f,
            -1.0f,  1.0f,
            1.0f, -1.0f,
            1.0f,  1.0f,
    };

    /**
     * The first %s takes the extension directive, placed ahead of the precision statement because
     * extension directives must come before other shader code; the second %s takes the sampler
     * declaration.
     */
    private String mFragmentShaderFormat = "%s\n" +
            "precision mediump float;\n" +
            "%s\n" +
            "varying vec2 v_TexCoordinate;\n" +
            "void main () {\n" +
            "    vec4 color = texture2D(vTexture, v_TexCoordinate);\n" +
            "    gl_FragColor = color;\n" +
            "}";

    private String mVertexShaderSource = "attribute vec4 vPosition;\n" +
            "attribute vec4 vTexCoordinate;\n" +
            "varying vec2 v_TexCoordinate;\n" +
            "void main () {\n" +
            "    v_TexCoordinate = vTexCoordinate.xy;\n" +
            "    gl_Position = vPosition;\n" +
            "}";

    public TextureRenderer(Context context) {
        mContext = context;
        mProgramReady = false;
    }

    // 10002 is an external OES texture, 10001 a normal 2D texture.
    private boolean createProgram(int textureType) {

        String fragmentShaderSource = "";
        if (textureType == 10002) {
            fragmentShaderSource = String.format(mFragmentShaderFormat,
                    "#extension GL_OES_EGL_image_external : require",
                    "uniform samplerExternalOES vTexture;");
        } else if (textureType == 10001) {
            fragmentShaderSource = String.format(mFragmentShaderFormat,
                    "",
                    "uniform sampler2D vTexture;");
        } else {
            // Any type other than 10001 or 10002 gets the same sampler2D shader as 10001.
            fragmentShaderSource = String.format(mFragmentShaderFormat,
                    "",
                    "uniform sampler2D vTexture;");
        }
        // Deletes the program built for the previous texture type before building the new one.
        if (mProgram > 0) {
            GLES20.glDeleteProgram(mProgram);
        }
        mProgram = GlShaderUtils.createProgram(mVertexShaderSource, fragmentShaderSource);

        // On failure mProgram stays at zero or below and the caller sets mProgramReady false, so
        // every later draw retries createProgram and then skips drawing.
        if (mProgram <= 0) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("Program create error! program = ")
                    .append(mProgram);
            StringOptimizer.recycleStringBuilder(builder);
            MonetLog.e(TextureRenderer.TAG, builder.toString());
            return false;
        }
        GLES20.glUseProgram(mProgram);
        mTextureUniform = GLES20.glGetUniformLocation(mProgram, "vTexture");
        mTexCoordAttrib = GLES20.glGetAttribLocation(mProgram, "vTexCoordinate");
        mPositionAttrib = GLES20.glGetAttribLocation(mProgram, "vPosition");

        //  float buffer
        ByteBuffer bb = ByteBuffer.allocateDirect(4 * mVertexCoord.length);
        bb.order(ByteOrder.nativeOrder());
        mVertexBuffer = bb.asFloatBuffer();
        mVertexBuffer.put(mVertexCoord);
        // Rewinds to the first float, since put leaves the position at the end and
        // glVertexAttribPointer reads from the current position.
        mVertexBuffer.position(0);

        ByteBuffer tbb = ByteBuffer.allocateDirect(4 * mTextCoord.length);
        tbb.order(ByteOrder.nativeOrder());
        mTexCoordBuffer = tbb.asFloatBuffer();
        mTexCoordBuffer.put(mTextCoord);
        mTexCoordBuffer.position(0);

        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("Program create, program = ")
                .append(mProgram);
        StringOptimizer.recycleStringBuilder(builder);
        MonetLog.i(TextureRenderer.TAG, builder.toString());
        return true;
    }

    public void draw(int textureId, int textureType, int width, int height) {
        draw(textureId, textureType, width, height, 0);
    }
    public void draw(int textureId, int textureType, int width, int height, int outputFrameBuffer) {

        // Example: a draw with 10001 followed by one with 10002 rebuilds the program with the
        // samplerExternalOES shader; repeated calls with 10002 reuse it.
        if (!mProgramReady || textureType != mLastTextureType) {
            boolean ready = createProgram(textureType);
            if (ready) {
                mProgramReady = true;
            }
            else {
                mProgramReady = false;
            }
            mLastTextureType = textureType;
        }
        if (mProgram <= 0) {
            MonetLog.e(TextureRenderer.TAG, "Program  error! no draw!");
            return;
        }
        drawQuad(textureId, textureType, width, height, outputFrameBuffer, mVertexBuffer, mTexCoordBuffer);
    }

    /**
     * Works like the five-argument draw, but a non-null vertexBuffer or textureBuffer replaces the
     * matching default buffer.
     */
    public void draw(int textureId, int textureType, int width, int height, int outputFrameBuffer, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        if (!mProgramReady || textureType != mLastTextureType) {
            boolean ready =createProgram(textureType);
            if (ready) {
                mProgramReady = true;
            }
            else {
                mProgramReady = false;
            }
            mLastTextureType = textureType;
        }
        if (mProgram <= 0) {
            MonetLog.e(TextureRenderer.TAG, "Program  error! no draw!");
            return;
        }
        drawQuad(textureId, textureType, width, height, outputFrameBuffer, vertexBuffer == null ? mVertexBuffer : vertexBuffer, textureBuffer == null ? mTexCoordBuffer : textureBuffer);
    }

    private void drawQuad(int textureId, int textureType, int width, int height, int outputFrameBuffer, FloatBuffer vBuffer, FloatBuffer tBuffer) {
        // Framebuffer 0 is the default framebuffer of the current surface; the target is cleared
        // to transparent black before drawing.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, outputFrameBuffer);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // width and height set the viewport and so the drawn size; they are not read from the
        // texture.
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(mProgram);

        GLES20.glEnableVertexAttribArray(mPositionAttrib);
        GLES20.glVertexAttribPointer(mPositionAttrib, 2, GLES20.GL_FLOAT, false,
                0, vBuffer);

        // Unit 0 here matches the value 0 given to the sampler uniform below.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);

        // The bind target has to match the sampler type compiled into the program for this texture
        // type.
        if (textureType == 10001) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        }
        else if (textureType == 10002) {
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        }
        else {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        }

        GLES20.glUniform1i(mTextureUniform, 0);
        GLES20.glEnableVertexAttribArray(mTexCoordAttrib);
        GLES20.glVertexAttribPointer(mTexCoordAttrib, 2, GLES20.GL_FLOAT, false,
                0, tBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // Attributes are disabled and the default framebuffer is rebound, so later GL work starts
        // from that state.
        GLES20.glDisableVertexAttribArray(mPositionAttrib);
        GLES20.glDisableVertexAttribArray(mTexCoordAttrib);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * Deletes the program if one exists; this must run on the thread whose GL context created it.
     */
    public void release() {
        if (mProgram > 0) {
            GLES20.glDeleteProgram(mProgram);
        }
    }

    private static final String TAG = "[Monet]TPMonetTextureRenderer";
}
