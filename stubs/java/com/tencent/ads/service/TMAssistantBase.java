package com.tencent.ads.service;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in (the app store downloader SDK's bridge, missing from the tree; AdDownloader calls it): no app store
 * downloader is present, so its keys are unknown (AdDownloader then uses the key numbers) and a start fails, which
 * sends the user to the download's H5 page.
 */
public class TMAssistantBase {
    private static final TMAssistantBase INSTANCE = new TMAssistantBase();

    public static TMAssistantBase getInstance() {
        return INSTANCE;
    }

    public String getConstValue(int constName) {
        return null;
    }

    public void init(Context context) {
    }

    public boolean start(Bundle bundle) {
        return false;
    }
}
