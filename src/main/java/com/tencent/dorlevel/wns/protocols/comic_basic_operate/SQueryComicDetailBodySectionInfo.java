/*
 * Carries seventeen fields as a JCE struct and converts them to and from JCE's tagged binary form.
 * writeTo emits the fields under tags 0 through 16 in declaration order, and readFrom reads the
 * same tags back in the same order. The tag number, not the field name, ties each value to its
 * place on the wire, so renaming a field leaves the encoding unchanged but renumbering a tag does
 * not. Every tag is optional on read. The constructors only prefill fields before encoding and
 * play no part in decoding.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQueryComicDetailBodySectionInfo extends JceStruct {
    /**
     * Only Java serialization looks at this value; the tagged encoding in writeTo and readFrom
     * never uses it.
     */
    private static final long serialVersionUID = 0L;
    /**
     * String fields start as empty strings rather than null, so a freshly built instance writes
     * every string tag; a null here would make writeTo leave that tag out entirely.
     */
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
     * canRead and canDownload are the only fields that default to true, so a fresh instance
     * decoded from a stream lacking tag 14 or 15 reports true for that flag, not false.
     */
    public boolean canRead = true;
    public boolean canDownload = true;
    /**
     * The only 64-bit field; it is written and read as a long under tag 16.
     */
    public long coverUpdateTs = 0;

    /**
     * Leaves every field at its initializer, so writeTo emits all seventeen tags, with zeros,
     * empty strings and the two true flags.
     */
    public SQueryComicDetailBodySectionInfo() {

    }

    /**
     * Each constructor from here on fills a longer prefix of the fields in declaration order and
     * leaves the rest at their initializers. For example, the five-argument form sets coverUrl
     * through name, while pageCount stays 0 and canRead stays true.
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
     * The full form sets all seventeen fields. Passing null for any of the six string arguments
     * makes writeTo skip that string's tag, while the numeric and boolean arguments are always
     * encoded.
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
     * Writes tags in ascending order, the same order readFrom consumes them. Strings are checked
     * for null and simply omitted when null. The ints, the booleans and the long are always
     * written, including zeros, so the reader gets the sender's value instead of falling back to
     * its own.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        // A null coverUrl means tag 0 is absent from the output, and the reader then gets whatever
        // readString yields for a missing tag.
        if (this.coverUrl != null) {
            outputStream.write(this.coverUrl, 0);
        }
        outputStream.write(this.index, 1);
        outputStream.write(this.maxPicHeight, 2);
        outputStream.write(this.maxPicWidth, 3);
        if (this.name != null) {
            outputStream.write(this.name, 4);
        }
        outputStream.write(this.pageCount, 5);
        outputStream.write(this.permission, 6);
        // sectionId follows the same rule as the other strings: tag 7 is present only when the
        // field is non-null.
        if (this.sectionId != null) {
            outputStream.write(this.sectionId, 7);
        }
        outputStream.write(this.sectionSize, 8);
        outputStream.write(this.shareStatus, 9);
        if (this.definition != null) {
            outputStream.write(this.definition, 10);
        }
        if (this.sectionTitle != null) {
            outputStream.write(this.sectionTitle, 11);
        }
        if (this.cloudUrl != null) {
            outputStream.write(this.cloudUrl, 12);
        }
        if (this.sectionImgUrl != null) {
            outputStream.write(this.sectionImgUrl, 13);
        }
        // Both flags go out under tags 14 and 15 even when true, so a peer whose defaults differ
        // still sees the value set here.
        outputStream.write(this.canRead, 14);
        outputStream.write(this.canDownload, 15);
        // Written last under tag 16, so any field added later would take the next free tag and
        // leave the existing reads unchanged.
        outputStream.write(this.coverUpdateTs, 16);
    }

    /**
     * Reads every tag with the required flag false, so a missing tag never stops decoding. Each
     * primitive read passes the field's current value as its fallback, so an absent tag keeps that
     * value. For example, decoding a stream that carries only tag 5 = 12 into a fresh instance
     * gives pageCount 12, index 0 and canRead true.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        // String reads take no fallback, so on an absent tag the field is replaced by whatever
        // readString returns instead of keeping its prior value. Reusing one instance for several
        // decodes can therefore carry a stale number forward but not a stale string.
        this.coverUrl = inputStream.readString(0, false);
        this.index = inputStream.read(this.index, 1, false);
        this.maxPicHeight = inputStream.read(this.maxPicHeight, 2, false);
        this.maxPicWidth = inputStream.read(this.maxPicWidth, 3, false);
        this.name = inputStream.readString(4, false);
        this.pageCount = inputStream.read(this.pageCount, 5, false);
        this.permission = inputStream.read(this.permission, 6, false);
        this.sectionId = inputStream.readString(7, false);
        this.sectionSize = inputStream.read(this.sectionSize, 8, false);
        this.shareStatus = inputStream.read(this.shareStatus, 9, false);
        this.definition = inputStream.readString(10, false);
        this.sectionTitle = inputStream.readString(11, false);
        this.cloudUrl = inputStream.readString(12, false);
        this.sectionImgUrl = inputStream.readString(13, false);
        // Passing the current true defaults means a stream that omits tags 14 and 15 leaves both
        // flags readable and downloadable on a fresh instance.
        this.canRead = inputStream.read(this.canRead, 14, false);
        this.canDownload = inputStream.read(this.canDownload, 15, false);
        // The long read follows the same fallback rule as the ints: with tag 16 absent,
        // coverUpdateTs keeps whatever it held before the call.
        this.coverUpdateTs = inputStream.read(this.coverUpdateTs, 16, false);
    }
}
