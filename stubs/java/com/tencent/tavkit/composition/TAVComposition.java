package com.tencent.tavkit.composition;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the TAV kit's composition (not served): its video channels, each a list of clips played one after another. */
public class TAVComposition {
    private final List<List<TAVClip>> videoChannels = new ArrayList<>();

    public void addVideoChannel(List<? extends TAVClip> clips) {
        videoChannels.add(new ArrayList<TAVClip>(clips));
    }

    public List<List<TAVClip>> getVideoChannels() {
        return videoChannels;
    }
}
