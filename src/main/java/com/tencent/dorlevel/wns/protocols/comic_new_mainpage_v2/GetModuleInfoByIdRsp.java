/*
 * Reply with a ret code, an errmsg and a map from Integer keys to ModuleInfo values, under tags 0
 * to 2. writeTo skips null fields, and readFrom uses a static one-entry map to learn the key and
 * value types.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class GetModuleInfoByIdRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public int ret;
    public String errmsg;
    public Map<Integer, ModuleInfo> list;

    /**
     * Prototype holding one entry, 0 mapped to an empty ModuleInfo. It tells the reader to decode
     * tag 2 as an Integer-to-ModuleInfo map.
     */
    static Map<Integer, ModuleInfo> cache_list;

    public GetModuleInfoByIdRsp()
    {
        ret = 0;
        errmsg = "";
        list = null;
    }

    public GetModuleInfoByIdRsp(int ret, String errmsg, Map<Integer, ModuleInfo> list)
    {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
    }

    /**
     * list is left null, so writeTo omits tag 2 for this reply.
     */
    public GetModuleInfoByIdRsp(int ret, String errmsg)
    {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = null;
    }

    public GetModuleInfoByIdRsp(int ret)
    {
        this.ret = ret;
        this.errmsg = "";
        this.list = null;
    }


    @Override
    public void writeTo(JceOutputStream out)
    {
        out.write(this.ret, 0);
        // A null errmsg or map is left out of the stream; ret is always written.
        if (this.errmsg != null)
        {
            out.write(this.errmsg, 1);
        }
        if (this.list != null)
        {
            out.write(this.list, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in)
    {
        this.ret = in.read(this.ret, 0, false);
        this.errmsg = in.readString(1, false);
        // The map tag is optional on read, so a reply without tag 2 is accepted.
        this.list = (Map<Integer, ModuleInfo>) in.read((Object) cache_list, 2, false);
    }

    static
    {
        cache_list = new HashMap<Integer, ModuleInfo>();
        cache_list.put(0, new ModuleInfo());
    }
}
