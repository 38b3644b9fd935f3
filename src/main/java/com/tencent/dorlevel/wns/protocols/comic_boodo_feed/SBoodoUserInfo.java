/*
 * Carries the lastComicId and lastVideoId strings plus two filter id lists as a JCE struct, and
 * all four fields are optional on the wire. writeTo emits each non-null field under tags 0 to 3 in
 * order, and readFrom reads the same tags back. The static block prepares the String list
 * templates that readFrom needs for tags 2 and 3.
 */
package com.tencent.dorlevel.wns.protocols.comic_boodo_feed;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SBoodoUserInfo extends JceStruct {

    static ArrayList<String> cache_vFilterComicId;
    static ArrayList<String> cache_vFilterVideoId;
    private static final long serialVersionUID = 0L;
    public String lastComicId = "";
    public String lastVideoId = "";
    public ArrayList<String> vFilterComicId = null;
    public ArrayList<String> vFilterVideoId = null;

    public SBoodoUserInfo() {
    }

    public SBoodoUserInfo(String lastComicId) {
        this.lastComicId = lastComicId;
    }

    public SBoodoUserInfo(String lastComicId, String lastVideoId) {
        this.lastComicId = lastComicId;
        this.lastVideoId = lastVideoId;
    }

    public SBoodoUserInfo(String lastComicId, String lastVideoId, ArrayList<String> vFilterComicId) {
        this.lastComicId = lastComicId;
        this.lastVideoId = lastVideoId;
        this.vFilterComicId = vFilterComicId;
    }

    public SBoodoUserInfo(String lastComicId, String lastVideoId, ArrayList<String> vFilterComicId, ArrayList<String> vFilterVideoId) {
        this.lastComicId = lastComicId;
        this.lastVideoId = lastVideoId;
        this.vFilterComicId = vFilterComicId;
        this.vFilterVideoId = vFilterVideoId;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // A null field is skipped rather than written, so the receiver sees its tag as absent. The
        // empty-string default from the field initializer is still written, as an empty value.
        if (this.lastComicId != null) {
            output.write(this.lastComicId, 0);
        }
        if (this.lastVideoId != null) {
            output.write(this.lastVideoId, 1);
        }
        if (this.vFilterComicId != null) {
            output.write(this.vFilterComicId, 2);
        }
        if (this.vFilterVideoId != null) {
            output.write(this.vFilterVideoId, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Tags are read in ascending order, matching writeTo. Every read passes false, so any of
        // the four may be missing from the stream without an error.
        this.lastComicId = input.readString(0, false);
        this.lastVideoId = input.readString(1, false);
        this.vFilterComicId = (ArrayList) input.read((Object) cache_vFilterComicId, 2, false);
        this.vFilterVideoId = (ArrayList) input.read((Object) cache_vFilterVideoId, 3, false);
    }

    static {
        cache_vFilterComicId = new ArrayList();
        cache_vFilterComicId.add("");
        cache_vFilterVideoId = new ArrayList();
        cache_vFilterVideoId.add("");
    }
}
