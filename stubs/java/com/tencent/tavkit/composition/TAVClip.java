package com.tencent.tavkit.composition;

import com.tencent.tav.asset.Asset;
import com.tencent.tav.coremedia.CMTime;
import com.tencent.tavkit.composition.resource.TAVResource;

/** Stand-in for the TAV kit's clip (not served): a resource played for its source range. */
public class TAVClip {
    private final TAVResource resource;

    public TAVClip(Asset asset) {
        this.resource = new TAVResource(asset);
    }

    /** A clip that shows a picture for the given time (its resource has no asset). */
    public TAVClip(com.tencent.tavkit.CIImage image, CMTime duration) {
        this.resource = new TAVResource(duration);
    }

    public TAVResource getResource() {
        return resource;
    }

    public CMTime getDuration() {
        return resource.getSourceTimeRange().getDuration();
    }
}
