package com.tencent.hybrid.interfaces;

import com.tencent.hybrid.cookie.Cookie;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 登录和权限校验相关配置化接口
 */
public interface AuthorInterface {

    /**
     * 获取当前登录态
     *
     * @return true|false
     */
    boolean isLogin();

    /**
     * 获取用户id
     *
     * @return userId
     */
    long getUserId();


    /**
     * Permission check for dstUrl, judged against the previous domain and the current and previous
     * protocol domains. All four arguments are passed as strings.
     */
    boolean hasCommandRight(String dstUrl, String preDomain, String curProtocolDomain, String preProtocolDomain);

    /**
     * 预请求加密key
     *
     * @return int 0-不预请求，1-预请求
     */
    int getIsPreGetKey();

    /**
     * 开启关闭校验cookie
     *
     * @return int 0-不检查，1-检查
     */
    int getIsCheckCookie();

    /**
     * @param url 给获取cookie的地方使用
     * @return cookie string
     */
    String getCookie(String url);

    /**
     * 获取cookie到HashMap<String, ArrayList<WebCookie>>当中
     */
    HashMap<String, ArrayList<Cookie>> getWebCookie(String url);

}
