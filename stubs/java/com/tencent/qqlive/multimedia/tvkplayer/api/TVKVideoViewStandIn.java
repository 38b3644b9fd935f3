// Stand-in for the TVK player SDK (not served): an empty view in place of the SDK's video view.
package com.tencent.qqlive.multimedia.tvkplayer.api;

import android.content.Context;
import android.widget.FrameLayout;

public class TVKVideoViewStandIn extends FrameLayout implements ITVKVideoViewBase {
    public TVKVideoViewStandIn(Context context) {
        super(context);
    }
}
