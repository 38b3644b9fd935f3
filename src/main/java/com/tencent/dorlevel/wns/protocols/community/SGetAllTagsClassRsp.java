/*
 * Response holding the list of tag classes as JCE tag 0, its only field, so a null list makes
 * writeTo produce an empty payload. readFrom decodes the list against the shared template.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetAllTagsClassRsp extends JceStruct {
    /**
     * Shared by all instances and filled once in the static block; it only guides decoding of tag
     * 0 entries as STagsClassInfo.
     */
    static ArrayList<STagsClassInfo> cache_class_list;
    private static final long serialVersionUID = 0;
    public ArrayList<STagsClassInfo> class_list = null;

    public SGetAllTagsClassRsp() {
    }

    public SGetAllTagsClassRsp(ArrayList<STagsClassInfo> class_list) {
        this.class_list = class_list;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        ArrayList<STagsClassInfo> classes = this.class_list;
        if (classes != null) {
            os.write(classes, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.class_list = (ArrayList) is.read((Object) cache_class_list, 0, false);
    }

    // Template list whose element tells the decoder the item type
    static {
        cache_class_list = new ArrayList<>();
        cache_class_list.add(new STagsClassInfo());
    }
}
