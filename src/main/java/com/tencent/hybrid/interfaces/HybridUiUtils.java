/*
 * Resolves UI capability interfaces for an IHybridView and declares those interfaces. Each static
 * lookup first asks a proxy from the view: the business proxy for title bar and swipe-back
 * handling, the base proxy for UI methods, progress and events. Only when that proxy is null does
 * it fall back to the view's real context, using it if it is an Activity that implements the
 * wanted interface. A null view, or no match on either path, yields null, so callers must
 * null-check every result.
 */
package com.tencent.hybrid.interfaces;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Holds only static lookups and nested types, so it is used without an instance.
 */
public class HybridUiUtils {
    /**
     * 获取标题栏操作接口
     * @param hybridView 如标题
     */
    public static HybridTitleBarInterface titleInterface(IHybridView hybridView) {
        // Stays null through every branch that finds no title bar implementation.
        HybridTitleBarInterface titleInterface = null;
        if (null != hybridView) {
            // Title bar access goes through the business proxy, not the base proxy.
            HybridBusinessProxyInterface proxyInterface = hybridView.getBusinessProxyImpl();
            if (null != proxyInterface) {
                // Once a proxy exists its answer is final: if getTitleBarImpl returns null, the
                // Activity fallback is not tried.
                titleInterface = proxyInterface.getTitleBarImpl();
            } else {
                Activity hostActivity = null;
                // A context that is not an Activity, such as an application context, leaves
                // hostActivity null and ends the lookup.
                if(hybridView.getRealContext() instanceof Activity){
                    hostActivity = (Activity) hybridView.getRealContext();
                }
                // instanceof is false for null, so this check also covers a missing Activity.
                if (hostActivity instanceof HybridTitleBarInterface) {
                    HybridTitleBarInterface titleInterfaceImpl =
                            (HybridTitleBarInterface) hostActivity;
                    titleInterface = titleInterfaceImpl;
                }
            }
        }

        return titleInterface;
    }

    /**
     * Same lookup as titleInterface, but through the base proxy and getUiMethodImpl.
     */
    public static HybridUiMethodInterface uiMethodInterface(IHybridView hybridView) {
        HybridUiMethodInterface uiMethodInterface = null;
        if (null != hybridView) {
            HybridBaseProxyInterface proxyInterface = hybridView.getBaseProxyImpl();
            if (null != proxyInterface) {
                // A proxy that returns null here still blocks the Activity fallback, as in
                // titleInterface.
                uiMethodInterface = proxyInterface.getUiMethodImpl();
            } else {
                Activity hostActivity = null;
                if(hybridView.getRealContext() instanceof Activity){
                    hostActivity = (Activity) hybridView.getRealContext();
                }
                // Since HybridEventInterface extends this interface, an Activity implementing the
                // event interface also satisfies this check.
                if (hostActivity instanceof HybridUiMethodInterface) {
                    HybridUiMethodInterface uiMethodInterfaceImpl =
                            (HybridUiMethodInterface) hostActivity;
                    uiMethodInterface = uiMethodInterfaceImpl;
                }
            }
        }

        return uiMethodInterface;
    }


    /**
     * Resolves the progress interface through the base proxy, falling back to the Activity only
     * when that proxy is null.
     */
    public static HybridProgressInterface progressInterface(IHybridView hybridView) {
        HybridProgressInterface progressInterface = null;
        if (null != hybridView) {
            HybridBaseProxyInterface proxyInterface = hybridView.getBaseProxyImpl();
            if (null != proxyInterface) {
                // A null from getProgressImpl is returned as is.
                progressInterface = proxyInterface.getProgressImpl();
            } else {
                Activity hostActivity = null;
                if(hybridView.getRealContext() instanceof Activity){
                    hostActivity = (Activity) hybridView.getRealContext();
                }
                if (hostActivity instanceof HybridProgressInterface) {
                    HybridProgressInterface progressInterfaceImpl =
                            (HybridProgressInterface) hostActivity;
                    progressInterface = progressInterfaceImpl;
                }
            }
        }
        return progressInterface;
    }

