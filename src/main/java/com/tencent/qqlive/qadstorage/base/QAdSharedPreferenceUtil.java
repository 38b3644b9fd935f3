/*
 * Reads every entry of a SharedPreferences, preferring the map the configured service handler
 * returns for the requested value class and falling back to getAll() when there is no handler or
 * it returns null; null preferences give null.
 */
package com.tencent.qqlive.qadstorage.base;

import android.content.SharedPreferences;

import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.service.QADServiceHandler;

import java.util.Map;

public class QAdSharedPreferenceUtil {

    @SuppressWarnings("unchecked")
    public static <T> Map<String, T> getAll(SharedPreferences sharedPreferences, Class<T> clazz) {
        Map<String, ?> results = null;

        if (sharedPreferences != null) {
            final QADServiceHandler handler = QADUtilsConfig.getServiceHandler();
            if (handler != null) {
                results = handler.getAll(sharedPreferences, clazz);
            }
            if (results == null) {
                results = sharedPreferences.getAll();
            }
        }

        return (Map<String, T>) results;
    }
}
