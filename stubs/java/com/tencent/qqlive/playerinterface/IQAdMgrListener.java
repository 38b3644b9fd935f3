package com.tencent.qqlive.playerinterface;

/**
 * Stand-in (the host player's listener of the ad manager, missing from the tree; the host hands it in): the ad
 * side's custom commands to the player, with the ad type, the command and its data.
 */
public interface IQAdMgrListener {
    Object onCustomCommand(int adType, String command, Object data);
}
