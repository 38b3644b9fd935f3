/*
 * Lets a caller receive a qimei string that QimeiFetcher delivers asynchronously.
 */
package com.tencent.tvkbeacon.qimei;

public interface QimeiCallback {

    /**
     * 回调qimei
     */
    void onQimeiReceived(String qimei);
}
