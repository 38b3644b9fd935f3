/*
 * Wraps a BeautyTransformList as a chain stage that reshapes facial geometry (face thinning, eyes,
 * nose, lips, chin and similar) on a Frame. The inner list is built in the constructor and
 * initialised by apply(). apply() also creates the BeautyParam whose distort tables turn levels
 * into list parameters, so level changes made before apply() are dropped. setFaceStatus() stores
 * landmarks, angles, scale and phone rotation, and render() passes them straight to process().
 * clear() releases the list, and a later apply() rebuilds it with the last stored video size.
 */
package com.tencent.aekit.api.standard.filter;

import android.graphics.PointF;

import com.tencent.aekit.openrender.internal.AEChainI;
import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.ttpic.openapi.config.BeautyRealConfig;
import com.tencent.ttpic.openapi.filter.BeautyParam;
import com.tencent.ttpic.openapi.filter.BeautyTransformList;
import com.tencent.ttpic.openapi.util.BeautyRealUtil;

import java.util.List;

public class AEFaceTransform extends AEChainI {

    private BeautyTransformList mBeautyTransformList = null;
    private List<List<PointF>> mAllFacePoints = null;
    private List<float[]> mFacesAngles = null;
    private double mFaceScale = 1.0;
    private float mPhoneRotate = 0;
    private int mVideoWidth = 720;
    private int mVideoHeight = 1280;

    private BeautyParam mBeautyParam = null;

    private boolean isApplied = false;

    public AEFaceTransform() {
        mBeautyTransformList = new BeautyTransformList();
    }

    /**
     * After clear() the list is null and is recreated here. The stored width, height and scale are
     * replayed because the new list has not seen setVideoSize().
     */
    public void apply() {
        if (!isApplied) {
            if (mBeautyTransformList == null) {
                mBeautyTransformList = new BeautyTransformList();
                mBeautyTransformList.updateVideoSize(mVideoWidth, mVideoHeight, mFaceScale);
            }
            mBeautyTransformList.initial();
            mBeautyParam = new BeautyParam(BeautyParam.MeshType.PITU, true);
            isApplied = true;
        }
    }

    private boolean isValidType(BeautyRealConfig.TYPE type) {
        switch (type) {
            case BASIC3:
            case FACE_SHORTEN:
            case NOSE:
            case FOREHEAD:
            case EYE:
            case EYE_DISTANCE:
            case EYE_ANGLE:
            case MOUTH_SHAPE:
            case CHIN:
            case FACE_THIN:
            case FACE_V:
            case NOSE_WING:
            case NOSE_POSITION:
            case LIPS_THICKNESS:
            case LIPS_WIDTH:
                return true;
            default:
                return false;
        }
    }

    public boolean isValid() {
        return isApplied;
    }

    /**
     * Looks up this type's distort table in the PITU mesh parameters and lets BeautyRealUtil map
     * the level onto it. The result is set on the list under the type's numeric value. Types
     * outside isValidType, and calls made before apply(), are ignored.
     */
    public void setFaceTransformLevel(BeautyRealConfig.TYPE type, int level) {
        if (isValidType(type)) {
            if (mBeautyParam == null || mBeautyTransformList == null)
                return;
            mBeautyTransformList.setBeautyParam(type.value,
                    BeautyRealUtil.getDistortParam(mBeautyParam.getDistortList(type.value), level, type.value));
        }
    }

    public void setVideoSize(int width, int height, double scale) {
        mVideoWidth = width;
        mVideoHeight = height;
        mFaceScale = scale;
        if (mBeautyTransformList != null) {
            mBeautyTransformList.updateVideoSize(mVideoWidth, mVideoHeight, mFaceScale);
        }
    }

    public void setFaceStatus(List<List<PointF>> allFacePoints, List<float[]> faceAngles, double faceScale, float phoneAngle) {
        mAllFacePoints = allFacePoints;
        mFacesAngles = faceAngles;
        mFaceScale = faceScale;
        mPhoneRotate = phoneAngle;
    }

    public void setRenderMode(int mode) {
        if (mBeautyTransformList != null) {
            mBeautyTransformList.setRenderMode(mode);
        }
    }

    @Override
    public Frame render(Frame frame) {
        // Unlike AEFaceBeauty, no face points are filtered here; the stored landmarks and angles
        // go to process() as they are.
        if (mBeautyTransformList != null && isApplied) {
            frame = mBeautyTransformList.process(frame, mAllFacePoints, mFaceScale, mFacesAngles, mPhoneRotate);
        }
        return frame;
    }

    /**
     * Returns false once clear() has dropped the list; otherwise it asks the list whether it needs
     * face information.
     */
    public boolean isBeautyTransformEnable() {
        return (mBeautyTransformList != null) ? mBeautyTransformList.needFaceInfo() : false;
    }

    /**
     * isApplied is reset only when a list exists. The constructor creates one, so that holds until
     * the first clear().
     */
    public void clear() {
        if (mBeautyTransformList != null) {
            mBeautyTransformList.clear();
            mBeautyTransformList = null;
            isApplied = false;
        }
    }

}
