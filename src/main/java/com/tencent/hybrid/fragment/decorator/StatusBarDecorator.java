/*
 * Styles the host activity's status bar for a hybrid fragment through the ImmersionBar helper, and
 * puts it back when the fragment is destroyed. When initialisation completes, it first snapshots
 * the bar config, the decor view's system UI visibility and the window flags. It then applies the
 * fragment's own style. onDestroy restores from that snapshot, and showing a hidden fragment
 * re-applies the helper's current config.
 */
package com.tencent.hybrid.fragment.decorator;

import androidx.annotation.Nullable;

import com.zenvero.ImmersionBar;
import com.zenvero.ImmersiveConfig;
import com.tencent.hybrid.HybridLog;
import com.tencent.hybrid.fragment.HybridViewFlags;

/**
 * 状态栏装饰器
 */
public class StatusBarDecorator extends FragmentDecorator{



    /**
     * -1 marks a value that was never captured, which happens when there was no host activity at
     * init; onDestroy restores the window only when both values were captured.
     */
    private int savedSystemUiVisibility = -1;
    private int savedWindowFlags = -1;
    @Nullable
    private ImmersiveConfig savedBarStyle = null;

    @Override
    public void onInitComplete() {
        if (getHostActivity() != null) {
            savedBarStyle = ImmersionBar.getInstance(getHostActivity()).getConfig();
            savedSystemUiVisibility = getHostActivity().getWindow().getDecorView().getSystemUiVisibility();
            savedWindowFlags = getHostActivity().getWindow().getAttributes().flags;

            // Runs after the snapshot so the saved values describe the window before this fragment
            // changed it.
            applyStatusBar();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (getHostActivity() != null) {
            if (!hidden) {
                ImmersionBar.getInstance(getHostActivity()).apply();
            }
        }
    }


    private void applyStatusBar() {
        HybridViewFlags flags = getHostFragment().getUiStyle();
        if (flags.omitAllUIStyle) {  // 忽略外层（客户端）所有样式内容
            HybridLog.i("StatusBarDecorator", "fragment $url is omited all style, _bdwv is not work");
            return;
        }

        // The local ends up true when isStatusBarLight is set, or when the case below holds; true
        // turns the dark status bar font off.
        boolean hideStatusBar = flags.isStatusBarLight;

        boolean hasTitleBar = false;
        //判断是否有导航栏
        if (getHybridDecorators().getTitleBarUI() != null) {
            int titlePadding = getHybridDecorators().getTitleBarUI().getTitlePadding(); // 导航栏高度
            // A title bar whose padding is zero or less counts as absent.
            if (titlePadding > 0) {
                hasTitleBar = true;
            }
        }
        if (flags.isTransparentTitle && flags.isUiInStatusBar && hasTitleBar) {
            hideStatusBar = true;
        }

        if (getHostActivity() != null) {
            ImmersionBar barStyle = ImmersionBar.getInstance(getHostActivity());
            barStyle.setStatusBarDarkFont(!hideStatusBar);
            // Show is set first and replaced by hide only in full-screen mode, so exactly one mode
            // reaches apply.
            barStyle.setBarMode(ImmersiveConfig.BarFlag.FLAG_SHOW_BAR);  //先显示状态栏
            if (flags.isFullScreen) {  //隐藏状态栏
                barStyle.setBarMode(ImmersiveConfig.BarFlag.FLAG_HIDE_BAR);
            }
            barStyle.apply();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (getHostActivity() != null) {
            if (savedSystemUiVisibility != -1 && savedWindowFlags != -1) {
                getHostActivity().getWindow().getDecorView().setSystemUiVisibility(savedSystemUiVisibility);
                // Passing the saved value as both flags and mask sets each saved bit; bits outside
                // it keep their current state.
                getHostActivity().getWindow().setFlags(savedWindowFlags, savedWindowFlags);
            }

            // Restore status bar state
            if (savedBarStyle != null) {
                ImmersionBar.getInstance(getHostActivity()).setConfig(savedBarStyle).apply();
            }
        }
    }
}
