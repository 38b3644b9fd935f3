/*
 * Three int report type codes, 0 to 2, for comic feed, community and app reports; the class has
 * only constants.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

public final class ReportType implements Serializable {
    private static final long serialVersionUID = 0;

    public static final int _EM_REPORT_TYPE_COMIC_FEED = 0;

    public static final int _EM_REPORT_TYPE_COMMUNITY = 1;

    public static final int _EM_REPORT_APP_BOODO = 2;

}
