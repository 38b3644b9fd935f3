/*
 * Response holding a list of recommended user entries at JCE tag 0, two ints at tags 1 and 2, and
 * a list of algorithm records at tag 3. writeTo always writes the two ints and skips either list
 * when it is null. readFrom reads the four tags in order, with static one-element prototype lists
 * naming the item and algorithm types. Each decoded item entry goes through
 * SGetCommunityRecommendFamousListItem's own tag layout.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCommunityRecommendFamousListRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    // Prototype lists that tell the decoder which element types to read.
    static java.util.ArrayList<SGetCommunityRecommendFamousListItem> cache_list = new java.util.ArrayList<>();
    /**
     * Set in the static block, after cache_list's initializer, so both prototypes are ready before
     * decoding.
     */
    static java.util.ArrayList<RecommendFamousListAlgorithm> cache_algorithmList;
    public java.util.ArrayList<SGetCommunityRecommendFamousListItem> list;
    public int rule;
    public int algorithmSource;
    public java.util.ArrayList<RecommendFamousListAlgorithm> algorithmList;

    static {
        // Building this prototype first triggers SGetCommunityRecommendFamousListItem's static
        // initializer if it has not yet run, which builds that class's own prototypes.
        SGetCommunityRecommendFamousListItem item = new SGetCommunityRecommendFamousListItem();
        cache_list.add(item);
        cache_algorithmList = new java.util.ArrayList<>();
        RecommendFamousListAlgorithm algorithm = new RecommendFamousListAlgorithm();
        cache_algorithmList.add(algorithm);
    }

    /**
     * A default response has null lists, so writeTo emits only tags 1 and 2, both 0.
     */
    public SGetCommunityRecommendFamousListRsp() {
        this.list = null;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
    }

    public SGetCommunityRecommendFamousListRsp(java.util.ArrayList<SGetCommunityRecommendFamousListItem> list) {
        this.list = null;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
        this.list = list;
    }

    /**
     * Like the other overloads, this resets all four fields and then assigns the given leading
     * arguments; (list, 3) gives rule 3, algorithmSource 0 and a null algorithmList.
     */
    public SGetCommunityRecommendFamousListRsp(java.util.ArrayList<SGetCommunityRecommendFamousListItem> list, int rule) {
        this.list = null;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
        this.list = list;
        this.rule = rule;
    }

    public SGetCommunityRecommendFamousListRsp(java.util.ArrayList<SGetCommunityRecommendFamousListItem> list, int rule, int algorithmSource) {
        this.list = null;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
        this.list = list;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
    }

    public SGetCommunityRecommendFamousListRsp(java.util.ArrayList<SGetCommunityRecommendFamousListItem> list, int rule, int algorithmSource, java.util.ArrayList<RecommendFamousListAlgorithm> algorithmList) {
        this.list = null;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
        this.list = list;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
        this.algorithmList = algorithmList;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.list != null) {
            out.write((java.util.Collection) this.list, 0);
        }
        out.write(this.rule, 1);
        out.write(this.algorithmSource, 2);
        if (this.algorithmList != null) {
            out.write((java.util.Collection) this.algorithmList, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.list = (java.util.ArrayList) in.read((Object) cache_list, 0, false);
        // rule and algorithmSource keep their current values when their tags are absent, since
        // required is false.
        this.rule = in.read(this.rule, 1, false);
        this.algorithmSource = in.read(this.algorithmSource, 2, false);
        this.algorithmList = (java.util.ArrayList) in.read((Object) cache_algorithmList, 3, false);
    }
}
