/*
 * Empty placeholder ad cell that inflates a layout with a bottom divider and shows no item data.
 * It reacts only to the layout style, which decides whether the divider is shown, to skin changes,
 * which reapply the skinned background, and to clicks on the whole cell.
 */
package com.tencent.qqlive.qaduikit.feed.UIComponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.qqlive.qaduikit.R;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedBaseUiParams;
import com.tencent.qqlive.qaduikit.feed.model.IQAdItem;
import com.tencent.qqlive.qaduikit.feed.view.FeedViewSkinType;
import com.tencent.qqlive.qaduikit.interfaces.OnFeedClickListener;

/**
 * PlaceHolder广告相关View
 */
public class QAdPlaceHolderUI extends QAdFeedBaseUI {

    private View mAdPlaceholderBottomLine;

    public QAdPlaceHolderUI(Context context) {
        this(context, null);
    }

    public QAdPlaceHolderUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QAdPlaceHolderUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The other constructors chain to this one, so every instance inflates its layout exactly
        // once.
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.qad_feed_place_holder_view, this);
        // The same skinned background is set again in setSkinType so that a skin change
        // re-resolves the drawable.
        setBackground(getResources().getDrawable(R.drawable.skin_cbg_bg));
        setId(R.id.ad_feed_placeholder_layout);
        mAdPlaceholderBottomLine = findViewById(R.id.ad_place_holder_bottom_line);
    }

    /**
     * Ignores the item, because nothing in this view depends on data.
     */
    @Override
    public void setData(IQAdItem adItem) {

    }

    @Override
    public void initLayoutType(QAdFeedBaseUiParams adCellUiParams) {
        super.initLayoutType(adCellUiParams);
        // If the params are null or the divider is missing from the layout, the divider's
        // visibility stays as it was.
        if (null != adCellUiParams && null != mAdPlaceholderBottomLine) {
            // 样式16显示底部分割线
            if (adCellUiParams.getAdFeedStyle() == 16) {
                // Only feed style 16 shows the divider, and every other style hides it.
                mAdPlaceholderBottomLine.setVisibility(VISIBLE);
            } else {
                mAdPlaceholderBottomLine.setVisibility(GONE);
            }
        }
    }

    @Override
    public void setSkinType(FeedViewSkinType skinType) {
        super.setSkinType(skinType);
        setBackground(getResources().getDrawable(R.drawable.skin_cbg_bg));
    }

    @Override
    public void initFeedClickListener(OnFeedClickListener listener) {
        super.initFeedClickListener(listener);
        // Registers the whole cell as one click target.
        setViewOnClickListener(this);
    }
}
