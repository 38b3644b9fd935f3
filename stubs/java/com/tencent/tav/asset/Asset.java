package com.tencent.tav.asset;

import com.tencent.tav.coremedia.CMTime;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the TAV media SDK's asset (not served): a media source with its tracks. */
public abstract class Asset {
    protected final List<AssetTrack> tracks = new ArrayList<>();

    public abstract CMTime getDuration();

    public List<AssetTrack> tracksWithMediaType(int mediaType) {
        List<AssetTrack> found = new ArrayList<>();
        for (AssetTrack track : tracks) {
            if (track.getMediaType() == mediaType) {
                found.add(track);
            }
        }
        return found;
    }
}
