/*
 * Response holding one page of per-user operation items plus a total count, serialized as JCE tag
 * 0 for the list and tag 1 for the total.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetUserOperationDataRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;
    /**
     * Template list whose single element, added in the static block, tells the reader the element
     * type to decode for tag 0.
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
    public void writeTo(JceOutputStream _os)
    {
        // A null list omits tag 0 entirely, while the total is always written.
        if (null != this.list) {
            _os.write(this.list, 0);
        }
        _os.write(this.total, 1);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.list = ((ArrayList) _is.read((Object) cache_list, 0, false));

        this.total = _is.read(this.total, 1, false);
    }

    static
    {
        UserOperationDataItemInfo info = new UserOperationDataItemInfo();
        cache_list.add(info);
    }
}
