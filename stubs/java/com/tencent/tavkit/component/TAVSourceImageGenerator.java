package com.tencent.tavkit.component;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import com.tencent.tav.asset.Asset;
import com.tencent.tav.asset.AssetTrack;
import com.tencent.tav.asset.MutableComposition;
import com.tencent.tav.asset.MutableCompositionTrack;
import com.tencent.tav.asset.URLAsset;
import com.tencent.tav.core.AssetImageGenerator;
import com.tencent.tav.coremedia.CGSize;
import com.tencent.tav.coremedia.CMTime;
import com.tencent.tavkit.composition.TAVClip;
import com.tencent.tavkit.composition.TAVSource;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the TAV kit's frame generator (not served; the SDK renders through its own GL pipeline):
 * finds the video file and the time in it that a time of the source's first video channel shows, and
 * hands on to the device's media framework (MediaMetadataRetriever) for that frame, scaled to the
 * asked size. Requests run one after another on the generator's thread, as the SDK's do; a time with
 * no frame answers a null bitmap and the failed result.
 */
public class TAVSourceImageGenerator {
    private final TAVSource source;
    private final CGSize size;
    private final ExecutorService thread = Executors.newSingleThreadExecutor();

    public TAVSourceImageGenerator(TAVSource source, CGSize size) {
        this.source = source;
        this.size = size;
    }

    public void generateThumbnailAtTime(final CMTime time, final AssetImageGenerator.ImageGeneratorListener listener) {
        thread.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = time == null ? null : frameAt(time);
                listener.onCompletion(time, bitmap, time, bitmap == null
                        ? AssetImageGenerator.AssetImageGeneratorResult.AssetImageGeneratorFailed
                        : AssetImageGenerator.AssetImageGeneratorResult.AssetImageGeneratorSucceeded);
            }
        });
    }

    private Bitmap frameAt(CMTime time) {
        List<List<TAVClip>> channels = source.getComposition().getVideoChannels();
        CMTime start = CMTime.CMTimeZero;
        for (TAVClip clip : channels.isEmpty() ? java.util.Collections.<TAVClip>emptyList() : channels.get(0)) {
            CMTime end = start.add(clip.getDuration());
            if (time.getTimeUs() < end.getTimeUs()) {
                CMTime inClip = clip.getResource().getSourceTimeRange().getStart().add(time.sub(start));
                return frameOf(clip.getResource().getAsset(), inClip);
            }
            start = end;
        }
        return null;
    }

    private Bitmap frameOf(Asset asset, CMTime time) {
        if (asset instanceof URLAsset) {
            return decode(((URLAsset) asset).getPath(), time.getTimeUs());
        }
        if (asset instanceof MutableComposition) {
            for (AssetTrack track : asset.tracksWithMediaType(1)) {
                for (MutableCompositionTrack.Segment segment : ((MutableCompositionTrack) track).getSegments()) {
                    CMTime offset = time.sub(segment.at);
                    if (offset.getTimeUs() >= 0 && offset.getTimeUs() < segment.sourceRange.getDuration().getTimeUs()) {
                        return frameOf(segment.source.getAsset(), segment.sourceRange.getStart().add(offset));
                    }
                }
            }
        }
        return null;
    }

    private Bitmap decode(String path, long timeUs) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            Bitmap frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (frame == null || size.width < 1 || size.height < 1) {
                return frame;
            }
            return Bitmap.createScaledBitmap(frame, (int) size.width, (int) size.height, true);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
