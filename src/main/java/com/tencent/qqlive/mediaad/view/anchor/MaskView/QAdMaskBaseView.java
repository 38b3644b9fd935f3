/*
 * Base frame layout for a corner ad mask that holds the player info, request info and order item
 * given to setData. Each setData call stores all three and then configures the close button and
 * ad-tag view from the player info. Subclasses must assign mAdTagView and mCloseBtn before
 * setData; otherwise only a warning is logged and those views stay as they were. Close clicks go
 * to the listener set through setQAdCornerMarkClickListener, which is read at click time and so
 * may be set after setData.
 */
package com.tencent.qqlive.mediaad.view.anchor.MaskView;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.mediaad.view.anchor.data.QAdCornerPlayerInfo;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.qadutils.QAdLog;

public abstract class QAdMaskBaseView extends FrameLayout implements IQAdMaskView {
    private static final String TAG = "MarkView";
    protected AdOrderItem mAdOrderItem;
    protected QAdCornerPlayerInfo mPlayerInfo;
    protected QAdRequestInfo mQAdRequestInfo;

    protected View mAdTagView;
    protected View mCloseBtn;

    protected QAdCornerMarkClickListener mQAdCornerMarkClickListener;

    public QAdMaskBaseView(@NonNull Context context) {
        super(context);
    }

    public void setQAdCornerMarkClickListener(QAdCornerMarkClickListener QAdCornerMarkClickListener) {
        mQAdCornerMarkClickListener = QAdCornerMarkClickListener;
    }

    private void fillDataToCloseBtn() {
        if (mCloseBtn != null && mPlayerInfo != null) {
            // Visibility and background both come from the player info, so a later setData with
            // new info restyles the same button.
            mCloseBtn.setVisibility(mPlayerInfo.isShowCloseBtn() ? View.VISIBLE : View.GONE);
            mCloseBtn.setBackgroundResource(getCloseBtnDrawable(mPlayerInfo.getCornerAdType()));
            // Each call installs a fresh click handler that replaces the previous one; a click
            // while no listener is set does nothing.
            mCloseBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mQAdCornerMarkClickListener != null) {
                        QAdLog.i(TAG, "closeBtn is click");
                        mQAdCornerMarkClickListener.onCloseClick();
                    }
                }
            });
        } else {
            QAdLog.w(TAG, "closeBtn or markinfo is null");
        }
    }

    private void fillDataToAdTagView() {
        if (mAdTagView != null && mPlayerInfo != null) {
            // Only visibility is driven by the data; the tag's content is left to the subclass.
            mAdTagView.setVisibility(mPlayerInfo.isShowAdMark() ? View.VISIBLE : View.GONE);
        } else {
            QAdLog.w(TAG, "mTagText or markinfo is null");
        }
    }

    /**
     * Any argument may be null; a null playerInfo only causes the two fill steps to log warnings.
     */
    public void setData(QAdCornerPlayerInfo playerInfo, QAdRequestInfo requestInfo, AdOrderItem adOrderItem) {
        mPlayerInfo = playerInfo;
        mQAdRequestInfo = requestInfo;
        mAdOrderItem = adOrderItem;
        fillDataToCloseBtn();
        fillDataToAdTagView();
    }

    /**
     * Does nothing in this class.
     */
    public void reset() {
    }

    public interface QAdCornerMarkClickListener {
        void onCloseClick();
    }
}
