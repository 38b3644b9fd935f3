/*
 * Builds the bottom strip of a feed ad: a title block, a subtitle, an action button group and a
 * "more" icon, all inflated from one layout into this view. initLayoutType must run before
 * setData, because setData reads the stored params and the chosen style to decide what to show
 * again. Each initLayoutType call applies margins and visibilities from the params, then
 * resetLayout undoes what any earlier style changed, then exactly one style method rearranges the
 * relative-layout rules. Because of that reset, a recycled view can move to a different style.
 * setSkinType and the update methods later restyle the same child views without re-running the
 * layout.
 */
package com.tencent.qqlive.qaduikit.feed.UIComponent;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.tencent.qqlive.qaduikit.R;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedBaseUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedBottomUiParams;
import com.tencent.qqlive.qaduikit.feed.constants.QAdFeedUIHelper;
import com.tencent.qqlive.qaduikit.feed.model.QAdBottomItem;
import com.tencent.qqlive.qaduikit.feed.utils.QAdUIUtils;
import com.tencent.qqlive.qaduikit.feed.view.FeedViewSkinType;
import com.tencent.qqlive.qaduikit.interfaces.OnFeedClickListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 下载条，包含标题、子标题、下载按钮、下载组以及更多图标
 */

public class QAdFeedBottomUI extends QAdFeedBaseUI<QAdBottomItem> {
    public static final String TAG = "QAdFeedBottomUI";

    private QAdActionButtonView mActionButtonView;  //下载组

    private TextView mAdTitle;  //标题
    private TextView mAdSubTitle;   //子标题
    private ImageView mMoreIcon;    //了解更多图标

    private ViewGroup mAdBottomLayout;  // 底部Ui整体布局框
    private LinearLayout mAdTitleLayout;    //标题区域整体布局

    private View mAdBottomLine; // 底部布局线

    /**
     * Last non-null item passed to setData; setSkinType reads it to re-apply the item's colors
     * after a skin change.
     */
    private QAdBottomItem mBottomItem;

    // UI适配信息
    private QAdFeedBaseUiParams mQAdFeedBaseUiParams;

    // 当期样式
    private int mCurrentUIStyle;

    // 标题区域初始顶部间距
    private int mTitleLayoutPaddingTop;

    /**
     * Each constructor chains to the three-argument one, so initView runs exactly once per
     * instance.
     */
    public QAdFeedBottomUI(Context context) {
        this(context, null);
    }

    public QAdFeedBottomUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QAdFeedBottomUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 主样式：不同的UI样式对应一种布局
     *
     */
    @Retention ( RetentionPolicy.SOURCE )
    public @interface QAdFeedAdBottomUIStyle {
        int FeedAdChannelNormal = 0; //Feed广告
        int FeedAdChannelActionButtonAtBottom = 1; //下载组位于底部
        int FeedAdChannelActionButtonAtTop = 2; //下载组位于顶部
        int FeedAdDetailNoActionButton = 3; //进入展示页加载的Feed广告
        int FeedAdInsStyle = 4; //Ins广告
        int FeedAdHeadlineStyle = 5;    //头条投放广告样式
    }

    // 初始化布局，加载base布局
    private void initView(Context context) {
        // Inflates into this view itself, so every findViewById below searches the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.qad_feed_bottom_view, this);
        setId(R.id.ad_bottom_root);

        mActionButtonView = findViewById(R.id.feed_action_btn);
        mAdTitle = findViewById(R.id.feed_ad_title);
        mAdSubTitle = findViewById(R.id.feed_ad_subtitle);
        mMoreIcon = findViewById(R.id.feed_icon);
        mAdTitleLayout = findViewById(R.id.ad_bottom_title_layout);
        // Captured once from the inflated layout, so resetLayout can restore the top padding that
        // the no-action style replaces with 8dp.
        mTitleLayoutPaddingTop = mAdTitleLayout.getPaddingTop();
        mAdBottomLine = findViewById(R.id.ad_bottom_line);
        mAdBottomLayout = findViewById(R.id.ad_bottom_layout);
    }

