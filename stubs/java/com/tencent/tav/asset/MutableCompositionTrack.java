package com.tencent.tav.asset;

import com.tencent.tav.coremedia.CMTime;
import com.tencent.tav.coremedia.CMTimeRange;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the TAV media SDK's editable track (not served): the inserted pieces, each a range of a source track placed at a time. */
public class MutableCompositionTrack extends AssetTrack {

    /** A range of a source track, placed at {@code at} in this track. */
    public static class Segment {
        public final AssetTrack source;
        public final CMTimeRange sourceRange;
        public final CMTime at;

        Segment(AssetTrack source, CMTimeRange sourceRange, CMTime at) {
            this.source = source;
            this.sourceRange = sourceRange;
            this.at = at;
        }
    }

    private final List<Segment> segments = new ArrayList<>();

    MutableCompositionTrack(Asset asset, int mediaType, int trackID) {
        super(asset, mediaType, trackID);
    }

    public boolean insertTimeRange(CMTimeRange timeRange, AssetTrack track, CMTime atTime) {
        if (track == null) {
            return false;
        }
        segments.add(new Segment(track, timeRange, atTime));
        return true;
    }

    public List<Segment> getSegments() {
        return segments;
    }

    @Override
    public CMTime getDuration() {
        CMTime end = CMTime.CMTimeZero;
        for (Segment segment : segments) {
            CMTime segmentEnd = segment.at.add(segment.sourceRange.getDuration());
            if (segmentEnd.getTimeUs() > end.getTimeUs()) {
                end = segmentEnd;
            }
        }
        return end;
    }
}
