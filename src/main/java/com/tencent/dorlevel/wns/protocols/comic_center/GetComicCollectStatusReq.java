/*
 * Request listing the ids whose collect status is wanted, as GetComicCollectStatusReqElement
 * entries under tag 0. readFrom requires that tag and decodes it using the shared cache_ids
 * sample, which holds one empty element added at class load.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetComicCollectStatusReq extends JceStruct {
    private static final long serialVersionUID = 0;
    static ArrayList<GetComicCollectStatusReqElement> cache_ids = new ArrayList<>();
    public ArrayList<GetComicCollectStatusReqElement> ids = null;

    public GetComicCollectStatusReq() {
    }

    public GetComicCollectStatusReq(ArrayList<GetComicCollectStatusReqElement> ids) {
        this.ids = ids;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ids, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Cast because read returns a general object. Input without tag 0 is rejected.
        this.ids = (ArrayList) _is.read(cache_ids, 0, true);
    }

    static {
        cache_ids.add(new GetComicCollectStatusReqElement());
    }
}
