package com.tencent.tav.asset;

import android.media.MediaMetadataRetriever;
import com.tencent.tav.coremedia.CMTime;

/**
 * Stand-in for the TAV media SDK's file asset (not served): a video file, whose length the device's
 * media framework reads; it has one video track.
 */
public class URLAsset extends Asset {
    private final String path;
    private CMTime duration;

    public URLAsset(String path) {
        this.path = path;
        tracks.add(new AssetTrack(this, 1, 1));
    }

    public String getPath() {
        return path;
    }

    @Override
    public synchronized CMTime getDuration() {
        if (duration == null) {
            long ms = 0L;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                ms = value == null ? 0L : Long.parseLong(value);
            } catch (RuntimeException e) {
                ms = 0L;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            duration = new CMTime(ms, 1000);
        }
        return duration;
    }
}
