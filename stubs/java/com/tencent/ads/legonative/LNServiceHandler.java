package com.tencent.ads.legonative;

/**
 * Written from its callers (the legacy ad SDK's canvas page, missing from the tree): what the page's root view
 * hands to its page (LNView): a link the page opens, and its title's close and share buttons.
 */
public interface LNServiceHandler {
    boolean handleJumpUrl(String url);

    void handlerTitleCloseClicked();

    void handlerTitleMoreClicked();
}
