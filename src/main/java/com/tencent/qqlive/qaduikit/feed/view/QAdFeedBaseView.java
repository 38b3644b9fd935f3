/*
 * A composite ad feed card. The constructor inflates a fixed skeleton of containers. initData then
 * builds or reuses the title-top, poster, bottom, remarketing, end-mask, pendant and placeholder
 * parts (buildLayout), places them into containers chosen by the layout config (initLayout), and
 * binds each part to its slice of QAdFeedDataInfo. Later update and visibility calls go straight
 * to the parts that already exist, so they do nothing until initData has built them. The current
 * skin type and the last config are kept so parts rebuilt on a later bind get the same skin. Every
 * touch passing through the card records its down and up points in one shared QAdExtraInfo, which
 * is handed to the registered listener.
 */
package com.tencent.qqlive.qaduikit.feed.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qaduikit.R;
import com.tencent.qqlive.qaduikit.feed.UIComponent.QAdFeedBaseUI;
import com.tencent.qqlive.qaduikit.feed.UIComponent.QAdFeedBottomUI;
import com.tencent.qqlive.qaduikit.feed.UIComponent.QAdFeedPlayerEndMaskUI;
import com.tencent.qqlive.qaduikit.feed.UIComponent.QAdFeedPosterUI;
import com.tencent.qqlive.qaduikit.feed.UIComponent.QAdFeedRootUI;
import com.tencent.qqlive.qaduikit.feed.UIComponent.QAdFeedTitleTopUI;
import com.tencent.qqlive.qaduikit.feed.UIComponent.QAdHeadlineFeedTitleTopUI;
import com.tencent.qqlive.qaduikit.feed.UIComponent.QAdInsFeedTitleTopUI;
import com.tencent.qqlive.qaduikit.feed.UIComponent.QAdPlaceHolderUI;
import com.tencent.qqlive.qaduikit.feed.UIComponent.QAdRemarktingUI;
import com.tencent.qqlive.qaduikit.feed.UIComponent.QAdTopLevelPendantUI;
import com.tencent.qqlive.qaduikit.feed.UIConfig.IFeedLayoutConfig;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedBottomUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedPosterUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedTopUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedUiParams;
import com.tencent.qqlive.qaduikit.feed.constants.QAdFeedUIHelper;
import com.tencent.qqlive.qaduikit.feed.model.QAdExtraInfo;
import com.tencent.qqlive.qaduikit.feed.model.QAdFeedDataInfo;
import com.tencent.qqlive.qaduikit.feed.model.QAdMaskEndItem;
import com.tencent.qqlive.qaduikit.feed.utils.QAdUIUtils;
import com.tencent.qqlive.qaduikit.interfaces.OnFeedClickListener;
import com.tencent.qqlive.utils.StringUtils;

/**
 * Parts are created lazily and reused across binds. Only the title-top part is ever replaced, and
 * only when the feed type changes in the way isNeedRefreshTopUI checks for.
 */
public class QAdFeedBaseView extends RelativeLayout implements IQAdFeedView {

    private static final String TAG = "[QAd]QAdFeedBaseView";
    private QAdFeedTitleTopUI mAdTopView;
    private QAdFeedPosterUI mAdPosterView;
    private QAdFeedBottomUI mAdBottomView;
    private QAdRemarktingUI mQAdRemarktingView;
    private QAdPlaceHolderUI mQAdPlaceHolderView;
    private QAdFeedPlayerEndMaskUI mQAdPlayerEndMaskView;
    private QAdTopLevelPendantUI mQAdTopLevelPendantView;
    /**
     * Remembered by setSkinType so that buildLayout can reapply it to parts created after the skin
     * was chosen.
     */
    private FeedViewSkinType mCurrentSkinType;
    /**
     * Config from the previous bind. isNeedRefreshTopUI compares against it before buildLayout
     * overwrites it, and updateSkinType reads its feed type.
     */
    private IFeedLayoutConfig mFeedLayoutConfig;
    private IQAdFeedViewListener mIQAdFeedViewListener;
    /**
     * Containers from the inflated skeleton. The part views are moved between them on every bind,
     * so they are looked up once here and never replaced.
     */
    private FrameLayout topContainer;
    private FrameLayout midContainer;
    private RelativeLayout rightContainer;
    private RelativeLayout bottomContainer;
    private RelativeLayout remarkContainer;
    private RelativeLayout maskContainer;
    private RelativeLayout pendantContainer;
    private RelativeLayout mRootView;
    private View mSplitTopView;
    private View mSplitBottomView;

