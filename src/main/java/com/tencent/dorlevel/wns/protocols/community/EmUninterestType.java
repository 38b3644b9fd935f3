/*
 * Reasons for marking content as uninteresting. Each is a distinct power of two from 1 to 16, so
 * reasons combine: 2 | 8 = 10 means disliked subject plus low image quality.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

public final class EmUninterestType implements Serializable {
    private static final long serialVersionUID = 0;
    /**
     * 不感兴趣
     */
    public static final int _EM_NO_INTEREST = 1;
    /**
     * 不喜欢此题材
     */
    public static final int _EM_NO_LIKE = 2;
    /**
     * 标题很夸张
     */
    public static final int _EM_TITLE_CHEAT = 4;
    /**
     * 图片质量低
     */
    public static final int _EM_LOW_QUALITY = 8;
    /**
     * 收到反馈
     */
    public static final int _EM_REPORT = 16;
}
