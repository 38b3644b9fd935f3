/*
 * Response carrying the music style list with a status code and error message, encoded as JCE tags
 * 0 (ret), 1 (errmsg) and 2 (style_list). writeTo skips null reference fields, and readFrom reads
 * every tag as optional in the same order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 获取音乐风格列表
 */
public final class SGetAllMusicStyleRsp extends JceStruct {
    /**
     * Shared by every instance; only readFrom uses it, as the decoding template for tag 2.
     */
    static ArrayList<SMusicStyleDetail> cache_style_list;
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public int ret = 0;
    public ArrayList<SMusicStyleDetail> style_list = null;

    public SGetAllMusicStyleRsp() {
    }

    public SGetAllMusicStyleRsp(int ret) {
        this.ret = ret;
    }

    public SGetAllMusicStyleRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetAllMusicStyleRsp(int ret, String errmsg, ArrayList<SMusicStyleDetail> style_list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.style_list = style_list;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.ret, 0);
        String message = this.errmsg;
        if (message != null) {
            os.write(message, 1);
        }
        // A null list is omitted rather than written, while an empty list is still written under
        // tag 2.
        ArrayList<SMusicStyleDetail> styles = this.style_list;
        if (styles != null) {
            os.write(styles, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // ret falls back to its current value if tag 0 is absent.
        this.ret = is.read(this.ret, 0, false);
        this.errmsg = is.readString(1, false);
        this.style_list = (ArrayList) is.read((Object) cache_style_list, 2, false);
    }

    // Template list whose element tells the decoder the item type
    static {
        cache_style_list = new ArrayList<>();
        cache_style_list.add(new SMusicStyleDetail());
    }
}
