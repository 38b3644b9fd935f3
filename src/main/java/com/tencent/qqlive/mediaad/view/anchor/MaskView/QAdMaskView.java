/*
 * Shows an anchor-ad overlay with a close button, an ad tag and an optional action button that it
 * inflates from a stub, and adapts their size and visibility to screen orientation and
 * picture-in-picture mode. init inflates the layout, registers with the service handler for
 * picture-in-picture callbacks and listens to this view's own layout changes, and reset
 * unregisters it. setData stores the data through the base class, then inflates the button, sizes
 * the views and fills the detail text. invalidView later shows the button with animation, but only
 * if checkShouldLoadActionBtn passes. That check uses the value given to setRemainDisplayTime, so
 * that call has to come first.
 */
package com.tencent.qqlive.mediaad.view.anchor.MaskView;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.mediaad.R;
import com.tencent.qqlive.mediaad.view.anchor.data.QAdCornerPlayerInfo;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.service.IPicModeChangedListener;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.Utils;
import com.tencent.qqlive.report.anchor_ad.QAdAnchorFunnelMTAReport;
import com.tencent.qqlive.util.QADInsideDataHelper;
import com.tencent.qqlive.util.QAdAnchorDataHelper;
import com.tencent.qqlive.utils.AppNetworkUtils;

/**
 * 挂件（遮罩逻辑）View 包含角标行动按钮
 */

public class QAdMaskView extends QAdMaskBaseView implements View.OnLayoutChangeListener, IPicModeChangedListener {

    private static final String TAG = "[QAd]QAdMaskView";

    /**
     * Looked up in init and set to null once inflated. A ViewStub leaves the hierarchy when it
     * inflates, so it can only be inflated once.
     */
    private ViewStub mBtnStub;
    /**
     * Stays null until initView inflates the stub, so every method that uses it checks for null
     * first.
     */
    private QAdAnchorActionButtonView mActionBtn;
    /**
     * Stays 0 until setRemainDisplayTime is called, and is read only by checkShouldLoadActionBtn.
     */
    private long remainDisplayTime;

    public QAdMaskView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        // Passing this as the root attaches the inflated children directly to this view, which is
        // why the findViewById calls just below succeed.
        LayoutInflater.from(context).inflate(R.layout.anchor_mask_view, this);
        mCloseBtn = findViewById(R.id.close_button);
        mAdTagView = findViewById(R.id.tag_text);
        mBtnStub = findViewById(R.id.action_btn);

        // Makes onPicModeChangedModeChanged receive mode changes; the matching unregister is in
        // reset.
        QADUtilsConfig.getServiceHandler().register(this);

