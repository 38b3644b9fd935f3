package com.tencent.qqlive.utils;

/**
 * Kind of the current network connection.
 */
public enum APN {
    UN_DETECT, NO_NETWORK, WIFI, ETHERNET, NR, LTE,
    CMNET, CMWAP, UNINET, UNIWAP, CTNET, CTWAP, NET3G, WAP3G, UNKNOWN, UNKNOW_WAP
}
