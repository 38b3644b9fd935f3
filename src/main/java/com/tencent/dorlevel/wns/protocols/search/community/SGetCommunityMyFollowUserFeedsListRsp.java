/*
 * Holds the reply to the followed-user feed list request under JCE tags 0 to 7. The fields are a
 * return code and error message, the feeds, an end flag, rule and algorithm-source ints, a list of
 * algorithm entries and a count of new feeds. writeTo and readFrom walk the tags in the same
 * order, and object fields are left out when null. Both list templates are filled in the static
 * block, which runs once when the class loads, before any readFrom.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SFeeds;

import java.util.ArrayList;

public final class SGetCommunityMyFollowUserFeedsListRsp extends JceStruct {

    static ArrayList<SFeeds> cache_list = new ArrayList<>();

    /**
     * This field is declared without an initializer and created in the static block, so it is null
     * only until class initialization finishes.
     */
    static ArrayList<FollowUserFeedsListAlgorithm> cache_algorithmList;

    public int ret = 0;
    public String errMsg = "";
    public ArrayList<SFeeds> list = null;
    public int isEnd = 0;
    public int rule = 0;
    public int algorithmSource = 0;
    public ArrayList<FollowUserFeedsListAlgorithm> algorithmList = null;
    public int newFeedsNum = 0;

    public SGetCommunityMyFollowUserFeedsListRsp() {
    }

    public SGetCommunityMyFollowUserFeedsListRsp(int ret, String errMsg, ArrayList<SFeeds> list,
        int isEnd, int rule, int algorithmSource, ArrayList<FollowUserFeedsListAlgorithm> algorithmList,
        int newFeedsNum) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.list = list;
        this.isEnd = isEnd;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
        this.algorithmList = algorithmList;
        this.newFeedsNum = newFeedsNum;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // ret is written even when zero, so tag 0 appears in every encoded reply.
        jceOutputStream.write(this.ret, 0);
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
        if (this.list != null) {
            jceOutputStream.write(this.list, 2);
        }
        jceOutputStream.write(this.isEnd, 3);
        jceOutputStream.write(this.rule, 4);
        jceOutputStream.write(this.algorithmSource, 5);
        if (this.algorithmList != null) {
            jceOutputStream.write(this.algorithmList, 6);
        }
        jceOutputStream.write(this.newFeedsNum, 7);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errMsg = jceInputStream.readString(1, false);
        // cache_list carries one default SFeeds, so the decoder knows to build SFeeds elements for
        // tag 2.
        this.list = (ArrayList<SFeeds>) jceInputStream.read(cache_list, 2, false);
        this.isEnd = jceInputStream.read(this.isEnd, 3, false);
        this.rule = jceInputStream.read(this.rule, 4, false);
        this.algorithmSource = jceInputStream.read(this.algorithmSource, 5, false);
        this.algorithmList = (ArrayList<FollowUserFeedsListAlgorithm>) jceInputStream
            .read(cache_algorithmList, 6, false);
        this.newFeedsNum = jceInputStream.read(this.newFeedsNum, 7, false);
    }

    static {
        // Each template list gets exactly one default-constructed element, whose class tells the
        // decoder which element type to create.
        SFeeds sFeeds = new SFeeds();
        cache_list.add(sFeeds);

        cache_algorithmList = new ArrayList<>();
        FollowUserFeedsListAlgorithm followUserFeedsListAlgorithm = new FollowUserFeedsListAlgorithm();
        cache_algorithmList.add(followUserFeedsListAlgorithm);
    }
}