        // layout 变化监听
        this.addOnLayoutChangeListener(this);
    }

    @Override
    public void setData(QAdCornerPlayerInfo playerInfo, QAdRequestInfo QAdRequestInfo, AdOrderItem adOrderItem) {
        // The base call has to run first because initView, refreshViewSize and updateTitleData all
        // read the mPlayerInfo, mQAdRequestInfo and mAdOrderItem it stores.
        super.setData(playerInfo, QAdRequestInfo, adOrderItem);

        initView();
        refreshViewSize();
        updateTitleData();
    }

    /**
     * 初始化内部数据
     */
    private void initView() {

        // The start report is sent before the gate below, so it goes out even when the button is
        // not shown; the success report is sent later from invalidView.
        QAdAnchorFunnelMTAReport.doShowActionBtnStartReport(mQAdRequestInfo, mAdOrderItem);
        if (!QAdAnchorDataHelper.showCornerActionBtn(mPlayerInfo) || mBtnStub == null) { // 不展示角标行动按钮
            return;
        }
        // Inflating replaces the stub with its layout, and the cast requires that layout's root to
        // be a QAdAnchorActionButtonView.
        mActionBtn = (QAdAnchorActionButtonView) mBtnStub.inflate();
        // Clearing the stub makes a later setData skip inflation and keep the existing button.
        mBtnStub = null;
    }

    /**
     * Picks the installed or not-installed text for the ad's app; updateDetailText drops it if the
     * button was never inflated or the text is empty.
     */
    private void updateTitleData() {
        if (QAdAnchorDataHelper.showCornerActionBtn(mPlayerInfo)) {
            if (QADInsideDataHelper.isAppInstalled(getContext(), mAdOrderItem)) {
                updateDetailText(QAdAnchorDataHelper.getInstallText(mPlayerInfo));
            } else {
                updateDetailText(QAdAnchorDataHelper.getUnInstallText(mPlayerInfo));
            }
        }
    }

    /**
     * The success report fires from onShow, that is, when the button reports it has appeared, not
     * when this method runs.
     */
    @Override
    public void invalidView() {

        QAdLog.i(TAG, "invalidView");
        if (!checkShouldLoadActionBtn(mPlayerInfo) || mActionBtn == null) { // 不展示行动按钮
            return;
        }

        mActionBtn.setData(mPlayerInfo.getActionBtnInfo());
        mActionBtn.showWithAnimation(new QAdAnchorActionButtonView.OnActionBtnShowListener() {
            @Override
            public void onShow() {
                QAdAnchorFunnelMTAReport.doShowActionBtnSuccessReport(mQAdRequestInfo, mAdOrderItem);
            }
        });
    }

    /**
     * Runs four checks in order and logs and returns false at the first that fails: show flag,
     * remaining display time against remainDisplayTime, active network, then valid action text.
     */
    public boolean checkShouldLoadActionBtn(QAdCornerPlayerInfo playerInfo) {

        if (!QAdAnchorDataHelper.showCornerActionBtn(playerInfo)) {
            QAdLog.i(TAG, "not show ActionBtn --> showActionBtn is false");
            return false;
        }

        if (!QAdAnchorDataHelper.isRemainDisplayTimeAllow(playerInfo, remainDisplayTime)) {
            QAdLog.i(TAG, "not show ActionBtn --> remain time no allow");
            return false;
        }

        if (!AppNetworkUtils.isNetworkActive()) {
            QAdLog.i(TAG, "not show ActionBtn --> isNetwork no Active");
            return false;
        }

        if (!QAdAnchorDataHelper.isActionTextVaild(playerInfo)) {
            QAdLog.i(TAG, "not show ActionBtn --> remain time no allow");
            return false;
        }

        return true;
    }

    @Override
    public void setRemainDisplayTime(long remainDisplayTime) {
        this.remainDisplayTime = remainDisplayTime;
    }

    @Override
    public void updateDetailText(String detail) {
        if (mActionBtn != null && !TextUtils.isEmpty(detail)) {
            mActionBtn.updateDetailText(detail);
        }
    }

    /**
     * Type 11 gives ad_close_super_corner and 15 gives ad_close_live_corner; 7 and every other
     * value give ad_close_corner.
     */
    @Override
    public int getCloseBtnDrawable(int cloverType) {
        int drawable;
        switch (cloverType) {
            case 7:
                drawable = R.drawable.ad_close_corner;
                break;
            case 11:
                drawable = R.drawable.ad_close_super_corner;
                break;
            case 15:
                drawable = R.drawable.ad_close_live_corner;
                break;
            default:
                drawable = R.drawable.ad_close_corner;
                break;
        }
        return drawable;
    }

    /**
     * 刷新关闭按钮尺寸、标签字体大小
     */
    private void refreshViewSize() {
        QAdLog.d(TAG, "refreshViewSize");

        // Both views are needed, so if either is missing nothing is resized.
        if (mCloseBtn == null || mAdTagView == null) {
            return;
        }
        // Landscape uses a 20dp square close button and 6dp tag text; portrait or any other
        // orientation uses 14dp and 4.2dp. Sizes become pixels by multiplying by density and
        // truncating, so density 3.0 gives 60px or 42px.
        int currentOrientation = Utils.getScreenOrientation(getContext());
        ViewGroup.LayoutParams layoutParams = mCloseBtn.getLayoutParams();
        if (layoutParams != null) {
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutParams.width = layoutParams.height = (int) (20 * com.tencent.ads.utility.Utils.sDensity);
                QAdLog.d(TAG, "refreshViewSize - change close btn size 20");
            } else {
                layoutParams.width = layoutParams.height = (int) (14 * com.tencent.ads.utility.Utils.sDensity);
                QAdLog.d(TAG, "refreshViewSize - change close btn size 14");
            }
        }

        // The tag text size changes only when the tag view is a TextView.
        if (mAdTagView instanceof TextView) {
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                ((TextView) mAdTagView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 6.0f);
                QAdLog.d(TAG, "refreshViewSize - change tag view text size 6.0f");
            } else {
                ((TextView) mAdTagView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 4.2f);
                QAdLog.d(TAG, "refreshViewSize - change tag view text size 4.2f");
            }
        }
    }

    /**
     * Runs on every layout pass of this view, so rotation and mode changes re-apply sizes and
     * visibility without an explicit call.
     */
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                               int oldRight, int oldBottom) {
        refreshViewSize();
        refreshViewVisible();
    }

    private void refreshViewVisible() {
        // Picture-in-picture overrides orientation; outside it, portrait gets the portrait style
        // and any other orientation gets the landscape style.
        if (QADUtilsConfig.getServiceHandler().isInPictureInPictureMode()) {
            QAdLog.i(TAG, "isInPictureInPictureMode");
            initPicModeStyle();
            return;
        }

        int currentOrientation = Utils.getScreenOrientation(getContext());
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            QAdLog.d(TAG, "onLayoutChange --> orientation = PORTRAIT");
            initPortraitStyle();
        } else {
            QAdLog.d(TAG, "onLayoutChange --> orientation = LANDSCAPE");
            initLandscapeStyle();
        }
    }

    /**
     * Landscape passes true to resetVisible, and portrait and picture-in-picture pass false. In
     * both orientations the close button follows isShowCloseBtn, read from mPlayerInfo.
     */
    private void initLandscapeStyle() {
        if (mActionBtn != null) {
            mActionBtn.resetVisible(true);
        }
        if (mCloseBtn != null) {
            mCloseBtn.setVisibility(mPlayerInfo.isShowCloseBtn() ? View.VISIBLE : View.GONE);
        }
    }

    private void initPortraitStyle() {
        if (mActionBtn != null) {
            mActionBtn.resetVisible(false);
        }
        if (mCloseBtn != null) {
            mCloseBtn.setVisibility(mPlayerInfo.isShowCloseBtn() ? View.VISIBLE : View.GONE);
        }
    }

    private void initPicModeStyle() {
        if (mActionBtn != null) {
            mActionBtn.resetVisible(false);
        }
        // In picture-in-picture the close button is hidden whatever isShowCloseBtn says.
        if (mCloseBtn != null) {
            mCloseBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Undoes the addOnLayoutChangeListener from init before the base detach handling runs.
        this.removeOnLayoutChangeListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onPicModeChangedModeChanged(boolean isInPictureMode) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append("onPicModeChangedModeChanged --> mode = ").append(isInPictureMode);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        QAdLog.i(TAG, stringBuilder.toString());
        // Applies the picture-in-picture style whatever the isInPictureMode flag is.
        initPicModeStyle();
    }

    @Override
    public void reset() {
        // Base reset runs first, then this view stops receiving picture-in-picture callbacks.
        super.reset();
        QADUtilsConfig.getServiceHandler().unregister(this);
    }
}
