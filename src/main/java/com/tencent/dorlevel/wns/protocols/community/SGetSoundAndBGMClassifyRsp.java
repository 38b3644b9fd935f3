/*
 * Carries a reply with a status code, an error text, two lists of soundAndBGMItem, a long lastId,
 * an isEnd flag and a totalSize, encoded as JCE tags 0 to 6 in field order. writeTo omits the text
 * and either list when null and always writes the three numbers. readFrom reads all seven tags
 * back, and any missing numeric tag keeps the field's current value. The constructors grow one
 * trailing field at a time, leaving the rest at their defaults.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetSoundAndBGMClassifyRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public int ret = 0;

    public String errMsg = "";

    /**
     * Uses the same element type as bgmItemList but a separate tag, 2 against 3.
     */
    public ArrayList<soundAndBGMItem> list = null;
    
    public ArrayList<soundAndBGMItem> bgmItemList = null;
    
    public long lastId = 0;
    
    public int isEnd = 0;

    public int totalSize = 0;

    public SGetSoundAndBGMClassifyRsp()
    {

    }

    public SGetSoundAndBGMClassifyRsp(int ret)
    {
        this.ret = ret;
    }

    public SGetSoundAndBGMClassifyRsp(int ret, String errMsg)
    {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SGetSoundAndBGMClassifyRsp(int ret, String errMsg, ArrayList<soundAndBGMItem> list)
    {
        this.ret = ret;
        this.errMsg = errMsg;
        this.list = list;
    }

    public SGetSoundAndBGMClassifyRsp(int ret, String errMsg, ArrayList<soundAndBGMItem> list, ArrayList<soundAndBGMItem> bgmItemList)
    {
        this.ret = ret;
        this.errMsg = errMsg;
        this.list = list;
        this.bgmItemList = bgmItemList;
    }
    
    public SGetSoundAndBGMClassifyRsp(int ret, String errMsg, ArrayList<soundAndBGMItem> list, ArrayList<soundAndBGMItem> bgmItemList, long lastId)
    {
        this.ret = ret;
        this.errMsg = errMsg;
        this.list = list;
        this.bgmItemList = bgmItemList;
        this.lastId = lastId;
    }
    
    public SGetSoundAndBGMClassifyRsp(int ret, String errMsg, ArrayList<soundAndBGMItem> list, ArrayList<soundAndBGMItem> bgmItemList, long lastId, int isEnd)
    {
        this.ret = ret;
        this.errMsg = errMsg;
        this.list = list;
        this.bgmItemList = bgmItemList;
        this.lastId = lastId;
        this.isEnd = isEnd;
    }

    public SGetSoundAndBGMClassifyRsp(int ret, String errMsg, ArrayList<soundAndBGMItem> list, ArrayList<soundAndBGMItem> bgmItemList, long lastId, int isEnd, int totalSize)
    {
        this.ret = ret;
        this.errMsg = errMsg;
        this.list = list;
        this.bgmItemList = bgmItemList;
        this.lastId = lastId;
        this.isEnd = isEnd;
        this.totalSize = totalSize;
    }

    @Override
    public void writeTo(JceOutputStream outputStream)
    {
        outputStream.write(this.ret, 0);
        if (null != this.errMsg)
        {
            outputStream.write(this.errMsg, 1);
        }
        if (null != this.list)
        {
            outputStream.write(this.list, 2);
        } 

        if (null != this.bgmItemList)
        {
            outputStream.write(this.bgmItemList, 3);
        }
        // Example: a reply with ret 0, errMsg "", both lists null, lastId 42, isEnd 1 and
        // totalSize 0 writes tags 0, 1, 4, 5 and 6.
        outputStream.write(this.lastId, 4);
        outputStream.write(this.isEnd, 5);
        outputStream.write(this.totalSize, 6);
    }
	

    @Override
    public void readFrom(JceInputStream inputStream)
    {

        this.ret = inputStream.read(this.ret, 0, false);

        this.errMsg = inputStream.readString(1, false);

        // Both lists share an element type, but each has its own sample list, so changing one
        // template does not touch the other.
        this.list = (ArrayList)inputStream.read(cache_list, 2, false);
        this.bgmItemList = (ArrayList)inputStream.read(cache_bgmItemList, 3, false);
        this.lastId = inputStream.read(this.lastId, 4, false);
        this.isEnd = inputStream.read(this.isEnd, 5, false);
        this.totalSize = inputStream.read(this.totalSize, 6, false);
    }

    static ArrayList<soundAndBGMItem> cache_list;
    static ArrayList<soundAndBGMItem> cache_bgmItemList;
    /**
     * Each sample list gets one blank soundAndBGMItem, which the decoder reads as the element
     * template; the two lists are built separately rather than sharing one object.
     */
    static 
    {
        cache_list = new ArrayList();
        soundAndBGMItem v0 = new soundAndBGMItem();
        cache_list.add(v0);
        cache_bgmItemList = new ArrayList();
        soundAndBGMItem v1 = new soundAndBGMItem();
        cache_bgmItemList.add(v1);
    }
}
