/*
 * Bundles a list of STopicTopTabItem and one STopicTopData under JCE tags 0 and 1; either may be
 * null, and a null one is not written. readFrom decodes both using the static templates filled in
 * the static block.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SAllTopicTop extends JceStruct {
    private static final long serialVersionUID = 0L;
    static ArrayList<STopicTopTabItem> cache_list = new ArrayList<>();
    static STopicTopData cache_topData;
    public ArrayList<STopicTopTabItem> list;
    public STopicTopData topData;

    public SAllTopicTop() {
        this.list = null;
        this.topData = null;
    }

    /**
     * topData stays null, so writeTo emits at most tag 0.
     */
    public SAllTopicTop(ArrayList<STopicTopTabItem> list) {
        this.list = null;
        this.topData = null;
        this.list = list;
    }

    public SAllTopicTop(ArrayList<STopicTopTabItem> list, STopicTopData topData) {
        this.list = null;
        this.topData = null;
        this.list = list;
        this.topData = topData;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        if (this.list != null) {
            baseAdapterPlugin.write(this.list, 0);
        }
        if (this.topData != null) {
            baseAdapterPlugin.write(this.topData, 1);
        }
    }

    static {
        // The list template's single STopicTopTabItem supplies the element type for tag 0, and
        // cache_topData supplies the struct type for tag 1.
        cache_list.add(new STopicTopTabItem());
        cache_topData = new STopicTopData();
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.list = (ArrayList) baseData.read((Object) cache_list, 0, false);
        this.topData = (STopicTopData) baseData.read(cache_topData, 1, false);
    }
}
