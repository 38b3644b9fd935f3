/*
 * Carries a reward reply: a result code, a message, three int counters and an optional
 * GiftPackInfo, encoded in JCE tags 0 to 5 in declaration order. writeTo skips the message and the
 * gift pack when they are null and always writes the ints. readFrom reads all six tags back and
 * falls back to the field's current value when an int tag is missing. Each longer constructor
 * extends the previous one by one trailing field.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetRewardRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public int result = 0;

    public String message = "";

    public int bowan_count = 0;

    public GiftPackInfo gift_pack = null;
    
    public int xingyuanbi = 0;
    
    public int jyz = 0;

    public SGetRewardRsp()
    {
    }

    public SGetRewardRsp(int result)
    {
        this.result = result;
    }

    public SGetRewardRsp(int result, String message)
    {
        this.result = result;
        this.message = message;
    }

    public SGetRewardRsp(int result, String message, int bowan_count)
    {
        this.result = result;
        this.message = message;
        this.bowan_count = bowan_count;
    }

    public SGetRewardRsp(int result, String message, int bowan_count, GiftPackInfo gift_pack)
    {
        this.result = result;
        this.message = message;
        this.bowan_count = bowan_count;
        this.gift_pack = gift_pack;
    }
    
    public SGetRewardRsp(int result, String message, int bowan_count, GiftPackInfo gift_pack, int xingyuanbi)
    {
        this.result = result;
        this.message = message;
        this.bowan_count = bowan_count;
        this.gift_pack = gift_pack;
        this.xingyuanbi = xingyuanbi;
    }

    public SGetRewardRsp(int result, String message, int bowan_count, GiftPackInfo gift_pack, int xingyuanbi, int jyz)
    {
        this.result = result;
        this.message = message;
        this.bowan_count = bowan_count;
        this.gift_pack = gift_pack;
        this.xingyuanbi = xingyuanbi;
        this.jyz = jyz;
    }
    
    @Override
    public void writeTo(JceOutputStream outputStream)
    {
        outputStream.write(this.result, 0);
        if (null != this.message)
        {
            outputStream.write(this.message, 1);
        }
        outputStream.write(this.bowan_count, 2);
        // Example: result 0, message "ok", bowan_count 3, no gift pack, xingyuanbi 10 and jyz 0
        // write tags 0, 1, 2, 4 and 5, leaving a gap at 3.
        if (null != this.gift_pack)
        {
            outputStream.write(this.gift_pack, 3);
        }
        outputStream.write(this.xingyuanbi, 4);
        outputStream.write(this.jyz, 5);
    }

    @Override
    public void readFrom(JceInputStream inputStream)
    {

        this.result = inputStream.read(this.result, 0, false);

        // Unlike the int reads, readString takes no fallback argument, so the "" initializer is
        // not passed in as a default here.
        this.message = inputStream.readString(1, false);

        this.bowan_count = inputStream.read(this.bowan_count, 2, false);

        // The blank cache_gift_pack tells the decoder to build a GiftPackInfo for tag 3.
        this.gift_pack = (GiftPackInfo)inputStream.read(cache_gift_pack, 3, false);
        this.xingyuanbi = inputStream.read(this.xingyuanbi, 4, false);
        this.jyz = inputStream.read(this.jyz, 5, false);
    }
    static GiftPackInfo cache_gift_pack;
	
    static 
    {
        cache_gift_pack = new GiftPackInfo();
    }
}
