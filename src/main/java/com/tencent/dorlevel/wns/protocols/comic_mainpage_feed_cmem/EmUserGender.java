/*
 * Gender codes for the main-page feed data. 0 is reserved for invalid or unknown, and 3 covers all
 * users alongside the two single-gender codes 1 and 2.
 */
package com.tencent.dorlevel.wns.protocols.comic_mainpage_feed_cmem;

import java.io.Serializable;

public final class EmUserGender implements Serializable {
    private static final long serialVersionUID = 0;
    /**
     * 无效
     */
    public static final int _EM_GENDER_UNKNOWN = 0;
    /**
     * 男性
     */
    public static final int _EM_GENDER_MALE = 1;
    /**
     * 女性
     */
    public static final int _EM_GENDER_FEMALE = 2;
    /**
     * 全部
     */
    public static final int _EM_GENDER_ALL = 3;
}
