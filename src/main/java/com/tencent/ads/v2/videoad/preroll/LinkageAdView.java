/*
 * Extends the offline preroll view so that each ad item in turn is passed to a LinkageAdListener.
 * When an item starts or is switched to, a task posted to the main thread hands the listener the
 * item's video and a LinkageView built from its linkage info. Skipping or finishing calls
 * onFinishAd before the parent's own handling. A download click inside the linkage view records a
 * click and sends a mind ping carrying the current item's oid. Listeners that are not
 * LinkageAdListener get no callbacks, only a warning log.
 */
package com.tencent.ads.v2.videoad.preroll;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.adcore.utility.SLog;
import com.tencent.ads.data.AdItem;
import com.tencent.ads.data.LinkageInfo;
import com.tencent.ads.service.AdPing;
import com.tencent.ads.service.AdResponse;
import com.tencent.ads.v2.videoad.VideoAd;
import com.tencent.ads.view.AdListener;
import com.tencent.ads.view.linkage.LinkageAdListener;
import com.tencent.ads.view.linkage.LinkageView;

/**
 * 插入式广告View
 */
public class LinkageAdView extends OfflinePrerollAdView {

    private static final String TAG = "LinkageAdView";
    /**
     * Bound to the main looper, so the switch callbacks and LinkageView creation run on the UI
     * thread whatever thread calls onStartAd or onSwitchAd.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public LinkageAdView(Context context) {
        super(context);
    }

    /**
     * Indexes outside the ad item array and null items are ignored without a callback. The
     * listener is captured before posting, so the task uses the listener set at the time of the
     * call, not at the time it runs.
     */
    private void adSwitch(final int index) {
        int length = mAdResponse.getAdItemArray().length;
        // 范围越界
        if (index < 0 || index >= length) {
            return;
        }
        final AdItem aditem = mAdResponse.getAdItemArray()[index];
        if(aditem == null) {
            return;
        }
        final LinkageInfo linkageInfo  = aditem.getLinkageInfo();
        if(this.handler != null){
            final AdListener tmpAdListener = this.mAdListener;
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    if(tmpAdListener != null && tmpAdListener instanceof LinkageAdListener) {
                        SLog.d(TAG, "call onSwitchAd");
                        LinkageAdListener linkageAdListener = (LinkageAdListener) tmpAdListener;
                        // makeLinkageView runs inside the task, so the view is built on the main
                        // thread; the listener may receive null when there is no context or no
                        // linkage info.
                        linkageAdListener.onSwitchAd(mAdType, aditem.getAdVideoItem(), makeLinkageView(linkageInfo));
                    }else{
                        SLog.w(TAG, "onSwitchAd callback error.");
                    }
                }
            });
        }else{
            SLog.w(TAG, "onSwitchAd callback error. because handler is null.");
        }
    }

    @Override
    protected void onStartAd(int index) {
        SLog.d(TAG, new StringBuilder().append("onStartAd, index:").append(index).toString());
        adSwitch(index);
    }

    @Override
    protected void onSwitchAd(int newIndex) {
        SLog.d(TAG, new StringBuilder().append("onSwitchAd, index:").append(newIndex).toString());
        adSwitch(newIndex);
    }

    @Override
    public void informAdSkipped(VideoAd.SkipCause skipCause) {
        // The listener is told the ad finished before the parent runs its skip handling.
        finishAd();
        super.informAdSkipped(skipCause);
    }

    @Override
    public void informAdFinished() {
        // Same order as on skip: onFinishAd is sent first, then the parent finish logic runs.
        finishAd();
        super.informAdFinished();
    }

    public void finishAd(){
        SLog.d(TAG, "finishAd");
        if(this.mAdListener != null && this.mAdListener instanceof LinkageAdListener) {
            SLog.d(TAG, "call onFinishAd");
            LinkageAdListener linkageAdListener = (LinkageAdListener) this.mAdListener;
            linkageAdListener.onFinishAd(this.mAdType);
        }else{
            SLog.w(TAG, "onFinishAd callback error.");
        }
    }

    /**
     * Returns null when there is no context or no linkage info. Otherwise the view's download
     * click is wired to doLinkageViewDownloadClick, which reads mCurrentAdItemIndex when the click
     * happens.
     */
    private LinkageView makeLinkageView(final LinkageInfo linkageInfo){
        LinkageView linkageView = null;
        if(this.mContext != null && linkageInfo != null){
            linkageView = new LinkageView(this.mContext);
            linkageView.setInternalListener(new LinkageView.InternalListener() {
                @Override
                public void onDownloadClicked() {
                    doLinkageViewDownloadClick(linkageInfo.getActionUrl(), mAdResponse, mCurrentAdItemIndex);
                }
            });
            linkageView.fillViewWithData(linkageInfo);
        }
        return linkageView;
    }

    private void doLinkageViewDownloadClick(String actionUrl,AdResponse adResponse,int index){
        // The click is recorded before the bounds check, so it is counted even when the current
        // index is outside the item array.
        doClick();

        int length = mAdResponse.getAdItemArray().length;
        // 范围越界
        if (mCurrentAdItemIndex < 0 || mCurrentAdItemIndex >= length) {
            return;
        }

        AdItem currentAdItem = mAdResponse.getAdItemArray()[mCurrentAdItemIndex];
        // The current item's oid, turned into text, is sent with a fixed code in the mind ping.
        long oid = currentAdItem.getOid();
        String oidStr = String.valueOf(oid);
        if(!TextUtils.isEmpty(oidStr)){
            SLog.d(TAG, new StringBuilder().append("ping mind, oid: ").append(oid).toString());
            AdPing.doMindPing(oidStr,"10841");
        }
    }
}
