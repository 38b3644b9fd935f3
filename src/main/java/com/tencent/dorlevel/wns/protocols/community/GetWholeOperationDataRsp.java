/*
 * Response with one page of overall operation items, a summary struct and a total count,
 * serialized as JCE tags 0, 1 and 2. The static prototypes tell readFrom which element and struct
 * types to decode. They are filled in the static block at class load, before any instance can
 * read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetWholeOperationDataRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;
    static ArrayList<WholeOperationDataItemInfo> cache_list = new ArrayList();
    /**
     * Set in the static block rather than here, so it is null only during class initialization.
     */
    static WholeDataSumInfo cache_statistics;
    public ArrayList<WholeOperationDataItemInfo> list = null;
    public WholeDataSumInfo statistics = null;
    public int total = 0;

    public GetWholeOperationDataRsp() {}

    public GetWholeOperationDataRsp(ArrayList<WholeOperationDataItemInfo> list)
    {
        this.list = list;
    }

    public GetWholeOperationDataRsp(ArrayList<WholeOperationDataItemInfo> list, WholeDataSumInfo statistics)
    {
        this.list = list;
        this.statistics = statistics;
    }

    public GetWholeOperationDataRsp(ArrayList<WholeOperationDataItemInfo> list, WholeDataSumInfo statistics, int total)
    {
        this.list = list;
        this.statistics = statistics;
        this.total = total;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.list) {
            _os.write(this.list, 0);
        }
        // Either reference field may be null, and each is then left out of the stream, while the
        // total is always written.
        if (null != this.statistics) {
            _os.write(this.statistics, 1);
        }
        _os.write(this.total, 2);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.list = ((ArrayList) _is.read((Object) cache_list, 0, false));

        this.statistics = ((WholeDataSumInfo) _is.read(cache_statistics, 1, false));

        this.total = _is.read(this.total, 2, false);
    }

    static
    {
        WholeOperationDataItemInfo info = new WholeOperationDataItemInfo();
        cache_list.add(info);
        cache_statistics = new WholeDataSumInfo();
    }
}
