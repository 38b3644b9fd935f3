// Stand-in for the A/B experiment SDK (not served): the user the experiments are asked for (its guid, the
// device id the app hands in).
package com.tencent.mtt.abtestsdk.entity;

public final class O000000o_2 {
    private String guid = "";

    /** Sets the user's guid. */
    public void O00000o0(String guid) {
        this.guid = guid;
    }

    public String getGuid() {
        return guid;
    }
}
