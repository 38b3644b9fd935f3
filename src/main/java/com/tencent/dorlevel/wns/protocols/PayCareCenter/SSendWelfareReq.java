/*
 * Wraps a list of SSendWelfareInfo at tag 0; writeTo omits the tag when the list is null, so a
 * default-constructed request encodes to nothing.
 */
package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SSendWelfareReq extends JceStruct
{

    public SSendWelfareReq()
    {
        list = null;
    }

    public SSendWelfareReq(ArrayList<SSendWelfareInfo> list)
    {
        this.list = null;
        this.list = list;
    }

    @Override
    public void readFrom(JceInputStream basedata)
    {
        // cache_list, built once with a single default SSendWelfareInfo, is passed as the
        // element-type template for decoding the list.
        list = (ArrayList)basedata.read(cache_list, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream baseadapterplugin)
    {
        if(list != null)
            baseadapterplugin.write(list, 0);
    }

    private static final long serialVersionUID = 0L;
    public ArrayList<SSendWelfareInfo> list;
    static ArrayList<SSendWelfareInfo> cache_list;

    static 
    {
        cache_list = new ArrayList<>();
        SSendWelfareInfo info = new SSendWelfareInfo();
        cache_list.add(info);
    }
}
