package com.tencent.adcore.common.configservice;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
public interface ConfigChangeListener {
    void onConfigChange();
}
