/*
 * Integer codes for the kind of recommend-pool work: 0 for comic and 1 for video.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import java.io.Serializable;

public final class EmRecommendPoolWorkType implements Serializable {
    public static final int _EM_RECOMMENDPOOL_WORK_TYPE_COMIC = 0;

    public static final int _EM_RECOMMENDPOOL_WORK_TYPE_VIDEO = 1;

    private static final long serialVersionUID = 0;
}
