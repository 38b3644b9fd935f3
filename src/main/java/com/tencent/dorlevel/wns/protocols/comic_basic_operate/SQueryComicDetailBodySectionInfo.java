package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * One section entry of the comic detail body. Each field is written and read under a fixed numeric
 * tag from 0 to 16, and the tags follow the order the fields are declared below.
 */
public final class SQueryComicDetailBodySectionInfo extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    public String coverUrl = "";
    public int index = 0;
    public int maxPicHeight = 0;
    public int maxPicWidth = 0;
    public String name = "";
    public int pageCount = 0;
    public int permission = 0;
    public String sectionId = "";
    public int sectionSize = 0;
    public int shareStatus = 0;
    public String definition = "";
    public String sectionTitle = "";
    public String cloudUrl = "";
    public String sectionImgUrl = "";
    /**
     * canRead and canDownload start as true. An object built by the default constructor, or by any
     * constructor shorter than fifteen arguments, therefore allows both unless they are set later.
     */
    public boolean canRead = true;
    public boolean canDownload = true;
    /**
     * This is the last tag, 16. A new field needs a tag number that writeTo and readFrom both use,
     * and 17 is the next unused one.
     */
    public long coverUpdateTs = 0;

    /**
     * Keeps every declared default: empty strings, zero numbers and both flags true.
     */
    public SQueryComicDetailBodySectionInfo() {

    }

    /**
     * Each constructor below takes one more field than the one before, in declaration order, and
     * the fields past its last parameter keep their defaults. For example, the three-argument form
     * sets coverUrl, index and maxPicHeight (tags 0 to 2) and leaves tags 3 to 16 at their
     * defaults, with canRead and canDownload still true.
     */
    public SQueryComicDetailBodySectionInfo(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public SQueryComicDetailBodySectionInfo(String coverUrl, int index) {
        this.coverUrl = coverUrl;
        this.index = index;
    }

    public SQueryComicDetailBodySectionInfo(String coverUrl, int index, int maxPicHeight) {
        this.coverUrl = coverUrl;
        this.index = index;
        this.maxPicHeight = maxPicHeight;
    }

    public SQueryComicDetailBodySectionInfo(String coverUrl, int index, int maxPicHeight, int maxPicWidth) {
        this.coverUrl = coverUrl;
        this.index = index;
        this.maxPicHeight = maxPicHeight;
        this.maxPicWidth = maxPicWidth;
    }

    public SQueryComicDetailBodySectionInfo(String coverUrl, int index, int maxPicHeight, int maxPicWidth, String name) {
        this.coverUrl = coverUrl;
        this.index = index;
        this.maxPicHeight = maxPicHeight;
        this.maxPicWidth = maxPicWidth;
        this.name = name;
    }

    public SQueryComicDetailBodySectionInfo(String coverUrl, int index, int maxPicHeight, int maxPicWidth, String name, int pageCount) {
        this.coverUrl = coverUrl;
        this.index = index;
        this.maxPicHeight = maxPicHeight;
        this.maxPicWidth = maxPicWidth;
        this.name = name;
        this.pageCount = pageCount;
    }

    public SQueryComicDetailBodySectionInfo(String coverUrl, int index, int maxPicHeight, int maxPicWidth, String name, int pageCount, int permission) {
        this.coverUrl = coverUrl;
        this.index = index;
        this.maxPicHeight = maxPicHeight;
        this.maxPicWidth = maxPicWidth;
        this.name = name;
        this.pageCount = pageCount;
        this.permission = permission;
    }

    public SQueryComicDetailBodySectionInfo(String coverUrl, int index, int maxPicHeight, int maxPicWidth, String name, int pageCount, int permission, String sectionId) {
        this.coverUrl = coverUrl;
        this.index = index;
        this.maxPicHeight = maxPicHeight;
        this.maxPicWidth = maxPicWidth;
        this.name = name;
        this.pageCount = pageCount;
        this.permission = permission;
        this.sectionId = sectionId;
    }

    public SQueryComicDetailBodySectionInfo(String coverUrl, int index, int maxPicHeight, int maxPicWidth, String name, int pageCount, int permission, String sectionId, int sectionSize) {
        this.coverUrl = coverUrl;
        this.index = index;
        this.maxPicHeight = maxPicHeight;
        this.maxPicWidth = maxPicWidth;
        this.name = name;
        this.pageCount = pageCount;
        this.permission = permission;
        this.sectionId = sectionId;
        this.sectionSize = sectionSize;
    }

    public SQueryComicDetailBodySectionInfo(String coverUrl, int index, int maxPicHeight, int maxPicWidth, String name, int pageCount, int permission, String sectionId, int sectionSize, int shareStatus) {
        this.coverUrl = coverUrl;
        this.index = index;
        this.maxPicHeight = maxPicHeight;
        this.maxPicWidth = maxPicWidth;
        this.name = name;
        this.pageCount = pageCount;
        this.permission = permission;
        this.sectionId = sectionId;
        this.sectionSize = sectionSize;
        this.shareStatus = shareStatus;
    }

    public SQueryComicDetailBodySectionInfo(String coverUrl, int index, int maxPicHeight, int maxPicWidth, String name, int pageCount, int permission, String sectionId, int sectionSize, int shareStatus, String definition) {
        this.coverUrl = coverUrl;
        this.index = index;
        this.maxPicHeight = maxPicHeight;
        this.maxPicWidth = maxPicWidth;
        this.name = name;
        this.pageCount = pageCount;
        this.permission = permission;
        this.sectionId = sectionId;
        this.sectionSize = sectionSize;
        this.shareStatus = shareStatus;
        this.definition = definition;
    }

    public SQueryComicDetailBodySectionInfo(String coverUrl, int index, int maxPicHeight, int maxPicWidth, String name, int pageCount, int permission, String sectionId, int sectionSize, int shareStatus, String definition, String sectionTitle) {
        this.coverUrl = coverUrl;
        this.index = index;
        this.maxPicHeight = maxPicHeight;
        this.maxPicWidth = maxPicWidth;
        this.name = name;
        this.pageCount = pageCount;
        this.permission = permission;
        this.sectionId = sectionId;
        this.sectionSize = sectionSize;
        this.shareStatus = shareStatus;
        this.definition = definition;
        this.sectionTitle = sectionTitle;
    }

    public SQueryComicDetailBodySectionInfo(String coverUrl, int index, int maxPicHeight, int maxPicWidth, String name, int pageCount, int permission, String sectionId, int sectionSize, int shareStatus, String definition, String sectionTitle, String cloudUrl) {
        this.coverUrl = coverUrl;
        this.index = index;
        this.maxPicHeight = maxPicHeight;
        this.maxPicWidth = maxPicWidth;
        this.name = name;
        this.pageCount = pageCount;
        this.permission = permission;
        this.sectionId = sectionId;
        this.sectionSize = sectionSize;
        this.shareStatus = shareStatus;
        this.definition = definition;
        this.sectionTitle = sectionTitle;
        this.cloudUrl = cloudUrl;
    }

    public SQueryComicDetailBodySectionInfo(String coverUrl, int index, int maxPicHeight, int maxPicWidth, String name, int pageCount, int permission, String sectionId, int sectionSize, int shareStatus, String definition, String sectionTitle, String cloudUrl, String sectionImgUrl) {
        this.coverUrl = coverUrl;
        this.index = index;
        this.maxPicHeight = maxPicHeight;
        this.maxPicWidth = maxPicWidth;
        this.name = name;
        this.pageCount = pageCount;
        this.permission = permission;
        this.sectionId = sectionId;
        this.sectionSize = sectionSize;
        this.shareStatus = shareStatus;
        this.definition = definition;
        this.sectionTitle = sectionTitle;
        this.cloudUrl = cloudUrl;
        this.sectionImgUrl = sectionImgUrl;
    }

    public SQueryComicDetailBodySectionInfo(String coverUrl, int index, int maxPicHeight, int maxPicWidth, String name, int pageCount, int permission, String sectionId, int sectionSize, int shareStatus, String definition, String sectionTitle, String cloudUrl, String sectionImgUrl, boolean canRead) {
        this.coverUrl = coverUrl;
        this.index = index;
        this.maxPicHeight = maxPicHeight;
        this.maxPicWidth = maxPicWidth;
        this.name = name;
        this.pageCount = pageCount;
        this.permission = permission;
        this.sectionId = sectionId;
        this.sectionSize = sectionSize;
        this.shareStatus = shareStatus;
        this.definition = definition;
        this.sectionTitle = sectionTitle;
        this.cloudUrl = cloudUrl;
        this.sectionImgUrl = sectionImgUrl;
        this.canRead = canRead;
    }

    public SQueryComicDetailBodySectionInfo(String coverUrl, int index, int maxPicHeight, int maxPicWidth, String name, int pageCount, int permission, String sectionId, int sectionSize, int shareStatus, String definition, String sectionTitle, String cloudUrl, String sectionImgUrl, boolean canRead, boolean canDownload) {
        this.coverUrl = coverUrl;
        this.index = index;
        this.maxPicHeight = maxPicHeight;
        this.maxPicWidth = maxPicWidth;
        this.name = name;
        this.pageCount = pageCount;
        this.permission = permission;
        this.sectionId = sectionId;
        this.sectionSize = sectionSize;
        this.shareStatus = shareStatus;
        this.definition = definition;
        this.sectionTitle = sectionTitle;
        this.cloudUrl = cloudUrl;
        this.sectionImgUrl = sectionImgUrl;
        this.canRead = canRead;
        this.canDownload = canDownload;
    }

    /**
     * Sets all seventeen fields. String arguments are stored as given, and a null string means
     * writeTo leaves that tag out.
     */
    public SQueryComicDetailBodySectionInfo(String coverUrl, int index, int maxPicHeight, int maxPicWidth, String name, int pageCount, int permission, String sectionId, int sectionSize, int shareStatus, String definition, String sectionTitle, String cloudUrl, String sectionImgUrl, boolean canRead, boolean canDownload, long coverUpdateTs) {
        this.coverUrl = coverUrl;
        this.index = index;
        this.maxPicHeight = maxPicHeight;
        this.maxPicWidth = maxPicWidth;
        this.name = name;
        this.pageCount = pageCount;
        this.permission = permission;
        this.sectionId = sectionId;
        this.sectionSize = sectionSize;
        this.shareStatus = shareStatus;
        this.definition = definition;
        this.sectionTitle = sectionTitle;
        this.cloudUrl = cloudUrl;
        this.sectionImgUrl = sectionImgUrl;
        this.canRead = canRead;
        this.canDownload = canDownload;
        this.coverUpdateTs = coverUpdateTs;
    }

    /**
     * Writes tags 0 to 16 in order. A string field is written only when it is non-null, so a null
     * string leaves its tag out of the output entirely. Numbers and booleans are always written,
     * even when they are zero or false.
     */
    @Override
    public void writeTo(O0000OOo outputStream) {
        if (this.coverUrl != null) {
            outputStream.O000000o(this.coverUrl, 0);
        }
        outputStream.O000000o(this.index, 1);
        outputStream.O000000o(this.maxPicHeight, 2);
        outputStream.O000000o(this.maxPicWidth, 3);
        if (this.name != null) {
            outputStream.O000000o(this.name, 4);
        }
        outputStream.O000000o(this.pageCount, 5);
        outputStream.O000000o(this.permission, 6);
        if (this.sectionId != null) {
            outputStream.O000000o(this.sectionId, 7);
        }
        outputStream.O000000o(this.sectionSize, 8);
        outputStream.O000000o(this.shareStatus, 9);
        if (this.definition != null) {
            outputStream.O000000o(this.definition, 10);
        }
        if (this.sectionTitle != null) {
            outputStream.O000000o(this.sectionTitle, 11);
        }
        if (this.cloudUrl != null) {
            outputStream.O000000o(this.cloudUrl, 12);
        }
        if (this.sectionImgUrl != null) {
            outputStream.O000000o(this.sectionImgUrl, 13);
        }
        outputStream.O000000o(this.canRead, 14);
        outputStream.O000000o(this.canDownload, 15);
        outputStream.O000000o(this.coverUpdateTs, 16);
    }

    /**
     * Reads each tag back into the field that writeTo used for it. String tags are read with only
     * the tag and false. Numeric and boolean tags also pass the field's current value as the first
     * argument, so the value held before the call is part of the read. Every tag here is read with
     * false.
     */
    @Override
    public void readFrom(O0000O0o_2 inputStream) {
        this.coverUrl = inputStream.O000000o(0, false);
        this.index = inputStream.O000000o(this.index, 1, false);
        this.maxPicHeight = inputStream.O000000o(this.maxPicHeight, 2, false);
        this.maxPicWidth = inputStream.O000000o(this.maxPicWidth, 3, false);
        this.name = inputStream.O000000o(4, false);
        this.pageCount = inputStream.O000000o(this.pageCount, 5, false);
        this.permission = inputStream.O000000o(this.permission, 6, false);
        this.sectionId = inputStream.O000000o(7, false);
        this.sectionSize = inputStream.O000000o(this.sectionSize, 8, false);
        this.shareStatus = inputStream.O000000o(this.shareStatus, 9, false);
        this.definition = inputStream.O000000o(10, false);
        this.sectionTitle = inputStream.O000000o(11, false);
        this.cloudUrl = inputStream.O000000o(12, false);
        this.sectionImgUrl = inputStream.O000000o(13, false);
        // canRead and canDownload pass their current values in, which are true on a freshly built
        // object.
        this.canRead = inputStream.O000000o(this.canRead, 14, false);
        this.canDownload = inputStream.O000000o(this.canDownload, 15, false);
        // coverUpdateTs is a long, so the long overload is chosen on both the write and read
        // sides. Changing its type changes which overload is used.
        this.coverUpdateTs = inputStream.O000000o(this.coverUpdateTs, 16, false);
    }
}
