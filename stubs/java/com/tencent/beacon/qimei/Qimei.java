package com.tencent.beacon.qimei;

/**
 * Stand-in for the Beacon SDK (not served): only the members this project calls.
 * A device id pair; the stand-in has no id server, so both stay empty.
 */
public class Qimei {
    private final String qimeiOld;
    private final String qimeiNew;

    public Qimei() {
        this("", "");
    }

    public Qimei(String qimeiOld, String qimeiNew) {
        this.qimeiOld = qimeiOld;
        this.qimeiNew = qimeiNew;
    }

    public String getQimeiOld() {
        return qimeiOld;
    }

    public String getQimeiNew() {
        return qimeiNew;
    }
}
