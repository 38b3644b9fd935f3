/*
 * Applies bar settings from an ImmersiveConfig to one activity's window. Instances are cached in a
 * static map keyed by the activity's hash code, and getInstance rebinds the activity and window on
 * each call. A config must be supplied through setConfig before the setters or apply have any
 * effect. apply may first rewrite the config's status bar colour for older systems, then sets the
 * window's bar colours, then builds one system UI visibility flag set through the layout and
 * icon-colour steps, and finally writes it to the decor view. On KitKat, a helper object stands in
 * for the system bar colour and visibility.
 */
package com.zenvero;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.HashMap;

/**
 * 沉浸式状态栏
 */
public class ImmersionBar {
    /**
     * Maps an activity's hashCode to its bar instance. Entries stay until removeInstance is called
     * for the same activity, and the stored instance holds references to that activity and its
     * window.
     */
    private static HashMap<Integer, ImmersionBar> instances = new HashMap<>();

    /**
     * 默认状态栏半透明颜色
     */
    private static int defaultTranslucentColor = Color.argb(102, 0, 0, 0);

    /**
     * 4.4 兼容模式下展示状态栏时传给 KitKatBarHelper 的默认值
     */
    private static boolean defaultStatusBarDark =  true;
    /**
     * 是否检查fitsSystemWindow
     */
    private static boolean checkFitsSystemWindows = false;

    /**
     *  对应的页面
     */
    private Activity activity;

    /**
     * 页面的window
     */
    private Window window;

    /**
     * 4.4 状态栏兼容辅助
     */
    @Nullable
    private KitKatBarHelper kitKatHelper;

    /**
     * 设置信息
     */
    @Nullable
    private ImmersiveConfig config;


    /**
     * Removes the instance stored under the same hash code that getInstance used. A later
     * getInstance for that activity builds a fresh instance with no config.
     */
    public static void removeInstance(Activity activity){
        final int hashCode = activity.hashCode();
        instances.remove(hashCode);
    }

    /**
     * Returns the cached instance for this activity's hash code, creating one with a null config
     * on first use. The activity and window are rebound on every call, so the instance acts on the
     * activity passed most recently.
     */
    public static ImmersionBar getInstance(Activity activity){
        final int hashCode = activity.hashCode();
        ImmersionBar immersionBar;
        if(!instances.containsKey(hashCode)){
            immersionBar = new ImmersionBar();
            instances.put(activity.hashCode(), immersionBar);
        }else{
            immersionBar = instances.get(hashCode);
        }

        immersionBar.activity = activity;
        immersionBar.window = activity.getWindow();
        return immersionBar;
    }

    /**
     * 获取配置
     */
    @Nullable
    public ImmersiveConfig getConfig() {
        // Returns a copy, so edits by the caller don't change the stored config; use setConfig or
        // the setters instead. Returns null until setConfig is given a non-null value.
        return this.config!=null?this.config.copy():null;
    }

    /**
     * 设置配置
     */
    public ImmersionBar setConfig(ImmersiveConfig config){
        // Stores the reference itself, not a copy. Later edits to the passed object are seen here,
        // and applyDefaultStatusBarColor's colour rewrite is seen by the caller.
        this.config = config;
        return this;
    }


    /**
     * A null argument, or no config set yet, leaves everything unchanged. The value is written
     * into the stored config and takes effect only on the next apply.
     */
    public ImmersionBar setStatusBarDarkFont(@Nullable  Boolean statusBarDarkFont) {
        if(statusBarDarkFont!=null) {
            if (this.config != null) {
                this.config.statusBarDarkFont = statusBarDarkFont;
            }
        }
        return this;
    }

    /**
     * Same rules as setStatusBarDarkFont: ignored when the mode or the config is null, and used at
     * the next apply.
     */
    public ImmersionBar setBarMode(@Nullable ImmersiveConfig.BarFlag barMode) {
        if(barMode!=null) {
            if (this.config != null) {
                this.config.barMode = barMode;
            }
        }
        return this;
    }

    /**
     * Does nothing until a config is set. The steps run in this order because applyBarColors
     * creates the KitKat helper that applyLayoutFlags uses, and each step receives the flags built
     * by the step before it.
     */
    public void apply(){
        if(this.config != null){
            // 处理状态栏颜色
            applyDefaultStatusBarColor();
            // 清除FLAG_LAYOUT_NO_LIMITS和FLAG_FULLSCREEN
            this.window.clearFlags(LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                                    LayoutParams.FLAG_FULLSCREEN);

            // LAYOUT_STABLE is the starting bit; some layout modes remove it again.
            int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // Returns the flags unchanged; this step only sets window colours and window flags.
            uiFlags = applyBarColors(uiFlags);
            uiFlags = applyLayoutFlags(uiFlags);
            // 文字颜色在布局标志之后处理
            uiFlags = applyDarkModeFlags(uiFlags);
            // Replaces the decor view's whole visibility value, so any bit not built above is
            // cleared.
            this.window.getDecorView().setSystemUiVisibility(uiFlags);
        }
    }

