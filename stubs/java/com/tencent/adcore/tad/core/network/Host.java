package com.tencent.adcore.tad.core.network;

import java.util.Hashtable;

/** Stand-in (the legacy ad SDK's request address, missing from the tree): the url and its query parameters. */
public class Host {
    public String url;
    public Hashtable<String, String> params = new Hashtable<>();
}
