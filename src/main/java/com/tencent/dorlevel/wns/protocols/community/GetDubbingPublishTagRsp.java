/*
 * Response holding a list of AdminDubbingPublishTagItem under JCE tag 0. writeTo omits the tag
 * when tag_list is null. readFrom decodes the entries using cache_tag_list as the element
 * template.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetDubbingPublishTagRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    static ArrayList<AdminDubbingPublishTagItem> cache_tag_list = new ArrayList();
    public ArrayList<AdminDubbingPublishTagItem> tag_list = null;

    static {
        // One default item must sit in the template, because the list reader uses that element to
        // determine the type of every decoded entry.
        cache_tag_list.add(new AdminDubbingPublishTagItem());
    }

    public GetDubbingPublishTagRsp() {
    }

    public GetDubbingPublishTagRsp(ArrayList<AdminDubbingPublishTagItem> tag_list) {
        this.tag_list = tag_list;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tag_list != null) {
            jceOutputStream.write(this.tag_list, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.tag_list = (ArrayList) jceInputStream.read(cache_tag_list, 0, false);
    }
}
