package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class GetUserOperationDataRsp extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    /**
     * Shared by all instances. It gets one default element when the class loads, before any
     * readFrom can pass it on.
     */
    static ArrayList<UserOperationDataItemInfo> cache_list = new ArrayList();
    public ArrayList<UserOperationDataItemInfo> list = null;
    public int total = 0;

    public GetUserOperationDataRsp() {}

    public GetUserOperationDataRsp(ArrayList<UserOperationDataItemInfo> list)
    {
        this.list = list;
    }

    public GetUserOperationDataRsp(ArrayList<UserOperationDataItemInfo> list, int total)
    {
        this.list = list;
        this.total = total;
    }

    @Override
    public void writeTo(O0000OOo _os)
    {
        // A null list is omitted, but total is always written, so a total can arrive with no list
        // beside it.
        if (null != this.list) {
            _os.O000000o(this.list, 0);
        }
        _os.O000000o(this.total, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        this.list = ((ArrayList) _is.O000000o((Object) cache_list, 0, false));

        this.total = _is.O000000o(this.total, 1, false);
    }

    static
    {
        UserOperationDataItemInfo info = new UserOperationDataItemInfo();
        cache_list.add(info);
    }
}
