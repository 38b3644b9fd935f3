/*
 * Writes one line of build and device information at startup and always reports success.
 */
package com.tencent.dorlevel.startup.step;

import android.os.Build;
import android.util.Log;

import com.tencent.dorlevel.AppSettings;
import com.tencent.dorlevel.utils.LogUtil;

public final class The1stStep extends Step{
    private static final String TAG = "Laputa";
    public static final Companion Companion;

    public static final class Companion{

        private Companion(){
        }
    }

    static{
        Companion = new Companion();
    }

    public The1stStep(String str){
        super(str);
    }

    @Override
    public boolean doStep(){
        // The message is built from the app version and channel in AppSettings and from
        // Build.FINGERPRINT, around fixed build fields. The next call writes the identical text
        // again straight through android.util.Log under the same tag.
        LogUtil.INSTANCE.i(TAG, "Ver:" + AppSettings.appVersion + ", Branch:release/1.9.5.301, Revision:7625bbc5416abc62eb7b86f52b9dbc903c2302ad, BuildNumber:99, Channel:" + AppSettings.channel + ", D:false, P:true, G:false, Device:" + Build.FINGERPRINT);
        Log.i(TAG, "Ver:" + AppSettings.appVersion + ", Branch:release/1.9.5.301, Revision:7625bbc5416abc62eb7b86f52b9dbc903c2302ad, BuildNumber:99, Channel:" + AppSettings.channel + ", D:false, P:true, G:false, Device:" + Build.FINGERPRINT);
        return true;
    }
}
