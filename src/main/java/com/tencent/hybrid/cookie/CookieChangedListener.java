package com.tencent.hybrid.cookie;

import com.tencent.hybrid.interfaces.IHybridView;

/**
 * Cookie变更监听器
 */
public interface CookieChangedListener {
    /**
     * 触发Cookie变更回调
     *
     * @param view   容器
     * @param domain 变更域名
     */
    void onCookieChange(IHybridView view, String domain);
}