    /**
     * 控制布局样式
     * 不同业务的默认布局都需要对应的适配，在本方法中、细节控制，因为不同的布局的差异性
     */
    @Override
    public void initLayoutType(QAdFeedBaseUiParams params) {
        // Stored even when the params are not QAdFeedBottomUiParams; setData and
        // trySetInsClickListener read it later.
        mQAdFeedBaseUiParams = params;

        if (params instanceof QAdFeedBottomUiParams) {
            // 标题最大行数
            if (((QAdFeedBottomUiParams) params).getTitleMaxLine() > 1) {
                // A maximum of 2 or more gives a multi-line title capped at that count; 1, 0 or a
                // negative value falls back to single-line.
                mAdTitle.setSingleLine(false);
                mAdTitle.setMaxLines(((QAdFeedBottomUiParams) params).getTitleMaxLine());
            } else {
                mAdTitle.setSingleLine(true);
            }

            // Runs before resetLayout, so the "more" icon's visibility is already final when
            // initNormalLayout checks it.
            initMargin((QAdFeedBottomUiParams) params);// 初始化间距
            // Clears what any previous style changed on this possibly recycled view, so the style
            // method below starts from one known base.
            resetLayout();

            // Maps the size type and feed style to one QAdFeedAdBottomUIStyle value; any other
            // value matches no case and keeps only the reset base.
            mCurrentUIStyle = QAdFeedUIHelper.getFeedAdUIStyle(params.getUiSizeType(), params.getAdFeedStyle());
            switch (mCurrentUIStyle) {
                case QAdFeedAdBottomUIStyle.FeedAdChannelNormal:    //默认样式
                    initNormalLayout();
                    break;
                case QAdFeedAdBottomUIStyle.FeedAdChannelActionButtonAtBottom:  //下载组位于底部
                    initActionButtonAtBottomLayout((QAdFeedBottomUiParams) params);
                    break;
                case QAdFeedAdBottomUIStyle.FeedAdChannelActionButtonAtTop: //下载组位于顶部
                    initActionButtonAtTopLayout();
                    break;
                case QAdFeedAdBottomUIStyle.FeedAdDetailNoActionButton: //进入展示页加载的Feed广告 不展示下载组
                    initNoActionButtonLaout();
                    break;
                case QAdFeedAdBottomUIStyle.FeedAdInsStyle: //Ins样式
                    initInsStyleLayout();
                    break;
                case QAdFeedAdBottomUIStyle.FeedAdHeadlineStyle:    //头条投放样式
                    initHeadlineLayout();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void initFeedClickListener(OnFeedClickListener adFeedClickListener) {
        super.initFeedClickListener(adFeedClickListener);
        // Both branches attach the listener to the same six views, the title block and this root
        // included; the Ins check only decides which path does it.
        if (!trySetInsClickListener()) {
            // 公共点击事件
            setViewOnClickListener(mAdTitle, mAdSubTitle, mActionButtonView, mMoreIcon, mAdTitleLayout, this);
        }
    }

    @Override
    public void initOnTouchListener(View.OnTouchListener adFeedOnTouchListener) {
        super.initOnTouchListener(adFeedOnTouchListener);
        // Touch handling covers only these four views, not the title block or the root.
        setViewOnTouchListener(mAdTitle, mAdSubTitle, mActionButtonView, mMoreIcon);
    }

    @Override
    public void setData(QAdBottomItem content) {
        // A null item leaves the old texts and the old mBottomItem in place.
        if (content == null) {
            return;
        }

        // Keeping the item lets setSkinType re-apply its colors later without another setData.
        mBottomItem = content;
        if (mAdTitle != null) {
            mAdTitle.setText(content.title);
        }
        if (mAdSubTitle != null) {
            mAdSubTitle.setText(content.subTitle);
        }
        // An empty title hides the title view. A non-empty one is shown again only when the params
        // are bottom params that do not mark it invisible. Otherwise the visibility from
        // initLayoutType stays.
        if (TextUtils.isEmpty(content.title) && mAdSubTitle != null) {
            mAdTitle.setVisibility(View.GONE);
        } else if (mQAdFeedBaseUiParams instanceof QAdFeedBottomUiParams
                && !((QAdFeedBottomUiParams) mQAdFeedBaseUiParams).isTitleInVisible()) {
            mAdTitle.setVisibility(View.VISIBLE);
        }

        // A non-empty subtitle is shown again whenever the params don't mark it invisible. The
        // no-action style keeps it hidden.
        if (TextUtils.isEmpty(content.subTitle)) {
            mAdSubTitle.setVisibility(View.GONE);
        } else if (mQAdFeedBaseUiParams instanceof QAdFeedBottomUiParams
                && !((QAdFeedBottomUiParams) mQAdFeedBaseUiParams).isSubTitleInVisible()
                && mCurrentUIStyle != QAdFeedAdBottomUIStyle.FeedAdDetailNoActionButton) {
            mAdSubTitle.setVisibility(View.VISIBLE);
        }

        if (mActionButtonView != null) {
            mActionButtonView.updateActionTv(content.actionTitle);
            mActionButtonView.updateActionTvColor(content.titleColor);
            // The button background is a rounded-rectangle drawable built from 16.5dp in pixels
            // and the item's background color.
            mActionButtonView.updateActionTvBgColor(QAdUIUtils.getRoundCornerRectDrawable(QAdUIUtils.dip2px(16.5F),
                    content.titleBackgroundColor));
        }

        if (mActionButtonView != null) {
            mActionButtonView.updateActionIcon(content.actionIcon, content.defaultIcon);
        }
    }

    @Override
    public void setSkinType(FeedViewSkinType skinType) {
        // After updateSkinType, the bound item's text and background colors are set again, so they
        // are the last colors applied. Without a bound item, only the skin update runs.
        super.setSkinType(skinType);
        if (mActionButtonView != null) {
            mActionButtonView.updateSkinType(skinType);
            if (mBottomItem != null) {
                mActionButtonView.updateActionTvColor(mBottomItem.titleColor);
                mActionButtonView.updateActionTvBgColor(QAdUIUtils.getRoundCornerRectDrawable(QAdUIUtils.dip2px(16.5F),
                        mBottomItem.titleBackgroundColor));
            }
        }
    }

    // ------------------------------- Ui样式处理 --------------------------------
    /**
     * 添加间距，标题处理
     */
    private void initMargin(QAdFeedBottomUiParams params) {
        if (params != null) {
            // This view must already have layout params from its parent, or the cast and field
            // writes below fail.
            LayoutParams layoutParams = (LayoutParams) this.getLayoutParams();
            layoutParams.leftMargin = params.getMarginLeft();
            layoutParams.rightMargin = params.getMarginRight();
            layoutParams.topMargin = params.getMarginTop();
            layoutParams.bottomMargin = params.getMarginBottom();

            if (mAdSubTitle != null) {
                LinearLayout.LayoutParams subTitleLayoutParams = (LinearLayout.LayoutParams) mAdSubTitle.getLayoutParams();
                // The title's visibility is read before it is updated just below, so it reflects
                // the earlier binding. When the title is gone, the subtitle keeps its previous top
                // margin.
                if (mAdTitle.getVisibility() != View.GONE) {
                    subTitleLayoutParams.topMargin = params.getSplitTitleBelow();
                }
                subTitleLayoutParams.bottomMargin = params.getSplitSubTitleBelow();
            }

            // Each of the three flags both hides and re-shows its view, so a view hidden by an
            // earlier binding becomes visible again when its flag is off.
            if (mAdTitle != null && params.isTitleInVisible()) {
                mAdTitle.setVisibility(GONE);
            } else if (mAdTitle != null) {
                mAdTitle.setVisibility(VISIBLE);
            }

            if (mAdSubTitle != null && params.isSubTitleInVisible()) {
                mAdSubTitle.setVisibility(GONE);
            } else if (mAdSubTitle != null) {
                mAdSubTitle.setVisibility(VISIBLE);
            }

            if (mMoreIcon != null && params.isMoreBtnInvisible()) {
                mMoreIcon.setVisibility(GONE);
            } else if (mMoreIcon != null) {
                mMoreIcon.setVisibility(VISIBLE);
            }
        }
        // Style 0 is the base look of the button group. It runs even with null params, and the Ins
        // and headline styles later switch it to 1 or 2.
        if (mActionButtonView != null) {
            mActionButtonView.updateStyle(0);
        }
    }

    private void resetLayout() {
        // Each block below undoes one style. The left margin undoes the headline style, visibility
        // undoes Ins, and CENTER_VERTICAL and the top padding undo the no-action style.
        if (mAdTitleLayout != null) {    // 重置标题间距
            LayoutParams layoutParams = (LayoutParams) mAdTitleLayout.getLayoutParams();
            layoutParams.leftMargin = 0;
            mAdTitleLayout.setLayoutParams(layoutParams);
            mAdTitleLayout.setVisibility(VISIBLE);
            ViewParent titleParent = mAdTitleLayout.getParent();
            if (titleParent instanceof RelativeLayout) {
                ((LayoutParams) ((RelativeLayout) titleParent).getLayoutParams()).addRule(CENTER_VERTICAL);
            }
            // Only the top padding is restored; left, right and bottom keep their current values.
            mAdTitleLayout.setPadding(mAdTitleLayout.getPaddingLeft(), mTitleLayoutPaddingTop, mAdTitleLayout.getPaddingRight(), mAdTitleLayout.getPaddingBottom());
        }

        if (mActionButtonView != null) { //重置下载组、去除ins /头条样式
            // Undoes the no-action style's GONE and the Ins style's full width, 40 height and
            // bottom margin.
            mActionButtonView.setVisibility(VISIBLE);
            LayoutParams layoutParams = (LayoutParams) mActionButtonView.getLayoutParams();
            layoutParams.width = LayoutParams.WRAP_CONTENT;
            layoutParams.height = (int) getResources().getDimension(R.dimen.d25);
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = 0;
            layoutParams.rightMargin = 0;

            layoutParams.addRule(CENTER_VERTICAL);
            // Removes the headline style's right alignment; the normal style adds it back when the
            // "more" icon is gone.
            layoutParams.removeRule(ALIGN_PARENT_RIGHT);
            mActionButtonView.setLayoutParams(layoutParams);
            mActionButtonView.setPadding((int) getResources().getDimension(R.dimen.d06), 0, (int) getResources().getDimension(R.dimen.d10), 0);

            // The button's parent must be a RelativeLayout; its height returns to wrap content
            // after Ins set it to match parent.
            RelativeLayout parent = (RelativeLayout) mActionButtonView.getParent();
            LayoutParams parentLayoutParams = (LayoutParams) parent.getLayoutParams();
            parentLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;    //Ins
            parent.setLayoutParams(parentLayoutParams);
        }

        if (mAdBottomLine != null) {
            // The bottom line is shown only by the Ins style.
            mAdBottomLine.setVisibility(GONE);
        }

        if (mAdTitle != null) { //头条
            // Undoes the headline style's bold typeface and its tighter line spacing.
            mAdTitle.setTypeface(Typeface.DEFAULT);
            LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) mAdTitle.getLayoutParams();
            titleLayoutParams.bottomMargin = 0;
            mAdTitle.setLineSpacing(getResources().getDimension(R.dimen.d03), 1.0f);   //重置行间距
        }
        if (mAdSubTitle != null) {
            // Restores the subtitle's default line spacing after the headline style's tighter
            // value.
            mAdSubTitle.setLineSpacing(getResources().getDimension(R.dimen.d04), 1.0f);   //头条
        }
    }

    //默认样式
    private void initNormalLayout() {
        // If any of the three views is missing, the rules from resetLayout and the previous style
        // stay unchanged.
        if (mAdTitleLayout != null && mActionButtonView != null && mMoreIcon != null) {
            LayoutParams titleLayoutParams = (LayoutParams) mAdTitleLayout.getLayoutParams();
            LayoutParams actionButtonLayoutParams = (LayoutParams) mActionButtonView.getLayoutParams();
            LayoutParams moreIconLayoutParams = (LayoutParams) mMoreIcon.getLayoutParams();

            // Removes rules the at-bottom and at-top styles add, so the button sits on the title's
            // row.
            actionButtonLayoutParams.removeRule(ALIGN_LEFT);
            actionButtonLayoutParams.removeRule(BELOW);
            actionButtonLayoutParams.removeRule(ALIGN_PARENT_LEFT);
            actionButtonLayoutParams.removeRule(ALIGN_PARENT_TOP);

            // The icon sits at the right edge and takes its vertical bounds from the button.
            moreIconLayoutParams.addRule(ALIGN_PARENT_RIGHT);
            moreIconLayoutParams.addRule(ALIGN_BOTTOM, mActionButtonView.getId());
            moreIconLayoutParams.addRule(ALIGN_TOP, mActionButtonView.getId());

            // With the icon gone, the button moves to the right edge. Otherwise it sits just left
            // of the icon. The title block then spans from the start to the button.
            if (mMoreIcon.getVisibility() == GONE) {
                actionButtonLayoutParams.removeRule(LEFT_OF);
                actionButtonLayoutParams.addRule(ALIGN_PARENT_RIGHT);
            } else {
                actionButtonLayoutParams.removeRule(ALIGN_PARENT_RIGHT);
                actionButtonLayoutParams.addRule(LEFT_OF, mMoreIcon.getId());
            }

            // Drops the at-top style's rule that put the title below the button.
            titleLayoutParams.removeRule(BELOW);
            titleLayoutParams.addRule(ALIGN_PARENT_START);
            titleLayoutParams.addRule(LEFT_OF, mActionButtonView.getId());
        }
    }

    /**
     * 下载组位于底部
     */
    private void initActionButtonAtBottomLayout(QAdFeedBottomUiParams params) {
        if (mAdTitleLayout != null && mActionButtonView != null && mMoreIcon != null) {
            LayoutParams titleLayoutParams = (LayoutParams) mAdTitleLayout.getLayoutParams();
            LayoutParams actionButtonLayoutParams = (LayoutParams) mActionButtonView.getLayoutParams();
            LayoutParams moreIconLayoutParams = (LayoutParams) mMoreIcon.getLayoutParams();

            // The button moves under the title block and lines up with its left edge. The gap
            // comes from the params.
            actionButtonLayoutParams.addRule(ALIGN_LEFT, mAdTitleLayout.getId());
            actionButtonLayoutParams.addRule(BELOW, mAdTitleLayout.getId());
            actionButtonLayoutParams.topMargin = params.getSplitActionBtnLayoutBelow();

            moreIconLayoutParams.addRule(ALIGN_BOTTOM, mActionButtonView.getId());
            moreIconLayoutParams.addRule(ALIGN_TOP, mActionButtonView.getId());

            // Without LEFT_OF, the title block can take the full width above the button.
            titleLayoutParams.removeRule(LEFT_OF);
        }
    }

    private void initActionButtonAtTopLayout() {
        if (mAdTitleLayout != null && mActionButtonView != null) {
            LayoutParams titleLayoutParams = (LayoutParams) mAdTitleLayout.getLayoutParams();
            LayoutParams actionButtonLayoutParams = (LayoutParams) mActionButtonView.getLayoutParams();

            // The button is pinned to the top-left corner and the title block moves below it at
            // full width.
            actionButtonLayoutParams.removeRule(BELOW);
            actionButtonLayoutParams.addRule(ALIGN_PARENT_LEFT);
            actionButtonLayoutParams.addRule(ALIGN_PARENT_TOP);

            titleLayoutParams.removeRule(LEFT_OF);
            titleLayoutParams.addRule(BELOW, mActionButtonView.getId());
        }
    }

    private void initNoActionButtonLaout() {
        if (mActionButtonView != null) {
            // The button, the icon and the subtitle are hidden; setData keeps the subtitle hidden
            // for this style.
            mActionButtonView.setVisibility(GONE);
        }
        if (mMoreIcon != null) {
            mMoreIcon.setVisibility(GONE);
        }
        if (mAdSubTitle != null) {
            mAdSubTitle.setVisibility(GONE);
        }
        // Unlike the other style methods, this one reads mAdTitleLayout without a null check.
        ViewParent viewParent = mAdTitleLayout.getParent();
        if (viewParent instanceof RelativeLayout) {
            LayoutParams layoutParams = (LayoutParams) ((RelativeLayout) viewParent).getLayoutParams();
            layoutParams.removeRule(CENTER_VERTICAL);
        }
        // Removing vertical centering and using an 8dp top padding lines the title up from the
        // top.
        mAdTitleLayout.setPadding(mAdTitleLayout.getPaddingLeft(), QAdUIUtils.dip2px(8), mAdTitleLayout.getPaddingRight(), mAdTitleLayout.getPaddingBottom());
    }

    /**
     * Ins样式
     */
    private void initInsStyleLayout() {
        if (mAdTitleLayout != null) {
            // Only the button group stays visible, widened to fill the row.
            mAdTitleLayout.setVisibility(GONE);
        }
        if (mActionButtonView != null) {
            LayoutParams layoutParams = (LayoutParams) mActionButtonView.getLayoutParams();
            // The button is d40 tall, full width, with a d08 bottom gap. Its centering and any
            // RIGHT_OF rule are dropped.
            layoutParams.height = (int) getResources().getDimension(R.dimen.d40);
            layoutParams.width = LayoutParams.MATCH_PARENT;
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.d08);

            layoutParams.removeRule(RIGHT_OF);
            layoutParams.removeRule(CENTER_VERTICAL);
            mActionButtonView.setLayoutParams(layoutParams);

            // Style 1 is applied before the padding is zeroed.
            mActionButtonView.updateStyle(1);
            mActionButtonView.setPadding(0, 0, 0, 0);

            RelativeLayout viewParent = (RelativeLayout) mActionButtonView.getParent();
            LayoutParams parentLayoutParams = (LayoutParams) viewParent.getLayoutParams();
            // The button's parent fills its container instead of wrapping, which resetLayout later
            // undoes.
            parentLayoutParams.height = LayoutParams.MATCH_PARENT;
            viewParent.setLayoutParams(parentLayoutParams);
        }
        if (mAdBottomLine != null) {
            // The divider line is shown only in this style.
            mAdBottomLine.setVisibility(VISIBLE);
        }
    }

    private void initHeadlineLayout() {
        // One d12 offset is used as both the title block's left margin and the button's right
        // margin.
        final int padding = getResources().getDimensionPixelOffset(R.dimen.d12);

        if (mAdTitleLayout != null) {
            LayoutParams titleLayoutParams = (LayoutParams) mAdTitleLayout.getLayoutParams();
            titleLayoutParams.leftMargin = padding;
            mAdTitleLayout.setLayoutParams(titleLayoutParams);
        }
        if (mActionButtonView != null) {
            LayoutParams layoutParams = (LayoutParams) mActionButtonView.getLayoutParams();
            // The button is pinned to the right edge with the same inset as the title's left
            // margin.
            layoutParams.addRule(ALIGN_PARENT_RIGHT);
            layoutParams.rightMargin = padding;

            // Style 2 is applied, the padding is cleared, and the params are set last so the added
            // rule takes effect.
            mActionButtonView.updateStyle(2);
            mActionButtonView.setPadding(0, 0, 0, 0);
            mActionButtonView.setLayoutParams(layoutParams);
        }
        if (mAdTitle != null) { // 头条设置
            // The headline title is bold. Both texts use the tighter d02 line spacing, and
            // resetLayout later restores the defaults.
            mAdTitle.setTypeface(Typeface.DEFAULT_BOLD);
            mAdTitle.setLineSpacing(getResources().getDimension(R.dimen.d02), 1.0f);   //重置行间距
        }
        if (mAdSubTitle != null) {
            mAdSubTitle.setLineSpacing(getResources().getDimension(R.dimen.d02), 1.0f);   //头条
        }
    }

    /**
     * ins样式下设置点击事件，返回是否为ins样式
     */
    protected boolean trySetInsClickListener() {
        // Returns false until initLayoutType has stored params.
        boolean hitIns = false;
        if (mQAdFeedBaseUiParams != null) {
            // The style is computed again from the stored params instead of reading
            // mCurrentUIStyle, which is set only for bottom params. So the check works for any
            // params type.
            int style = QAdFeedUIHelper.getFeedAdUIStyle(mQAdFeedBaseUiParams.getUiSizeType(), mQAdFeedBaseUiParams.getAdFeedStyle());
            if (style == QAdFeedAdBottomUIStyle.FeedAdInsStyle) {
                // Attaches the listener to the same six views as the common path in
                // initFeedClickListener.
                setViewOnClickListener(mAdTitle, mAdSubTitle, mActionButtonView, mMoreIcon, mAdTitleLayout, this);
                hitIns = true;
            }
        }
        return hitIns;
    }

    /**
     * 更新下载按钮文案
     */
    public void updateActionText(String action) {
        // Each update method below passes through only while its target view exists; otherwise it
        // does nothing.
        if (mActionButtonView != null) {
            mActionButtonView.updateActionTv(action);
        }
    }

    /**
     * The URL and the fallback drawable resource are passed together to the button group.
     */
    public void updateActionIcon(String url, @DrawableRes int defaultResourceId) {
        if (mActionButtonView != null) {
            mActionButtonView.updateActionIcon(url, defaultResourceId);
        }
    }

    /**
     * 更新/设置下载按钮的前景色
     */
    public void updateActionColor(String color) {
        // The color string goes to the button group unparsed.
        if (mActionButtonView != null) {
            mActionButtonView.updateActionColor(color);
        }
    }

    /**
     * 更新/设置底部下载组的背景色
     */
    public void updateActionBgColor(@ColorInt int color) {
        // This sets a plain color int, unlike setData and setSkinType, which pass a rounded
        // drawable.
        if (mActionButtonView != null) {
            mActionButtonView.updateActionBgColor(color);
        }
    }

    /**
     * The title and subtitle color setters change only the text color; visibility and text stay as
     * they are.
     */
    public void updateAdTitleColor(@ColorInt int color) {
        if (mAdTitle != null && mAdTitle != null) {
            mAdTitle.setTextColor(color);
        }
    }

    public void updateAdSubTitleColor(@ColorInt int color) {
        if (mAdSubTitle != null && mAdSubTitle != null) {
            mAdSubTitle.setTextColor(color);
        }
    }

    /**
     * Tints the "more" icon with a color filter; clearColorFilter removes it.
     */
    public void updateFeedBackIconColor(@ColorInt int color) {
        if (mMoreIcon != null) {
            mMoreIcon.setColorFilter(color);
        }
    }

    /**
     * Removes filters from the "more" icon and the button group; the title and subtitle text
     * colors stay as they are.
     */
    public void clearColorFilter() {
        if (mMoreIcon != null) {
            mMoreIcon.clearColorFilter();
        }
        if (mActionButtonView != null) {
            mActionButtonView.clearColorFilter();
        }
    }


}