    /**
     * A single instance, mutated on each touch and passed to the listener by reference. A listener
     * that keeps it sees later touches overwrite its fields.
     */
    private QAdExtraInfo mQAdExtraInfo = new QAdExtraInfo();

    public QAdFeedBaseView(Context context) {
        this(context, null);
    }

    public QAdFeedBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QAdFeedBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Lookups depend on the ids in R.layout.qad_feed_view. Any container missing from that layout
     * stays null, and the init methods below skip it.
     */
    private void initView(Context context) {
        View.inflate(context, R.layout.qad_feed_view, this);
        topContainer = findViewById(R.id.layout_top);
        midContainer = findViewById(R.id.layout_mid_left);
        rightContainer = findViewById(R.id.layout_mid_right);
        bottomContainer = findViewById(R.id.layout_bottom);
        remarkContainer = findViewById(R.id.layout_remark_mask);
        maskContainer = findViewById(R.id.layout_mask);
        pendantContainer = findViewById(R.id.layout_pendant);
        mSplitTopView = findViewById(R.id.split_top);
        mSplitBottomView = findViewById(R.id.split_bottom);
        mRootView = findViewById(R.id.ad_feed_root);
    }

    /**
     * Must run before initLayout, because initLayout attaches whatever instances are in the
     * fields. Poster, bottom, remarketing and end mask are created on the first bind only. Pendant
     * and placeholder are created the first time a feed type needs them and then kept, even if a
     * later type does not need them.
     */
    protected void buildLayout(IFeedLayoutConfig config) {
        Context context = getContext();
        // When the top part is rebuilt, the old instance is still inside topContainer. It is
        // dropped there by removeAllViews in initTopLayout.
        if (mAdTopView == null || isNeedRefreshTopUI(config)) {
            mAdTopView = buildFeedTitleTopUI(context, config);
        }
        if (mAdPosterView == null) {
            mAdPosterView = buildFeedPosterUI(context);
        }
        if (mAdBottomView == null) {
            mAdBottomView = buildFeedBottomUI(context);
        }
        if (mQAdRemarktingView == null) {
            mQAdRemarktingView = buildRemarktingUI(context);
        }
        if (mQAdPlayerEndMaskView == null) {
            mQAdPlayerEndMaskView = buildFeedPlayerEndMaskUI(context);
        }
        if (QAdFeedUIHelper.needTopLevelPendant(config.getAdFeedType()) && mQAdTopLevelPendantView == null) {
            mQAdTopLevelPendantView = buildTopLevelPendantUI(context, config);
        }
        if (QAdFeedUIHelper.isHeadlineFeedStyle(config.getAdFeedType()) && mQAdPlaceHolderView == null) {
            mQAdPlaceHolderView = buildPlaceHolderUI(context, config);
        }
        // Stored only after isNeedRefreshTopUI has used the previous value, so the comparison sees
        // old against new.
        mFeedLayoutConfig = config;
        // Reapplies a skin chosen earlier to any parts that were just created. Nothing is applied
        // if setSkinType was never called.
        if (mCurrentSkinType != null) {
            updateSkinType(mCurrentSkinType);
        }
    }