    /**
     * 获取返回操作拦截接口
     * @param hybridView 如标题
     */
    public static HybridSwipeBackInterface swipeBackInterceptInterface(IHybridView hybridView) {
        // Swipe-back handling is resolved through the business proxy, like the title bar.
        HybridSwipeBackInterface interceptInterface = null;
        if (null != hybridView) {
            HybridBusinessProxyInterface proxyInterface = hybridView.getBusinessProxyImpl();
            if (null != proxyInterface) {
                // A null from getSwipeBackImpl is returned as is, without checking the Activity.
                interceptInterface = proxyInterface.getSwipeBackImpl();
            } else {
                Activity hostActivity = null;
                if(hybridView.getRealContext() instanceof Activity){
                    hostActivity = (Activity) hybridView.getRealContext();
                }
                if (hostActivity instanceof HybridSwipeBackInterface) {
                    HybridSwipeBackInterface interceptInterfaceImpl =
                            (HybridSwipeBackInterface) hostActivity;
                    interceptInterface = interceptInterfaceImpl;
                }
            }
        }


        return interceptInterface;
    }



    /**
     * Resolves the event interface through the base proxy's getEventImpl, otherwise from an
     * Activity that implements it.
     */
    public static HybridEventInterface eventInterface(IHybridView hybridView) {

        HybridEventInterface evetInterface = null;;
        if (null != hybridView) {
            HybridBaseProxyInterface proxyInterface = hybridView.getBaseProxyImpl();
            if (null != proxyInterface) {
                evetInterface = proxyInterface.getEventImpl();
            } else {
                Activity hostActivity = null;
                if(hybridView.getRealContext() instanceof Activity){
                    hostActivity = (Activity) hybridView.getRealContext();
                }

                // The Activity must implement HybridEventInterface itself; one implementing only
                // HybridUiMethodInterface does not match here.
                if (hostActivity instanceof HybridEventInterface) {
                    HybridEventInterface uiImpl = (HybridEventInterface) hostActivity;
                    evetInterface = uiImpl;
                }
            }
        }

        return evetInterface;
    }

    /**
     * Every getter returns null, so a view whose business proxy is this adapter gets null from
     * titleInterface and swipeBackInterceptInterface, and the Activity is never consulted.
     */
    public static class HybridBusinessProxyAdapter implements  HybridBusinessProxyInterface{
        @Override
        public HybridTitleBarInterface getTitleBarImpl() {
            // Subclasses override only the getters they support; the rest keep returning null.
            return null;
        }

        @Override
        public HybridSwipeBackInterface getSwipeBackImpl() {
            return null;
        }

        @Override
        public HybridUiBaseInterface getBusinessExtensionImpl() {
            return null;
        }
    }

    /**
     * 用于IHybridView 的 业务相关UI 操作交互，例如标题栏操作
     */
    public interface HybridBusinessProxyInterface extends HybridUiBaseInterface {
        /**
         * 根据实际业务，需要补充的扩展方法
         * @return 扩展接口实例
         */
        @Nullable
        HybridUiBaseInterface getBusinessExtensionImpl();

        /**
         * 获取进行返回操作拦截的接口{@link HybridSwipeBackInterface}，该接口用于拦截点击返回之前进行额外处理
         *
         * @return 可能为空
         */
        @Nullable
        HybridSwipeBackInterface getSwipeBackImpl();

        /**
         * 获取标题栏操作接口，不实现该方法则调用 {@link HybridTitleBarInterface} 相关方法无效
         *
         * @return 具体接口实现实例{@link HybridTitleBarInterface}
         */
        @Nullable
        HybridTitleBarInterface getTitleBarImpl();
    }

    /**
     * 用于IHybridView 的 基础 UI 操作 和 事件交互
     */
    public interface HybridBaseProxyInterface extends HybridUiBaseInterface {
        /**
         * 对Js 进行事件回调的交互接口{@link HybridEventInterface}
         * @return 可能为空
         */
        @Nullable
        HybridEventInterface getEventImpl();

        /**
         * 获取进度条进度操作接口{@link HybridProgressInterface}
         * @return 可能为空
         */
        @Nullable
        HybridProgressInterface getProgressImpl();

        /**
         * 获取UI方法的操作交互接口{@link HybridUiMethodInterface}
         * @return 可能为空
         */
        @Nullable
        HybridUiMethodInterface getUiMethodImpl();
    }

