/*
 * Carries one page of DaxiMaterialItem entries, with a status, a message and a total count, as a
 * JCE struct under tags 0 to 3. writeTo skips a null message or list. readFrom reads every tag as
 * optional and uses the shared one-element list as the element-type template for tag 2.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetDaxiMaterialListRsp extends JceStruct {

    /**
     * Template only: readFrom passes it so the reader knows to build DaxiMaterialItem elements.
     */
    static ArrayList<DaxiMaterialItem> cache_list = new ArrayList<>();
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String err_msg = "";
    public ArrayList<DaxiMaterialItem> list = null;
    public int totalSize = 0;

    static {
        cache_list.add(new DaxiMaterialItem());
    }

    public GetDaxiMaterialListRsp() {
    }

    public GetDaxiMaterialListRsp(int ret) {
        this.ret = ret;
    }

    public GetDaxiMaterialListRsp(int ret, String err_msg) {
        this.ret = ret;
        this.err_msg = err_msg;
    }

    public GetDaxiMaterialListRsp(int ret, String err_msg, ArrayList<DaxiMaterialItem> list) {
        this.ret = ret;
        this.err_msg = err_msg;
        this.list = list;
    }

    public GetDaxiMaterialListRsp(int ret, String err_msg, ArrayList<DaxiMaterialItem> list, int totalSize) {
        this.ret = ret;
        this.err_msg = err_msg;
        this.list = list;
        this.totalSize = totalSize;
    }

    @Override
    public void writeTo(JceOutputStream basedisplayer) {
        basedisplayer.write(this.ret, 0);
        if (this.err_msg != null) {
            basedisplayer.write(this.err_msg, 1);
        }
        if (this.list != null) {
            basedisplayer.write(this.list, 2);
        }
        // readFrom consumes tags in ascending order, so totalSize at tag 3 is written last to keep
        // the same order.
        basedisplayer.write(this.totalSize, 3);
    }

    @Override
    public void readFrom(JceInputStream basereader) {
        this.ret = basereader.read(this.ret, 0, false);
        this.err_msg = basereader.readString(1, false);
        this.list = (ArrayList) basereader.read((Object) cache_list, 2, false);
        this.totalSize = basereader.read(this.totalSize, 3, false);
    }
}
