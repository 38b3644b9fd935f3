/*
 * Corrects lens distortion for VR viewing by rendering a frame offscreen, then drawing that
 * texture onto a barrel-warped grid mesh once per eye viewport. setup builds the 11x11 vertex grid
 * once, warps its positions with barrelDistortion, and builds the shader program. Each frame,
 * takeover redirects drawing into mRenderingCache when the config enables anti-distortion, and the
 * caller then draws its scene. commit unbinds the cache and draws the mesh into dataSources
 * side-by-side slices. When anti-distortion is off, takeover binds nothing and commit draws
 * nothing, so the caller's drawing reaches the screen directly; setup must precede commit because
 * draw reads what it builds.
 */
package com.tencent.qqlive.tvkplayer.vr.render;

import android.graphics.PointF;
import android.opengl.GLES20;
import android.util.SparseArray;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.vr.config.ITVKVrConfigChooser;
import com.tencent.qqlive.tvkplayer.vr.vrtools.TVKDirector;
import com.tencent.qqlive.tvkplayer.vr.vrtools.TVKDirectorFactory;
import com.tencent.qqlive.tvkplayer.vr.vrtools.TVKPosition;
import com.tencent.qqlive.tvkplayer.vr.vrtools.TVKProgram;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class TVKVrBarrelDistortionLinePipe
{
    private static final String TAG = "TVKPlayer[TVKVrBarrelDistortionLinePipe.java]";

    /**
     * Grid positions, three floats per vertex, already warped and scaled; every eye slice shares
     * them.
     */
    private FloatBuffer mVertexBuffer;
    /**
     * Texture coordinates spanning the whole cached texture, used when the vision type is 1.
     */
    private FloatBuffer mTexCoorSingleBuffer;

    /**
     * The left eye samples the left half of the cache (u in 0..0.5); the right eye samples the
     * right half (u in 0.5..1).
     */
    private FloatBuffer mTexCoorBufferLeft;
    private FloatBuffer mTexCoorBufferRight;

    /**
     * Maps eye index to its texture coordinates: 0 is left and 1 is right. Any other index yields
     * null, which draw treats as an error.
     */
    private SparseArray<FloatBuffer> mTexCoordinateBuffers = new SparseArray<>(2);

    private ShortBuffer mIndicesBuffer;

    /**
     * Count passed to glDrawElements; it equals the full length of the index array.
     */
    private int mIndicesNum;

    /**
     * Offscreen target filled between takeover and commit; its output texture is what draw
     * samples.
     */
    private TVKVrRenderingCache mRenderingCache;

    /**
     * Latched from the config on each takeover, so commit follows whatever takeover decided for
     * the same frame.
     */
    private boolean mEnableDis = false;

    private TVKDirector mDirector;

    private TVKProgram mProgram;

    private ITVKVrConfigChooser mVRConfigChooser;

    /**
     * Vision type: 1 selects one full-frame set of texture coordinates, 2 selects per-eye halves.
     * It is set at construction and overwritten by takeover.
     */
    private int mVRtype;

    private int mScreenWidth;

    private int mScreenHeight;

    // 是否已初始化
    private boolean isSetup = false;

    /**
     * Polynomial coefficients for barrelDistortion; with these values the normalising term d is 1
     * + 0.068 - 0.32 + 0.2 = 0.948.
     */
    private double mParamA = -0.068;
    private double mParamB = 0.32;
    private double mParamC = -0.2;

    /**
     * Shrinks every warped vertex by 5% after distortion, so a point left at radius 1 ends at
     * 0.95.
     */
    private float mScale = 0.95f;

    public TVKVrBarrelDistortionLinePipe(ITVKVrConfigChooser vrConfigChooser)
    {
        StringBuilder info = StringOptimizer.obtainStringBuilder().append("TVKVrTextureSphere Construct, View type:")
                .append(vrConfigChooser);
        StringOptimizer.recycleStringBuilder(info);
        TVKLogUtil.i(TAG, info.toString());
        mRenderingCache = new TVKVrRenderingCache();
        mDirector = new TVKDirectorFactory.OrthogonalImpl().createDirector(0);
        mProgram = new TVKProgram(1);
        mVRConfigChooser = vrConfigChooser;
        // Initial vision type; takeover replaces it with the caller's value while anti-distortion
        // is on.
        mVRtype = mVRConfigChooser.getVRConfig().getVrVisonType();
    }

    public void reset()
    {
    }

    public void setup()
    {
        // The guard lets the caller invoke setup every frame. Because the flag never resets, a new
        // GL context needs a new instance.
        if (!isSetup){
            generateMesh();
            mProgram.build(TVKCommParams.getApplicationContext());
            isSetup = true;
        }
    }

    // 开启反畸变时，将后续绘制重定向到离屏缓存
    public void takeover(int width, int height, int vrType)
    {
        // Read on every call, so a config change takes effect on the next frame.
        mEnableDis = mVRConfigChooser.getVRConfig().isAntiDis();
        if (mEnableDis)
        {
            mScreenHeight = height;
            mScreenWidth = width;
            // Bound before glClear so that the clear hits the offscreen cache rather than the
            // screen.
            mRenderingCache.bind(width, height);
            mDirector.updateViewport(width, height);
            mVRtype = vrType;
            // Removes the previous frame's color and depth from the cache.
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        }
    }

    public void commit(int dataSources)
    {
        if (mEnableDis)
        {
            // Returns to the default target so the distorted mesh is drawn to the screen.
            mRenderingCache.unbind();
            // Integer width per slice: 1920 wide with 2 sources gives 960 each. With an odd width,
            // the last pixel column is not covered by any slice.
            int individualWidth = mScreenWidth / dataSources;
            int heightDis = mScreenHeight;
            for (int i = 0; i < dataSources; ++i) {
                GLES20.glViewport(i * individualWidth, 0, individualWidth, heightDis);
                // Scissor confines drawing to this slice, so one eye's mesh cannot spill into the
                // neighbouring viewport.
                GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
                GLES20.glScissor(i * individualWidth, 0, individualWidth, heightDis);
                // The slice index selects the texture coordinates. With type 2, slice 0 shows the
                // left half of the cache and slice 1 the right half.
                draw(i);
                GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
            }
        }
    }

    /**
     * 绘制方法
     *
     * @param index  视图索引
     */
    private void draw(int index)
    {
        mProgram.use();

        int ph = mProgram.getPositionHandle();
        // Client-side array: GL reads straight from the direct buffer at its current position,
        // which generateMesh left at 0.
        GLES20.glVertexAttribPointer(ph, 3, GLES20.GL_FLOAT, false, 0, mVertexBuffer);
        GLES20.glEnableVertexAttribArray(ph);

        int tch = mProgram.getTextureCoordinateHandle();

        FloatBuffer textureBuffer = getVertexBuffer(index);
        // For an unknown vision type nothing is drawn in this slice, although the program and the
        // position array are already enabled.
        if (null == textureBuffer) {
            TVKLogUtil.e(TAG, "vertext buffer is null ");
            return;
        }
        GLES20.glVertexAttribPointer(tch, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(tch);

        // The director sets the program's matrix uniforms before the draw.
        mDirector.shot(mProgram, TVKPosition.ORIGINAL_POSITION_BD);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // Samples the offscreen frame rendered since takeover.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mRenderingCache.getTextureOutput());
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, mIndicesNum, GLES20.GL_UNSIGNED_SHORT, mIndicesBuffer);

    }

    /**
     * Type 1 reuses the full-frame coordinates for every index, and type 2 looks up per-eye
     * coordinates. Any other type logs and returns null.
     */
    private FloatBuffer getVertexBuffer(int index) {

        FloatBuffer buffer = null;
        if(mVRtype == 1) {
            buffer = mTexCoorSingleBuffer;
        } else if (mVRtype == 2) {
            buffer = mTexCoordinateBuffers.get(index);
        } else {
            StringBuilder errorInfo = StringOptimizer.obtainStringBuilder()
                    .append("VR render type error, can not render should be 1 or 2, now :")
                    .append(mVRtype);
            StringOptimizer.recycleStringBuilder(errorInfo);
            TVKLogUtil.e(TAG, errorInfo.toString());
        }

        return  buffer;
    }

    /**
     * 生成网格
     */
    private void generateMesh()
    {

        // 设置行列数
        int row = 10;
        // 10 by 10 cells need 11 by 11 vertices, which is 121 vertices and 242 floats per
        // texture-coordinate array.
        int col = 10;
        // 单元格高度
        float CellHeight = (1f / row);
        // 单元格宽度
        float CellWidth = (1f / col);

        // X、Y、Z坐标
        float[] vertiexArray = new float[(col + 1) * (row + 1) * 3];
        // 纹理坐标 单画面
        float[] textureCoordinateArraySingle = new float[(col + 1) * (row + 1) * 2];
        // 纹理坐标 左眼
        float[] textureCoordinateArrayLeft = new float[(col + 1) * (row + 1) * 2];
        // 纹理坐标 右眼
        float[] textureCoordinateArrayRight = new float[(col + 1) * (row + 1) * 2];
        // 顶点索引
        short[] indicesArray = new short[11 * 11 * 6];

        int indicesIndex = 0;

        // 纹理坐标的下标
        int texIndex = 0;
        // 顶点坐标的下标
        int verIndex = 0;
        for (short i = 0; i < (row + 1); i++) {

            for (short j = 0; j < (col + 1); j++) {

                // 纹理X坐标
                float x = j * CellWidth;

                // 纹理Y坐标
                float y = i * CellHeight;

                // Vertex k = i * 11 + j gets texture coordinates (j/10, i/10); for example, i=2,
                // j=5 gives (0.5, 0.2). The same k indexes the positions below.
                textureCoordinateArraySingle[texIndex] = x;
                textureCoordinateArraySingle[texIndex + 1] = y;

                textureCoordinateArrayLeft[texIndex] = x * 0.5f;
                textureCoordinateArrayLeft[texIndex + 1] = y;

                // Right eye: x = 0.5 maps to u = 0.75, the centre of the right half.
                textureCoordinateArrayRight[texIndex] = 0.5f + x * 0.5f;
                textureCoordinateArrayRight[texIndex + 1] = y;

                texIndex += 2;

                // 顶点坐标  x∈[-1,1] y∈[-1,1] z=-8
                vertiexArray[verIndex++] = j * CellWidth * 2 - 1; // x坐标
                vertiexArray[verIndex++] = i * CellHeight * 2 - 1; // y坐标
                // z is constant, so every position lies in one plane before and after distortion.
                vertiexArray[verIndex++] = -8f; // z坐标
            }
        }
        // Warps x and y in place once the whole grid exists, so texture coordinates stay regular
        // while positions bend. This is what pre-distorts the image.
        applyBarrelDistortion(vertiexArray.length / 3, vertiexArray);

        for (short i = 0; i < row; i++) {

            for (int j = 0; j < col; j++) {

                // Each cell (i, j) becomes two triangles over a = i*11+j, b = a+1, c = a+11, d =
                // a+12: (b, c, a) and (b, d, c). Cell (0,0) gives 1,11,0 and 1,12,11. Both wind
                // counterclockwise in mesh x/y, which matters because TVKVrRender enables face
                // culling.
                indicesArray[indicesIndex++] = (short) (i * (col + 1) + j + 1);
                indicesArray[indicesIndex++] = (short) ((i + 1) * (col + 1) + j);
                indicesArray[indicesIndex++] = (short) (i * (col + 1) + j);
                indicesArray[indicesIndex++] = (short) (i * (col + 1) + j + 1);
                indicesArray[indicesIndex++] = (short) ((i + 1) * (col + 1) + j + 1);
                indicesArray[indicesIndex++] = (short) ((i + 1) * (col + 1) + j);
            }
        }

        // 顶点
        ByteBuffer vbb = ByteBuffer.allocateDirect(vertiexArray.length * 4);
        // glVertexAttribPointer reads client memory directly, so it needs a direct buffer in
        // native byte order.
        vbb.order(ByteOrder.nativeOrder());
        mVertexBuffer = vbb.asFloatBuffer();
        mVertexBuffer.put(vertiexArray);
        // Rewinds after put so GL reads from the first element.
        mVertexBuffer.position(0);

        // 纹理坐标
        ByteBuffer tbb = ByteBuffer.allocateDirect(textureCoordinateArraySingle.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        mTexCoorSingleBuffer = tbb.asFloatBuffer();
        mTexCoorSingleBuffer.put(textureCoordinateArraySingle);
        mTexCoorSingleBuffer.position(0);

        // 纹理坐标
        tbb = ByteBuffer.allocateDirect(textureCoordinateArrayLeft.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        mTexCoorBufferLeft = tbb.asFloatBuffer();
        mTexCoorBufferLeft.put(textureCoordinateArrayLeft);
        mTexCoorBufferLeft.position(0);
        // Stored under eye index 0 for lookup in getVertexBuffer; the right eye goes under 1
        // below.
        mTexCoordinateBuffers.put(0, mTexCoorBufferLeft);

        tbb = ByteBuffer.allocateDirect(textureCoordinateArrayRight.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        mTexCoorBufferRight = tbb.asFloatBuffer();
        mTexCoorBufferRight.put(textureCoordinateArrayRight);
        mTexCoorBufferRight.position(0);
        mTexCoordinateBuffers.put(1, mTexCoorBufferRight);

        // 索引
        ByteBuffer ibb = ByteBuffer.allocateDirect(indicesArray.length * 2);
        ibb.order(ByteOrder.nativeOrder());
        mIndicesBuffer = ibb.asShortBuffer();
        mIndicesBuffer.put(indicesArray);
        mIndicesBuffer.position(0);
        mIndicesNum = indicesArray.length;
    }

    /**
     * Runs barrelDistortion on the first count (x, y) pairs of a packed xyz array, then scales
     * each by mScale; z is untouched. One PointF is reused for every vertex.
     */
    private void applyBarrelDistortion(int count, float[] vertices) {
        int arrSize = count;

        PointF outPointF = new PointF();
        for (int i = 0; i < arrSize; i++) {
            int x = i * 3;
            int y = i * 3 + 1;
            outPointF.set(vertices[x], vertices[y]);

            barrelDistortion(mParamA, mParamB, mParamC, outPointF);

            vertices[x] = outPointF.x * mScale;
            vertices[y] = outPointF.y * mScale;
        }

    }

    // 桶形畸变校正
    public void barrelDistortion(double mParamA, double mParamB, double mParamC,
                                  PointF outPointF) {
        //归一化参数
        double f = 1.0;
        // d makes the polynomial equal 1 at radius 1, so rate = 1 / |d + A r^3 + B r^2 + C r|
        // leaves a point at r = 1 unmoved. f = 1 and D = 0 make the normalisation an identity.
        double d = 1.0 - mParamA - mParamB - mParamC;
        double D = 0.0;

        //判断是否在中心点
        if(outPointF.x == 0 && outPointF.y==0){
            // At the centre, dist would be 0 and the rate 0/0, so the point is returned unchanged.
            return;
        }

        //不在中心点时计算畸变
        double xx = (outPointF.x - D)/f;
        double yy = (outPointF.y - D)/f;
        //畸变显示点与中心点的距离
        double dist = Math.sqrt(xx*xx + yy*yy);
        //畸变转化比例
        double rate = Math.abs(dist/((d + (mParamA*dist*dist*dist+mParamB*dist*dist+mParamC*dist))*dist));
        //畸变到非畸变的坐标转化
        outPointF.set((float) (xx * rate * f + D), (float) (yy * rate * f + D));
    }

}
