/*
 * Holds a reply with a numeric ret on tag 0, an errmsg on tag 1 and a list of
 * SVideoMaterialStyleDetail on tag 2. ret is always encoded, and the other two only when non-null.
 * All tags are read as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetVideoMaterialStyleRsp extends JceStruct {
    static ArrayList<SVideoMaterialStyleDetail> cache_style_list = new ArrayList();
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public int ret = 0;
    public ArrayList<SVideoMaterialStyleDetail> style_list = null;

    static {
        // The single SVideoMaterialStyleDetail element tells the decoder which element type to
        // build for tag 2.
        cache_style_list.add(new SVideoMaterialStyleDetail());
    }

    public SGetVideoMaterialStyleRsp() {
    }

    public SGetVideoMaterialStyleRsp(int ret) {
        this.ret = ret;
    }

    public SGetVideoMaterialStyleRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetVideoMaterialStyleRsp(int ret, String errmsg, ArrayList<SVideoMaterialStyleDetail> style_list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.style_list = style_list;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errmsg = jceInputStream.readString(1, false);
        // The shared cache_style_list serves only as the element-type template for this read.
        this.style_list = (ArrayList) jceInputStream.read((Object) cache_style_list, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // ret is written first and unconditionally, so even a reply without errmsg or style_list
        // carries tag 0.
        jceOutputStream.write(this.ret, 0);
        if (this.errmsg != null) {
            jceOutputStream.write(this.errmsg, 1);
        }
        if (this.style_list != null) {
            jceOutputStream.write(this.style_list, 2);
        }
    }
}
