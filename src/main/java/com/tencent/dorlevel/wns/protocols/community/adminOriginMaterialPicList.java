/*
 * Wraps a list of adminOriginMaterialPicInfo under tag 0 of a JCE struct. A null list is not
 * written, and readFrom decodes tag 0 as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class adminOriginMaterialPicList extends JceStruct
{
    static ArrayList<adminOriginMaterialPicInfo> cache_list = new ArrayList<>();
    private static final long serialVersionUID = 0L;
    public ArrayList<adminOriginMaterialPicInfo> list = null;

    public adminOriginMaterialPicList()
    {
    }

    public adminOriginMaterialPicList(ArrayList<adminOriginMaterialPicInfo> list_) {
        list = list_;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != list) {
            _os.write(list, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        list = (ArrayList)_is.read(cache_list, 0, false);
    }

    static {
        // A default-built adminOriginMaterialPicInfo serves as the element template the decoder
        // uses to build each list entry in readFrom.
        adminOriginMaterialPicInfo info = new adminOriginMaterialPicInfo();
        cache_list.add(info);
    }
}
