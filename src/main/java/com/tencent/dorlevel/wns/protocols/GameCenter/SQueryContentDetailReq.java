/*
 * Query for content details: a list of content ids plus two integer ids, under tags 0, 1 and 2.
 * Unlike the optional fields elsewhere, tags 0 and 1 are required when reading.
 */
package com.tencent.dorlevel.wns.protocols.GameCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SQueryContentDetailReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Sample list with one empty string; it lets the reader decode tag 0 as a list of strings.
     */
    static ArrayList<String> cache_content_id_list;
    public ArrayList<String> content_id_list;
    public int platform_id;
    public int system_id;

    static {
        cache_content_id_list = new ArrayList();
        cache_content_id_list.add("");
    }

    public SQueryContentDetailReq() {
        this.content_id_list = null;
        this.system_id = 0;
        // platform_id defaults to 2 in every constructor that does not take it, and on read it
        // keeps that value when tag 2 is absent.
        this.platform_id = 2;
    }

    public SQueryContentDetailReq(ArrayList<String> content_id_list) {
        this.content_id_list = null;
        this.system_id = 0;
        this.platform_id = 2;
        this.content_id_list = content_id_list;
    }

    public SQueryContentDetailReq(ArrayList<String> content_id_list, int system_id) {
        this.content_id_list = null;
        this.system_id = 0;
        this.platform_id = 2;
        this.content_id_list = content_id_list;
        this.system_id = system_id;
    }

    public SQueryContentDetailReq(ArrayList<String> content_id_list, int system_id, int platform_id) {
        this.content_id_list = null;
        this.system_id = 0;
        this.platform_id = 2;
        this.content_id_list = content_id_list;
        this.system_id = system_id;
        this.platform_id = platform_id;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // All three fields are written with no null check. content_id_list starts as null, so it
        // must be set before writeTo is called.
        out.write(this.content_id_list, 0);
        out.write(this.system_id, 1);
        out.write(this.platform_id, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Tags 0 and 1 are read with required set to true, so a stream missing either fails to
        // decode. Tag 2 stays optional.
        this.content_id_list = (ArrayList) in.read((Object) cache_content_id_list, 0, true);
        this.system_id = in.read(this.system_id, 1, true);
        this.platform_id = in.read(this.platform_id, 2, false);
    }
}
