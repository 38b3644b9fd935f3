package com.tencent.beacon.event;

import com.tencent.beacon.event.open.BeaconReport;

/** Stand-in for the Beacon SDK (not served): only the members this project calls. */
public class UserAction {
    public static String getQIMEI() {
        return BeaconReport.getInstance().getQimei().getQimeiOld();
    }
}
