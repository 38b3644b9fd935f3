/*
 * Base for feed ad views that stores the click and touch listeners passed through IQAdFeedUI and
 * attaches them to child views. Clicks go through one wrapper that forwards to
 * mOnFeedClickListener if it is set at click time, while onBindReport is called once per view at
 * registration. Layout type and skin are accepted but ignored here. Listeners should be set before
 * setViewOnClickListener or setViewOnTouchListener runs, because registration reads them at that
 * moment.
 */
package com.tencent.qqlive.qaduikit.feed.UIComponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedBaseUiParams;
import com.tencent.qqlive.qaduikit.feed.model.IQAdItem;
import com.tencent.qqlive.qaduikit.feed.view.FeedViewSkinType;
import com.tencent.qqlive.qaduikit.interfaces.OnFeedClickListener;

/**
 *
 * 将公用的方法提出去做成父类继承
 *
 */
public abstract class QAdFeedBaseUI<T extends IQAdItem> extends RelativeLayout implements IQAdFeedUI<T>{

    protected OnFeedClickListener mOnFeedClickListener;
    private View.OnTouchListener mOnTouchListener;

    /**
     * Shared by every registered view. It reads the field on each click, so a listener set later
     * is still used, and clicks before any listener is set are dropped.
     */
    private View.OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnFeedClickListener != null) {
                mOnFeedClickListener.onClick(v);
            }
        }
    };

    public QAdFeedBaseUI(Context context) {
        this(context, null);
    }

    public QAdFeedBaseUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QAdFeedBaseUI(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Empty default; subclasses override what they need.
     */
    @Override
    public void initLayoutType(QAdFeedBaseUiParams params) {

    }

    @Override
    public void setSkinType(FeedViewSkinType skin) {

    }

    @Override
    public void initFeedClickListener(OnFeedClickListener feedAdClickListener) {
        this.mOnFeedClickListener = feedAdClickListener;
    }

    @Override
    public void initOnTouchListener(View.OnTouchListener onTouchListener) {
        this.mOnTouchListener = onTouchListener;
    }

    /**
     * feed adView 中可能带来的点击事件方法，在设置feedListener的后面调用
     * @param views view的集合
     */
    void setViewOnClickListener(View... views) {
        // Null entries are skipped. Each view is also passed to onBindReport, which happens only
        // if the feed listener is already set.
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(mOnClickListener);
                bindReportListener(view);
            }
        }
    }

    private void bindReportListener(View view) {
        if (mOnFeedClickListener != null) {
            mOnFeedClickListener.onBindReport(view);
        }
    }

    void setViewOnTouchListener(View... views) {
        for (View view : views) {
            if (view != null) {
                // Passes the listener held at this moment, so a later initOnTouchListener does not
                // reach views already registered, and a null clears their touch listener.
                view.setOnTouchListener(mOnTouchListener);
            }
        }
    }

}
