/*
 * Creates one shared set of MID providers on first use, with key 0 for preferences, 1 for system
 * settings and 2 for the external file, and returns the first valid MidInfo found among them.
 * Every provider keeps the context passed to the first getInstance call.
 */
package com.tencent.report.mid;

import android.content.Context;
import android.util.SparseArray;

public class MidManager {
    private static MidManager instance = null;
    private SparseArray providers = null;

    private MidManager(Context context) {
        this.providers = new SparseArray(3);
        this.providers.put(0, new PrefsMidProvider(context));
        this.providers.put(1, new SettingsMidProvider(context));
        this.providers.put(2, new FileMidProvider(context));
    }

    public static synchronized MidManager getInstance(Context context) {
        MidManager midManager = null;
        synchronized (MidManager.class) {
            if (instance == null) {
                instance = new MidManager(context);
            }
            midManager = instance;
        }
        return midManager;
    }

    /**
     * Tries keys 0, 1 and 2 in order and returns the first MidInfo that passes isValid. An
     * unsupported provider, a missing value or an invalid id moves on to the next one, and null
     * means none qualified.
     */
    public MidInfo getMid(int type) {
        if (this.providers != null && this.providers.size() >= 0) {
            for (int i = 0; i < this.providers.size(); i++) {
                MidProvider pro = (MidProvider) this.providers.get(i);
                if (pro != null) {
                    MidInfo info = pro.getInfo(type);
                    if (info != null && info.isValid()) {
                        return info;
                    }
                }
            }
        }
        return null;
    }
}
