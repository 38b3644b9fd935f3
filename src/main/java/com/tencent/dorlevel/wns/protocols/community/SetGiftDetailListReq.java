/*
 * Serializes a request made of a list of GiftDetail structs under JCE tag 0 and an int under tag
 * 1. writeTo omits the list when it is null but always writes the int. readFrom decodes both tags
 * as optional and uses the static one-element list as the template for the list's element type.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SetGiftDetailListReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Template list for decoding tag 0. The decoder takes the element type from its first element,
     * which is why the static block adds one GiftDetail.
     */
    static ArrayList<GiftDetail> cache_gift_info_list = new ArrayList<>();
    public int env;
    public ArrayList<GiftDetail> gift_info_list;

    static {
        cache_gift_info_list.add(new GiftDetail());
    }

    public SetGiftDetailListReq() {
        this.gift_info_list = null;
        this.env = 0;
    }

    public SetGiftDetailListReq(ArrayList<GiftDetail> gift_info_list) {
        this.gift_info_list = null;
        this.env = 0;
        this.gift_info_list = gift_info_list;
    }

    public SetGiftDetailListReq(ArrayList<GiftDetail> gift_info_list, int env) {
        this.gift_info_list = null;
        this.env = 0;
        this.gift_info_list = gift_info_list;
        this.env = env;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        ArrayList<GiftDetail> giftInfoList = this.gift_info_list;
        if (giftInfoList != null) {
            output.write(giftInfoList, 0);
        }
        output.write(this.env, 1);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        // For tag 1 the current env is the fallback, so an absent tag keeps the 0 set at
        // construction.
        this.gift_info_list = (ArrayList) input.read((Object) cache_gift_info_list, 0, false);
        this.env = input.read(this.env, 1, false);
    }
}
