/*
 * Response holding a list of AdminDubbingWorksTableItem under JCE tag 0. writeTo writes the tag
 * only for a non-null table_list. readFrom decodes the entries against the template in
 * cache_table_list.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetDubbingWorksTableRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    static ArrayList<AdminDubbingWorksTableItem> cache_table_list = new ArrayList();
    public ArrayList<AdminDubbingWorksTableItem> table_list = null;

    static {
        // The reader inspects this first element to know which struct to build for each entry, so
        // the template must not be left empty.
        cache_table_list.add(new AdminDubbingWorksTableItem());
    }

    public GetDubbingWorksTableRsp() {
    }

    public GetDubbingWorksTableRsp(ArrayList<AdminDubbingWorksTableItem> table_list) {
        this.table_list = table_list;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.table_list != null) {
            jceOutputStream.write(this.table_list, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.table_list = (ArrayList) jceInputStream.read(cache_table_list, 0, false);
    }
}