    /**
     * Returns false on the first bind, when there is no previous config. Two Ins-style types keep
     * the current top part. If exactly one side is Ins style, the part is rebuilt when the types
     * differ. Otherwise it is rebuilt only when the types differ and one of them is 16. Example:
     * previous type 16, new type a non-Ins value other than 16, gives true, so a plain
     * QAdFeedTitleTopUI replaces the headline one.
     */
    private boolean isNeedRefreshTopUI(IFeedLayoutConfig config) {
        boolean isNeedRefresh = false;
        if (mFeedLayoutConfig != null) {
            int preAdFeedType = mFeedLayoutConfig.getAdFeedType();
            int currentAdFeedType = config.getAdFeedType();
            if (QAdFeedUIHelper.isInsFeedStyle(preAdFeedType) && QAdFeedUIHelper.isInsFeedStyle(currentAdFeedType)) {
                isNeedRefresh = false;
            } else if (QAdFeedUIHelper.isInsFeedStyle(preAdFeedType) || QAdFeedUIHelper.isInsFeedStyle(currentAdFeedType)) {
                isNeedRefresh = preAdFeedType != currentAdFeedType;
            } else if (preAdFeedType != currentAdFeedType &&
                    (preAdFeedType == 16 || currentAdFeedType == 16)) {
                isNeedRefresh = true;
            }
        }
        return isNeedRefresh;
    }

    /**
     * The branches match isNeedRefreshTopUI. Ins-style types get the Ins subclass, type 16 gets
     * the headline subclass, and any other type gets the base title-top part. Subclasses can
     * override this and the other build methods to supply their own parts.
     */
    protected QAdFeedTitleTopUI buildFeedTitleTopUI(Context context, IFeedLayoutConfig config) {
        if (QAdFeedUIHelper.isInsFeedStyle(config.getAdFeedType())) {
            return new QAdInsFeedTitleTopUI(context);
        } else if (config.getAdFeedType() == 16) {
            return new QAdHeadlineFeedTitleTopUI(context);
        }
        return new QAdFeedTitleTopUI(context);
    }

    protected QAdFeedPosterUI buildFeedPosterUI(Context context) {
        return new QAdFeedPosterUI(context);
    }

    protected QAdFeedBottomUI buildFeedBottomUI(Context context) {
        return new QAdFeedBottomUI(context);
    }

    protected QAdRemarktingUI buildRemarktingUI(Context context) {
        return new QAdRemarktingUI(context);
    }

    protected QAdFeedPlayerEndMaskUI buildFeedPlayerEndMaskUI(Context context) {
        return new QAdFeedPlayerEndMaskUI(context);
    }

    protected QAdTopLevelPendantUI buildTopLevelPendantUI(Context context, IFeedLayoutConfig config) {
        return new QAdTopLevelPendantUI(context);
    }

    protected QAdPlaceHolderUI buildPlaceHolderUI(Context context, IFeedLayoutConfig config) {
        return new QAdPlaceHolderUI(context);
    }

    /**
     * Order matters here. Parts are built, then attached and given their layout types, then filled
     * with data. A null dataInfo still builds and lays out the card but leaves previous data in
     * the parts.
     */
    @Override
    public void initData(QAdFeedDataInfo dataInfo, IFeedLayoutConfig config) {
        buildLayout(config);
        initLayout(config);
        if (dataInfo != null) {
            if (mAdTopView != null) {
                mAdTopView.setData(dataInfo.mTitleItem);
            }

            if (mAdPosterView != null) {
                mAdPosterView.setData(dataInfo);
            }

            if (mAdBottomView != null) {
                mAdBottomView.setData(dataInfo.mBottomItem);
            }

            if (mQAdRemarktingView != null) {
                mQAdRemarktingView.setData(dataInfo.mRemarktingItem);
            }
            // The pendant is bound only while attached to a parent. A pendant kept from an earlier
            // type that needed it is also bound if it is still in pendantContainer.
            if (mQAdTopLevelPendantView != null && mQAdTopLevelPendantView.getParent() != null) {
                mQAdTopLevelPendantView.setData(dataInfo.mPendantItem);
            }
        }
    }

