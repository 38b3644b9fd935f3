// Stand-in for the TVK player (not in the tree): a part the player releases when it is recycled.
package com.tencent.qqlive.tvkplayer.playerwrapper.player;

public interface ITVKPlayerRecycled {
    void recycle();
}
