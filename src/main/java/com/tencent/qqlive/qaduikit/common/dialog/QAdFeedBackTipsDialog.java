/*
 * Shows a single-action tips popup that holds a caller-supplied content view inside the base
 * dialog's action list and points an arrow at an anchor view. fillDataToView adds and measures the
 * content view and records its height. updateDialogPosition reads the anchor's on-screen position
 * and passes the anchor top, anchor height, horizontal centre and recorded content height to the
 * base class's updatePosition; it then shifts the arrow and the content's left edge. Positioning
 * calls do nothing until the base class marks the dialog initialised.
 */
package com.tencent.qqlive.qaduikit.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.qqlive.qaduikit.R;
import com.tencent.qqlive.qaduikit.feed.constants.QAdFeedUIHelper;
import com.tencent.qqlive.utils.AppUIUtils;

public class QAdFeedBackTipsDialog extends QAdBaseActionDialog {

    private View mContentView;
    private int mViewHeight = 0;
    /**
     * Passed to QAdFeedUIHelper to pick the content width; it is 0 when the dialog is built
     * through the shorter constructors.
     */
    private int mUiSizeType = 0; // 记录UI样式大小

    public QAdFeedBackTipsDialog(Context context, View contentView) {
        this(context, 0, contentView);
    }

    public QAdFeedBackTipsDialog(Context context, int theme, View contentView) {
        this(context, theme, contentView, 0);
    }

    public QAdFeedBackTipsDialog(Context context, int theme, View contentView, int uiSizeType) {
        super(context, theme);
        this.mContentView = contentView;
        this.mUiSizeType = uiSizeType;
    }

    @Override
    protected int getUserActionCount() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void fillDataToView() {
        if (mContentView != null) {
            mActionListView.addView(mContentView);
            // Both measure specs of 0 mean UNSPECIFIED, so the view reports its natural height;
            // getViewHeight() returns that height, and it stays 0 when no content view was given.
            mContentView.measure(0, 0);
            mViewHeight = mContentView.getMeasuredHeight();
        }
    }

    /**
     * arrowLeft is the arrow's left x, already shifted left by half the arrow width.
     */
    private void layoutContentView(int arrowLeft) {
        if (mActionListView != null) {
            //屏幕宽度
            int screenWidth = AppUIUtils.getScreenWidth();
            int statusBarHeight = AppUIUtils.getNavigationBarHeight(getContext());
            int screenHeight = screenWidth + statusBarHeight;
            int verticalWidth = AppUIUtils.getVerticalScreenWidth();
            RelativeLayout.LayoutParams mActionLayoutParams = (RelativeLayout.LayoutParams) mActionListView.getLayoutParams();
            int uiSizeType = mUiSizeType;
            int marginTop = AppUIUtils.getDimen(R.dimen.d12);
            mActionLayoutParams.width = QAdFeedUIHelper.handleContentWidthFromUISize(uiSizeType, verticalWidth);
            // Near the right edge the box is pinned to the parent's right; otherwise its left edge
            // sits marginTop to the left of the arrow. Example: screenWidth 1080, bar height 120,
            // verticalWidth 1080 and marginTop 36 give a threshold of 60+36=96, so an arrowLeft of
            // 80 yields a leftMargin of 44.
            if(arrowLeft >= (screenHeight - verticalWidth) / 2 + marginTop) {
                mActionLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                mActionLayoutParams.leftMargin = arrowLeft - marginTop;
            }
            mActionListView.setLayoutParams(mActionLayoutParams);
        }
    }

    public int getViewHeight() {
        return mViewHeight;
    }

    public void updateDialogPosition(View centerView) {
        if (!isInited) {
            return;
        }
        //取得箭头中心位置
        int[] location = new int[2];
        centerView.getLocationOnScreen(location);

        final int nCenterYInScreen = location[1];
        final int nCenterXInScreen = location[0] + centerView.getMeasuredWidth() / 2;

        // The top passed is the anchor's top plus a small d02 gap; the content layout is adjusted
        // only after the base class has placed the window.
        updatePosition(nCenterYInScreen + AppUIUtils.getDimen(R.dimen.d02), getViewHeight(centerView), nCenterXInScreen, mViewHeight);
        //需要修改一下内部布局margin
        final int arrowLeft = modifyArrowXValue(nCenterXInScreen);
        layoutContentView(arrowLeft);
    }

    private int getViewHeight(View v) {
        if (v == null) {
            return 0;
        }
        return v.getHeight();
    }

    // 修正弹窗的位置坐标值
    @Override
    int modifyArrowXValue(int originValue) {
        // Example: a centre x of 500 and an arrow 24 px wide give 488, so the arrow's middle lands
        // on the anchor centre; without layout params the value is returned unchanged.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mArrowTop.getLayoutParams();
        if (params != null) {
            originValue = originValue - (params.width / 2);
        }
        return originValue;
    }

    @Override
    protected void setArrowXValue(int x) {
        RelativeLayout.LayoutParams arrowTopParams = (RelativeLayout.LayoutParams) mArrowTop.getLayoutParams();
        if (arrowTopParams != null) {
            arrowTopParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            arrowTopParams.leftMargin = x;
        }
        RelativeLayout.LayoutParams arrowBottomParams = (RelativeLayout.LayoutParams) mArrowBottom.getLayoutParams();
        if (arrowBottomParams != null) {
            arrowBottomParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            arrowBottomParams.leftMargin = x;
        }

    }
}
