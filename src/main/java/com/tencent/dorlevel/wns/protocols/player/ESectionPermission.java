package com.tencent.dorlevel.wns.protocols.player;

/**
 * 视频权限
 *
 */
public final class ESectionPermission {
    /**
     * 免费
     */
    public static final int EM_SECTION_FREE = 1;

    /**
     * 限免
     */
    public static final int EM_SECTION_LIMIT_FREE = 2;

    /**
     * VIP专享
     */
    public static final int EM_SECTION_VIP = 4;

    /**
     * SVIP专享
     */
    public static final int EM_SECTION_SVIP = 8;

    /**
     * 单点购专享
     */
    public static final int EM_SECTION_SIGNLE_BUY = 0x10;

    /**
     * 网页VIP专享
     */
    public static final int EM_SECTION_WEB_VIP = 0x20;

    /**
     * 网页恰饭限免
     */
    public static final int EM_SECTION_WEB_TRIGGER_LIMIT_FREE = 0x40;

    /**
     * 网页等级限免
     */
    public static final int EM_SECTION_WEB_LEVEL_LIMIT_FREE = 0x80;

    /**
     * 网页VIP免费
     */
    public static final int EM_SECTION_WEB_VIP_FREE = 0x100;
}
