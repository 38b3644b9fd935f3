// Stand-in for the TVK player's plug-in interface (not in the tree): a plug-in (logo, quality report...) the player's
// plug-in manager hands each player event to.
package com.tencent.qqlive.tvkplayer.plugin;

public interface ITVKPluginBase {
    void onEvent(int eventId, int arg1, int arg2, String data, Object obj);
}
