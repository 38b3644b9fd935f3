/*
 * Shows the ad's title above the feed item in a single TextView. initLayoutType picks a
 * single-line or two-line style from the params' size type and writes the params' top and bottom
 * margins into the existing layout params. setData sets the title text. initView is protected and
 * is called from the constructor, so a subclass override runs before the subclass's own
 * constructor body.
 */
package com.tencent.qqlive.qaduikit.feed.UIComponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.qaduikit.R;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedBaseUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedTopUiParams;
import com.tencent.qqlive.qaduikit.feed.model.QAdTitleItem;
import com.tencent.qqlive.qaduikit.interfaces.OnFeedClickListener;

public class QAdFeedTitleTopUI extends QAdFeedBaseUI<QAdTitleItem> {
    /**
     * Line limit used by the large style.
     */
    private static final int MAX_LINE = 2;
    protected TextView mAdTopTitleView;

    public QAdFeedTitleTopUI(@NonNull Context context) {
        this(context, null);
    }

    public QAdFeedTitleTopUI(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QAdFeedTitleTopUI(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.qad_feed_title_top_view, this);
        setId(R.id.ad_top_title_root);
        mAdTopTitleView = (TextView) this.findViewById(R.id.ad_top_title);
    }

    @Override
    public void initFeedClickListener(OnFeedClickListener onFeedClickListener) {
        super.initFeedClickListener(onFeedClickListener);
        setViewOnClickListener(mAdTopTitleView, this);
    }

    @Override
    public void initOnTouchListener(View.OnTouchListener onTouchListener) {
        super.initOnTouchListener(onTouchListener);
        setViewOnTouchListener(mAdTopTitleView);
    }

    @Override
    public void setData(@NonNull QAdTitleItem titleItem) {
        if (titleItem != null) {
            if(mAdTopTitleView != null) {
                mAdTopTitleView.setText(titleItem.title);
            }
        }
    }

    @Override
    public void initLayoutType(QAdFeedBaseUiParams paramsInfo) {
        if (paramsInfo instanceof QAdFeedTopUiParams) {
            // Size type 1 selects the single-line style; any other value gives the multi-line
            // style.
            if (paramsInfo.getUiSizeType() == 1) {
                initRegularStyle();
            } else {
                //如果不声明size，默认large;
                initLargeStyle();
            }
            initMargin(paramsInfo);

        }
    }

    private void initMargin(QAdFeedBaseUiParams paramsInfo) {
        // The cast holds because initLayoutType calls this only after its instanceof check.
        QAdFeedTopUiParams params = (QAdFeedTopUiParams)paramsInfo;
        // The parent must supply FrameLayout.LayoutParams or the cast throws. Without any layout
        // params yet, for example before the view is added to a parent, the margins are skipped.
        FrameLayout.LayoutParams layoutParams =  (FrameLayout.LayoutParams) getLayoutParams();
        if (layoutParams != null && params != null) {
            layoutParams.topMargin = params.getMarginTop();
            layoutParams.bottomMargin = params.getMarginBottom();
        }
    }

    private void initLargeStyle() {
        if (mAdTopTitleView != null) {
            // setSingleLine(false) undoes an earlier regular style before the two-line limit
            // applies.
            mAdTopTitleView.setSingleLine(false);
            mAdTopTitleView.setMaxLines(MAX_LINE);
        }
    }

    private void initRegularStyle() {
        if (mAdTopTitleView != null) {
            mAdTopTitleView.setSingleLine(true);
        }
    }
}