    /**
     * Placement runs before initLayoutType on each part. initPendantLayout runs after
     * initBottomLayout, so for headline styles it can take the bottom part out of the bottom or
     * right container and move it into the pendant container. A null config leaves the previous
     * layout untouched.
     */
    private void initLayout(IFeedLayoutConfig config) {
        if (config != null) {
            initRootLayout(config.getFeedUIParams());
            initTopLayout(config.getTopUIParams());
            initPosterLayout(config.getPosterUIParams());
            initBottomLayout(config.getBottomUIParams());
            initPendantLayout(config);

            if (mAdTopView != null) {
                mAdTopView.initLayoutType(config.getTopUIParams());
            }
            if (mAdPosterView != null) {
                mAdPosterView.initLayoutType(config.getPosterUIParams());
            }

            if (mAdBottomView != null) {
                mAdBottomView.initLayoutType(config.getBottomUIParams());
            }

            if (mQAdRemarktingView != null) {
                mQAdRemarktingView.initLayoutType(config.getRemarktingUIParams());
            }

            if (mQAdPlayerEndMaskView != null) {
                mQAdPlayerEndMaskView.initLayoutType(config.getMaskEndUIParams());
            }
            if (mQAdPlaceHolderView != null) {
                // The placeholder takes the bottom params because initBottomLayout may put it in
                // the bottom container in place of the bottom part.
                mQAdPlaceHolderView.initLayoutType(config.getBottomUIParams());
            }
            initMaskLayout();
        }
    }

    private void initRootLayout(@Nullable QAdFeedUiParams uiParams) {
        if (uiParams != null) {
            // The cast assumes the root view sits directly in a RelativeLayout in the inflated
            // layout. Margins set here take effect on the next layout pass.
            RelativeLayout.LayoutParams rootLayoutParams = (RelativeLayout.LayoutParams) mRootView.getLayoutParams();
            if (rootLayoutParams != null) {
                rootLayoutParams.leftMargin = uiParams.getMarginLeft();
                rootLayoutParams.rightMargin = uiParams.getMarginRight();
                rootLayoutParams.topMargin = uiParams.getMarginTop();
                rootLayoutParams.bottomMargin = uiParams.getMarginBottom();
            }
            // Padding is applied even when the layout params are null, because it lives on the
            // view itself.
            mRootView.setPadding(uiParams.getPaddingLeft(), uiParams.getPaddingTop(),
                    uiParams.getPaddingRight(), uiParams.getPaddingBottom());
            initSplitViewLayout(uiParams);
            if (uiParams.isShowSplitView()) {
                mSplitTopView.setVisibility(VISIBLE);
                mSplitBottomView.setVisibility(VISIBLE);
            } else {
                mSplitTopView.setVisibility(GONE);
                mSplitBottomView.setVisibility(GONE);
            }
        }
    }

    /**
     * Only the divider spacing is set here. Visibility is decided by the caller from
     * isShowSplitView.
     */
    private void initSplitViewLayout(QAdFeedUiParams uiParams) {
        if (mSplitTopView != null) {
            RelativeLayout.LayoutParams topDividerLayoutParams = (RelativeLayout.LayoutParams) mSplitTopView.getLayoutParams();
            if (topDividerLayoutParams != null) {
                topDividerLayoutParams.bottomMargin = uiParams.getTopSplitViewMarginBottom();
            }
        }

        if (mSplitBottomView != null) {
            RelativeLayout.LayoutParams bottomDividerLayoutParams = (RelativeLayout.LayoutParams) mSplitBottomView.getLayoutParams();
            if (bottomDividerLayoutParams != null) {
                bottomDividerLayoutParams.topMargin = uiParams.getBottomSplitViewMarginTop();
            }
        }
    }

    /**
     * Position 0 hides the whole top area and leaves its child in place. For any other position,
     * the current top part is detached from any old parent, the container is cleared of any
     * previously built top instance, and the part is re-added with the configured vertical
     * margins.
     */
    private void initTopLayout(@Nullable QAdFeedTopUiParams topUIParams) {
        if (topUIParams != null && topContainer != null) {
            if (topUIParams.getAdFeedViewPostion() == 0) {
                topContainer.setVisibility(GONE);
            } else {
                topContainer.setVisibility(VISIBLE);
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = topUIParams.getMarginTop();
                layoutParams.bottomMargin = topUIParams.getMarginBottom();
                QAdUIUtils.safeRemoveChildView(mAdTopView);
                topContainer.removeAllViews();
                topContainer.addView(mAdTopView, layoutParams);
            }
        }
    }

