/*
 * Holds two optional feed lists, comic and video, as a JCE struct. writeTo emits each non-null
 * list under its tag (0 for comics, 1 for videos), and readFrom reads them back by the same tags.
 * The static one-element lists serve as type templates, so the decoder knows which struct to build
 * for each element.
 */
package com.tencent.dorlevel.wns.protocols.comic_boodo_feed;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SAllFeedDetail extends JceStruct {

    /**
     * Template lists filled once by the static block. Their single element tells the JCE reader
     * the element type; decoded data goes into the instance fields instead.
     */
    static ArrayList<SComicFeedDetail> cache_comicFeeds;
    static ArrayList<SVideoFeedDetail> cache_videoFeeds;
    private static final long serialVersionUID = 0L;
    public ArrayList<SComicFeedDetail> comicFeeds = null;
    public ArrayList<SVideoFeedDetail> videoFeeds = null;

    public SAllFeedDetail() {
    }

    public SAllFeedDetail(ArrayList<SComicFeedDetail> comicFeeds) {
        this.comicFeeds = comicFeeds;
    }

    public SAllFeedDetail(ArrayList<SComicFeedDetail> comicFeeds, ArrayList<SVideoFeedDetail> videoFeeds) {
        this.comicFeeds = comicFeeds;
        this.videoFeeds = videoFeeds;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (this.comicFeeds != null) {
            output.write(this.comicFeeds, 0);
        }
        if (this.videoFeeds != null) {
            output.write(this.videoFeeds, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.comicFeeds = (ArrayList) input.read((Object) cache_comicFeeds, 0, false);
        this.videoFeeds = (ArrayList) input.read((Object) cache_videoFeeds, 1, false);
    }

    static {
        SComicFeedDetail sComicFeedDetail = new SComicFeedDetail();
        cache_comicFeeds = new ArrayList();
        cache_comicFeeds.add(sComicFeedDetail);
        cache_videoFeeds = new ArrayList();
        cache_videoFeeds.add(new SVideoFeedDetail());
    }
}
