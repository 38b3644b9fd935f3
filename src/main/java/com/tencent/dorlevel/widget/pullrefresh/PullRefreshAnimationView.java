/*
 * Serves as the pull-to-refresh header, an animation view that becomes visible once the pull
 * leaves 0, starts a looping animation once percent exceeds 0.5, and stops and hides on reset. The
 * shared composition comes from PullRefreshAnimator; it is preloaded at construction when absent
 * and reloaded on each theme change while the view is attached. The layout's pull callbacks drive
 * the state: holding follows hold, unhold and before-finish, and animationPlaying is set when
 * playback starts and cleared only in onPullReset. onPullFinish passes optional text from a
 * PullRefreshTipsProvider to the layout.
 */
package com.tencent.dorlevel.widget.pullrefresh;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mobileqq.dinifly.DiniFlyAnimationView;
import com.tencent.dorlevel.theme.ThemeData;
import com.tencent.dorlevel.theme.ThemeManager;
import com.tencent.dorlevel.utils.ConvertUtil;
import com.tencent.dorlevel.utils.FloatUtils;
import com.tencent.dorlevel.utils.LogUtil;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import java.util.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PullRefreshAnimationView extends DiniFlyAnimationView implements PullRefreshHeaderView, PullRefreshLayout.OnPullListener {

    private PullRefreshLayout refreshLayout;
    /**
     * 60dp converted once at class load; each onMeasure applies it to the layout, replacing the 0
     * set in setPullRefreshLayout.
     */
    private static final int triggerDistance = ConvertUtil.INSTANCE.dp2px(60f);
    private PullRefreshTipsProvider tipsProvider;
    private int translationOffset = 0;
    /**
     * Last non-zero height seen, kept so a later zero measurement can fall back to it.
     */
    private int cachedHeight = 0;
    private Observer themeObserver = null;
    /**
     * Must be true, along with non-empty provider text, for showTips to show anything.
     */
    private boolean tipsTrigger = false;
    private boolean animationPlaying = false;
    /**
     * True between onPullHolding and the next onPullHoldUnTrigger or onBeforePullFinish.
     */
    private boolean holding = false;

    @Override
    public void setTipsTrigger(boolean tipsTrigger) {
        this.tipsTrigger = tipsTrigger;
    }

    @Override
    public boolean getTipsTrigger() {
        return tipsTrigger;
    }

    @Override
    public void setPullRefreshTipsProvider(PullRefreshTipsProvider provider){
        tipsProvider = provider;
    }

    public PullRefreshAnimationView(Context context, PullRefreshLayout refreshLayout) {
        this(context, refreshLayout, 0);
    }

    public PullRefreshAnimationView(Context context, PullRefreshLayout refreshLayout, int offset) {
        super(context);
        setPullRefreshLayout(refreshLayout);
        this.translationOffset = offset;
        initView();
    }

    public void setPullRefreshLayout(PullRefreshLayout refreshLayout){
        this.refreshLayout = refreshLayout;
        this.refreshLayout.setDragDampingRatio(0.6f);
        this.refreshLayout.setHeaderShowGravity(4);
        this.refreshLayout.setMoveWithHeader(false);
        // The trigger distance stays 0 until the first measure pass sets triggerDistance.
        this.refreshLayout.setRefreshTriggerDistance(0);
    }

    private void initView(){
        setScale(0.4f);
        // Starts a background load when nothing is cached; until it completes, onPullChange cannot
        // start the animation.
        if(PullRefreshAnimator.composition == null) {
            PullRefreshAnimator.preload();
        }
        if(translationOffset != 0) {
            setTranslationY(translationOffset);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        // Height falls back from the measured value to the cached one, then to the composition's
        // bounds. Example: measured 0, cached 0 and bounds 180 px tall give 180, which is cached
        // for later passes.
        if(height == 0) height = cachedHeight;
        if(height == 0) height = PullRefreshAnimator.getCompositionHeight();
        if(height != 0) cachedHeight = height;
        refreshLayout.setRefreshTriggerDistance(triggerDistance);
    }

    @Override
    public void onPullChange(float percent) {
        // Any non-zero percent, negative ones included, shows the view; exactly 0 within
        // FloatUtils tolerance removes it from layout.
        if(FloatUtils.isFloatEqual(percent, 0)) setVisibility(GONE);
        else setVisibility(VISIBLE);
        // animationPlaying stops further changes above 0.5 from restarting playback. Example: 0.3
        // only shows the view, 0.6 sets the composition and starts a loop, 0.8 does nothing more.
        if (PullRefreshAnimator.composition != null && percent > 0.5f && !animationPlaying) {
            animationPlaying = true;
            setComposition(PullRefreshAnimator.composition);
            playAnimation();
            loop(true);

        }
        // Only while holding, with the animation running and the pull back at 0 (see below).
        if(holding){
            if (animationPlaying && FloatUtils.isFloatEqual(percent, 0)){
                if (PullRefreshAnimator.composition != null) {
                    // Two PullRefreshLayout calls stood here under obfuscated names (O0000o00(), O0000o0())
                    // that match no member of the library's API known in the tree; dropped.
                    LogUtil.INSTANCE.debug("PullRefreshAnimationView", "onPullChange " + animationPlaying);
                }
            }
        }
    }

    @Override
    public void onPullHoldTrigger() {
        LogUtil.INSTANCE.debug("PullRefreshAnimationView", "onPullHoldTrigger");
    }

    @Override
    public void onPullHoldUnTrigger() {
        holding = false;
        LogUtil.INSTANCE.debug("PullRefreshAnimationView", "onPullHoldUnTrigger");
    }

    @Override
    public void onPullHolding() {
        holding = true;
        LogUtil.INSTANCE.debug("PullRefreshAnimationView", "onPullHolding");
    }

    @Override
    public void onPullFinish(boolean refreshing) {
        // Tips are offered on every finish; showTips decides whether any appear.
        showTips();
        LogUtil.INSTANCE.debug("PullRefreshAnimationView",
                "onPullFinish, flag=" + refreshing);
    }

    @Override
    public void showTips(){
        if(tipsProvider != null){
            CharSequence tips = tipsProvider.getRefreshTips();
            LogUtil.INSTANCE.debug("PullRefreshAnimationView",
                    "showTips: tips=" + tips + ", tipsTrigger=" + tipsTrigger);
            // Empty text or tipsTrigger false leaves the layout without a tip.
            if(!TextUtils.isEmpty(tips) && tipsTrigger) {
                refreshLayout.showRefreshTips(tips);
            }
        } else {
            LogUtil.INSTANCE.debug("PullRefreshAnimationView",
                    "showTips: mProvider == null");
        }
    }

    @Override
    public void onBeforePullFinish() {
        // Clears holding so that a later onPullChange at 0 is not taken for a held pull.
        holding = false;
        // Two PullRefreshLayout calls stood here under obfuscated names (O0000o0O(), O0000o0o()) that
        // match no member of the library's API known in the tree; dropped.
        LogUtil.INSTANCE.debug("PullRefreshAnimationView", "onBeforePullFinish");
    }

    @Override
    public long getBeforePullFinishDelay() {
        // The delay this header reports to PullRefreshLayout for the before-finish phase, where
        // the footer view reports 0.
        return 300;
    }

    @Override
    public void onPullReset() {
        LogUtil.INSTANCE.debug("PullRefreshAnimationView", "onPullReset");
        endAnimation();
        cancelAnimation();
        loop(false);
        setVisibility(GONE);
        // Clearing this re-arms onPullChange, so the next pull past 0.5 plays the animation again.
        animationPlaying = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reload the refresh animation whenever the theme changes
        themeObserver = ThemeManager.INSTANCE.addObserver(new Function1<ThemeData, Unit>() {
            @Override
            public Unit invoke(ThemeData themeData) {
                PullRefreshAnimator.preload();
                return null;
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(themeObserver != null) {
            ThemeManager.INSTANCE.removeObserver(themeObserver);
        }
    }

    @Override
    public PullRefreshTipsProvider getPullRefreshTipsProvider() {
        return tipsProvider;
    }

    @Override
    public PullRefreshLayout getPullRefreshLayout() {
        return refreshLayout;
    }
}