    /**
     * The poster container takes its size and top margin from the config. The poster fills it
     * through MATCH_PARENT, so width and height here set the poster size.
     */
    private void initPosterLayout(@Nullable QAdFeedPosterUiParams posterUIParams) {
        if (posterUIParams != null && midContainer != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            RelativeLayout.LayoutParams midLayoutParams = (RelativeLayout.LayoutParams) midContainer.getLayoutParams();
            if (midLayoutParams != null) {
                midLayoutParams.topMargin = posterUIParams.getMarginTop();
                midLayoutParams.width = posterUIParams.getWidth();
                midLayoutParams.height = posterUIParams.getHeight();
            }
            QAdUIUtils.safeRemoveChildView(mAdPosterView);
            midContainer.removeAllViews();
            midContainer.addView(mAdPosterView, layoutParams);
        }
    }

    /**
     * Position 3 puts the bottom content in bottomContainer and hides rightContainer. Position 4
     * puts the bottom part in rightContainer and hides bottomContainer. Any other position leaves
     * both containers as they were.
     */
    private void initBottomLayout(@Nullable QAdFeedBottomUiParams bottomUIParams) {
        if (bottomUIParams != null && bottomContainer != null && rightContainer != null) {
            // Background and elevation are cleared first because a previous headline bind
            // (initPendantBottomView) may have set them on this reused instance.
            mAdBottomView.setBackground(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mAdBottomView.setElevation(0f);
            }
            if (bottomUIParams.getAdFeedViewPostion() == 3) {
                QAdFeedBaseUI bottomUI;
                // In headline style, a built placeholder takes the bottom slot, and the real
                // bottom part is later placed in the pendant container.
                if (QAdFeedUIHelper.isHeadlineFeedStyle(bottomUIParams.getAdFeedStyle()) && mQAdPlaceHolderView != null) {
                    bottomUI = mQAdPlaceHolderView;
                } else {
                    bottomUI = mAdBottomView;
                }
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT);
                QAdUIUtils.safeRemoveChildView(bottomUI);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                bottomContainer.removeAllViews();
                bottomContainer.addView(bottomUI, layoutParams);
                bottomContainer.setVisibility(VISIBLE);
                rightContainer.setVisibility(GONE);
            } else if (bottomUIParams.getAdFeedViewPostion() == 4) {
                rightContainer.removeAllViews();
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT);
                QAdUIUtils.safeRemoveChildView(mAdBottomView);
                rightContainer.addView(mAdBottomView, layoutParams);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                mAdBottomView.setGravity(Gravity.CENTER_VERTICAL);
                bottomContainer.setVisibility(GONE);
                rightContainer.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * The remarketing part is pinned to the right edge at its own width. The end mask fills its
     * container and is always made visible, so whether it shows is decided only by maskContainer,
     * through setMaskEndVisibity.
     */
    private void initMaskLayout() {
        if (remarkContainer != null) {
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            QAdUIUtils.safeRemoveChildView(mQAdRemarktingView);
            remarkContainer.removeAllViews();
            remarkContainer.addView(mQAdRemarktingView, layoutParams);
        }

        if (mQAdPlayerEndMaskView != null && maskContainer != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            QAdUIUtils.safeRemoveChildView(mQAdPlayerEndMaskView);
            maskContainer.removeAllViews();
            maskContainer.addView(mQAdPlayerEndMaskView, layoutParams);
            mQAdPlayerEndMaskView.setVisibility(VISIBLE);
        }
    }

    /**
     * When the type needs a pendant, the container is cleared and refilled with the pendant on top
     * and, for headline styles, the bottom part. Otherwise the container is only hidden, and its
     * children stay attached.
     */
    private void initPendantLayout(IFeedLayoutConfig config) {
        if (pendantContainer != null && config != null &&
                QAdFeedUIHelper.needTopLevelPendant(config.getAdFeedType())) {
            pendantContainer.removeAllViews();
            pendantContainer.setVisibility(VISIBLE);
            initPendantTopView(config);
            initPendantBottomView(config);
        } else if (pendantContainer != null) {
            pendantContainer.setVisibility(GONE);
        }
    }

    private void initPendantTopView(IFeedLayoutConfig config) {
        // 初始化角标view
        if (mQAdTopLevelPendantView != null) {
            QAdUIUtils.safeRemoveChildView(mQAdTopLevelPendantView);
            if (QAdFeedUIHelper.needTopLevelPendant(config.getAdFeedType()) && pendantContainer != null) {
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, 0);
                QAdUIUtils.safeRemoveChildView(mQAdTopLevelPendantView);
                // Index -1 appends the view at the end of the container's children.
                pendantContainer.addView(mQAdTopLevelPendantView, -1, layoutParams);
            }
        }
    }

