/*
 * Response struct for app comic feeds, carrying end and rule flags, algorithm lists, the comic
 * feed detail and a new-user flag under tags 0 to 6. The static cache_ fields are built once at
 * class load and act as type templates for readFrom. Each list template holds one element so the
 * stream has an element type to decode into. writeTo always emits the scalar tags 0, 1, 2 and 5
 * and drops any null list or struct, and readFrom reads the tags back in the same order.
 */
package com.tencent.dorlevel.wns.protocols.main;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_boodo_feed.SAllFeedDetail;
import com.tencent.dorlevel.wns.protocols.community.RecommendFeedsAlgorithm;
import com.tencent.dorlevel.wns.protocols.community.SAlgoInfo;

import java.util.ArrayList;

public final class SGetAppComicFeedsRsp extends JceStruct {
    static ArrayList<RecommendFeedsAlgorithm> cache_algorithmList;
    static SAllFeedDetail cache_comicList;
    static ArrayList<SAlgoInfo> cache_algoInfoList;

    static {
        cache_algorithmList = new ArrayList<RecommendFeedsAlgorithm>();
        // Without this element the list template would give no element type for tag 3.
        cache_algorithmList.add(new RecommendFeedsAlgorithm());
        cache_comicList = new SAllFeedDetail();
        cache_algoInfoList = new ArrayList<SAlgoInfo>();
        cache_algoInfoList.add(new SAlgoInfo());
    }

    public int isEnd = 0;
    public int rule = 0;
    public int algorithmSource = 0;
    public ArrayList<RecommendFeedsAlgorithm> algorithmList = null;
    public SAllFeedDetail comicList = null;
    public boolean isNewUser = false;
    public ArrayList<SAlgoInfo> algoInfoList = null;

    public SGetAppComicFeedsRsp() {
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

    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(isEnd, 0);
        outputStream.write(rule, 1);
        outputStream.write(algorithmSource, 2);
        if (algorithmList != null) {
            outputStream.write(algorithmList, 3);
        }
        if (comicList != null) {
            outputStream.write(comicList, 4);
        }
        // isNewUser is written even when false, so tag 5 is present in every encoded response.
        outputStream.write(isNewUser, 5);
        if (algoInfoList != null) {
            outputStream.write(algoInfoList, 6);
        }
    }

    public void readFrom(JceInputStream inputStream) {
        isEnd = inputStream.read(isEnd, 0, false);
        rule = inputStream.read(rule, 1, false);
        algorithmSource = inputStream.read(algorithmSource, 2, false);
        // The cast relies on tag 3 holding a list of RecommendFeedsAlgorithm, matching the
        // template's element.
        algorithmList = (ArrayList<RecommendFeedsAlgorithm>) inputStream.read(cache_algorithmList, 3, false);
        comicList = (SAllFeedDetail) inputStream.read(cache_comicList, 4, false);
        isNewUser = inputStream.read(isNewUser, 5, false);
        algoInfoList = (ArrayList<SAlgoInfo>) inputStream.read(cache_algoInfoList, 6, false);
    }
}
