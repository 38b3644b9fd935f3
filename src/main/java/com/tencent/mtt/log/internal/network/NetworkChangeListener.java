package com.tencent.mtt.log.internal.network;

import android.content.Intent;

public interface NetworkChangeListener {
    void onConnectivityChanged(Intent intent);
}
