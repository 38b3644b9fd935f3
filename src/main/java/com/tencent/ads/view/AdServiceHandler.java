package com.tencent.ads.view;

import com.tencent.qqlive.qadcore.service.QADServiceHandler;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// The host's service handler as the ad SDK knows it: the ad core's QADServiceHandler.
public interface AdServiceHandler extends QADServiceHandler {
}
