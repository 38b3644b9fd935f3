package com.tencent.tavkit.composition.resource;

import com.tencent.tav.asset.Asset;
import com.tencent.tav.coremedia.CMTime;
import com.tencent.tav.coremedia.CMTimeRange;

/** Stand-in for the TAV kit's clip resource (not served): an asset and the range of it that a clip plays. */
public class TAVResource {
    private final Asset asset;
    private CMTimeRange sourceTimeRange;

    public TAVResource(Asset asset) {
        this.asset = asset;
        this.sourceTimeRange = new CMTimeRange(CMTime.CMTimeZero, asset.getDuration());
    }

    /** A still picture's resource (no asset) shown for the given time. */
    public TAVResource(CMTime duration) {
        this.asset = null;
        this.sourceTimeRange = new CMTimeRange(CMTime.CMTimeZero, duration);
    }

    public Asset getAsset() {
        return asset;
    }

    public CMTimeRange getSourceTimeRange() {
        return sourceTimeRange;
    }

    public void setSourceTimeRange(CMTimeRange sourceTimeRange) {
        this.sourceTimeRange = sourceTimeRange;
    }
}
