/*
 * Defines report feed type codes 0 to 4, with 0 as the unknown type and the rest covering post,
 * uin, comic video and comic video feeds.
 */
package com.tencent.dorlevel.wns.protocols.qcloud_recommend;

import java.io.Serializable;

public final class EReportFeedType implements Serializable {

    private static final long serialVersionUID = 0L;
    public static final int _EM_REPORT_TYPE_UNKNOWN = 0;
    public static final int _EM_REPORT_TYPE_POST = 1;
    public static final int _EM_REPORT_TYPE_UIN = 2;
    public static final int _EM_REPORT_TYPE_COMIC_VIDEO = 3;
    public static final int _EM_REPORT_TYPE_COMIC_VIDEO_FEEDS = 4;
}
