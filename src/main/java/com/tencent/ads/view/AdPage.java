/*
 * An AdCorePage for this SDK that sends the page's report callbacks to AdPing, hides the refresh
 * button for two app types, and in debug mode makes a tap on the title bar call DebugTools.
 */
package com.tencent.ads.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.adcore.utility.AdCoreSetting;
import com.tencent.adcore.view.AdCorePage;
import com.tencent.adcore.view.AdCorePageListener;
import com.tencent.adcore.view.AdCoreServiceHandler;
import com.tencent.ads.service.AdPing;
import com.tencent.ads.utility.AdSetting;
import com.tencent.adcore.utility.SLog;
import com.tencent.ads.v2.utils.DebugTools;

public class AdPage extends AdCorePage {

    public AdPage(Context context, AdCorePageListener adCorePageListener, boolean isH5ActivateMode,
            boolean loadUrlDelayed, AdCoreServiceHandler adCoreHandler) {
        super(context, adCorePageListener, isH5ActivateMode, loadUrlDelayed, adCoreHandler);

        // Mind pings and exceptions raised by the base page are forwarded to AdPing with their
        // type tag.
        setReportListener(new ReportListener() {
            @Override
            public void onMindPing(String url, String type) {
                AdPing.doMindPing(url, type);
            }

            @Override
            public void onException(Throwable error, String type) {
                AdPing.doExcptionPing(error, type);
            }

        });
    }

    @Override
    public void updateRightImgButton(boolean isShowRefresh, View refreshImgButton, boolean isVerticalCanvas) {
        // For SUKAN and NEWS the refresh button is hidden whatever isShowRefresh says; other apps
        // keep the base behaviour.
        if (AdSetting.getApp() == AdCoreSetting.APP.SUKAN || AdSetting.getApp() == AdCoreSetting.APP.NEWS) {
            if (refreshImgButton != null) {
                refreshImgButton.setVisibility(View.GONE);
            }
        } else {
            super.updateRightImgButton(isShowRefresh, refreshImgButton, isVerticalCanvas);
        }
    }

    @Override
    protected FrameLayout buildTitleView() {
        FrameLayout titleLayout = super.buildTitleView();

        // The click listener is attached only when SLog is in debug mode; otherwise the superclass
        // title view is returned unchanged.
        if (SLog.isDebug()) {
            titleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    DebugTools.knock(getContext());
                }
            });
        }

        return titleLayout;
    }
}
