/*
 * Page of tab designs: a long total at tag 0 and a list of TabDesignAdminInfo at tag 1, with the
 * list omitted on write when null.
 */
package com.tencent.dorlevel.wns.protocols.ComicTab;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetTabDesignRsp extends JceStruct {
    /**
     * Sample list holding one TabDesignAdminInfo, set up in the static block; readFrom passes it
     * so the stream knows the element type at tag 1.
     */
    static ArrayList<TabDesignAdminInfo> cache_vecTabDesign;
    private static final long serialVersionUID = 0;
    public long total = 0;
    public ArrayList<TabDesignAdminInfo> vecTabDesign = null;

    public GetTabDesignRsp(long total) {
        this.total = total;
    }

    public GetTabDesignRsp(long total, ArrayList<TabDesignAdminInfo> vecTabDesign) {
        this.total = total;
        this.vecTabDesign = vecTabDesign;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // total is always written, even when the list is absent.
        _os.write(this.total, 0);
        if (this.vecTabDesign != null) {
            _os.write(this.vecTabDesign, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.total = _is.read(this.total, 0, false);
        this.vecTabDesign = (ArrayList) _is.read((Object) cache_vecTabDesign, 1, false);
    }

    static {
        cache_vecTabDesign = new ArrayList();
        cache_vecTabDesign.add(new TabDesignAdminInfo());
    }

    public GetTabDesignRsp() {
    }
}
