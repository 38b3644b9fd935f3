/*
 * Draws a caller-supplied external (OES) video texture onto half of a sphere, with separate
 * texture coordinates for each eye, and can draw a still-picture sphere on top. The constructor
 * builds the mesh once: 61 rows by 31 columns of vertices spanning longitude π/2 to 3π/2. It also
 * creates the picture sphere when the config allows. render builds the program on first use,
 * enables depth test and alpha blending, binds the mesh, picks coordinates by eye and draws, then
 * draws the picture sphere and turns both states off. reset destroys the program so the next
 * render rebuilds it.
 */
package com.tencent.qqlive.tvkplayer.vr.objects;

import android.opengl.GLES20;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.vr.config.ITVKVrConfigChooser;
import com.tencent.qqlive.tvkplayer.vr.vrtools.TVKDirector;
import com.tencent.qqlive.tvkplayer.vr.vrtools.TVKProgram;
import com.tencent.qqlive.tvkplayer.vr.vrtools.utils.TVKGLUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class TVKVrTextureSphere180 implements ITVKVrSphere {
    private static final String TAG = "TVKPlayer[TVKVrTextureSphere180.java]";
    /**
     * Target the incoming textureId is bound to, used instead of GL_TEXTURE_2D.
     */
    private static final int GL_TEXTURE_EXTERNAL_OES = 0x8D65;

    /**
     * Direct buffer of x, y, z per vertex, filled once in generateSphere and pointed to again on
     * every render.
     */
    FloatBuffer mVertexBuffer;
    /**
     * Coordinates for every eyeIndex other than 1: u runs over the right half of the frame, 0.5 to
     * 1.0.
     */
    FloatBuffer mTexCoorBuffer;
    /**
     * Coordinates for eyeIndex 1: the same v values, with u over the left half of the frame, 0 to
     * 0.5.
     */
    FloatBuffer mTexCoorBufferRight;

    ShortBuffer mIndicesBuffer;

    /**
     * The whole length of the index array, passed as the count to glDrawElements.
     */
    private int mIndicesNum;

    // Whether init stage is done,include glShader, glProgram.
    private boolean mInitied = false;

    /**
     * Created in the constructor but built only on the first render, through init.
     */
    private TVKProgram mProgram;

    /**
     * Picture sphere drawn after the video; null unless the config asks for 3D_MODE and names a
     * file.
     */
    private TVKVrTextureSphere360Pic mSpherePicture;

    /**
     * construct resource for gl FLOAT is 4 byte;int is 4 byte;short is 2 byte
     */

    public TVKVrTextureSphere180(float radius, ITVKVrConfigChooser mVRConfigChooser) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder()
                .append("TVKVrTextureSphere Construct, View type:")
                .append(mVRConfigChooser);
        StringOptimizer.recycleStringBuilder(sb);
        TVKLogUtil.i(TAG, sb.toString());
        // The mesh size is fixed here: radius 18, with a 60 by 60 grid of which only the middle 31
        // columns are generated.
        generateSphere(18.0f, 60, 60);
        mInitied = false;
        // load shader
        mProgram = new TVKProgram(0);
        // Every link must be non-null, VR_MODE must equal "3D_MODE" and FILE_NAME must be
        // non-empty. If any test fails, mSpherePicture stays null and render skips it.
        if (mVRConfigChooser == null || mVRConfigChooser.getVRConfig() == null || mVRConfigChooser.getVRConfig().getVRConfigMap() == null
                || !mVRConfigChooser.getVRConfig().getVRConfigMap().containsKey("VR_MODE")
                || !((String) mVRConfigChooser.getVRConfig().getVRConfigMap().get("VR_MODE"))
                .equals("3D_MODE") || TextUtils.isEmpty((CharSequence) mVRConfigChooser.getVRConfig().getVRConfigMap().get("FILE_NAME"))) {
            mSpherePicture = null;
        } else {
            // The picture sphere reads FILE_NAME itself without checks, which is why the tests
            // above must pass first.
            mSpherePicture = new TVKVrTextureSphere360Pic(1f, mVRConfigChooser);
        }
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
        // return value is always true.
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

        // A textureId of 0 or below draws nothing, including the picture sphere, although the
        // program has already been built above.
        if (textureId > 0) {
            GLES20.glEnable(GLES20.GL_DEPTH_TEST);
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            director.updateViewport(viewWidth, viewHeigth);

            mProgram.use();

            int mPositionHandle = mProgram.getPositionHandle();
            GLES20.glVertexAttribPointer(mPositionHandle, 3, GLES20.GL_FLOAT, false, 0, mVertexBuffer);
            GLES20.glEnableVertexAttribArray(mPositionHandle);

            int mTextureCoordinateHandle = mProgram.getTextureCoordinateHandle();
            // Eye 1 samples the left half of the frame. Any other index samples the right half.
            if (eyeIndex == 1) {
                GLES20.glVertexAttribPointer(mTextureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, mTexCoorBufferRight);
            } else {
                GLES20.glVertexAttribPointer(mTextureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, mTexCoorBuffer);
            }

            GLES20.glEnableVertexAttribArray(mTextureCoordinateHandle);

            // Set ModelViewProjection matrix.
            director.shot(mProgram);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GL_TEXTURE_EXTERNAL_OES, textureId);
            TVKGLUtil.checkError("glBindTexture  OES");

            // Draws mIndicesNum unsigned-short indices as triangles over the position and
            // coordinate arrays bound above.
            GLES20.glDrawElements(GLES20.GL_TRIANGLES, mIndicesNum, GLES20.GL_UNSIGNED_SHORT, mIndicesBuffer);
            // Sets source-alpha blending again before the picture sphere draws with the same
            // state.
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

            if (mSpherePicture != null) {
                // Drawn while depth test and blending are still enabled, because the picture
                // sphere sets neither itself.
                mSpherePicture.render(director, viewWidth, viewHeigth, eyeIndex);
            }

            // Both states are disabled so whatever the caller draws next starts without them.
            GLES20.glDisable(GLES20.GL_DEPTH_TEST);
            GLES20.glDisable(GLES20.GL_BLEND);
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
        // With 60 rows and 60 columns, each step is 1/60. Row maps to v = row/60, and col maps to
        // longitude 2π·col/60.
        float latStep = 1.0f / (float) segRowNum;
        float longStep = 1.0f / (float) segColumnNUm;

        // The arrays are sized for a full 61 by 61 grid. The loops below fill only 61 rows of 31
        // columns.
        float[] vertices = new float[(segRowNum + 1) * (segColumnNUm + 1) * 3];

        float[] textureCoordArray = new float[(segRowNum + 1) * (segColumnNUm + 1) * 2];
        float[] textureCoordArrayRight = new float[(segRowNum + 1) * (segColumnNUm + 1) * 2];

        short[] indiceList = new short[(segRowNum + 1) * (segColumnNUm + 1) * 6];
        int verticeIndex = 0;
        int textCoorIndex = 0;
        int listIndex = 0;
        float x, y, z;
        // generate sphere vertex position, only the front half of the columns
        for (int row = 0; row < segRowNum + 1; row++) {
            // col runs from 60/4 = 15 to 60*3/4 = 45 inclusive. That gives 31 columns from
            // longitude π/2 to 3π/2, where cos ≤ 0, so x ≤ 0.
            for (int col = segColumnNUm / 4; col < segColumnNUm * 3 / 4 + 1; col++) {
                x = (float) (Math.cos((float) Math.PI * 2f * (float) col * longStep) * Math.sin((float) Math.PI * (float) row * latStep));
                // -sin(-π/2 + θ) equals cos θ, so row 0 gives y = 1 at the top and row 60 gives y
                // = -1 at the bottom.
                y = -(float) Math.sin(-(float) Math.PI / 2f + (float) Math.PI * (float) row * latStep);
                z = (float) (Math.sin((float) Math.PI * 2f * (float) col * longStep) * Math.sin((float) Math.PI * (float) row * latStep));
                if (col >= segColumnNUm / 4 && col <= segColumnNUm * 3 / 4) {
                    // u is 0.5 plus the column offset: col 15 gives 0.5, col 30 gives 0.75 and col
                    // 45 gives 1.0. The right set drops the 0.5 and spans 0 to 0.5.
                    textureCoordArray[textCoorIndex] = 0.5f
                            + ((float) col - segColumnNUm / 4) * longStep;
                    textureCoordArrayRight[textCoorIndex] = ((float) col - segColumnNUm / 4) * longStep;
                    textCoorIndex++;

                    textureCoordArray[textCoorIndex] = (float) row * latStep;
                    textureCoordArrayRight[textCoorIndex] = (float) row * latStep;

                    textCoorIndex++;
                } else {
                    textureCoordArray[textCoorIndex] = 0.5f;
                    textureCoordArrayRight[textCoorIndex] = 0f;

                    textCoorIndex++;

                    textureCoordArray[textCoorIndex] = 0.5f;
                    textureCoordArrayRight[textCoorIndex] = 0f;
                    textCoorIndex++;
                }

                vertices[verticeIndex++] = x * r;
                vertices[verticeIndex++] = y * r;
                vertices[verticeIndex++] = z * r;
            }
        }

        // specify vertices order for draw
        int step = segColumnNUm / 2 + 1;
        for (short row = 0; row < (short) segRowNum; row++) {
            for (short col = 0; col < (short) (segColumnNUm / 2); col++) {
                // Each cell becomes two triangles; row 0, col 0 gives (0, 31, 1) and (1, 31, 32).
                // The largest index, 60*31 + 30 = 1890, fits in a short.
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

        // This is the full array length, which is larger than the 60*30*6 = 10800 entries the
        // loops write.
        mIndicesNum = indiceList.length;
    }
}
