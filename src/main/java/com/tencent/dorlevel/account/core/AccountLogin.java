package com.tencent.dorlevel.account.core;

import android.app.Activity;


public interface AccountLogin {
    void login(Activity activity);
}
