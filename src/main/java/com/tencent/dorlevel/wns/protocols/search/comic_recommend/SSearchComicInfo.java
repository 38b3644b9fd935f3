/*
 * Carries one comic search result as a JCE struct, with twelve fields that writeTo encodes under
 * tags 0 to 11 and readFrom decodes from the same tags. The two methods must stay in step, because
 * each field's tag number is its identity on the wire; renumbering one side alone would put values
 * into the wrong fields. The strings and the tag list are skipped when null, while the numeric
 * fields are always encoded.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SSearchComicInfo
        extends JceStruct {
    /**
     * Shared type template holding one empty string, passed to the reader so it knows tag 5 holds
     * a list of strings. The static block fills it once, and because it is static every instance
     * reads with it.
     */
    static ArrayList<String> cache_tags = new ArrayList();
    public String id = "";
    public String name = "";
    public String coverImg = "";
    public int sectionCount = 0;
    public long readCount = 0L;
    /**
     * Starts as null rather than an empty list, so a freshly built instance writes nothing for tag
     * 5.
     */
    public ArrayList<String> tags = null;
    public int status = 0;
    public long readPicCount = 0L;

    public String algoId = "";

    public String author = "";
    public String jumpUrl = "";
    public int type = 0;

    public SSearchComicInfo() {
    }

    public SSearchComicInfo(String id, String name, String coverImg, int sectionCount, long readCount, ArrayList<String> tags, int status, long readPicCount, String algoId, String author, String jumpUrl,
            int type) {
        this.id = id;
        this.name = name;
        this.coverImg = coverImg;
        this.sectionCount = sectionCount;
        this.readCount = readCount;
        this.tags = tags;
        this.status = status;
        this.readPicCount = readPicCount;
        this.algoId = algoId;
        this.author = author;
        this.jumpUrl = jumpUrl;
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String str = this.id;
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
        str = this.name;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        str = this.coverImg;
        if (str != null) {
            jceOutputStream.write(str, 2);
        }
        jceOutputStream.write(this.sectionCount, 3);
        jceOutputStream.write(this.readCount, 4);
        // Only null is checked here, so an empty list still writes tag 5 while a null list leaves
        // the tag out.
        ArrayList list = this.tags;
        if (list != null) {
            jceOutputStream.write(list, 5);
        }
        jceOutputStream.write(this.status, 6);
        jceOutputStream.write(this.readPicCount, 7);
        str = this.algoId;
        if (str != null) {
            jceOutputStream.write(str, 8);
        }
        str = this.author;
        if (str != null) {
            jceOutputStream.write(str, 9);
        }
        str = this.jumpUrl;
        if (str != null) {
            jceOutputStream.write(str, 10);
        }
        jceOutputStream.write(this.type, 11);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.id = jceInputStream.readString(0, false);
        this.name = jceInputStream.readString(1, false);
        this.coverImg = jceInputStream.readString(2, false);
        // Numeric reads pass the current value as the fallback, so an absent tag leaves the field
        // unchanged. readString takes no fallback, so string fields are always replaced by
        // whatever it returns.
        this.sectionCount = jceInputStream.read(this.sectionCount, 3, false);
        this.readCount = jceInputStream.read(this.readCount, 4, false);
        this.tags = ((ArrayList) jceInputStream.read(cache_tags, 5, false));
        this.status = jceInputStream.read(this.status, 6, false);
        this.readPicCount = jceInputStream.read(this.readPicCount, 7, false);
        this.algoId = jceInputStream.readString(8, false);
        this.author = jceInputStream.readString(9, false);
        this.jumpUrl = jceInputStream.readString(10, false);
        this.type = jceInputStream.read(this.type, 11, false);
    }

    static {
        cache_tags.add("");
    }
}