    /**
     * 需要触发webView 的 js事件回调
     */
    public interface HybridEventInterface extends HybridUiMethodInterface {
        /**
         * 分发WebView事件（TouchEvent中的）
         * @param event 事件
         */
        void onDispatchWebViewEvent(final MotionEvent event);
    }

    /**
     * 用户返回操作拦截接口
     */
    public interface HybridSwipeBackInterface extends HybridUiBaseInterface {
        /**
         * 处理返回操作
         * @param tag 标识
         */
        void popBack(String tag);

        /**
         * 设置是否需要拦截右滑操作行为
         *
         * @param needIntercept 是否需要拦截该行为
         */
        void setNeedIntercept(boolean needIntercept);

        /**
         * 设置是否禁止下拉刷新
         * @param permitPullToRefresh true允许下拉，false不允许
         */
        void setWebViewPermitPullToRefresh(boolean permitPullToRefresh);
    }

    /**
     * 进度条的显示和隐藏
     */
    public interface HybridProgressInterface extends HybridUiBaseInterface {
        /**
         * 隐藏进度条
         */
        void hideLoading();

        /**
         * 设置加载完毕的提示
         */
        void setFinishTips(boolean resultType, String desc);

        /**
         * 显示进度条
         */
        void showLoading();
    }

    /**
     * 标题栏操作接口
     */
    public interface HybridTitleBarInterface extends HybridUiBaseInterface {

        /**
         * 获取标题栏右按钮
         *
         * @return ImageView
         */
        ImageView getRightImage();

        /**
         * 获取标题栏右按钮中的文字部分
         *
         * @return TextView
         */
        TextView getRightText();

        /**
         * 重置标题栏颜色
         */
        void resetTitleColor();

        /**
         * 设置标题栏整个背景的颜色
         *
         * @param color  颜色值
         */
        void setBackgroundColor(int color);

        /**
         * 设置按钮颜色
         *
         * @param color 颜色值
         */
        void setButtonColor(int color);

        /**
         * 设置标题栏左按钮
         *
         * @param iconUrl     图标
         */
        void setLeftButton(String iconUrl, View.OnClickListener listener);

        /**
         * 设置标题栏左按钮
         *
         * @param text      文本
         * @param iconUrl     图标
         * @param isShow        是否显示
         */
        void setLeftButton(String text, String iconUrl, Boolean isShow);

        /**
         * 设置标题栏左按钮
         *
         * @param text          文本
         * @param iconUrl     图标
         * @param clickIcon     点击后图标地址
         * @param iconWidthDp   图标宽
         * @param iconHeightDp  图标高
         * @param listener      监听
         */
        void setLeftButton(String text, String iconUrl, String clickIcon,Boolean isShow,
                                  int iconWidthDp, int iconHeightDp, View.OnClickListener listener);
        /**
         * 设置标题栏右按钮
         * @param text          文本
         * @param iconUrl     图标
         * @param clickIcon     点击后图标地址
         * @param iconWidthDp   图标宽
         * @param iconHeightDp  图标高
         * @param listener      监听
         */
        void setRightButton(String text, String iconUrl, String clickIcon,Boolean isShow,
                                  int iconWidthDp, int iconHeightDp, View.OnClickListener listener);

        /**
         * 设置状态栏颜色
         * @param color  颜色值
         */
        void setStatusBarColor(int color);

        /**
         * 设置标题栏背景颜色
         *
         * @param color 颜色值
         */
        void setTitleBgColor(int color);

        /**
         * 设置标题字体颜色
         *
         * @param color  颜色值
         */
        void setTitleColor(int color);

        /**
         * 设置标题栏文本
         *
         * @param titleText 标题文本内容
         */
        void setTitleText(String titleText);
    }

    /**
     * IHybridView use for push/hide input method.
     */
    public interface HybridUiMethodInterface extends HybridUiBaseInterface {
        /**
         * @return 是否是全屏显示
         */
        boolean isFullScreen();

        /**
         * @param enable 是否开启长按弹框 false:关闭长按弹框 true:打开长按弹框
         */
        void longClickPopMenu(boolean enable);

        /**
         * @param mode   输入模式
         * @param param  软键盘参数
         * @param hideSuggestion 附加参数
         */
        void pullInput(int mode, Object param, String hideSuggestion);

        /**
         * 设置底bar是否显示
         * @param show 是否显示
         */
        void setBottomBarVisible(boolean show);
    }
}
