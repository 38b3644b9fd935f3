/*
 * Response pairing a list of AdminDubbingMaterialDetailItem (JCE tag 0) with an int total_num (tag
 * 1). writeTo writes total_num every time but writes the list only when it is non-null. readFrom
 * decodes the list using the static cache_material_list as its element template.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetDubbingMaterialDetailRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Template for decoding tag 0: the reader takes the first element to learn what type each
     * entry is, so the static block below must leave this list non-empty.
     */
    static ArrayList<AdminDubbingMaterialDetailItem> cache_material_list = new ArrayList();
    public ArrayList<AdminDubbingMaterialDetailItem> material_list = null;
    public int total_num = 0;

    static {
        cache_material_list.add(new AdminDubbingMaterialDetailItem());
    }

    public GetDubbingMaterialDetailRsp() {
    }

    public GetDubbingMaterialDetailRsp(ArrayList<AdminDubbingMaterialDetailItem> material_list) {
        this.material_list = material_list;
    }

    public GetDubbingMaterialDetailRsp(ArrayList<AdminDubbingMaterialDetailItem> material_list, int total_num) {
        this.material_list = material_list;
        this.total_num = total_num;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list is skipped rather than written, so the receiver finds tag 0 absent, while
        // total_num still goes out under tag 1.
        if (this.material_list != null) {
            jceOutputStream.write(this.material_list, 0);
        }
        jceOutputStream.write(this.total_num, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.material_list = (ArrayList) jceInputStream.read(cache_material_list, 0, false);
        this.total_num = jceInputStream.read(this.total_num, 1, false);
    }
}
