/*
 * Holds the string labels that getNetWorkName returns for each network class.
 */
package com.tencent.raftlog.base.device

interface NetName {
    companion object{

        val NONE = "unknown"
        val WIFI = "WIFI"
        val G2 = "2G"
        val G3 = "3G"
        val G4 = "4G"
        val CABLE = "CABLE"

    }
}
