/*
 * Base for pause-ad image views: it holds the UI data, the poster container and the click
 * listener, and leaves layout and data binding to subclasses. The constructor calls init. setData
 * shows the view and calls fillDataToView for non-null data, or hides the view for null.
 * dispatchTouchEvent records touch positions relative to the poster into mClickExtraInfo, which
 * the click handlers pass on to the listener.
 */
package com.tencent.qqlive.mediaad.view.pause;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.qqlive.mediaad.data.pause_ad.QAdPauseUIInfo;
import com.tencent.qqlive.qadreport.adclick.QAdStandardClickReportInfo;

public abstract class QAdAbstractPauseImgView extends LinearLayout {

    protected Context mContext;
    protected RelativeLayout adPoster;
    protected QAdPauseUIInfo mPauseAdUIInfo;
    /**
     * Filled by dispatchTouchEvent; it stays null until a touch reaches this view while adPoster
     * is set, so a click fired without such a touch passes null.
     */
    protected QAdStandardClickReportInfo.ClickExtraInfo mClickExtraInfo;

    public interface QAdPausePosterClickListener {
        // 点击海报
        void onPosterClick(QAdStandardClickReportInfo.ClickExtraInfo clickInfo);

        // 点击关闭按钮
        void onCloseClick();

        // 点击行动按钮
        void onActionButtonClick(QAdStandardClickReportInfo.ClickExtraInfo clickInfo);

        // 点击卖点
        void onTipsClick();
    }

    protected QAdPausePosterClickListener qAdPausePosterClickListener;

    public QAdAbstractPauseImgView(Context context, float scale) {
        super(context);
        mContext = context;
        // init runs inside this constructor, before any subclass field initializers, so a subclass
        // field given an initializer would overwrite what init assigned.
        init(mContext, scale);
    }

    abstract void init(Context context, float scale);

    abstract void fillDataToView();

    public RelativeLayout getAdImageContainer() {
        return adPoster;
    }

    public void setData(QAdPauseUIInfo item) {
        mPauseAdUIInfo = item;
        if (mPauseAdUIInfo == null) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
            fillDataToView();
        }
    }

    public void refreshInstallState(boolean isInstall) {
        // Requires that setData was called with non-null data; only the stored flag changes, and
        // the views read it again on the next fillDataToView.
        mPauseAdUIInfo.isInstall = isInstall;
    }

    public void refreshActionButtonText(String actionButtonText) {
    }

    public void setQAdPauseImgClickListener(QAdPausePosterClickListener listener) {
        qAdPausePosterClickListener = listener;
    }

    protected void setAdPosterClickListener() {
        if (adPoster != null) {
            adPoster.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (qAdPausePosterClickListener != null) {
                        qAdPausePosterClickListener.onPosterClick(mClickExtraInfo);
                    }
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Coordinates are recorded before the super dispatch, so the click listener, which runs
        // during the ACTION_UP dispatch, already sees them; with the poster at window (100, 200),
        // a down at raw (150, 260) stores downX 50 and downY 60, and CANCEL is stored as an up.
        if (adPoster != null) {
            int[] location = new int[2];
            adPoster.getLocationInWindow(location);
            // 计算窗口内的坐标
            int x = location[0];
            int y = location[1];
            if (mClickExtraInfo == null) {
                mClickExtraInfo = new QAdStandardClickReportInfo.ClickExtraInfo();
            }
            mClickExtraInfo.width = adPoster.getMeasuredWidth();
            mClickExtraInfo.height = adPoster.getMeasuredHeight();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mClickExtraInfo.downX = (int) ev.getRawX() - x;
                    mClickExtraInfo.downY = (int) ev.getRawY() - y;
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    mClickExtraInfo.upX = (int) ev.getRawX() - x;
                    mClickExtraInfo.upY = (int) ev.getRawY() - y;
                    break;
            }
        }

        return super.dispatchTouchEvent(ev);
    }
}