    /**
     * Runs after pendantContainer was cleared and the pendant added. The bottom part is detached
     * from the bottom or right container it may have been given, given a fixed 75dp height aligned
     * to the container bottom, and given the headline background and a 5dp elevation.
     * initBottomLayout resets background and elevation on the next bind.
     */
    private void initPendantBottomView(IFeedLayoutConfig config) {
        // 头条样式下，底部栏放到挂件容器的底部
        if (QAdFeedUIHelper.isHeadlineFeedStyle(config.getAdFeedType()) && mAdBottomView != null) {
            QAdUIUtils.safeRemoveChildView(mAdBottomView);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, QAdUIUtils.dip2px(75));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mAdBottomView.setLayoutParams(layoutParams);
            mAdBottomView.setBackground(getResources().getDrawable(R.drawable.qad_headline_bottom_bg));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mAdBottomView.setElevation(QAdUIUtils.dip2px(5f));
            }
            pendantContainer.addView(mAdBottomView, layoutParams);
        }
    }

    /**
     * Call after initData. Parts not yet built are skipped, and a top part rebuilt by a later bind
     * does not get the listener until this is called again.
     */
    @Override
    public void initFeedClickListener(final OnFeedClickListener onFeedClickListener) {
        if (mAdBottomView != null) {
            mAdBottomView.initFeedClickListener(onFeedClickListener);
        }
        if (mAdTopView != null) {
            mAdTopView.initFeedClickListener(onFeedClickListener);
        }
        if (mAdPosterView != null) {
            mAdPosterView.initFeedClickListener(onFeedClickListener);
        }
        if (mQAdRemarktingView != null) {
            mQAdRemarktingView.initFeedClickListener(onFeedClickListener);
        }
        if (mQAdPlayerEndMaskView != null) {
            mQAdPlayerEndMaskView.initFeedClickListener(onFeedClickListener);
        }
        // The root gets the listener only when the inflated root is a QAdFeedRootUI.
        if (mRootView instanceof QAdFeedRootUI) {
            ((QAdFeedRootUI) mRootView).initFeedClickListener(onFeedClickListener);
        }
    }

    /**
     * The update methods below forward to the bottom part and do nothing before it exists.
     * updateBottomBackGroundColor colors bottomContainer rather than the part, so it has no
     * visible effect in layouts where the bottom part sits in the right or pendant container.
     */
    @Override
    public void updateActBtnText(String actionText) {
        if (mAdBottomView != null) {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                    .append("updateActBtnText actionText = ")
                    .append(actionText);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            Log.d(TAG, stringBuilder.toString());
            mAdBottomView.updateActionText(actionText);
        }
    }

    @Override
    public void updateActBtnIcon(String url, int defaultResId) {
        if (mAdBottomView != null) {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                    .append("updateActBtnIcon url = ")
                    .append(url);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            Log.d(TAG, stringBuilder.toString());
            mAdBottomView.updateActionIcon(url, defaultResId);
        }
    }

    @Override
    public void updateActBtnColor(String colorStr) {
        if (mAdBottomView != null) {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                    .append("updateActBtnColor color = ")
                    .append(colorStr);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            Log.d(TAG, stringBuilder.toString());
            mAdBottomView.updateActionColor(colorStr);
        }
    }

    @Override
    public void updateActBtnBgColor(@ColorInt int color) {
        if (mAdBottomView != null) {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                    .append("updateActBtnBgColor color = ")
                    .append(color);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            Log.d(TAG, stringBuilder.toString());
            mAdBottomView.updateActionBgColor(color);
        }
    }

    @Override
    public void updateBottomTitleColor(@ColorInt int color) {
        if (mAdBottomView != null) {
            mAdBottomView.updateAdTitleColor(color);
        }
    }

    @Override
    public void updateBottomSubTitleColor(@ColorInt int color) {
        if (mAdBottomView != null) {
            mAdBottomView.updateAdSubTitleColor(color);
        }
    }

    @Override
    public void updateBottomBackGroundColor(@ColorInt int color) {
        if (bottomContainer != null) {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                    .append("updateBottomBackGroundColor color = ")
                    .append(color);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            Log.i(TAG, stringBuilder.toString());
            bottomContainer.setBackgroundColor(color);
        }
    }

    @Override
    public void updateFeedBackIconColor(@ColorInt int color) {
        if (mAdBottomView != null) {
            mAdBottomView.updateFeedBackIconColor(color);
        }
    }

    @Override
    public void clearColorFilter() {
        if (mAdBottomView != null) {
            mAdBottomView.clearColorFilter();
        }
    }

    /**
     * The text goes to the end-mask part. This is separate from updateActBtnText, which changes
     * the bottom part only.
     */
    @Override
    public void updateMaskActBtnText(String actText) {
        if (mQAdPlayerEndMaskView != null) {
            mQAdPlayerEndMaskView.updateActionText(actText);
        }
    }

    @Override
    public void setMaskEndData(QAdMaskEndItem maskEndItem) {
        if (mQAdPlayerEndMaskView != null) {
            mQAdPlayerEndMaskView.setData(maskEndItem);
        }
    }

    /**
     * Sets both the container and the part, so a later isMaskEndViewVisible reflects this value as
     * long as the part was built.
     */
    @Override
    public void setMaskEndVisibity(int visibity) {
        if (maskContainer != null && mQAdPlayerEndMaskView != null) {
            maskContainer.setVisibility(visibity);
            mQAdPlayerEndMaskView.setMaskVisibility(visibity);
        }
    }

    /**
     * The remarketing part calls back into mOnRemarktingListener when its animation starts. That
     * callback is what makes the remarketing container visible and changes the bottom action text.
     */
    @Override
    public void showRemarktingAnimation(final long adShowTime) {
        if (mQAdRemarktingView != null) {
            mQAdRemarktingView.showAnimation(mOnRemarktingListener, adShowTime);
        }
    }

    @Override
    public void setRemarktingViewVisible(int visibility) {
        if (remarkContainer != null && mQAdRemarktingView != null) {
            remarkContainer.setVisibility(visibility);
            mQAdRemarktingView.setVisibility(visibility);
        }
    }

    /**
     * Only one listener is held, and a later registration replaces it. Passing null stops touch
     * reports.
     */
    @Override
    public void registerQAdFeedViewListener(IQAdFeedViewListener listener) {
        this.mIQAdFeedViewListener = listener;
    }

    /**
     * Both checks are needed. initMaskLayout forces the part visible, while setMaskEndVisibity
     * also controls the container.
     */
    @Override
    public boolean isMaskEndViewVisible() {
        return mQAdPlayerEndMaskView != null && maskContainer != null &&
                mQAdPlayerEndMaskView.getVisibility() == VISIBLE &&
                maskContainer.getVisibility() == VISIBLE;
    }

    @Override
    public void setPlayIconShow(boolean isShow, boolean isAnimate) {
        if (mAdPosterView != null) {
            mAdPosterView.setPlayIconShow(isShow, isAnimate);
        }
    }

    /**
     * The skin is stored before it is applied, so parts created by a later buildLayout also
     * receive it.
     */
    @Override
    public void setSkinType(FeedViewSkinType skinType) {
        mCurrentSkinType = skinType;
        updateSkinType(skinType);
    }

    /**
     * Parts that do not exist are skipped. The headline bottom background is set again after the
     * bottom part's skin, so it stays as the drawable for headline styles. This reads
     * mFeedLayoutConfig whenever the bottom part exists.
     */
    private void updateSkinType(FeedViewSkinType skinType) {
        if (mAdTopView != null) {
            mAdTopView.setSkinType(skinType);
        }
        if (mAdPosterView != null) {
            mAdPosterView.setSkinType(skinType);
        }
        if (mAdBottomView != null) {
            mAdBottomView.setSkinType(skinType);
            if (QAdFeedUIHelper.isHeadlineFeedStyle(mFeedLayoutConfig.getAdFeedType())) {
                mAdBottomView.setBackground(getResources().getDrawable(R.drawable.qad_headline_bottom_bg));
            }
        }
        if (mQAdRemarktingView != null) {
            mQAdRemarktingView.setSkinType(skinType);
        }
        if (mQAdPlayerEndMaskView != null) {
            mQAdPlayerEndMaskView.setSkinType(skinType);
        }
        if (mQAdTopLevelPendantView != null) {
            mQAdTopLevelPendantView.setSkinType(skinType);
        }
        if (mQAdPlaceHolderView != null) {
            mQAdPlaceHolderView.setSkinType(skinType);
        }
    }

    @Override
    @Nullable
    public Bitmap getPosterBitmap() {
        return mAdPosterView != null ? mAdPosterView.getPosterBitmap() : null;
    }

    @Override
    @Nullable
    public View getBottomView() {
        return mAdBottomView;
    }

    @Override
    @Nullable
    public View getAnchorView() {
        return midContainer != null ? midContainer : null;
    }

    /**
     * Down and up points are stored as raw screen coordinates minus this view's position in its
     * window. For a window at the screen origin, a raw x of 300 on a card whose left edge is at
     * 100 gives 200. The listener is called for every action, including moves, with the last
     * stored points. The event is then passed to super, so children still handle it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int[] currentInWindELocation = new  int[2];
        getLocationInWindow(currentInWindELocation);
        int currentViewXOnWindow = currentInWindELocation[0];
        int currentViewYOnWindow = currentInWindELocation[1];
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                        .append("X = ").append(event.getX())
                        .append("Y = ").append(event.getY());
                StringOptimizer.recycleStringBuilder(stringBuilder);
                Log.i(TAG, stringBuilder.toString());
                mQAdExtraInfo.downX = (int) event.getRawX() - currentViewXOnWindow;
                mQAdExtraInfo.downY = (int) event.getRawY() - currentViewYOnWindow;
                break;
            }
            // Cancel also overwrites the up point, so a cancelled gesture reports where it
            // stopped.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                        .append("UPX = ").append(event.getX())
                        .append("UPY = ").append(event.getY());
                StringOptimizer.recycleStringBuilder(stringBuilder);
                Log.i(TAG, stringBuilder.toString());
                mQAdExtraInfo.upX = (int) event.getRawX() - currentViewXOnWindow;
                mQAdExtraInfo.upY = (int) event.getRawY() - currentViewYOnWindow;
                break;
        }
        if (mIQAdFeedViewListener != null) {
            mIQAdFeedViewListener.onTouch(mQAdExtraInfo);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Both countdown calls go to the poster part and do nothing before initData has built it.
     */
    public void playCountDownAnimation() {
        if (mAdPosterView != null) {
            mAdPosterView.startCountdown();
        }
    }

    public void interruptCountDownAnimation() {
        if (mAdPosterView != null) {
            mAdPosterView.stopCountdown();
        }
    }


    /**
     * Held in a field so the same instance is passed to every showRemarktingAnimation call. On
     * start, it shows the remarketing container and part and sets the bottom action text from the
     * ad_install_app string.
     */
    private QAdRemarktingUI.OnRemarktingListener mOnRemarktingListener
            = new QAdRemarktingUI.OnRemarktingListener() {
        @Override
        public void startAnimation() {
            setRemarktingViewVisible(VISIBLE);
            updateActBtnText(StringUtils.getString(R.string.ad_install_app));
        }
    };
}
