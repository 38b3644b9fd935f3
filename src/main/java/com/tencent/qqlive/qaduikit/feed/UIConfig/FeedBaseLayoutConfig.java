/*
 * Holds the layout parameter objects for one ad feed card: the feed container, top, poster,
 * bottom, remarketing and mask-end sections, plus the style, data type and UI size type given at
 * construction. The constructor stores those three ints first and then calls the six init hooks in
 * a fixed order (feed, top, poster, bottom, remarketing, mask end), so each hook can read the
 * getters and the objects that earlier hooks built. Here every hook is empty, so each getter
 * returns null unless a subclass assigns the matching field. The hooks run inside this
 * constructor, before any subclass field initializer or constructor body.
 */
package com.tencent.qqlive.qaduikit.feed.UIConfig;

import android.content.Context;

import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedBaseUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedBottomUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedPosterUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedRemarktingUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedTopUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdMaskEndUiParams;

public class FeedBaseLayoutConfig implements IFeedLayoutConfig{
    Context mContext;
    private int mAdFeedStyle;
    private int mAdFeedDataType;
    private int mUiSizeType;

    /**
     * These are package-visible so subclass hooks in this package can assign them directly; each
     * stays null until a hook does.
     */
    QAdFeedUiParams mQAdFeedUiParams;
    QAdFeedBottomUiParams mQAdBottomUiParams;
    QAdFeedTopUiParams mQAdTopUiParams;
    QAdFeedPosterUiParams mQAdPosterUiParams;
    QAdFeedRemarktingUiParams mQAdFeedRemarktingUiParams;
    QAdMaskEndUiParams mQAdMaskEndUiParams;

    static final int POSTER_ROUND_RADIUS = 4;
    FeedBaseLayoutConfig(Context context, int feedStyle, int feedDataType, int uiType){
        mContext = context;
        mAdFeedStyle = feedStyle;
        mUiSizeType = uiType;
        mAdFeedDataType = feedDataType;

        // The order matters. A later hook can read or patch objects that an earlier one made; for
        // example, a poster hook may create the mask-end params before initMaskEndUIParams runs.
        initFeedUIParams();
        initTopUIParams();
        initPosterUIParams();
        initBottomUIParams();
        initRemarktingUIParams();
        initMaskEndUIParams();
    }

    void initFeedUIParams(){

    }

    void initBottomUIParams() {

    }

    void initTopUIParams() {

    }

    void initPosterUIParams() {

    }

    void initRemarktingUIParams() {

    }

    void initMaskEndUIParams() {

    }

    @Override
    public QAdFeedUiParams getFeedUIParams() {
        return mQAdFeedUiParams;
    }

    @Override
    public QAdFeedBottomUiParams getBottomUIParams() {
        return mQAdBottomUiParams;
    }

    @Override
    public QAdFeedTopUiParams getTopUIParams() {
        return mQAdTopUiParams;
    }

    @Override
    public QAdFeedPosterUiParams getPosterUIParams() {
        return mQAdPosterUiParams;
    }

    @Override
    public QAdFeedRemarktingUiParams getRemarktingUIParams() {
        return mQAdFeedRemarktingUiParams;
    }

    /**
     * The value comes back typed as the base params class, so a caller that needs mask-end setters
     * must cast it.
     */
    @Override
    public QAdFeedBaseUiParams getMaskEndUIParams() {
        return mQAdMaskEndUiParams;
    }

    @Override
    public int getUiSizeType() {
        return mUiSizeType;
    }

    @Override
    public int getAdFeedType() {
        return mAdFeedStyle;
    }

    @Override
    public int getAdFeedDataType() {
        return mAdFeedDataType;
    }
}
