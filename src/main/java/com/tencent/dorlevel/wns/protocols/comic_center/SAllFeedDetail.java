/*
 * Bundles up to six optional lists and maps them to JCE tags 0 to 5: comic, video, game, post and
 * book feed details plus a list of feed id strings. writeTo writes only the non-null lists and
 * readFrom reads every tag as optional, so any subset of the lists can be sent. Decoding relies on
 * six static prototype lists, each holding one default element of its type. A chain of static
 * blocks builds them and must run in the written order.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SAllFeedDetail extends JceStruct {
    private static final long serialVersionUID = 0;

    /**
     * This constructor sets nothing, so all six lists start as Java's default null, the same state
     * the other constructors reset to before assigning.
     */
    public SAllFeedDetail() {
    }

    public ArrayList<SComicFeedDetail> comicFeeds;
    public ArrayList<SVideoFeedDetail> videoFeeds;
    public ArrayList<SGameFeedDetail> gameFeeds;
    public ArrayList<SPostFeedDetail> postFeeds;
    public ArrayList<SBookFeedDetail> bookFeeds;
    public ArrayList<String> vFeedId;

    /**
     * Each constructor takes a prefix of the six lists; for example SAllFeedDetail(comics, videos)
     * leaves gameFeeds through vFeedId null, so writeTo emits only tags 0 and 1.
     */
    public SAllFeedDetail(ArrayList<SComicFeedDetail> comicFeeds) {
        this.comicFeeds = null;
        this.videoFeeds = null;
        this.gameFeeds = null;
        this.postFeeds = null;
        this.bookFeeds = null;
        this.vFeedId = null;
        this.comicFeeds = comicFeeds;
    }

    public SAllFeedDetail(ArrayList<SComicFeedDetail> comicFeeds, ArrayList<SVideoFeedDetail> videoFeeds) {
        this.comicFeeds = null;
        this.videoFeeds = null;
        this.gameFeeds = null;
        this.postFeeds = null;
        this.bookFeeds = null;
        this.vFeedId = null;
        this.comicFeeds = comicFeeds;
        this.videoFeeds = videoFeeds;
    }

    public SAllFeedDetail(ArrayList<SComicFeedDetail> comicFeeds, ArrayList<SVideoFeedDetail> videoFeeds,
            ArrayList<SGameFeedDetail> gameFeeds) {
        this.comicFeeds = null;
        this.videoFeeds = null;
        this.gameFeeds = null;
        this.postFeeds = null;
        this.bookFeeds = null;
        this.vFeedId = null;
        this.comicFeeds = comicFeeds;
        this.videoFeeds = videoFeeds;
        this.gameFeeds = gameFeeds;
    }

    public SAllFeedDetail(ArrayList<SComicFeedDetail> comicFeeds, ArrayList<SVideoFeedDetail> videoFeeds,
            ArrayList<SGameFeedDetail> gameFeeds, ArrayList<SPostFeedDetail> postFeeds) {
        this.comicFeeds = null;
        this.videoFeeds = null;
        this.gameFeeds = null;
        this.postFeeds = null;
        this.bookFeeds = null;
        this.vFeedId = null;
        this.comicFeeds = comicFeeds;
        this.videoFeeds = videoFeeds;
        this.gameFeeds = gameFeeds;
        this.postFeeds = postFeeds;
    }

    public SAllFeedDetail(ArrayList<SComicFeedDetail> comicFeeds, ArrayList<SVideoFeedDetail> videoFeeds,
            ArrayList<SGameFeedDetail> gameFeeds, ArrayList<SPostFeedDetail> postFeeds, ArrayList<SBookFeedDetail>
            bookFeeds) {
        this.comicFeeds = null;
        this.videoFeeds = null;
        this.gameFeeds = null;
        this.postFeeds = null;
        this.bookFeeds = null;
        this.vFeedId = null;
        this.comicFeeds = comicFeeds;
        this.videoFeeds = videoFeeds;
        this.gameFeeds = gameFeeds;
        this.postFeeds = postFeeds;
        this.bookFeeds = bookFeeds;
    }

    public SAllFeedDetail(ArrayList<SComicFeedDetail> comicFeeds, ArrayList<SVideoFeedDetail> videoFeeds,
            ArrayList<SGameFeedDetail> gameFeeds, ArrayList<SPostFeedDetail> postFeeds, ArrayList<SBookFeedDetail>
            bookFeeds, ArrayList<String> vFeedId) {
        this.comicFeeds = null;
        this.videoFeeds = null;
        this.gameFeeds = null;
        this.postFeeds = null;
        this.bookFeeds = null;
        this.vFeedId = null;
        this.comicFeeds = comicFeeds;
        this.videoFeeds = videoFeeds;
        this.gameFeeds = gameFeeds;
        this.postFeeds = postFeeds;
        this.bookFeeds = bookFeeds;
        this.vFeedId = vFeedId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Every tag is guarded, so an object with all six lists null writes nothing at all.
        if(null != this.comicFeeds) {
            _os.write(this.comicFeeds, 0);
        }

        if(null != this.videoFeeds) {
            _os.write(this.videoFeeds, 1);
        }

        if(null != this.gameFeeds) {
            _os.write(this.gameFeeds, 2);
        }

        if(null != this.postFeeds) {
            _os.write(this.postFeeds, 3);
        }

        if(null != this.bookFeeds) {
            _os.write(this.bookFeeds, 4);
        }

        if(null != this.vFeedId) {
            _os.write(this.vFeedId, 5);
        }
    }

    // Each holds one prototype element so the decoder knows the list's element type.
    static ArrayList<SComicFeedDetail> cache_comicFeeds;
    static ArrayList<SVideoFeedDetail> cache_videoFeeds;
    static ArrayList<SGameFeedDetail> cache_gameFeeds;
    static ArrayList<SPostFeedDetail> cache_postFeeds;
    static ArrayList<SBookFeedDetail> cache_bookFeeds;
    static ArrayList<String> cache_vFeedId;

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read hands over its matching prototype list; an absent tag can leave that field
        // null, so consumers should check each list separately.
        this.comicFeeds = (ArrayList<SComicFeedDetail>) _is.read((Object) cache_comicFeeds, 0, false);
        this.videoFeeds = (ArrayList<SVideoFeedDetail>) _is.read((Object) cache_videoFeeds, 1, false);
        this.gameFeeds = (ArrayList<SGameFeedDetail>) _is.read((Object) cache_gameFeeds, 2, false);
        this.postFeeds = (ArrayList<SPostFeedDetail>) _is.read((Object) cache_postFeeds, 3, false);
        this.bookFeeds = (ArrayList<SBookFeedDetail>) _is.read((Object) cache_bookFeeds, 4, false);
        this.vFeedId = (ArrayList<String>) _is.read((Object) cache_vFeedId, 5, false);
    }

    static {
        // Starts the chain: this list must exist before the next block adds to it.
        cache_comicFeeds = new ArrayList();
    }

    static {
        // Each block adds a prototype to the list made by the block before it, then creates the
        // next list. Reordering the blocks would hit a null list during class initialization.
        SComicFeedDetail comicFeed = new SComicFeedDetail();
        cache_comicFeeds.add(comicFeed);
        cache_videoFeeds = new ArrayList();
    }

    static {
        SVideoFeedDetail videoFeed = new SVideoFeedDetail();
        cache_videoFeeds.add(videoFeed);
        cache_gameFeeds = new ArrayList();
    }

    static {
        SGameFeedDetail gameFeed = new SGameFeedDetail();
        cache_gameFeeds.add(gameFeed);
        cache_postFeeds = new ArrayList();
    }

    static {
        SPostFeedDetail postFeed = new SPostFeedDetail();
        cache_postFeeds.add(postFeed);
        cache_bookFeeds = new ArrayList();
    }

    static {
        SBookFeedDetail bookFeed = new SBookFeedDetail();
        cache_bookFeeds.add(bookFeed);
        // cache_vFeedId is created last, so only the final block may fill it.
        cache_vFeedId = new ArrayList();
    }

    static {
        // Only the element's type matters to the decoder, which sees String as the element type of
        // tag 5.
        String feedId = "";
        cache_vFeedId.add(feedId);
    }
}
