package com.tencent.tav.asset;

import com.tencent.tav.coremedia.CMTime;

/** Stand-in for the TAV media SDK's editable composition (not served): tracks made of pieces of other assets' tracks. */
public class MutableComposition extends Asset {

    public MutableCompositionTrack addMutableTrackWithMediaType(int mediaType, int trackID) {
        MutableCompositionTrack track = new MutableCompositionTrack(this, mediaType, trackID);
        tracks.add(track);
        return track;
    }

    @Override
    public CMTime getDuration() {
        CMTime longest = CMTime.CMTimeZero;
        for (AssetTrack track : tracks) {
            CMTime duration = track.getDuration();
            if (duration.getTimeUs() > longest.getTimeUs()) {
                longest = duration;
            }
        }
        return longest;
    }
}
