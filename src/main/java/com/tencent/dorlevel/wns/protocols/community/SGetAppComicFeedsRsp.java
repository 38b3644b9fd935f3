/*
 * Response for app comic feeds: an end marker, a rule, an algorithm source, two algorithm lists, a
 * feed detail and a new-user flag, mapped to JCE tags 0 to 6. writeTo always writes the primitives
 * and skips any null list or struct, so those tags are absent for the peer. readFrom reads the
 * tags in the same ascending order, each optional, and decodes the reference fields against the
 * static templates.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_boodo_feed.SAllFeedDetail;

import java.util.ArrayList;

public final class SGetAppComicFeedsRsp extends JceStruct {
    static ArrayList<RecommendFeedsAlgorithm> cache_algorithmList;
    /**
     * This null assignment runs first, then the static block below replaces it with a one-item
     * list, so readFrom always receives a filled template.
     */
    static ArrayList<SAlgoInfo> cache_algoInfoList = null;
    /**
     * Template telling the decoder to build an SAllFeedDetail for tag 4.
     */
    static SAllFeedDetail cache_comicList;
    private static final long serialVersionUID = 0;
    public int algorithmSource = 0;
    public ArrayList<RecommendFeedsAlgorithm> algorithmList = null;
    public ArrayList<SAlgoInfo> algoInfoList = null;
    public SAllFeedDetail comicList = null;
    /**
     * Written as a JCE boolean on tag 5 even when false, unlike the nullable reference fields.
     */
    public boolean isNewUser = false;
    public int isEnd = 0;
    public int rule = 0;

    public SGetAppComicFeedsRsp() {
    }

    public SGetAppComicFeedsRsp(int isEnd) {
        this.isEnd = isEnd;
    }

    public SGetAppComicFeedsRsp(int isEnd, int rule) {
        this.isEnd = isEnd;
        this.rule = rule;
    }

    public SGetAppComicFeedsRsp(int isEnd, int rule, int algorithmSource) {
        this.isEnd = isEnd;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
    }

    public SGetAppComicFeedsRsp(int isEnd, int rule, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList) {
        this.isEnd = isEnd;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
        this.algorithmList = algorithmList;
    }

    /**
     * Each longer constructor extends the previous one by one trailing field, and fields not
     * passed keep their declared defaults; for example, the five-argument form leaves isNewUser
     * false and algoInfoList null.
     */
    public SGetAppComicFeedsRsp(int isEnd, int rule, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList) {
        this.isEnd = isEnd;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
        this.algorithmList = algorithmList;
        this.comicList = comicList;
    }

    public SGetAppComicFeedsRsp(int isEnd, int rule, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, boolean isNewUser) {
        this.isEnd = isEnd;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
        this.algorithmList = algorithmList;
        this.comicList = comicList;
        this.isNewUser = isNewUser;
    }

    public SGetAppComicFeedsRsp(int isEnd, int rule, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, boolean isNewUser, ArrayList<SAlgoInfo> algoInfoList) {
        this.isEnd = isEnd;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
        this.algorithmList = algorithmList;
        this.comicList = comicList;
        this.isNewUser = isNewUser;
        this.algoInfoList = algoInfoList;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.isEnd, 0);
        os.write(this.rule, 1);
        os.write(this.algorithmSource, 2);
        ArrayList<RecommendFeedsAlgorithm> algorithms = this.algorithmList;
        // A null list is left out of the stream, while an empty one is still written under tag 3.
        if (algorithms != null) {
            os.write(algorithms, 3);
        }
        SAllFeedDetail feedDetail = this.comicList;
        if (feedDetail != null) {
            os.write(feedDetail, 4);
        }
        // isNewUser sits between two nullable fields, so tag 5 is present even when tags 4 and 6
        // are not.
        os.write(this.isNewUser, 5);
        ArrayList<SAlgoInfo> algoInfos = this.algoInfoList;
        if (algoInfos != null) {
            os.write(algoInfos, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.isEnd = is.read(this.isEnd, 0, false);
        this.rule = is.read(this.rule, 1, false);
        this.algorithmSource = is.read(this.algorithmSource, 2, false);
        this.algorithmList = (ArrayList) is.read((Object) cache_algorithmList, 3, false);
        this.comicList = (SAllFeedDetail) is.read(cache_comicList, 4, false);
        // The current value is the fallback, so a missing tag 5 leaves isNewUser as it was.
        this.isNewUser = is.read(this.isNewUser, 5, false);
        this.algoInfoList = (ArrayList) is.read((Object) cache_algoInfoList, 6, false);
    }

    // Template values that tell the decoder the field and item types
    static {
        cache_algorithmList = new ArrayList<>();
        cache_algorithmList.add(new RecommendFeedsAlgorithm());
        cache_comicList = new SAllFeedDetail();
        cache_algoInfoList = new ArrayList<>();
        cache_algoInfoList.add(new SAlgoInfo());
    }
}
