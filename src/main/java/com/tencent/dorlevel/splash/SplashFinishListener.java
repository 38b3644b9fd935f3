package com.tencent.dorlevel.splash;


public interface SplashFinishListener {
    void onFinish();
}
