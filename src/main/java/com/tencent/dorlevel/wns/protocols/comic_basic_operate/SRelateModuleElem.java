/*
 * Holds one related item (an id, a numeric type, a name, an author, a one-line text and a link)
 * and converts it to and from the JCE tagged binary format. writeTo emits each field under a fixed
 * tag from 0 to 5, and readFrom reads the same tags back, so both methods and the peer must agree
 * on those numbers. The strings start as empty text rather than null, so a default-built object
 * writes every tag.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRelateModuleElem extends JceStruct {
    private static final long serialVersionUID = 0;
    public String author = "";
    public String id = "";
    public String link = "";
    public String name = "";
    public String oneWord = "";
    public int type = 0;

    /**
     * Leaves every field at its default: empty strings and a type of zero.
     */
    public SRelateModuleElem() {
    }

    /**
     * Each longer constructor adds one more field in tag order (id, type, name, author, oneWord,
     * link), and fields not passed keep their defaults.
     */
    public SRelateModuleElem(String id) {
        this.id = id;
    }

    public SRelateModuleElem(String id, int type) {
        this.id = id;
        this.type = type;
    }

    public SRelateModuleElem(String id, int type, String name) {
        this.id = id;
        this.type = type;
        this.name = name;
    }

    public SRelateModuleElem(String id, int type, String name, String author) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.author = author;
    }

    public SRelateModuleElem(String id, int type, String name, String author, String oneWord) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.author = author;
        this.oneWord = oneWord;
    }

    public SRelateModuleElem(String id, int type, String name, String author, String oneWord, String link) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.author = author;
        this.oneWord = oneWord;
        this.link = link;
    }

    /**
     * A null string is skipped, so its tag is absent from the output. type is an int with no null
     * state, so it is always written under tag 1.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.id != null) {
            jceOutputStream.write(this.id, 0);
        }
        jceOutputStream.write(this.type, 1);
        if (this.name != null) {
            jceOutputStream.write(this.name, 2);
        }
        if (this.author != null) {
            jceOutputStream.write(this.author, 3);
        }
        if (this.oneWord != null) {
            jceOutputStream.write(this.oneWord, 4);
        }
        if (this.link != null) {
            jceOutputStream.write(this.link, 5);
        }
    }

    /**
     * Every tag is read as optional. type passes its current value in as the fallback, which
     * stands when tag 1 is missing.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.id = jceInputStream.readString(0, false);
        this.type = jceInputStream.read(this.type, 1, false);
        this.name = jceInputStream.readString(2, false);
        this.author = jceInputStream.readString(3, false);
        this.oneWord = jceInputStream.readString(4, false);
        this.link = jceInputStream.readString(5, false);
    }
}
