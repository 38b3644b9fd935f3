package com.tencent.ads.common.dataservice;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// A request a data service executes; its url is also its key.
public interface Request {
    String url();
}
