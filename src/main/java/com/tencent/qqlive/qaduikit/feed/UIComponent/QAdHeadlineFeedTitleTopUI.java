/*
 * A variant of the top title that shows an advertiser avatar, a name, a message line and a tag
 * icon whose drawable follows the skin. The superclass constructor calls initView, so the override
 * here inflates the headline layout during super(), and the guard in this constructor skips a
 * second inflation. The superclass's plain title view is never looked up here and stays null.
 * initLayoutType replaces the superclass version: it sets the left, top and bottom margins and
 * leaves line styles alone.
 */
package com.tencent.qqlive.qaduikit.feed.UIComponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.imagelib.view.TXImageView;
import com.tencent.qqlive.qaduikit.R;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedBaseUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedTopUiParams;
import com.tencent.qqlive.qaduikit.feed.constants.QAdFeedUIHelper;
import com.tencent.qqlive.qaduikit.feed.model.QAdTitleItem;
import com.tencent.qqlive.qaduikit.feed.view.FeedViewSkinType;
import com.tencent.qqlive.qaduikit.interfaces.OnFeedClickListener;

public class QAdHeadlineFeedTitleTopUI extends QAdFeedTitleTopUI {
    /**
     * These fields have no initializers, so the values initView assigns during the superclass
     * constructor are kept. Adding an initializer such as = null would wipe them once super()
     * returns.
     */
    TXImageView mAdvertiserThumb;
    TextView mAdvertiseTitle;
    TextView mAdvertiseMessage;
    ImageView mInsTagView;

    public QAdHeadlineFeedTitleTopUI(@NonNull Context context) {
        this(context, null);
    }

    public QAdHeadlineFeedTitleTopUI(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QAdHeadlineFeedTitleTopUI(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // super() has already run the overridden initView, so the layout is inflated again only
        // when the title id was not found.
        if (mAdvertiseTitle == null) {
            initView(context);
        }
    }

    @Override
    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.qad_feed_headline_title_top_view, this);
        setId(R.id.ad_ins_top_title_root);

        mAdvertiserThumb = findViewById(R.id.ad_ins_top_icon);
        mAdvertiseTitle = findViewById(R.id.ad_ins_top_title);
        mAdvertiseMessage = findViewById(R.id.ad_ins_top_message);
        mInsTagView = findViewById(R.id.ad_poster_ins_tag);

        if (mAdvertiserThumb != null) {
            // The advertiser avatar is drawn as a circle.
            mAdvertiserThumb.setImageShape(TXImageView.TXImageShape.Circle);
        }
    }

    @Override
    public void initLayoutType(QAdFeedBaseUiParams paramsInfo) {
        if (paramsInfo instanceof QAdFeedTopUiParams) {
            QAdFeedTopUiParams params = (QAdFeedTopUiParams)paramsInfo;
            // The cast to MarginLayoutParams accepts any parent whose params extend it. Without
            // params yet, no margins are set.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
            if (marginLayoutParams != null) {
                // The left margin is a dimension looked up by key and the params' size type.
                marginLayoutParams.leftMargin = QAdFeedUIHelper.getDimenWithUiStype("WF", paramsInfo.getUiSizeType());
                marginLayoutParams.bottomMargin = params.getMarginBottom();
                marginLayoutParams.topMargin = params.getMarginTop();
            }
        }
    }

    @Override
    public void initFeedClickListener(OnFeedClickListener onFeedClickListener) {
        super.initFeedClickListener(onFeedClickListener);
        // Avatar, name, message, tag icon and the root are registered here in addition to what the
        // superclass registers.
        setViewOnClickListener(mAdvertiserThumb, mAdvertiseTitle, mAdvertiseMessage, mInsTagView, this);
    }

    @Override
    public void setData(@NonNull QAdTitleItem titleItem) {
        // Each field is set straight from the item, so a null title or message shows as empty
        // text. The avatar falls back to the default background drawable.
        if (titleItem != null) {
            if (mAdvertiserThumb != null) {
                mAdvertiserThumb.updateImageView(titleItem.iconUrl, R.drawable.qad_photo_default_bkg);
            }

            if (mAdvertiseMessage != null) {
                mAdvertiseMessage.setText(titleItem.message);
            }

            if (mAdvertiseTitle != null) {
                mAdvertiseTitle.setText(titleItem.title);
            }
        }
    }

    @Override
    public void setSkinType(FeedViewSkinType skinType) {
        super.setSkinType(skinType);
        if (mInsTagView != null) {
            // The DEFAULT skin uses the normal tag drawable; every other skin type uses the dark
            // variant.
            mInsTagView.setImageResource(skinType == FeedViewSkinType.DEFAULT ? R.drawable.feed_ad_tag : R.drawable.feed_ad_tag_dark);
        }
    }
}
