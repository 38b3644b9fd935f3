package com.tencent.adcore.network;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// Base of the ad SDK's internet service (InternetService); its callers use none of its own members.
public class AdCoreInternetService {
}
