/*
 * Callback run when safe mode is triggered outside the main and service processes.
 */
package com.tencent.safemode;

public interface SafeModeListener {
    void onSafeModeTrigger();
}
