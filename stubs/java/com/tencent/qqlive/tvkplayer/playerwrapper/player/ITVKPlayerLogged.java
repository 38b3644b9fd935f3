// Stand-in for the TVK player (not in the tree): a part whose log tag follows the player's log context.
package com.tencent.qqlive.tvkplayer.playerwrapper.player;

public interface ITVKPlayerLogged {
    void logContext(TVKPlayerLogContext context);
}
