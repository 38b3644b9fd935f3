package com.tencent.beacon.qimei;

/** Stand-in for the Beacon SDK (not served): only the members this project calls. */
public interface IAsyncQimeiListener {
    void onQimeiDispatch(Qimei qimei);
}
