/*
 * Reply to the reading-list call: a result code, a message, a list of SUserReadExchangeOneRsp
 * entries and a page number under tags 0 to 3. The page field lets the caller match the reply to
 * the page it asked for in SGetReadListReq.
 */
package com.tencent.dorlevel.wns.protocols.comic_read_exchange;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetReadListRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errmsg = "";
    public ArrayList<SUserReadExchangeOneRsp> list = null;
    public int page = 0;
    /**
     * The single static template is shared by every instance and every decode. It is used only as
     * a type guide for tag 2, so adding to it or clearing it would change how lists decode across
     * the whole class.
     */
    static ArrayList<SUserReadExchangeOneRsp> cache_list = new ArrayList<>();

    // Prototype element telling the reader which type the list holds
    static {
        cache_list.add(new SUserReadExchangeOneRsp());
    }

    public SGetReadListRsp() {
    }

    public SGetReadListRsp(int ret) {
        this.ret = ret;
    }

    public SGetReadListRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetReadListRsp(int ret, String errmsg, ArrayList<SUserReadExchangeOneRsp> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
    }

    public SGetReadListRsp(int ret, String errmsg, ArrayList<SUserReadExchangeOneRsp> list, int page) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
        this.page = page;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.ret, 0);
        String errmsg = this.errmsg;
        if (errmsg != null) {
            output.write(errmsg, 1);
        }
        ArrayList<SUserReadExchangeOneRsp> list = this.list;
        // A null list is skipped on write, so tag 2 never appears for it. An empty list is still
        // written.
        if (list != null) {
            output.write(list, 2);
        }
        output.write(this.page, 3);
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.ret = input.read(this.ret, 0, false);
        this.errmsg = input.readString(1, false);
        // The decoder returns a raw Object built from the cache_list template. The cast restores
        // the element type SUserReadExchangeOneRsp expected by callers.
        this.list = (ArrayList) input.read((Object) cache_list, 2, false);
        this.page = input.read(this.page, 3, false);
    }
}
