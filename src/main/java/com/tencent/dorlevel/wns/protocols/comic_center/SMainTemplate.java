/*
 * Describes a template of five strings plus a list of SSubMsgInfo items, and encodes it as a JCE
 * struct with tags 0 to 5. Every field is optional in both directions: writeTo skips any null
 * field, and readFrom reads each tag with the required flag off. The list at tag 5 holds
 * SSubMsgInfo values as nested structs. A static one-element sample list tells the decoder the
 * element type.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SMainTemplate extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * One default SSubMsgInfo is the element prototype. readFrom hands this shared static list to
     * the decoder for tag 5.
     */
    static ArrayList<SSubMsgInfo> cache_vec_submsg = new ArrayList<>();
    public String name = "";
    public String url = "";
    public String title = "";
    public String desc = "";
    public String image_url = "";
    /**
     * Null by default, so an instance built without a list writes no tag 5.
     */
    public ArrayList<SSubMsgInfo> vec_submsg = null;

    static {
        cache_vec_submsg.add(new SSubMsgInfo());
    }

    /**
     * Each constructor sets a leading run of fields in declaration order. Fields not passed keep
     * their defaults, so vec_submsg stays null unless the six-argument form is used.
     */
    public SMainTemplate() {
    }

    public SMainTemplate(String name) {
        this.name = name;
    }

    public SMainTemplate(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public SMainTemplate(String name, String url, String title) {
        this.name = name;
        this.url = url;
        this.title = title;
    }

    public SMainTemplate(String name, String url, String title, String desc) {
        this.name = name;
        this.url = url;
        this.title = title;
        this.desc = desc;
    }

    public SMainTemplate(String name, String url, String title, String desc, String image_url) {
        this.name = name;
        this.url = url;
        this.title = title;
        this.desc = desc;
        this.image_url = image_url;
    }

    public SMainTemplate(String name, String url, String title, String desc, String image_url, ArrayList<SSubMsgInfo> vec_submsg) {
        this.name = name;
        this.url = url;
        this.title = title;
        this.desc = desc;
        this.image_url = image_url;
        this.vec_submsg = vec_submsg;
    }

    /**
     * The strings at tags 0 to 4 default to empty strings, so they are written unless a caller
     * sets them to null; tag 5 is written only when a list is set.
     */
    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream baseOutputStream) {
        String name = this.name;
        if (name != null) {
            baseOutputStream.write(name, 0);
        }
        String url = this.url;
        if (url != null) {
            baseOutputStream.write(url, 1);
        }
        String title = this.title;
        if (title != null) {
            baseOutputStream.write(title, 2);
        }
        String desc = this.desc;
        if (desc != null) {
            baseOutputStream.write(desc, 3);
        }
        String imageUrl = this.image_url;
        if (imageUrl != null) {
            baseOutputStream.write(imageUrl, 4);
        }
        ArrayList<SSubMsgInfo> submsgList = this.vec_submsg;
        if (submsgList != null) {
            baseOutputStream.write(submsgList, 5);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each string tag is optional, and the field is replaced by readString's result.
        this.name = jceInputStream.readString(0, false);
        this.url = jceInputStream.readString(1, false);
        this.title = jceInputStream.readString(2, false);
        this.desc = jceInputStream.readString(3, false);
        this.image_url = jceInputStream.readString(4, false);
        // Decodes tag 5 as a list, using the static sample to type its elements, and casts the
        // result to ArrayList.
        this.vec_submsg = (ArrayList) jceInputStream.read((Object) cache_vec_submsg, 5, false);
    }
}
