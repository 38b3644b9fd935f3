/*
 * Response message holding a result code, an error text, a list of SFeeds entries and three
 * integer fields, encoded with JCE tags 0 to 5. writeTo skips the error text and the list when
 * they are null and always writes the integers. readFrom reads every tag as optional, so a stream
 * that lacks an integer tag leaves that field at its current value.
 */
package com.tencent.dorlevel.wns.protocols.profile;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.search.community.SFeeds;

import java.util.ArrayList;

public final class SPersonalDynamicRsp extends JceStruct {

    /**
     * Seeded in the static block with one empty SFeeds so that the list read at tag 2 has an
     * element type to decode into; that element is a template, not data.
     */
    static ArrayList<SFeeds> cache_list = new ArrayList<>();

    static {
        SFeeds feeds = new SFeeds();
        cache_list.add(feeds);
    }

    //return code
    public int ret = 0;

    //error message
    public String errMsg = "";

    //dynamic information
    public ArrayList<SFeeds> list = null;

    //whether there are no more dynamics
    public int isEnd = 0;

    //return rule
    public int rule = 0;

    //number of personal dynamics
    public int total = 0;

    public SPersonalDynamicRsp() {

    }

    public SPersonalDynamicRsp(int ret, String errMsg, ArrayList<SFeeds> list, int isEnd, int rule, int total) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.list = list;
        this.isEnd = isEnd;
        this.rule = rule;
        this.total = total;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(ret, 0);
        if (null != errMsg) {
            jceOutputStream.write(errMsg, 1);
        }
        if (null != list) {
            jceOutputStream.write(list, 2);
        }
        jceOutputStream.write(isEnd, 3);
        jceOutputStream.write(rule, 4);
        jceOutputStream.write(total, 5);
    }

    public void readFrom(JceInputStream jceInputStream) {
        ret = jceInputStream.read(ret, 0, false);

        errMsg = jceInputStream.readString(1, false);

        // The cast is unchecked: the compiler cannot verify the element type, which rests on
        // cache_list holding SFeeds.
        list = (ArrayList<SFeeds>) jceInputStream.read(cache_list, 2, false);

        isEnd = jceInputStream.read(isEnd, 3, false);

        rule = jceInputStream.read(rule, 4, false);

        total = jceInputStream.read(total, 5, false);
    }
}
