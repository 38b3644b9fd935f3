/*
 * Draws a still picture onto a full sphere of radius 18; the picture comes from the file named by
 * the config's FILE_NAME entry. The constructor builds a 61 by 61 vertex mesh whose coordinates
 * span the whole image, and calls initShader at once to build the program and load the texture.
 * render binds the mesh and the 2D texture and draws, without setting depth or blend state itself.
 * TVKVrTextureSphere180 calls render after its video draw while both states are still on. reset
 * destroys the program so the next render builds it and loads the picture again.
 */
package com.tencent.qqlive.tvkplayer.vr.objects;

import android.opengl.GLES20;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKUtils;
import com.tencent.qqlive.tvkplayer.vr.config.ITVKVrConfigChooser;
import com.tencent.qqlive.tvkplayer.vr.vrtools.TVKDirector;
import com.tencent.qqlive.tvkplayer.vr.vrtools.TVKProgram;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class TVKVrTextureSphere360Pic {
    private static final String TAG = "TVKPlayer[VRTextureSphereFAST.java]";

    FloatBuffer mVertexBuffer;
    /**
     * Both coordinate buffers hold identical values, so eyeIndex does not change what is sampled.
     */
    FloatBuffer mTexCoorBuffer;
    FloatBuffer mTexCoorBufferRight;

    ShortBuffer mIndicesBuffer;

    private int mIndicesNum;

    // Whether init stage is done,include glShader, glProgram.
    private boolean mInitied = false;

    private TVKProgram mProgram;
    private ITVKVrConfigChooser mVRConfigChooser;
    /**
     * GL texture name of the loaded picture. render draws only when this is above 0.
     */
    private int mTextureID;

    /**
     * construct resource for gl FLOAT is 4 byte;int is 4 byte;short is 2 byte
     */
    public TVKVrTextureSphere360Pic(float radius, ITVKVrConfigChooser mVRConfigChooser) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder()
                .append("TVKVrTextureSphere Construct, View type:")
                .append(mVRConfigChooser);
        StringOptimizer.recycleStringBuilder(sb);
        TVKLogUtil.i(TAG, sb.toString());
        // The mesh is fixed at radius 18 and a 60 by 60 grid, whatever radius is passed in.
        generateSphere(18.0f, 60, 60);
        mInitied = false;
        // load shader
        this.mVRConfigChooser = mVRConfigChooser;
        // Built with argument 1, where the video spheres use 0.
        mProgram = new TVKProgram(1);
        // Unlike the video spheres, the program and texture are built during construction rather
        // than on first render.
        initShader();
    }

    public void reset() {
        // The texture name is kept. The next render goes through initShader, which builds the
        // program and loads the file again.
        mInitied = false;
        mProgram.destroy();
    }

    /**
     * compile shader Link program Get uniform and attribute
     */
    public void initShader() {
        if (!mInitied) {
            mInitied = true;
            mProgram.build(TVKCommParams.getApplicationContext());
            // This reads FILE_NAME with no null checks, so the chooser, its config and its map
            // must all be non-null. TVKVrTextureSphere180 tests all of these before constructing
            // this class.
            mTextureID = TVKUtils.getTextureFromBitmap(TVKCommParams.getApplicationContext(), (String) mVRConfigChooser.getVRConfig().getVRConfigMap().get("FILE_NAME"));
        }
    }

    /**
     * draw
     *
     * @param director director
     */
    public void render(TVKDirector director, int viewWidth, int viewHeigth, int eyeIndex) {
        if (!mInitied) {
            initShader();
        }
        // A texture name of 0 or below skips the draw entirely.
        if (mTextureID > 0) {
            director.updateViewport(viewWidth, viewHeigth);

            mProgram.use();

            int mPositionHandle = mProgram.getPositionHandle();
            GLES20.glVertexAttribPointer(mPositionHandle, 3, GLES20.GL_FLOAT, false, 0, mVertexBuffer);
            GLES20.glEnableVertexAttribArray(mPositionHandle);

            int mTextureCoordinateHandle = mProgram.getTextureCoordinateHandle();
            if (eyeIndex == 1) {
                GLES20.glVertexAttribPointer(mTextureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, mTexCoorBufferRight);
            } else {
                GLES20.glVertexAttribPointer(mTextureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, mTexCoorBuffer);
            }

            GLES20.glEnableVertexAttribArray(mTextureCoordinateHandle);

            // Set ModelViewProjection matrix.
            director.shot(mProgram);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            // Bound as an ordinary 2D texture, where the video spheres bind the external target.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureID);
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
        // Both steps are 1/60, so u = col/60 and v = row/60 each cover 0 to 1 across the whole
        // picture.
        float latStep = 1.0f / (float) segRowNum;
        float longStep = 1.0f / (float) segColumnNUm;

        float[] vertices = new float[(segRowNum + 1) * (segColumnNUm + 1) * 3];

        float[] textureCoordArray = new float[(segRowNum + 1) * (segColumnNUm + 1) * 2];
        float[] textureCoordArrayRight = new float[(segRowNum + 1) * (segColumnNUm + 1) * 2];

        short[] indiceList = new short[(segRowNum + 1) * (segColumnNUm + 1) * 6];
        int verticeIndex = 0;
        int textCoorIndex = 0;
        int listIndex = 0;
        float x, y, z;
        // generate sphere vertex position
        for (short row = 0; row < segRowNum + 1; row++) {
            // Column 60 sits at the same position as column 0 but has u = 1 instead of 0. The seam
            // therefore closes without a triangle interpolating back across the image.
            for (short col = 0; col < (short) (segColumnNUm + 1); col++) {
                x = (float) (Math.cos((float) Math.PI * 2f * (float) col * longStep) * Math.sin((float) Math.PI * (float) row * latStep));
                y = -(float) Math.sin(-(float) Math.PI / 2f + (float) Math.PI * (float) row * latStep);
                z = (float) (Math.sin((float) Math.PI * 2f * (float) col * longStep) * Math.sin((float) Math.PI * (float) row * latStep));
                textureCoordArray[textCoorIndex] = (float) col * longStep;
                textureCoordArrayRight[textCoorIndex] = (float) col * longStep;

                textCoorIndex++;
                textureCoordArray[textCoorIndex] = (float) row * latStep;
                textureCoordArrayRight[textCoorIndex] = (float) row * latStep;

                textCoorIndex++;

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

        // convert float[]to float buffer for texture right
        ByteBuffer cbbRight = ByteBuffer.allocateDirect(textureCoordArrayRight.length * 4);
        cbbRight.order(ByteOrder.nativeOrder());
        mTexCoorBufferRight = cbbRight.asFloatBuffer();
        mTexCoorBufferRight.put(textureCoordArrayRight);
        ((Buffer) mTexCoorBufferRight).position(0);

        // get indices buffer
        ByteBuffer ibb = ByteBuffer.allocateDirect(indiceList.length * 2);
        ibb.order(ByteOrder.nativeOrder());
        mIndicesBuffer = ibb.asShortBuffer();
        mIndicesBuffer.put(indiceList);
        ((Buffer) mIndicesBuffer).position(0);

        // The count is the full array length, 61*61*6 = 22326, while the loops write 60*60*6 =
        // 21600 entries.
        mIndicesNum = indiceList.length;
    }

}
