package com.tencent.acstat.common;

/** Stand-in (the statistics SDK's constants, not served): the prefix a co-operating build puts before its keys; none here. */
public final class StatConstants {
    public static final String MTA_COOPERATION_TAG = "";
}
