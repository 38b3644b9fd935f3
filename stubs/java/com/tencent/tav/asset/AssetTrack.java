package com.tencent.tav.asset;

import com.tencent.tav.coremedia.CMTime;
import com.tencent.tav.coremedia.CMTimeRange;

/** Stand-in for the TAV media SDK's track (not served): a video (1) or audio (2) track of an asset. */
public class AssetTrack {
    private final Asset asset;
    private final int mediaType;
    private final int trackID;

    public AssetTrack(Asset asset, int mediaType, int trackID) {
        this.asset = asset;
        this.mediaType = mediaType;
        this.trackID = trackID;
    }

    public Asset getAsset() {
        return asset;
    }

    public int getMediaType() {
        return mediaType;
    }

    public int getTrackID() {
        return trackID;
    }

    public CMTime getDuration() {
        return asset.getDuration();
    }

    public CMTimeRange getTimeRange() {
        return new CMTimeRange(CMTime.CMTimeZero, getDuration());
    }
}
