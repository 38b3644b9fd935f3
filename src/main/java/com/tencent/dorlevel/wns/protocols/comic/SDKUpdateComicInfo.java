/*
 * Describes one comic's update as a JCE struct: an id, a list of section ids, a list of
 * SDKUpdateSectionInfo entries and a long timestamp under tags 0 to 3. Writing nests each section,
 * and through it each picture, inside this struct's stream, so reading one SDKUpdateComicInfo
 * rebuilds the whole tree. The static sample lists tell the reader what element types to build for
 * tags 1 and 2.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SDKUpdateComicInfo extends JceStruct {
    /**
     * Each sample list holds exactly one element, added in the static block; the reader takes the
     * element type for tag 1 or tag 2 from it.
     */
    static ArrayList<String> cache_sectionIdList = new ArrayList();
    static ArrayList<SDKUpdateSectionInfo> cache_sections = new ArrayList();
    private static final long serialVersionUID = 0;
    public String comicId;
    public ArrayList<String> sectionIdList;
    public ArrayList<SDKUpdateSectionInfo> sections;
    public long timestamp;

    static {
        cache_sectionIdList.add("");
        cache_sections.add(new SDKUpdateSectionInfo());
    }

    public SDKUpdateComicInfo() {
        this.comicId = "";
        // Both lists start as null rather than empty, so a struct built without them writes
        // neither tag 1 nor tag 2.
        this.sectionIdList = null;
        this.sections = null;
        this.timestamp = 0;
    }

    public SDKUpdateComicInfo(String comicId) {
        this.comicId = "";
        this.sectionIdList = null;
        this.sections = null;
        this.timestamp = 0;
        this.comicId = comicId;
    }

    public SDKUpdateComicInfo(String comicId, ArrayList<String> sectionIdList) {
        this.comicId = "";
        this.sectionIdList = null;
        this.sections = null;
        this.timestamp = 0;
        this.comicId = comicId;
        this.sectionIdList = sectionIdList;
    }

    public SDKUpdateComicInfo(String comicId, ArrayList<String> sectionIdList, ArrayList<SDKUpdateSectionInfo> sections) {
        this.comicId = "";
        this.sectionIdList = null;
        this.sections = null;
        this.timestamp = 0;
        this.comicId = comicId;
        this.sectionIdList = sectionIdList;
        this.sections = sections;
    }

    public SDKUpdateComicInfo(String comicId, ArrayList<String> sectionIdList, ArrayList<SDKUpdateSectionInfo> sections, long timestamp) {
        this.comicId = "";
        this.sectionIdList = null;
        this.sections = null;
        this.timestamp = 0;
        this.comicId = comicId;
        this.sectionIdList = sectionIdList;
        this.sections = sections;
        this.timestamp = timestamp;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.comicId != null) {
            _os.write(this.comicId, 0);
        }
        // Only a null list skips its tag; an empty, non-null list still reaches the write call.
        if (this.sectionIdList != null) {
            _os.write(this.sectionIdList, 1);
        }
        if (this.sections != null) {
            _os.write(this.sections, 2);
        }
        _os.write(this.timestamp, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.comicId = _is.readString(0, false);
        this.sectionIdList = (ArrayList) _is.read(cache_sectionIdList, 1, false);
        this.sections = (ArrayList) _is.read(cache_sections, 2, false);
        this.timestamp = _is.read(this.timestamp, 3, false);
    }
}
