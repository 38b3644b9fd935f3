// Stand-in for the TVK player SDK (not served): the view a TVK player draws in.
package com.tencent.qqlive.multimedia.tvkplayer.api;

public interface ITVKVideoViewBase {
}
