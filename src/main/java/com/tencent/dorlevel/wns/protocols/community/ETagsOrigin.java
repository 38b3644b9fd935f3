/*
 * Finer-grained origin codes for tags, numbered 1 to 7. They separate machine tagging, community
 * operators and community users from several external platform syncs. Unlike ETagSource, there is
 * no 0 unknown code.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

/**
 * @desc tag来源
 */
public final class ETagsOrigin implements Serializable {
    private static final long serialVersionUID = 0;

    // 后台机器打的标签
    public static final int _EM_ORIGIN_MACHINE = 1;

    // 社区运营输入
    public static final int _EM_ORIGIN_COMMUNITY_ADMIN = 2;

    // 社区用户输入
    public static final int _EM_ORIGIN_COMMUNITY_USER = 3;

    //企鹅通行证
    public static final int _EM_ORIGIN_PENGUIN = 4;

    // 阿拉丁
    public static final int _EM_ORIGIN_PGG = 5;

    // 看点后台
    public static final int _EM_ORIGIN_KANDIAN = 6;

    // 微博运营同步
    public static final int _EM_ORIGIN_WEIBO = 7;
}
