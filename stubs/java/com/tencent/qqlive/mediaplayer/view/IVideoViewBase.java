package com.tencent.qqlive.mediaplayer.view;

/** Stand-in (the old player SDK's video view type, missing from the tree): the view a player draws on, as IPlayerBase takes it. */
public interface IVideoViewBase {
}
