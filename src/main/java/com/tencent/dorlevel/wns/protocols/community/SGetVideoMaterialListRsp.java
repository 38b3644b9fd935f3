/*
 * Holds a paged list reply with a numeric ret, an errmsg, a list of SVideoMaterialDetail and an
 * is_end int, on tags 0 to 3. The ints are always encoded, while the string and the list are
 * written only when non-null. On read, each tag is optional, with the current int values used as
 * fallbacks.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetVideoMaterialListRsp extends JceStruct {
    static ArrayList<SVideoMaterialDetail> cache_material_list = new ArrayList();
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public int is_end = 0;
    public ArrayList<SVideoMaterialDetail> material_list = null;
    public int ret = 0;

    static {
        // The single SVideoMaterialDetail element gives the decoder the element type for the list
        // on tag 2.
        cache_material_list.add(new SVideoMaterialDetail());
    }

    public SGetVideoMaterialListRsp() {
    }

    public SGetVideoMaterialListRsp(int ret) {
        this.ret = ret;
    }

    public SGetVideoMaterialListRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetVideoMaterialListRsp(int ret, String errmsg, ArrayList<SVideoMaterialDetail> material_list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.material_list = material_list;
    }

    /**
     * The longest constructor follows tag order, ret, errmsg, material_list and then is_end, and
     * the shorter forms set a prefix of it.
     */
    public SGetVideoMaterialListRsp(int ret, String errmsg, ArrayList<SVideoMaterialDetail> material_list, int is_end) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.material_list = material_list;
        this.is_end = is_end;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errmsg = jceInputStream.readString(1, false);
        // The shared cache_material_list serves only as the element-type template for tag 2.
        this.material_list = (ArrayList) jceInputStream.read((Object) cache_material_list, 2, false);
        this.is_end = jceInputStream.read(this.is_end, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        if (this.errmsg != null) {
            jceOutputStream.write(this.errmsg, 1);
        }
        if (this.material_list != null) {
            jceOutputStream.write(this.material_list, 2);
        }
        // is_end is written even when material_list is null, so a reply with no list still carries
        // tags 0 and 3.
        jceOutputStream.write(this.is_end, 3);
    }
}
