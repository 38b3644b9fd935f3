/*
 * Flat JCE struct of two ints and two strings at tags 0 to 3. It has no nested types, so readFrom
 * needs no cache templates. Ints are always written, and strings only when non-null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ComicSourceInfo extends JceStruct {

    private static final long serialVersionUID = 0;

    public int comic_source = 0;
    public String outer_comicid = "";
    public int outer_id = 0;
    public String outer_name = "";

    /**
     * The constructors fill fields in tag order. For example, ComicSourceInfo(2, "x") leaves
     * outer_id at 0 and outer_name at "", and writeTo still emits all four tags.
     */
    public ComicSourceInfo(){
    }

    public ComicSourceInfo(int comic_source){
        this.comic_source = comic_source;
    }

    public ComicSourceInfo(int comic_source,String outer_comicid){
        this.comic_source = comic_source;
        this.outer_comicid = outer_comicid;
    }

    public ComicSourceInfo(int comic_source,String outer_comicid,int outer_id){
        this.comic_source = comic_source;
        this.outer_comicid = outer_comicid;
        this.outer_id = outer_id;
    }

    public ComicSourceInfo(int comic_source,String outer_comicid,int outer_id,String outer_name){
        this.comic_source = comic_source;
        this.outer_comicid = outer_comicid;
        this.outer_id = outer_id;
        this.outer_name = outer_name;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.comic_source, 0);
        if (this.outer_comicid != null) {
            out.write(this.outer_comicid, 1);
        }
        out.write(this.outer_id, 2);
        if (this.outer_name != null) {
            out.write(this.outer_name, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.comic_source = in.read(this.comic_source, 0, false);
        // The string reads take no fallback, unlike the int reads that pass their current value.
        this.outer_comicid = in.readString(1, false);
        this.outer_id = in.read(this.outer_id, 2, false);
        this.outer_name = in.readString(3, false);
    }
}
