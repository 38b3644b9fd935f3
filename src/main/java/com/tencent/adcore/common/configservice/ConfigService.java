package com.tencent.adcore.common.configservice;

import org.w3c.dom.Document;

import java.util.ArrayList;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// The ad SDK's remote configuration: values read by path ("/root/..."), refreshed from a url.
public interface ConfigService {

    // Told when fetching the configuration fails, so the SDK can ping the failure.
    interface YingGuangErrorListener {
        void onDoExcptionPing(Throwable throwable, String msg);

        void onDoFeedBackPing(String soid, int code);
    }

    void addYingGuangErrorListener(YingGuangErrorListener listener);

    boolean getBoolean(String name, boolean defaultValue);

    int getInt(String name, int defaultValue);

    long getLong(String name, long defaultValue);

    double getDouble(String name, double defaultValue);

    String getString(String name, String defaultValue);

    String getVersion();

    long getLastUpdateTime();

    ArrayList<String> getStringList(String name);

    Document dump();

    void refresh(String configUrl);

    void addListener(ConfigChangeListener listener);

    void removeListener(ConfigChangeListener listener);
}
