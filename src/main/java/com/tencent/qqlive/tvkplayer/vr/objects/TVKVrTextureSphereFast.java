/*
 * Draws a caller-supplied external (OES) video texture onto a full sphere of radius 18, built from
 * 75 rows and 150 columns of segments. One set of texture coordinates serves every eye. The
 * constructor generates the mesh once. render builds the program on first use, binds the mesh,
 * sets the matrix through the director and draws. reset destroys the program so the next render
 * rebuilds it. Unlike TVKVrTextureSphere180, this class changes no depth or blend state and draws
 * no picture sphere.
 */
package com.tencent.qqlive.tvkplayer.vr.objects;

import android.opengl.GLES20;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.vr.config.ITVKVrConfigChooser;
import com.tencent.qqlive.tvkplayer.vr.vrtools.TVKDirector;
import com.tencent.qqlive.tvkplayer.vr.vrtools.TVKProgram;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class TVKVrTextureSphereFast implements ITVKVrSphere {
    private static final String TAG = "TVKPlayer[VRTextureSphereFAST.java]";
    /**
     * Target the incoming textureId is bound to, used instead of GL_TEXTURE_2D.
     */
    private static final int GL_TEXTURE_EXTERNAL_OES = 0x8D65;

    FloatBuffer mVertexBuffer;
    /**
     * The only coordinate set. render accepts eyeIndex but selects nothing with it.
     */
    FloatBuffer mTexCoorBuffer;

    ShortBuffer mIndicesBuffer;

    private int mIndicesNum;

    // Whether init stage is done,include glShader, glProgram.
    private boolean mInitied = false;

    private TVKProgram mProgram;

    /**
     * construct resource for gl FLOAT is 4 byte;int is 4 byte;short is 2 byte
     */
    public TVKVrTextureSphereFast(float radius, ITVKVrConfigChooser mVRConfigChooser) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder()
                .append("TVKVrTextureSphere Construct, View type:")
                .append(mVRConfigChooser);
        StringOptimizer.recycleStringBuilder(sb);
        TVKLogUtil.i(TAG, sb.toString());
        // This is a finer grid than the other spheres: each cell spans 1/75 of the latitude and
        // 1/150 of the longitude.
        generateSphere(18.0f, 75, 150);
        mInitied = false;
        // load shader
        mProgram = new TVKProgram(0);
    }

    @Override
    public void reset() {
        // With the flag cleared, the next render calls init and builds the program again.
        mInitied = false;
        mProgram.destroy();
    }

    /**
     * compile shader Link program Get uniform and attribute
     */
    private boolean init() {
        // The flag is set before building, so the build runs at most once between resets. The
        // result is always true.
        if (!mInitied) {
            mInitied = true;
            mProgram.build(TVKCommParams.getApplicationContext());
        }
        return true;
    }

    /**
     * draw
     *
     * @param director director
     */
    @Override
    public void render(TVKDirector director, int textureId, int viewWidth, int viewHeigth, int eyeIndex) {
        if (!mInitied) {
            init();
        }

        // A textureId of 0 or below skips the draw, although the program has already been built.
        if (textureId > 0) {
            director.updateViewport(viewWidth, viewHeigth);

            mProgram.use();

            int mPositionHandle = mProgram.getPositionHandle();
            GLES20.glVertexAttribPointer(mPositionHandle, 3, GLES20.GL_FLOAT, false, 0, mVertexBuffer);
            GLES20.glEnableVertexAttribArray(mPositionHandle);

            int mTextureCoordinateHandle = mProgram.getTextureCoordinateHandle();
            // Both eyes sample the same coordinates across the whole frame.
            GLES20.glVertexAttribPointer(mTextureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, mTexCoorBuffer);
            GLES20.glEnableVertexAttribArray(mTextureCoordinateHandle);

            // Set ModelViewProjection matrix.
            director.shot(mProgram);

            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            // The video texture is bound to the external target on unit 0.
            GLES20.glBindTexture(GL_TEXTURE_EXTERNAL_OES, textureId);
            GLES20.glDrawElements(GLES20.GL_TRIANGLES, mIndicesNum, GLES20.GL_UNSIGNED_SHORT, mIndicesBuffer);
        }
    }

    /**
     * generate sphere
     *
     * @param r               radius
     * @param segRowNum       row parts
     * @param segColumnNUm    column parts
     */
    private void generateSphere(float r, int segRowNum, int segColumnNUm) {
        // latStep is 1/75 and longStep is 1/150, so v = row/75 and u = col/150 each reach 1 at the
        // last row or column.
        float latStep = 1.0f / (float) segRowNum;
        float longStep = 1.0f / (float) segColumnNUm;

        float[] vertices = new float[(segRowNum + 1) * (segColumnNUm + 1) * 3];

        float[] textureCoordArray = new float[(segRowNum + 1) * (segColumnNUm + 1) * 2];

        short[] indiceList = new short[(segRowNum + 1) * (segColumnNUm + 1) * 6];
        int verticeIndex = 0;
        int textCoorIndex = 0;
        int listIndex = 0;
        float x, y, z;
        // generate sphere vertex position
        for (short row = 0; row < segRowNum + 1; row++) {
            // There are 151 columns, 0 to 150. Column 150 repeats column 0's position with u = 1,
            // so the texture wraps at the seam.
            for (short col = 0; col < (short) (segColumnNUm + 1); col++) {
                x = (float) (Math.cos((float) Math.PI * 2f * (float) col * longStep) * Math.sin((float) Math.PI * (float) row * latStep));
                y = -(float) Math.sin(-(float) Math.PI / 2f + (float) Math.PI * (float) row * latStep);
                z = (float) (Math.sin((float) Math.PI * 2f * (float) col * longStep) * Math.sin((float) Math.PI * (float) row * latStep));

                // For example, col 75 gives u = 0.5 at longitude π, where cos is -1 and x is most
                // negative.
                textureCoordArray[textCoorIndex] = (float) col * longStep;

                textureCoordArray[textCoorIndex + 1] = (float) row * latStep;

                textCoorIndex += 2;

                vertices[verticeIndex++] = x * r;
                vertices[verticeIndex++] = y * r;
                vertices[verticeIndex++] = z * r;
            }
        }

        // specify vertices order for draw
        int step = segColumnNUm + 1;
        for (short row = 0; row < (short) segRowNum; row++) {
            for (short col = 0; col < (short) segColumnNUm; col++) {
                indiceList[listIndex++] = (short) (row * step + col);
                indiceList[listIndex++] = (short) ((row + 1) * step + col);
                indiceList[listIndex++] = (short) (row * step + (col + 1));

                indiceList[listIndex++] = (short) (row * step + (col + 1));
                indiceList[listIndex++] = (short) ((row + 1) * step + col);
                indiceList[listIndex++] = (short) ((row + 1) * step + (col + 1));
            }
        }

        // convert float[] to float buffer
        ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
        vbb.order(ByteOrder.nativeOrder());
        mVertexBuffer = vbb.asFloatBuffer();
        mVertexBuffer.put(vertices);
        ((Buffer) mVertexBuffer).position(0);

        // convert float[]to float buffer for texture
        ByteBuffer cbb = ByteBuffer.allocateDirect(textureCoordArray.length * 4);
        cbb.order(ByteOrder.nativeOrder());
        mTexCoorBuffer = cbb.asFloatBuffer();
        mTexCoorBuffer.put(textureCoordArray);
        ((Buffer) mTexCoorBuffer).position(0);

        // get indices buffer
        ByteBuffer ibb = ByteBuffer.allocateDirect(indiceList.length * 2);
        ibb.order(ByteOrder.nativeOrder());
        mIndicesBuffer = ibb.asShortBuffer();
        mIndicesBuffer.put(indiceList);
        ((Buffer) mIndicesBuffer).position(0);

        // The count is the full array length, 76*151*6 = 68856, while the loops write 75*150*6 =
        // 67500 entries.
        mIndicesNum = indiceList.length;
    }

}
