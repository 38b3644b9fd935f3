package com.tencent.ads.view;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// The host player's listener of a player ad; a request that holds one belongs to a player (AdPreChecker's
// continued-play check). Its callbacks are called by the player ad views, which are not built.
public interface AdListener {
}
