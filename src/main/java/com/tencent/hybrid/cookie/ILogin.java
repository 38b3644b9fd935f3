package com.tencent.hybrid.cookie;

import com.tencent.hybrid.interfaces.IHybridView;

public interface ILogin {

    /**
     * Only these two values are defined for the result passed to onLoginFinished.
     */
    int LOGIN_RESULT_OK = 0;
    int LOGIN_RESULT_FAIL = 1;

    /**
     * 退出登录回调
     *
     * @param hybridView 容器
     */
    void onLogout(IHybridView hybridView);

    /**
     * 登录结束
     *
     * @param view   容器
     * @param result {@link #LOGIN_RESULT_OK} or {@link #LOGIN_RESULT_FAIL}
     */
    void onLoginFinished(IHybridView view, int result);
}
