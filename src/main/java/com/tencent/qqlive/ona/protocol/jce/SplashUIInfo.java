/*
 * Groups the picture, video and rich-media parts of a splash UI, any of which may be null, and
 * serializes each present part as a nested JCE struct under tags 0, 1 and 2. All three tags are
 * optional on reading.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SplashUIInfo extends JceStruct {
    /**
     * These static instances are used only in readFrom as type templates that tell the JCE reader
     * which struct class to decode for each tag; they are shared across all SplashUIInfo objects.
     */
    static SplashAdMraidRichMediaInfo cache_richmediaInfo = new SplashAdMraidRichMediaInfo();
    static SplashAdPictureInfo cache_pictureInfo = new SplashAdPictureInfo();
    static SplashAdVideoInfo cache_videoInfo = new SplashAdVideoInfo();
    public SplashAdPictureInfo pictureInfo = null;
    public SplashAdVideoInfo videoInfo = null;
    public SplashAdMraidRichMediaInfo richmediaInfo = null;

    public SplashUIInfo() {
    }

    public SplashUIInfo(SplashAdPictureInfo splashAdPictureInfo, SplashAdVideoInfo splashAdVideoInfo, SplashAdMraidRichMediaInfo splashAdMraidRichMediaInfo) {
        this.pictureInfo = splashAdPictureInfo;
        this.videoInfo = splashAdVideoInfo;
        this.richmediaInfo = splashAdMraidRichMediaInfo;
    }

    @Override
    public final void writeTo(JceOutputStream output) {
        // Null parts are omitted, so a reader sees their tags as absent.
        if (this.pictureInfo != null) {
            output.write(this.pictureInfo, 0);
        }
        if (this.videoInfo != null) {
            output.write(this.videoInfo, 1);
        }
        if (this.richmediaInfo != null) {
            output.write(this.richmediaInfo, 2);
        }
    }

    @Override
    public final void readFrom(JceInputStream input) {
        this.pictureInfo = (SplashAdPictureInfo) input.read(cache_pictureInfo, 0, false);
        this.videoInfo = (SplashAdVideoInfo) input.read(cache_videoInfo, 1, false);
        this.richmediaInfo = (SplashAdMraidRichMediaInfo) input.read(cache_richmediaInfo, 2, false);
    }
}
