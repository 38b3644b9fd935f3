package com.tencent.dorlevel.push;

import android.content.Context;


public interface IBoodoPushManager {
    void initialize(Context context);
}
