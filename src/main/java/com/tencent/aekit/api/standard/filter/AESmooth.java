/*
 * Runs real-time skin smoothing on a Frame through RealTimeSmoothFilterV2, with an optional
 * temporal denoise mode. apply() creates the smoothing filter, a BaseFilter that renders each
 * input into a scratch frame, and two scratch frames; render() returns null before apply() and
 * after clear(). When denoise is on, inputs are copied into alternating scratch frames, so the
 * previous input can be handed to the smoothing filter before it renders the current one. Face
 * landmarks and detection geometry from setFaceStatus() are passed to the filter on every render.
 */
package com.tencent.aekit.api.standard.filter;

import android.graphics.PointF;

import com.tencent.aekit.openrender.internal.AEChainI;
import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.filter.BaseFilter;
import com.tencent.ttpic.openapi.filter.RealTimeSmoothFilterV2;

import java.util.List;

public class AESmooth extends AEChainI {

    private RealTimeSmoothFilterV2 mRealTimeSmoothFilter;
    private BaseFilter mCopyFilter;

    private List<List<PointF>> mAllFacePoints;
    private int mFaceDetWidth;
    private int mFaceDetHeight;
    private int mRotation;

    /**
     * Two-slot ring of input copies indexed by the parity of frameIndex: one slot receives the
     * current input while the other still holds the previous one.
     */
    private Frame[] mBeforeDenoiseFrame = new Frame[2];
    private int frameIndex = 0;
    private boolean isDenoise = false;

    public void apply() {
        mRealTimeSmoothFilter = new RealTimeSmoothFilterV2();
        mRealTimeSmoothFilter.initial();

        mCopyFilter = new BaseFilter(BaseFilter.getFragmentShader(0));
        mCopyFilter.applyFilterChain(true, 0, 0);

        for (int i = 0; i < mBeforeDenoiseFrame.length; i++) {
            mBeforeDenoiseFrame[i] = new Frame();
        }
    }

    /**
     * Clamps to 0..100, then scales to 0..1, so 150 becomes alpha 1.0 and -5 becomes 0.0. Ignored
     * before apply().
     */
    public void setSmoothLevel(int level) {
        if (mRealTimeSmoothFilter != null) {
            level = Math.max(Math.min(level, 100), 0);
            float alpha = (float) level / 100f;
            mRealTimeSmoothFilter.updateBlurAlpha(alpha);
        }
    }

    public void setSharpenSize(int width, int height) {
        mRealTimeSmoothFilter.setSharpenSize(width, height);
    }

    public void setFaceStatus(List<List<PointF>> allFacePoints, int faceDetWidth, int faceDetHeight, int rotation) {
        mAllFacePoints = allFacePoints;
        mFaceDetWidth = faceDetWidth;
        mFaceDetHeight = faceDetHeight;
        mRotation = rotation;
    }

    public void setRenderMode(int mode) {
        if (mRealTimeSmoothFilter != null) {
            mRealTimeSmoothFilter.setRenderMode(mode);
        }
    }

    /**
     * Restarts the warm-up count only when the mode actually changes, so repeated calls with the
     * same value do not delay denoising.
     */
    public void enableDenoise(boolean denoise) {
        if (isDenoise != denoise) {
            isDenoise = denoise;
            frameIndex = 0;
        }
    }

    @Override
    public Frame render(Frame frame) {
        if (mRealTimeSmoothFilter == null)
            return null;

        // Counts frames since the last denoise toggle or clear(); both the slot parity and the
        // warm-up threshold derive from it.
        frameIndex++;
        if (isDenoise) {
            // Keep copies of the last two input frames; after a warm-up period the previous one feeds the denoiser.
            mCopyFilter.RenderProcess(frame.getTextureId(), frame.width, frame.height, -1, 0, mBeforeDenoiseFrame[frameIndex % 2]);
            // Example: on frame 11 the current input went to slot 1, and slot 0 holds the copy of
            // frame 10, which becomes the denoise reference.
            if (frameIndex > 10) {
                Frame lastFrame = mBeforeDenoiseFrame[(frameIndex + 1) % 2];
                updateLastFrameForDenoise(lastFrame);
                frame = mRealTimeSmoothFilter.updateAndRender(frame, mAllFacePoints, mFaceDetWidth, mFaceDetHeight, mRotation);
            } else {
                frame = mRealTimeSmoothFilter.updateAndRender(frame, mAllFacePoints, mFaceDetWidth, mFaceDetHeight, mRotation);
            }
        } else {
            frame = mRealTimeSmoothFilter.updateAndRender(frame, mAllFacePoints, mFaceDetWidth, mFaceDetHeight, mRotation);
        }
        return frame;
    }

    /**
     * Also turns denoise off and resets the frame count, so a re-applied instance renders without
     * denoise until enableDenoise(true) is called.
     */
    public void clear() {
        if (mRealTimeSmoothFilter != null) {
            mRealTimeSmoothFilter.clear();
            mRealTimeSmoothFilter = null;
        }

        if (mCopyFilter != null) {
            mCopyFilter.ClearGLSL();
            mCopyFilter = null;
        }

        for (Frame frame : mBeforeDenoiseFrame) {
            if (frame != null) {
                frame.clear();
            }
        }
        frameIndex = 0;
        isDenoise = false;
        mAllFacePoints = null;
    }

    private void updateLastFrameForDenoise(Frame frame) {
        mRealTimeSmoothFilter.updateLastFrameForDenoise(frame);
    }

}
