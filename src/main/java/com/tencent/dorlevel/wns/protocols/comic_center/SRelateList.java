/*
 * Groups three related-content lists for JCE encoding: strings at tag 0 (vecRelateVideoList),
 * strings at tag 1 (vecRelateComicList) and SCommonRelateModule entries at tag 2. writeTo emits
 * each non-null list under its tag, and readFrom decodes them in the same order. The static cache_
 * lists serve as one-element prototypes that tell the reader each list's element type; they are
 * shared by all instances and filled once when the class loads.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SRelateList extends JceStruct {
    static ArrayList<String> cache_vecRelateComicList;
    /**
     * Created in its declaration while the other two are created in the static block; static
     * initializers run in source order, so this list already exists when the block adds its String
     * sample.
     */
    static ArrayList<String> cache_vecRelateVideoList = new ArrayList();
    static ArrayList<SCommonRelateModule> cache_vecRelateModule;
    private static final long serialVersionUID = 0;
    public ArrayList<String> vecRelateComicList = null;
    public ArrayList<SCommonRelateModule> vecRelateModule = null;
    public ArrayList<String> vecRelateVideoList = null;

    public SRelateList() {
    }

    /**
     * Constructors fill fields in tag order, so each shorter form leaves the later lists null and
     * therefore unwritten.
     */
    public SRelateList(ArrayList<String> vecRelateVideoList) {
        this.vecRelateVideoList = vecRelateVideoList;
    }

    public SRelateList(ArrayList<String> vecRelateVideoList, ArrayList<String> vecRelateComicList) {
        this.vecRelateVideoList = vecRelateVideoList;
        this.vecRelateComicList = vecRelateComicList;
    }

    public SRelateList(ArrayList<String> vecRelateVideoList, ArrayList<String> vecRelateComicList, ArrayList<SCommonRelateModule> vecRelateModule) {
        this.vecRelateVideoList = vecRelateVideoList;
        this.vecRelateComicList = vecRelateComicList;
        this.vecRelateModule = vecRelateModule;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (this.vecRelateVideoList != null) {
            output.write(this.vecRelateVideoList, 0);
        }
        if (this.vecRelateComicList != null) {
            output.write(this.vecRelateComicList, 1);
        }
        if (this.vecRelateModule != null) {
            output.write(this.vecRelateModule, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Each cast depends on the prototype's element type: a String sample for tags 0 and 1, an
        // SCommonRelateModule sample for tag 2.
        this.vecRelateVideoList = (ArrayList) input.read((Object) cache_vecRelateVideoList, 0, false);
        this.vecRelateComicList = (ArrayList) input.read((Object) cache_vecRelateComicList, 1, false);
        this.vecRelateModule = (ArrayList) input.read((Object) cache_vecRelateModule, 2, false);
    }

    static {
        cache_vecRelateVideoList.add("");
        cache_vecRelateComicList = new ArrayList();
        cache_vecRelateComicList.add("");
        cache_vecRelateModule = new ArrayList();
        // A default SCommonRelateModule is enough as a sample, since only its type is used to
        // decode the elements.
        cache_vecRelateModule.add(new SCommonRelateModule());
    }
}
