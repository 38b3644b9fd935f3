// Stand-in for the camera kit's TAV play source (not served; it decodes a TAV composition into GL frames for the
// first commit's ImageSource chain): a renderer, not rebuilt. It holds the source and its play state; no frame is
// decoded, so its filters get none.
package com.tencent.camerasdk.kit;

import com.tencent.aekit.target.ImageSource;
import com.tencent.tavkit.composition.TAVSource;

public class TAVPlaySource extends ImageSource {
    private final TAVSource source;
    private boolean playing;

    public TAVPlaySource(TAVSource source) {
        this.source = source;
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    protected String getTAG() {
        return "TAVPlaySource";
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onResume() {
        playing = true;
    }

    @Override
    public void onPause() {
        playing = false;
    }

    @Override
    public void onDestroy() {
        playing = false;
    }
}
