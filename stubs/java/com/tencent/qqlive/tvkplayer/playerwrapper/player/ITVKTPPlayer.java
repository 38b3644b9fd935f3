// Stand-in for the TVK player's wrapper of the ThumbPlayer SDK (not in the tree; the player is a
// renderer/device): the player an ad player's prepared, completion, info, error, seek and size events come from.
package com.tencent.qqlive.tvkplayer.playerwrapper.player;

public interface ITVKTPPlayer {
    interface IOnPreparedListener {
        void onPrepared(ITVKTPPlayer player);
    }

    interface IOnCompletionListener {
        void onCompletion(ITVKTPPlayer player);
    }

    interface IOnInfoListener {
        void onInfo(ITVKTPPlayer player, int what, long arg1, long arg2, Object extra);
    }

    interface IOnErrorListener {
        void onError(ITVKTPPlayer player, int errorType, int errorCode, long arg1, long arg2);
    }

    interface IOnSeekCompleteListener {
        void onSeekComplete(ITVKTPPlayer player);
    }

    interface IOnVideoSizeChangedListener {
        void onVideoSizeChanged(ITVKTPPlayer player, long width, long height);
    }
}
