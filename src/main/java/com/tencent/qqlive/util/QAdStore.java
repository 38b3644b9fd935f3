/*
 * Process-wide holder for ad request identity and one preloaded ad. getInstance lazily creates a
 * single QAdStore under the class lock. The uin, mid, cookie, guid and omgid accessors pass
 * straight through to the AdCoreStore singleton, and the preload slot keeps only the last
 * LoadAdItem set.
 */
package com.tencent.qqlive.util;

import com.tencent.qqlive.mediaad.data.LoadAdItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoRequest;
import com.tencent.qqlive.qadcore.service.AdCoreStore;

public class QAdStore {

    private static QAdStore mAdStore = null;
    /**
     * This field is static, unlike the preload slot, so setDevice changes it for every reference;
     * it starts at 1.
     */
    private static int device = 1;

    private LoadAdItem loadAdItem = null;

    private QAdStore(){
    }

    public static synchronized QAdStore getInstance(){
        if(mAdStore == null)
        {
            mAdStore = new QAdStore();
        }

        return mAdStore;
    }

    public int getDevice() {
        return device;
    }

    public void setDevice(int mDevice) {
        device = mDevice;
    }

    public void setUin(String uin) {
        AdCoreStore.getInstance().setUin(uin);
    }

    public String getUin() {
        return AdCoreStore.getInstance().getUin();
    }

    public LoadAdItem getPreLoadAd(AdInsideVideoRequest adInsideVideoRequest) {

        // The stored item is handed out only if it validates against this request. It stays in the
        // slot either way, so a later request that matches can still get it.
        if (loadAdItem != null && loadAdItem.isValidAd(adInsideVideoRequest)) {

            return loadAdItem;
        }

        return null;
    }

    public void setPreLoadAd(LoadAdItem loadAdItem) {
        this.loadAdItem = loadAdItem;
    }

    public boolean hasPreLoadAd(AdInsideVideoRequest adInsideVideoRequest) {
        return getPreLoadAd(adInsideVideoRequest) != null;
    }

    public String getMid(){
        return AdCoreStore.getInstance().getMid();
    }

    public void setMid(String mid){
        AdCoreStore.getInstance().setMid(mid);
    }

    public String getLoginCookie() {
        return AdCoreStore.getInstance().getLoginCookie();
    }

    public void setLoginCookie(String loginCookie) {
        AdCoreStore.getInstance().setLoginCookie(loginCookie);
    }

    public String getGuid() {
        return AdCoreStore.getInstance().getGuid();
    }

    public void setGuid(String guid){
        AdCoreStore.getInstance().setGuid(guid);
    }

    public String getOmgid() {
        return AdCoreStore.getInstance().getOmgid();
    }
}
