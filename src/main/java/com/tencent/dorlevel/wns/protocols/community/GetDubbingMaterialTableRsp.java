/*
 * Response holding a list of AdminDubbingMaterialTableItem under JCE tag 0. writeTo leaves the tag
 * out entirely when tab_list is null. readFrom decodes the entries against the template in
 * cache_tab_list.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetDubbingMaterialTableRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    static ArrayList<AdminDubbingMaterialTableItem> cache_tab_list = new ArrayList();
    public ArrayList<AdminDubbingMaterialTableItem> tab_list = null;

    static {
        // Seeds the template with one default item, because the list reader uses that first
        // element to know which struct type to build for every entry it decodes.
        cache_tab_list.add(new AdminDubbingMaterialTableItem());
    }

    public GetDubbingMaterialTableRsp() {
    }

    public GetDubbingMaterialTableRsp(ArrayList<AdminDubbingMaterialTableItem> tab_list) {
        this.tab_list = tab_list;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tab_list != null) {
            jceOutputStream.write(this.tab_list, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.tab_list = (ArrayList) jceInputStream.read(cache_tab_list, 0, false);
    }
}
