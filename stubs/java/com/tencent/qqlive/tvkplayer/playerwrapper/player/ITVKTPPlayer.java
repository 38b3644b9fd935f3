// Stand-in for the TVK player's wrapper of the ThumbPlayer SDK (not in the tree; the player is a
// renderer/device): the player an ad player's info, error and size events come from.
package com.tencent.qqlive.tvkplayer.playerwrapper.player;

public interface ITVKTPPlayer {
}
