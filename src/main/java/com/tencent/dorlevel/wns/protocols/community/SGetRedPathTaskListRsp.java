/*
 * Carries a sequence number and a list of SRedPointInfo entries, written as JCE tag 0 and tag 1 by
 * writeTo and read back from the same tags by readFrom.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetRedPathTaskListRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public long sequence = 0;

    public ArrayList<SRedPointInfo> red_info = null;

    public SGetRedPathTaskListRsp()
    {
    }

    public SGetRedPathTaskListRsp(long sequence)
    {
        this.sequence = sequence;
    }

    public SGetRedPathTaskListRsp(long sequence, ArrayList<SRedPointInfo> red_info)
    {
        this.sequence = sequence;
        this.red_info = red_info;
    }

    @Override
    public void writeTo(JceOutputStream outputStream)
    {
        outputStream.write(this.sequence, 0);

        // With red_info null only the sequence is written; for example, a reply with sequence 7
        // and no list encodes tag 0 alone.
        if (null != this.red_info)
        {
            outputStream.write(this.red_info, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream)
    {

        this.sequence = inputStream.read(this.sequence, 0, false);
        this.red_info = (ArrayList)inputStream.read(cache_red_info, 1, false);
    }
	
    /**
     * Holds one blank SRedPointInfo so the list decoder for tag 1 knows which element type to
     * create.
     */
    static ArrayList<SRedPointInfo> cache_red_info;
    static 
    {
        cache_red_info = new ArrayList();
        SRedPointInfo v0 = new SRedPointInfo();
        cache_red_info.add(v0);
    }

}
