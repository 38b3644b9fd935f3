/*
 * Carries a paged history reply: a status and error text, an end flag, two lists of SOriginHistory
 * and SPostHistory, and the start for the next page. writeTo lays these out as JCE tags 0 to 5 in
 * field order, omitting null text or lists, and readFrom reads each tag back into the same field.
 * The two static sample lists let the decoder rebuild each list with the right element type.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public int ret = 0;

    public String errmsg = "";
	
    /**
     * Sent as a plain int under tag 2, alongside nextStart under tag 5; the struct itself puts no
     * rule on either value.
     */
    public int isEnd = 0;

    public ArrayList<SOriginHistory> originHistory = null;

    public ArrayList<SPostHistory> postHistory = null;

    public int nextStart = 0;

    public SGetRsp()
    {
    }

    public SGetRsp(int ret)
    {
        this.ret = ret;
    }

    public SGetRsp(int ret, String errmsg)
    {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetRsp(int ret, String errmsg, int isEnd)
    {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isEnd = isEnd;
    }

    public SGetRsp(int ret, String errmsg, int isEnd, ArrayList<SOriginHistory> originHistory)
    {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isEnd = isEnd;
        this.originHistory = originHistory;
    }

    public SGetRsp(int ret, String errmsg, int isEnd, ArrayList<SOriginHistory> originHistory, ArrayList<SPostHistory> postHistory)
    {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isEnd = isEnd;
        this.originHistory = originHistory;
        this.postHistory = postHistory;
    }

    public SGetRsp(int ret, String errmsg, int isEnd, ArrayList<SOriginHistory> originHistory, ArrayList<SPostHistory> postHistory, int nextStart)
    {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isEnd = isEnd;
        this.originHistory = originHistory;
        this.postHistory = postHistory;
        this.nextStart = nextStart;
    }

    @Override
    public void writeTo(JceOutputStream outputStream)
    {
        outputStream.write(this.ret, 0);
        if (null != this.errmsg)
        {
            outputStream.write(this.errmsg, 1);
        }
        outputStream.write(this.isEnd, 2);

        // Each list is omitted on its own; for example, with originHistory set and postHistory
        // null the output has tags 0, 1, 2, 3 and 5.
        if (null != this.originHistory)
        {
            outputStream.write(this.originHistory, 3);
        }
        if (null != this.postHistory)
        {
            outputStream.write(this.postHistory, 4);
        }
        outputStream.write(this.nextStart, 5);
    }

    @Override
    public void readFrom(JceInputStream inputStream)
    {

        this.ret = inputStream.read(this.ret, 0, false);

        this.errmsg = inputStream.readString(1, false);
	
        this.isEnd = inputStream.read(this.isEnd, 2, false);
	    
        // Tags 3 and 4 use different templates, so swapping the cache arguments would decode each
        // list with the wrong element type.
        this.originHistory = (ArrayList)inputStream.read(cache_originHistory, 3, false);
		
        this.postHistory = (ArrayList)inputStream.read(cache_postHistory, 4, false);
        this.nextStart = inputStream.read(this.nextStart, 5, false);
    }
	
    static ArrayList<SOriginHistory> cache_originHistory;
    static ArrayList<SPostHistory> cache_postHistory;
    /**
     * Each sample list holds exactly one blank element, which the list decoder uses as the element
     * template.
     */
    static 
    {
        cache_originHistory = new ArrayList();
        SOriginHistory v0 = new SOriginHistory();
        cache_originHistory.add(v0);
        cache_postHistory = new ArrayList();
        SPostHistory v1 = new SPostHistory();
        cache_postHistory.add(v1);
    }
	
}
