/*
 * Struct holding a chapter name, a chapter title and a list of section ID strings, encoded under
 * JCE tags 0, 1 and 2. Field initializers supply the defaults, and the constructors overwrite a
 * leading run of fields in declaration order. writeTo skips any null field, and readFrom reads
 * every tag as optional, so an instance can round-trip with any subset of fields present.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SQueryComicDetailBodyChapterInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared template used only to tell readFrom the list element type; it is not meant to be
     * filled.
     */
    static ArrayList<String> cache_sectionIds = new ArrayList<>();

    public String chapterName = "";
    public String chapterTitle = "";
    public ArrayList<String> sectionIds = null;

    static {
        // Sample element so the decoder knows the element type
        cache_sectionIds.add("");
    }

    public SQueryComicDetailBodyChapterInfo() {
    }

    public SQueryComicDetailBodyChapterInfo(String chapterName) {
        this.chapterName = chapterName;
    }

    public SQueryComicDetailBodyChapterInfo(String chapterName, String chapterTitle) {
        this.chapterName = chapterName;
        this.chapterTitle = chapterTitle;
    }

    public SQueryComicDetailBodyChapterInfo(String chapterName, String chapterTitle, ArrayList<String> sectionIds) {
        this.chapterName = chapterName;
        this.chapterTitle = chapterTitle;
        this.sectionIds = sectionIds;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each of the three reference fields is checked on its own, so for example a null
        // chapterTitle drops tag 1 while tags 0 and 2 are still written.
        if (null != this.chapterName) {
            _os.write(this.chapterName, 0);
        }
        if (null != this.chapterTitle) {
            _os.write(this.chapterTitle, 1);
        }
        if (null != this.sectionIds) {
            _os.write(this.sectionIds, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read in ascending order, matching the order writeTo emits them.
        this.chapterName = _is.readString(0, false);
        this.chapterTitle = _is.readString(1, false);
        // The decoded list is cast back to ArrayList, its element type taken from the cached
        // sample.
        this.sectionIds = (ArrayList) _is.read(cache_sectionIds, 2, false);
    }
}
