/*
 * Encodes a feed response with eight tagged fields, 0 to 7: result, message, isEnd, rule, two
 * SFeedDetail lists, an SSubModuleAlgorithmInfo list and algorithmSource. writeTo skips null
 * strings and lists, and readFrom treats every tag as optional. Three static lists, each seeded
 * with one element in the static block, serve as shared type templates for decoding list tags 4, 5
 * and 6.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_new_mainpage.SSubModuleAlgorithmInfo;

import java.util.ArrayList;

public final class SGetFeedRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * cache_algorithmList and cache_list are assigned only in the static block, whereas
     * cache_recList is created at its declaration and filled in the same block.
     */
    static ArrayList<SSubModuleAlgorithmInfo> cache_algorithmList;
    static ArrayList<SFeedDetail> cache_list;
    static ArrayList<SFeedDetail> cache_recList = new ArrayList();
    public int algorithmSource = 0;
    public ArrayList<SSubModuleAlgorithmInfo> algorithmList = null;
    /**
     * Defaults to true, and readFrom passes the current value as fallback, so a stream without tag
     * 2 yields true on a fresh instance.
     */
    public boolean isEnd = true;
    public ArrayList<SFeedDetail> list = null;
    public String message = "";
    public ArrayList<SFeedDetail> recList = null;
    public int result = 0;
    public String rule = "";

    public SGetFeedRsp() {
    }

    public SGetFeedRsp(int result) {
        this.result = result;
    }

    public SGetFeedRsp(int result, String message) {
        this.result = result;
        this.message = message;
    }

    public SGetFeedRsp(int result, String message, boolean isEnd) {
        this.result = result;
        this.message = message;
        this.isEnd = isEnd;
    }

    public SGetFeedRsp(int result, String message, boolean isEnd, String rule) {
        this.result = result;
        this.message = message;
        this.isEnd = isEnd;
        this.rule = rule;
    }

    /**
     * Each constructor adds one more field in tag order; lists it omits stay null and are then
     * left out by writeTo.
     */
    public SGetFeedRsp(int result, String message, boolean isEnd, String rule, ArrayList<SFeedDetail> recList) {
        this.result = result;
        this.message = message;
        this.isEnd = isEnd;
        this.rule = rule;
        this.recList = recList;
    }

    public SGetFeedRsp(int result, String message, boolean isEnd, String rule, ArrayList<SFeedDetail> recList, ArrayList<SFeedDetail> list) {
        this.result = result;
        this.message = message;
        this.isEnd = isEnd;
        this.rule = rule;
        this.recList = recList;
        this.list = list;
    }

    public SGetFeedRsp(int result, String message, boolean isEnd, String rule, ArrayList<SFeedDetail> recList, ArrayList<SFeedDetail> list, ArrayList<SSubModuleAlgorithmInfo> algorithmList) {
        this.result = result;
        this.message = message;
        this.isEnd = isEnd;
        this.rule = rule;
        this.recList = recList;
        this.list = list;
        this.algorithmList = algorithmList;
    }

    public SGetFeedRsp(int result, String message, boolean isEnd, String rule, ArrayList<SFeedDetail> recList, ArrayList<SFeedDetail> list, ArrayList<SSubModuleAlgorithmInfo> algorithmList, int algorithmSource) {
        this.result = result;
        this.message = message;
        this.isEnd = isEnd;
        this.rule = rule;
        this.recList = recList;
        this.list = list;
        this.algorithmList = algorithmList;
        this.algorithmSource = algorithmSource;
    }

    @Override
    public void writeTo(JceOutputStream baseOutputStream) {
        baseOutputStream.write(this.result, 0);
        String messageText = this.message;
        if (messageText != null) {
            baseOutputStream.write(messageText, 1);
        }
        baseOutputStream.write(this.isEnd, 2);
        String ruleText = this.rule;
        if (ruleText != null) {
            baseOutputStream.write(ruleText, 3);
        }
        // One local is reused for the three lists at tags 4, 5 and 6, and each list is written
        // only if it is non-null.
        ArrayList items = this.recList;
        if (items != null) {
            baseOutputStream.write(items, 4);
        }
        items = this.list;
        if (items != null) {
            baseOutputStream.write(items, 5);
        }
        items = this.algorithmList;
        if (items != null) {
            baseOutputStream.write(items, 6);
        }
        // algorithmSource is written unconditionally, so the stream always carries tag 7, with the
        // value 0 when it was never set.
        baseOutputStream.write(this.algorithmSource, 7);
    }

    @Override
    public void readFrom(JceInputStream baseInputStream) {
        this.result = baseInputStream.read(this.result, 0, false);
        this.message = baseInputStream.readString(1, false);
        this.isEnd = baseInputStream.read(this.isEnd, 2, false);
        this.rule = baseInputStream.readString(3, false);
        // Each list tag is read with its own template; recList and list share the SFeedDetail
        // element type but use separate template lists.
        this.recList = (ArrayList) baseInputStream.read((Object) cache_recList, 4, false);
        this.list = (ArrayList) baseInputStream.read((Object) cache_list, 5, false);
        this.algorithmList = (ArrayList) baseInputStream.read((Object) cache_algorithmList, 6, false);
        this.algorithmSource = baseInputStream.read(this.algorithmSource, 7, false);
    }

    static {
        // Seeds each template with one default element, which the reader needs in order to learn
        // the list's element type.
        cache_recList.add(new SFeedDetail());
        cache_list = new ArrayList();
        cache_list.add(new SFeedDetail());
        cache_algorithmList = new ArrayList();
        cache_algorithmList.add(new SSubModuleAlgorithmInfo());
    }
}