    /**
     * Below Android 6.0, on systems where neither RomUtils dark-mode check passes, replaces the
     * config's status bar colour: 40% black when dark font is on, transparent when it is off. This
     * overwrites any colour the caller set in the shared config.
     */
    private void applyDefaultStatusBarColor(){
        if(this.config != null){
            // 支持系统扩展暗色字体的ROM不处理
            if(RomUtils.supportsExtraFlagDarkMode() || RomUtils.supportsActivityDarkMode()){
                return;
            }
            // 6.0及以上版本不处理
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                return;
            }
            // With statusBarDarkFont null, the colour stays as the caller set it.
            if(this.config != null && this.config.statusBarDarkFont!=null){
                if(this.config.statusBarDarkFont){
                    this.config.statusBarColor = defaultTranslucentColor;
                }else{
                    this.config.statusBarColor = Color.TRANSPARENT;
                }
            }
        }
    }

    /**
     * On Lollipop and later, the translucent flags are cleared so the colours set here are drawn,
     * since a status bar colour has no effect while FLAG_TRANSLUCENT_STATUS is set. A null colour
     * keeps the window's current colour. On KitKat only the status colour goes to the helper.
     */
    private int applyBarColors(int originUIFlag){
        if(this.config != null){
            // Android 5.0
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                // 由window绘制系统栏背景
                this.window.addFlags(LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
               // 设置之前需要先清除
               this.window.clearFlags(LayoutParams.FLAG_TRANSLUCENT_STATUS);
               if(this.config.statusBarColor!=null){
                   this.window.setStatusBarColor(this.config.statusBarColor);
               }

               this.window.clearFlags(LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
               if(this.config.navigationBarColor!= null){
                   this.window.setNavigationBarColor(this.config.navigationBarColor);
               }
           }
           // Android 4.4
           else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
               // Created once per instance and reused on later applies. It stays null on every
               // other API level, so the layout step skips it there.
               if(this.kitKatHelper == null){
                   this.kitKatHelper = new KitKatBarHelper(activity);
               }
               if(this.config.statusBarColor!=null){
                   this.kitKatHelper.setStatusBarColor(this.config.statusBarColor.intValue());
               }
           }
        }
        return originUIFlag;
    }

    /**
     * 处理状态栏的文字颜色
     */
    private int applyDarkModeFlags(int originUIFlag){
        // Status icons use the light-status-bar UI bit on Android 6.0 and later. Older systems
        // fall back to the extra-flag hook, then the activity hook, in that order, or do nothing.
        // Navigation icons need Android 8.0 for the UI bit, otherwise only the extra-flag hook is
        // used. A null setting leaves that icon colour untouched.
        if(this.config != null){
            if(this.config.statusBarDarkFont!=null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    originUIFlag = setLightStatusBarFlag(originUIFlag, config.statusBarDarkFont);
                }else if (RomUtils.supportsExtraFlagDarkMode()) {
                    DarkModeUtils.setWindowExtraFlag(this.window, "EXTRA_FLAG_STATUS_BAR_DARK_MODE", this.config.statusBarDarkFont);
                } else if (RomUtils.supportsActivityDarkMode()) {
                    DarkModeUtils.setActivityDarkMode(this.activity, this.config.statusBarDarkFont);
                }
            }

            if(this.config.navigationBarDarkIcon!=null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    originUIFlag = setLightNavigationBarFlag(originUIFlag, this.config.navigationBarDarkIcon);
                } else if (RomUtils.supportsExtraFlagDarkMode()) {
                    DarkModeUtils.setWindowExtraFlag(this.window, "EXTRA_FLAG_NAVIGATION_BAR_DARK_MODE", this.config.navigationBarDarkIcon);
                }
            }
        }
        return originUIFlag;
    }


    /**
     * Sets the light-status-bar bit for dark icons and clears it otherwise, leaving all other bits
     * as they are. isDarkMode must be non-null, because unboxing a null Boolean throws. Example:
     * LAYOUT_STABLE with true gives LAYOUT_STABLE | LIGHT_STATUS_BAR.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private int setLightStatusBarFlag(int uiFlag, Boolean isDarkMode) {
        final int lightStatusBarFlag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (isDarkMode) {
            uiFlag |= lightStatusBarFlag;
        } else {
            uiFlag &= ~lightStatusBarFlag;
        }
        return uiFlag;
    }

    /**
     * Same as setLightStatusBarFlag, but for the light-navigation-bar bit added in Android 8.0.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private int setLightNavigationBarFlag(int uiFlag, Boolean isDarkMode) {
        final int lightNavigationBarFlag = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        if (isDarkMode) {
            uiFlag |= lightNavigationBarFlag;
        } else {
            uiFlag &= ~lightNavigationBarFlag;
        }
        return uiFlag;
    }


    /**
     * 处理状态栏信息展示
     */
    private int applyLayoutFlags(int originUIFlag){
        // A null barMode returns the flags as they came in. Any non-null mode ends with
        // IMMERSIVE_STICKY, so bars hidden by these flags reappear only temporarily after a swipe.
        if(this.config != null && this.config.barMode!=null){
            // 状态指示信息条展示，根据不同的模式决定展示范围
            if(this.config.barMode == ImmersiveConfig.BarFlag.FLAG_SHOW_BAR){
                // 5.0以下兼容,直接模拟
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    if(this.kitKatHelper != null) {
                        this.kitKatHelper.setStatusBarVisible(defaultStatusBarDark);
                    }
                }
                // 全屏模式
                if(this.config.fullScreen != null && this.config.fullScreen){
                    // LAYOUT_FULLSCREEN lays content under the status bar while the bar stays
                    // visible.
                    originUIFlag |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                    // 5.0以下使用透明状态栏
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        this.window.addFlags(LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    }
                }
                if(this.config.hideNavigation != null && this.config.hideNavigation){
                    originUIFlag |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                }

            }else if(this.config.barMode == ImmersiveConfig.BarFlag.FLAG_SHOW_NAVIGATION_ONLY){
                // 5.0以下兼容,直接模拟
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    if(this.kitKatHelper != null) {
                        this.kitKatHelper.setStatusBarVisible(false);
                    }
                }
                // 隐藏状态栏并全屏布局
                originUIFlag |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_FULLSCREEN;

                if(this.config.hideNavigation != null && this.config.hideNavigation){
                    originUIFlag |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                }
            }else if(this.config.barMode == ImmersiveConfig.BarFlag.FLAG_SHOW_STATUS_BAR_ONLY){
                // 5.0以下兼容,直接模拟
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    if(this.kitKatHelper != null) {
                        this.kitKatHelper.setStatusBarVisible(defaultStatusBarDark);
                    }
                }
                // 全屏模式
                if(this.config.fullScreen != null && this.config.fullScreen){
                    // In full screen, the navigation bar is hidden and content is laid out under
                    // its area, while the status bar stays.
                    originUIFlag |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                }else{
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        this.window.addFlags(LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    }
                    // Without full screen the navigation bar is still hidden, and LAYOUT_STABLE is
                    // dropped so insets follow the bars' real state.
                    originUIFlag |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                    originUIFlag &= ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                }
                // 内容布局设置了fitsSystemWindows时去掉LAYOUT_STABLE
                View contentView = this.window.getDecorView().findViewById(android.R.id.content);
                // Searches the content view and up to nine levels below it (depth 10). A match
                // drops LAYOUT_STABLE.
                if (hasFitsSystemWindows(contentView, 10)) {
                    originUIFlag &= ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                }
            }else if(this.config.barMode == ImmersiveConfig.BarFlag.FLAG_HIDE_BAR){
                // 5.0以下兼容,直接模拟
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    if(this.kitKatHelper != null) {
                        this.kitKatHelper.setStatusBarVisible(false);
                    }
                }
                // Hides both bars and lays content under both of them.
                originUIFlag |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        |View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                // 内容布局设置了fitsSystemWindows时去掉LAYOUT_STABLE
                View contentView = this.window.getDecorView().findViewById(android.R.id.content);
                if (hasFitsSystemWindows(contentView, 10)) {
                    originUIFlag &= ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                }
            }
            // 粘性沉浸模式
            originUIFlag |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        return originUIFlag;
    }


    /**
     * Depth-first search for any view with fitsSystemWindows set. depth counts levels including
     * the start view: depth 10 checks the start view and nine levels of descendants. Depth 0 or a
     * null view returns false, and so does any call while checkFitsSystemWindows is false.
     */
    private static boolean hasFitsSystemWindows(View view, int depth) {
        if (checkFitsSystemWindows && view != null && depth != 0) {
            if(view.getFitsSystemWindows()){
                return true;
            }
            if(view instanceof ViewGroup){
                final ViewGroup vg = (ViewGroup)view;
                 final int childCount = vg.getChildCount();
                // Stops at the first child subtree that matches.
                for (int i = 0; i < childCount; ++i) {
                    final boolean hasFitsSystemWindows =
                            hasFitsSystemWindows(vg.getChildAt(i), depth - 1);
                    if(hasFitsSystemWindows){
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
