/*
 * Response to the sound and BGM detail request, holding a status code and message, a page of
 * soundAndBGMItem entries, the lastId cursor, an isEnd flag and totalSize, serialized under JCE
 * tags 0 to 5. writeTo skips a null errMsg or list, and readFrom treats every tag as optional,
 * using the static cache_list only to learn the element type of tag 2.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetSoundAndBGMDetailRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Template list for decoding tag 2; the static block puts one empty item in it so the reader
     * has an element to take the type from. It is shared by every instance of this class.
     */
    static ArrayList<soundAndBGMItem> cache_list = new ArrayList<>();
    public int ret = 0;
    public String errMsg = "";
    public ArrayList<soundAndBGMItem> list = null;
    public long lastId = 0L;
    public int isEnd = 0;
    public int totalSize = 0;

    static {
        soundAndBGMItem item = new soundAndBGMItem();
        cache_list.add(item);
    }

    public SGetSoundAndBGMDetailRsp() { }

    public SGetSoundAndBGMDetailRsp(int ret) {
        this.ret = ret;
    }

    public SGetSoundAndBGMDetailRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SGetSoundAndBGMDetailRsp(int ret, String errMsg, ArrayList<soundAndBGMItem> list) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.list = list;
    }

    public SGetSoundAndBGMDetailRsp(int ret, String errMsg, ArrayList<soundAndBGMItem> list, long lastId) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.list = list;
        this.lastId = lastId;
    }

    public SGetSoundAndBGMDetailRsp(int ret, String errMsg, ArrayList<soundAndBGMItem> list, long lastId, int isEnd) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.list = list;
        this.lastId = lastId;
        this.isEnd = isEnd;
    }

    public SGetSoundAndBGMDetailRsp(int ret, String errMsg, ArrayList<soundAndBGMItem> list, long lastId, int isEnd, int totalSize) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.list = list;
        this.lastId = lastId;
        this.isEnd = isEnd;
        this.totalSize = totalSize;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // ret is written even when it is zero, while a null errMsg or list is simply omitted.
        output.write(ret, 0);
        if (errMsg != null) {
            output.write(errMsg, 1);
        }
        if (list != null) {
            output.write(list, 2);
        }
        output.write(lastId, 3);
        output.write(isEnd, 4);
        output.write(totalSize, 5);
    }

    @Override
    public void readFrom(JceInputStream input) {
        ret = input.read(ret, 0, false);
        errMsg = input.readString(1, false);
        // The cast is unchecked; the element type of the result follows from the sample item held
        // in cache_list.
        list = (ArrayList<soundAndBGMItem>) input.read((Object)cache_list, 2, false);
        lastId = input.read(lastId, 3, false);
        isEnd = input.read(isEnd, 4, false);
        totalSize = input.read(totalSize, 5, false);
    }
}
