/*
 * Wraps a BeautyFaceList_260 as a chain stage that applies per-face retouching to a Frame: eye
 * lightening, tooth whitening, pouch and wrinkle removal, lips LUT and face feature blends.
 * apply() must be called first to build and initialise the inner list. Until then, and after
 * clear(), the setters that forward to the list do nothing and render() returns its input
 * unchanged. Landmarks arrive through setFaceStatus(), and render() passes on only the faces that
 * pass AlgoUtils.isFacePointsValid. A static initializer preloads mask bitmaps into
 * VideoMemoryManager when the class is first loaded.
 */
package com.tencent.aekit.api.standard.filter;

import android.graphics.PointF;

import com.tencent.aekit.openrender.internal.AEChainI;
import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.ttpic.openapi.cache.VideoMemoryManager;
import com.tencent.ttpic.openapi.config.BeautyRealConfig;
import com.tencent.ttpic.openapi.filter.BeautyFaceList_260;
import com.tencent.ttpic.openapi.filter.FaceFeatureParam;
import com.tencent.ttpic.util.AlgoUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AEFaceBeauty extends AEChainI {

    /**
     * Static, so the bitmap preload in initialize() runs once per class load rather than once per
     * instance.
     */
    private static boolean isInited = false;

    private BeautyFaceList_260 mBeautyFaceList = null;
    /**
     * Landmarks for each face, set by setFaceStatus(). render() iterates this list directly, so it
     * must be set before the first render after apply().
     */
    private List<List<PointF>> mAllFacePoints = null;
    private List<float[]> mFacesAngles = null;
    private double mFaceScale = 1.0;
    private float mPhoneRotate = 0;
    private int mVideoWidth = 720;
    private int mVideoHeight = 1280;

    private boolean isVeryLowDevice = false;

    private boolean isApplied = false;

    static {
        initialize();
    }

    /**
     * Whitelist of the five TYPE values this stage handles; setFaceBeautyLevel ignores every other
     * type.
     */
    private boolean isValidType(BeautyRealConfig.TYPE type) {
        switch (type) {
            case EYE_LIGHTEN:
            case TOOTH_WHITEN:
            case REMOVE_POUNCH:
            case REMOVE_WRINKLES:
            case REMOVE_WRINKLES2:
                return true;
            default:
                return false;
        }
    }

    /**
     * Idempotent: the inner list is created and initialised only on the first call after
     * construction or clear().
     */
    public void apply() {
        if (!isApplied) {
            mBeautyFaceList = new BeautyFaceList_260();
            mBeautyFaceList.initial();
            isApplied = true;
        }
    }

    public boolean isValid() {
        return isApplied;
    }

    @Override
    public Frame render(Frame frame) {
        // Faces whose points fail the validity check are dropped. If none remain, the frame passes
        // through untouched, so the inner list is never rendered with an empty face list.
        if (mBeautyFaceList != null && isApplied) {
            List<List<PointF>> validFacePoints = new ArrayList<>();
            for (List<PointF> facePoints : mAllFacePoints) {
                if (AlgoUtils.isFacePointsValid(facePoints)) {
                    validFacePoints.add(facePoints);
                }
            }
            if (!validFacePoints.isEmpty()) {
                frame = mBeautyFaceList.render(frame, validFacePoints, isVeryLowDevice);
            }
        }
        return frame;
    }

    /**
     * Converts an integer level into a blend alpha. Most effects divide by 100, so level 50 gives
     * 0.5. Tooth whitening divides by 80, so level 40 gives 0.5 and level 100 gives 1.25. Levels
     * are not clamped here.
     */
    public void setFaceBeautyLevel(BeautyRealConfig.TYPE type, int level) {
        if (isValidType(type)) {
            switch (type) {
                case EYE_LIGHTEN: {
                    if (mBeautyFaceList != null) {
                        mBeautyFaceList.setEyeLightenAlpha((float) level / 100f);
                    }
                    break;
                }
                case TOOTH_WHITEN: {
                    if (mBeautyFaceList != null) {
                        mBeautyFaceList.setToothWhitenAlpha((float) level / 80f);
                    }
                    break;
                }
                case REMOVE_POUNCH: {
                    if (mBeautyFaceList != null) {
                        mBeautyFaceList.setRemovePounchAlpha((float) level / 100f);
                    }
                    break;
                }
                case REMOVE_WRINKLES: {
                    if (mBeautyFaceList != null) {
                        mBeautyFaceList.setRemoveWrinklesAlpha((float) level / 100f);
                    }
                    break;
                }
                case REMOVE_WRINKLES2: {
                    if (mBeautyFaceList != null) {
                        mBeautyFaceList.setRemoveWrinklesAlpha2((float) level / 100f);
                    }
                    break;

                }
            }
        }
    }

    /**
     * The values are stored even before apply(), but only an existing inner list receives them,
     * and apply() does not replay them, so call this after apply().
     */
    public void setVideoSize(int width, int height, double scale) {
        mVideoWidth = width;
        mVideoHeight = height;
        mFaceScale = scale;
        if (mBeautyFaceList != null) {
            mBeautyFaceList.updateVideoSize(mVideoWidth, mVideoHeight, mFaceScale);
        }
    }

    /**
     * Stores the caller's references without copying; the lists are read on the next render().
     */
    public void setFaceStatus(List<List<PointF>> allFacePoints, List<float[]> faceAngles, double faceScale, float phoneAngle) {
        mAllFacePoints = allFacePoints;
        mFacesAngles = faceAngles;
        mFaceScale = faceScale;
        mPhoneRotate = phoneAngle;
    }

    public void setVeryLowDevice(boolean isVeryLow) {
        isVeryLowDevice = isVeryLow;
    }

    public void setRenderMode(int mode) {
        if (mBeautyFaceList != null) {
            mBeautyFaceList.setRenderMode(mode);
        }
    }


    public void setNormalAlphaFactor(float value) {
        if (mBeautyFaceList != null) {
            mBeautyFaceList.setNormalAlphaFactor(value);
        }
    }

    public void setFaceFeatureParam(FaceFeatureParam param) {
        if (mBeautyFaceList != null) {
            mBeautyFaceList.setFaceFeatureParam(param);
        }
    }

    public void updateFilterBlendImage(String path, int tag) {
        if (mBeautyFaceList != null) {
            mBeautyFaceList.updateFilterBlendImage(path, tag);
        }
    }

    public void setLipsLutAlpha(int alpha) {
        if (mBeautyFaceList != null) {
            mBeautyFaceList.setLipsLutAlpha(alpha);
        }
    }

    public void setLipsLut(String lutPath) {
        if (mBeautyFaceList != null) {
            mBeautyFaceList.setLipsLut(lutPath);
        }
    }

    /**
     * Sets all three face feature blend alphas (normal, multiply, soft light) to zero in one call.
     */
    public void resetFaceFeatureAlpha() {
        if (mBeautyFaceList != null) {
            mBeautyFaceList.setFaceFeatureNormalAlpha(0);
            mBeautyFaceList.setFaceFeatureMultiplyAlpha(0);
            mBeautyFaceList.setFaceFeatureSoftlightAlpha(0);
        }
    }

    public void resetEyeBagColors() {
        if (mBeautyFaceList != null) {
            mBeautyFaceList.resetEyeBagColors();
        }
    }

    public void forceAvgEyeBag() {
        if (mBeautyFaceList != null) {
            mBeautyFaceList.forceAvgEyeBag();
        }
    }

    /**
     * Releases the inner list and drops it, so a later apply() builds a fresh one; isApplied is
     * reset even if apply() was never called.
     */
    public void clear() {
        if (mBeautyFaceList != null) {
            mBeautyFaceList.clear();
            mBeautyFaceList = null;
        }
        isApplied = false;
    }

    // Preloads the mask bitmaps used by the face beauty filters, once per process.
    private static void initialize() {
        if (!isInited) {
            Set<String> cacheSet = new HashSet<>();
            cacheSet.add("facemask.jpg");
            cacheSet.add("eyemask.jpg");
            cacheSet.add("eyedarken.jpg");
            cacheSet.add("teeth.png");
            cacheSet.add("wrinkles2.jpg");
            cacheSet.add("lipsMask.png");
            // HashSet iteration gives no fixed order, so the list handed to the memory manager has
            // an unspecified load order.
            List<String> cacheList = new ArrayList<>(cacheSet);
            VideoMemoryManager.getInstance().loadBeautyFaceCacheBitmap(cacheList);
            isInited = true;
        }
    }

}
