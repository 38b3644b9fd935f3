package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetMedalDetailInfoReq extends JceStruct
{
    private static final long serialVersionUID = 0L;
    
    public GetMedalDetailInfoReq()
    {
        this.vMedalLvlIdList = null;
        this.state = 0;
    }
    
    public GetMedalDetailInfoReq(ArrayList<Long> vMedalLvlIdList)
    {
        this.vMedalLvlIdList = vMedalLvlIdList;
    }
    public GetMedalDetailInfoReq(ArrayList<Long> vMedalLvlIdList, int state)
    {
        this.vMedalLvlIdList = vMedalLvlIdList;
        this.state = state;
    }
    
    /**
     * vMedalLvlIdList is written unconditionally, so it must be set before writeTo runs. Its
     * default is null.
     */
    @Override
    public void writeTo(JceOutputStream out)
    {
        out.write(this.vMedalLvlIdList, 0);
        out.write(this.state, 1);
    }
    
    /**
     * The 0L entry marks the tag 0 elements as Long for the reader.
     */
    static ArrayList<Long> cache_vMedalLvlIdList = new ArrayList<Long>();
    
    static 
    {
        cache_vMedalLvlIdList.add(0L);
    }
    
    /**
     * Tag 0 is read with the flag true, unlike state. state keeps its current value if tag 1 is
     * absent.
     */
    @Override
    public void readFrom(JceInputStream in)
    {
        this.vMedalLvlIdList = (ArrayList<Long>) in.read((Object) cache_vMedalLvlIdList, 0, true);
        this.state = in.read(this.state, 1, false);
    }
    
    public ArrayList<Long> vMedalLvlIdList = null;
    
    public int state = 0;
}
