/*
 * Static accessors for the SDK's persisted settings, each backed by the SharedPreferenceStore
 * singleton under a fixed key, plus an in-memory initialized flag. That flag is not persisted and
 * starts false in every process. When the store cannot open yet, reads return the defaults: null
 * for the command list and the tag white list, true for first-init.
 */
package com.tencent.mtt.log.internal.storage;

import com.tencent.mtt.log.access.LogInterfaces;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class SettingsHelper2 {

    /**
     * Process-local readiness flag; atomic so that setInitialized and isInitialized need no lock
     * across threads.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static LogInterfaces.ISharedPreference getSharedPreference() {
        return SharedPreferenceStore.INSTANCE;
    }

    public static void setSavedUploadCommandList(String savedUploadCommandList) {
        getSharedPreference().setSettingString("key_logsdk_Saved_Upload_Command_List", savedUploadCommandList);
    }

    public static void setLogTagWhiteList(Set whiteList) {
        getSharedPreference().setSettingStringSet("key_logsdk_log_tag_filter_white_list_set", whiteList);
    }

    public static void setFirstInit(boolean firstInit) {
        getSharedPreference().setSettingBoolean("key_is_first_init_logsdk", firstInit);
    }

    public static Set getLogTagWhiteList() {
        return getSharedPreference().getSettingStringSet("key_logsdk_log_tag_filter_white_list_set", null);
    }

    public static void setInitialized(boolean ready) {
        initialized.set(ready);
    }

    public static boolean isFirstInit() {
        // Defaults to true, so a missing key, or a store that is not yet open, counts as a first
        // init.
        return getSharedPreference().getSettingBoolean("key_is_first_init_logsdk", true);
    }

    public static boolean isInitialized() {
        return initialized.get();
    }

    public static String getSavedUploadCommandList() {
        return getSharedPreference().getSettingString("key_logsdk_Saved_Upload_Command_List", null);
    }
}
