/*
 * Carries a reply with a status code, an error text and a list of SMusicSummaryInfo entries,
 * written as JCE tags 0, 1 and 2 and read back from the same tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetSongSheetDetailRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public int ret = 0;

    public String errmsg = "";

    public ArrayList<SMusicSummaryInfo> music_list = null;

    public SGetSongSheetDetailRsp()
    {
    }

    public SGetSongSheetDetailRsp(int ret)
    {
        this.ret = ret;
    }

    public SGetSongSheetDetailRsp(int ret, String errmsg)
    {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetSongSheetDetailRsp(int ret, String errmsg, ArrayList<SMusicSummaryInfo> music_list)
    {
        this.ret = ret;
        this.errmsg = errmsg;
        this.music_list = music_list;
    }

    @Override
    public void writeTo(JceOutputStream outputStream)
    {
        outputStream.write(this.ret, 0);
        if (null != this.errmsg)
        {
            outputStream.write(this.errmsg, 1);
        }
        // Null text or a null list is left out, so, for example, a reply with ret set, errmsg ""
        // and music_list null holds tags 0 and 1 only.
        if (null != this.music_list)
        {
            outputStream.write(this.music_list, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream)
    {

        this.ret = inputStream.read(this.ret, 0, false);

        this.errmsg = inputStream.readString(1, false);

        this.music_list = (ArrayList)inputStream.read(cache_music_list, 2, false);
    }	
    /**
     * Holds one blank SMusicSummaryInfo that the decoder uses as the element type for tag 2; it is
     * filled in once at class load.
     */
    static ArrayList<SMusicSummaryInfo> cache_music_list;
    static 
    {
        cache_music_list = new ArrayList();
        SMusicSummaryInfo v0 = new SMusicSummaryInfo();
        cache_music_list.add(v0);
    }

}
