/*
 * Builds an ad header with a circular icon, a title, a subtitle, an optional message and a tag
 * image, on top of QAdFeedTitleTopUI. initView inflates the layout and binds the views, including
 * the inherited mAdTopTitleView. setData fills the views from a QAdTitleItem, then moves the title
 * depending on whether the subtitle text ended up empty. setSkinType swaps the tag drawable for
 * the skin, and initFeedClickListener sends taps from every child view and from the root to one
 * stored listener.
 */
package com.tencent.qqlive.qaduikit.feed.UIComponent;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qqlive.imagelib.view.TXImageView;
import com.tencent.qqlive.qaduikit.R;
import com.tencent.qqlive.qaduikit.feed.model.QAdTitleItem;
import com.tencent.qqlive.qaduikit.feed.utils.QAdUIUtils;
import com.tencent.qqlive.qaduikit.feed.view.FeedViewSkinType;
import com.tencent.qqlive.qaduikit.interfaces.OnFeedClickListener;

/**
 * 广告顶部ins模板标题、头像UI
 */
public class QAdInsFeedTitleTopUI extends QAdFeedTitleTopUI {

    private TXImageView mAdTopIconImg;
    private TextView mAdTopSubTitleView;
    private TextView mAdTopMessageView;

    private ImageView mInsTagView;

    public QAdInsFeedTitleTopUI(Context context) {
        this(context, null);
    }

    public QAdInsFeedTitleTopUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QAdInsFeedTitleTopUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context) {
        // Inflates into this view itself, so the layout's children become descendants of this view
        // and the findViewById calls below can resolve them.
        LayoutInflater.from(context).inflate(R.layout.qad_ins_feed_title_top_view, this);
        setId(R.id.ad_ins_top_title_root);
        mAdTopIconImg = findViewById(R.id.ad_ins_top_icon);
        // mAdTopTitleView is inherited, so assigning it here lets super.setData and
        // checkCenterTopTitle act on this layout's title view.
        mAdTopTitleView = findViewById(R.id.ad_ins_top_title);
        mAdTopSubTitleView = findViewById(R.id.ad_ins_top_sub_title);
        mAdTopMessageView = findViewById(R.id.ad_ins_top_message);
        mInsTagView = findViewById(R.id.ad_poster_ins_tag);

        if (null != mAdTopIconImg) {
            // A circular shape makes the icon render as an avatar rather than a square image.
            mAdTopIconImg.setImageShape(TXImageView.TXImageShape.Circle);
        }
    }

    @Override
    public void setData(QAdTitleItem item) {
        // A null item changes nothing, so the views keep whatever an earlier item put in them.
        if (null != item) {
            // Lets the base class fill its own views before this class fills the icon, subtitle
            // and message.
            super.setData(item);

            if (null != mAdTopIconImg) {
                mAdTopIconImg.updateImageView(item.iconUrl, R.drawable.qad_photo_default_bkg);
            }

            if (null != mAdTopSubTitleView) {
                // A null or empty subtitle leaves the view with empty text, and
                // checkCenterTopTitle then hides it.
                mAdTopSubTitleView.setText(item.subTitle);
            }

            if (null != mAdTopMessageView) {
                // An empty message hides the view completely instead of leaving a blank line in
                // the header.
                if (!TextUtils.isEmpty(item.message)) {
                    mAdTopMessageView.setText(item.message);
                    mAdTopMessageView.setVisibility(VISIBLE);
                } else {
                    mAdTopMessageView.setVisibility(GONE);
                }
            }

            // 检查中心的顶部标题位置
            checkCenterTopTitle();
        }
    }

    /**
     * Reads the subtitle view's current text rather than the item, so it must run after the
     * subtitle text is set. If that text is empty, it hides the subtitle and gives the title an
     * 11dp top margin so a lone title sits lower in the header. Otherwise the subtitle is shown
     * and the margin is reset to 0. The margin changes only when the title's parent uses
     * RelativeLayout params.
     */
    private void checkCenterTopTitle() {
        if (null != mAdTopSubTitleView && null != mAdTopTitleView) {
            if (TextUtils.isEmpty(mAdTopSubTitleView.getText())) {
                mAdTopSubTitleView.setVisibility(GONE);
                ViewGroup.LayoutParams ll = mAdTopTitleView.getLayoutParams();
                if (ll instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) ll).topMargin = QAdUIUtils.dip2px(11.0F);
                }

            } else {
                mAdTopSubTitleView.setVisibility(VISIBLE);
                ViewGroup.LayoutParams ll = mAdTopTitleView.getLayoutParams();
                if (ll instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) ll).topMargin = 0;
                }
            }
        }
    }

    @Override
    public void setSkinType(FeedViewSkinType skinType) {
        super.setSkinType(skinType);
        // 设置ins角标资源
        if (null!=mInsTagView){
            // Only FeedViewSkinType.DEFAULT gets the light tag, and every other skin value gets
            // the dark one.
            mInsTagView.setImageResource(skinType== FeedViewSkinType.DEFAULT ? R.drawable.feed_ad_tag : R.drawable.feed_ad_tag_dark);
        }
    }

    @Override
    public void initFeedClickListener(OnFeedClickListener listener) {
        // Stores the listener in the inherited field directly instead of calling
        // super.initFeedClickListener.
        mOnFeedClickListener = listener;
        // Passing this as well makes taps on the header background reach the listener, not only
        // taps on its children.
        setViewOnClickListener(mAdTopIconImg, mAdTopTitleView, mAdTopSubTitleView, mAdTopMessageView, mInsTagView, this);
    }
}
