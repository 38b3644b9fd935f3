/*
 * Keeps the vertex and texture-coordinate data for one 2D draw in direct float buffers, together
 * with a GL texture id and an alpha value. uploadTexture loads bitmaps into that texture, and
 * release deletes it. These GL calls need a current OpenGL ES context on the calling thread.
 */
package com.tencent.dorlevel.recording.record.gl;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import com.tencent.caster.lib.StringOptimizer;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Holds the vertex and texture coordinate buffers, an alpha value and a
 * texture for drawing a 2D texture.
 */
public class TextureDrawer2D {
    private float alpha = -1f;

    private final FloatBuffer vertexBuffer;
    private final FloatBuffer texCoordBuffer;
    private int mTexId;

    /**
     * Construct TextureDrawer2D
     *
     * @param vertices vertices drawn
     * @param texCoords texCoords
     */
    public TextureDrawer2D(float[] vertices, float[] texCoords) {
        // 32 bytes hold 8 floats, i.e. four x,y pairs; more than 8 values in vertices throws a
        // BufferOverflowException. Native byte order is what GL expects for client-side arrays.
        vertexBuffer = ByteBuffer
                .allocateDirect(32)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        // flip sets the limit to the number of floats written and moves the position back to 0, so
        // readers start at the first value.
        vertexBuffer.put(vertices);
        ((Buffer) vertexBuffer).flip();

        texCoordBuffer = ByteBuffer
                .allocateDirect(32)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        texCoordBuffer.put(texCoords);
        ((Buffer) texCoordBuffer).flip();

        mTexId = GlTextures.generate();
    }

    public TextureDrawer2D() {
        this(GlQuad.Companion.getVertices(), GlQuad.Companion.getTexCoords());
    }

    public void release() {
        // Only a positive id is deleted, and setting it to -1 afterwards makes a second call do
        // nothing.
        if (mTexId > 0) {
            GLES20.glDeleteTextures(1, new int[]{mTexId}, 0);
            mTexId = -1;
        }
    }

    /**
     * clear resets the position and limit so the new data is written from index 0; the same
     * 8-float capacity applies.
     */
    public TextureDrawer2D setVertices(float[] vertices) {
        ((Buffer) vertexBuffer).clear();
        vertexBuffer.put(vertices);
        ((Buffer) vertexBuffer).flip();
        return this;
    }

    public TextureDrawer2D setTexCoords(float[] texCoords) {
        ((Buffer) texCoordBuffer).clear();
        texCoordBuffer.put(texCoords);
        ((Buffer) texCoordBuffer).flip();
        return this;
    }

    public FloatBuffer getVertexBuffer() {
        return vertexBuffer;
    }

    public FloatBuffer getTexCoordBuffer() {
        return texCoordBuffer;
    }

    public float getAlpha() {
        return alpha;
    }

    public TextureDrawer2D setAlpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public int getTextureId() {
        return mTexId;
    }

    public void uploadTexture(Bitmap bitmap) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("uploadTexture, bitmap=").append(bitmap);
        StringOptimizer.recycleStringBuilder(builder);
        Log.d("CustomGLDrawer2D", builder.toString());
        // A null bitmap is only logged; otherwise the texture is bound, filled from the bitmap at
        // mip level 0, and then unbound so that later texture calls cannot change it.
        if (bitmap != null) {
            // bind the texture in OpenGL
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTexId);

            // load the bitmap into the bound texture.
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);

            // we are done messing with this texture so clear it
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        }
    }
}
