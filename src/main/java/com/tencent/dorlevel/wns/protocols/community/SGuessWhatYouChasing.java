/*
 * Holds one JCE-encoded entry: string identifiers, a section count, two long timestamps, a cover
 * URL and three int fields. writeTo emits tags 0 to 13 in ascending order, skipping any String
 * that is null, and readFrom reads the same tags as optional so any of them may be missing from
 * the input. report_feed_type is the only field with a non-zero default (3), and readFrom keeps
 * that value when tag 13 is absent. SGuessWhatYouChasingList decodes lists of these entries, using
 * one default instance as its element template.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGuessWhatYouChasing extends JceStruct {
    private static final long serialVersionUID = 0;
    static int cache_report_feed_type;
    /**
     * All eight String fields default to "", not null, so a new instance writes every string tag.
     * Setting one of them to null removes that tag from the output.
     */
    public String id = "";
    public String comicName = "";
    /**
     * sectionCount is an int at tag 2 and is always written; nothing here ties it to the section
     * ids.
     */
    public int sectionCount = 0;
    public String latestSectionId = "";
    public String sectionId = "";
    public String sectionName = "";
    /**
     * updateTs and maxTs are longs at tags 6 and 7; no relation between them is enforced by this
     * struct.
     */
    public long updateTs = 0;
    public long maxTs = 0;
    public String coverUrl = "";
    public String sPicId = "";
    /**
     * iOffset and type are plain ints at tags 10 and 11, always written even when zero.
     */
    public int iOffset = 0;
    public int type = 0;
    public String video_detail_url = "";
    /**
     * The default of 3 survives decoding: readFrom passes this value as the fallback for tag 13,
     * so a fresh instance decoded from input without tag 13 reports 3, not 0.
     */
    public int report_feed_type = 3;

    public SGuessWhatYouChasing() {
    }

    /**
     * Example: a default-constructed instance writes all fourteen tags, 0 to 13, because none of
     * its Strings is null: the eight strings as "", sectionCount, the two timestamps, iOffset and
     * type as 0, and report_feed_type as 3.
     */
    @Override
    public final void writeTo(JceOutputStream jceOutputStream) {
        if (this.id != null) {
            jceOutputStream.write(this.id, 0);
        }
        if (this.comicName != null) {
            jceOutputStream.write(this.comicName, 1);
        }
        jceOutputStream.write(this.sectionCount, 2);
        if (this.latestSectionId != null) {
            jceOutputStream.write(this.latestSectionId, 3);
        }
        if (this.sectionId != null) {
            jceOutputStream.write(this.sectionId, 4);
        }
        if (this.sectionName != null) {
            jceOutputStream.write(this.sectionName, 5);
        }
        jceOutputStream.write(this.updateTs, 6);
        jceOutputStream.write(this.maxTs, 7);
        if (this.coverUrl != null) {
            jceOutputStream.write(this.coverUrl, 8);
        }
        if (this.sPicId != null) {
            jceOutputStream.write(this.sPicId, 9);
        }
        jceOutputStream.write(this.iOffset, 10);
        jceOutputStream.write(this.type, 11);
        if (this.video_detail_url != null) {
            jceOutputStream.write(this.video_detail_url, 12);
        }
        jceOutputStream.write(this.report_feed_type, 13);
    }

    /**
     * The constructors telescope: each overload assigns a leading run of fields in tag order and
     * leaves the rest at their declared defaults, so new SGuessWhatYouChasing("a") still carries
     * report_feed_type 3 and empty strings elsewhere.
     */
    public SGuessWhatYouChasing(String id) {
        this.id = id;
    }

    public SGuessWhatYouChasing(String id, String comicName) {
        this.id = id;
        this.comicName = comicName;
    }

    public SGuessWhatYouChasing(String id, String comicName, int sectionCount) {
        this.id = id;
        this.comicName = comicName;
        this.sectionCount = sectionCount;
    }

    public SGuessWhatYouChasing(String id, String comicName, int sectionCount, String latestSectionId) {
        this.id = id;
        this.comicName = comicName;
        this.sectionCount = sectionCount;
        this.latestSectionId = latestSectionId;
    }

    /**
     * Because the parameter order follows tag order, latestSectionId comes before sectionId;
     * swapping the arguments silently swaps tags 3 and 4.
     */
    public SGuessWhatYouChasing(String id, String comicName, int sectionCount, String latestSectionId, String sectionId) {
        this.id = id;
        this.comicName = comicName;
        this.sectionCount = sectionCount;
        this.latestSectionId = latestSectionId;
        this.sectionId = sectionId;
    }

    public SGuessWhatYouChasing(String id, String comicName, int sectionCount, String latestSectionId, String sectionId, String sectionName) {
        this.id = id;
        this.comicName = comicName;
        this.sectionCount = sectionCount;
        this.latestSectionId = latestSectionId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
    }

    /**
     * The timestamp overloads take updateTs before maxTs, which matches tags 6 and 7.
     */
    public SGuessWhatYouChasing(String id, String comicName, int sectionCount, String latestSectionId, String sectionId, String sectionName, long updateTs) {
        this.id = id;
        this.comicName = comicName;
        this.sectionCount = sectionCount;
        this.latestSectionId = latestSectionId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.updateTs = updateTs;
    }

    public SGuessWhatYouChasing(String id, String comicName, int sectionCount, String latestSectionId, String sectionId, String sectionName, long updateTs, long maxTs) {
        this.id = id;
        this.comicName = comicName;
        this.sectionCount = sectionCount;
        this.latestSectionId = latestSectionId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.updateTs = updateTs;
        this.maxTs = maxTs;
    }

    public SGuessWhatYouChasing(String id, String comicName, int sectionCount, String latestSectionId, String sectionId, String sectionName, long updateTs, long maxTs, String coverUrl) {
        this.id = id;
        this.comicName = comicName;
        this.sectionCount = sectionCount;
        this.latestSectionId = latestSectionId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.updateTs = updateTs;
        this.maxTs = maxTs;
        this.coverUrl = coverUrl;
    }

    /**
     * sPicId passed as null is stored as null and later makes writeTo omit tag 9.
     */
    public SGuessWhatYouChasing(String id, String comicName, int sectionCount, String latestSectionId, String sectionId, String sectionName, long updateTs, long maxTs, String coverUrl, String sPicId) {
        this.id = id;
        this.comicName = comicName;
        this.sectionCount = sectionCount;
        this.latestSectionId = latestSectionId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.updateTs = updateTs;
        this.maxTs = maxTs;
        this.coverUrl = coverUrl;
        this.sPicId = sPicId;
    }

    public SGuessWhatYouChasing(String id, String comicName, int sectionCount, String latestSectionId, String sectionId, String sectionName, long updateTs, long maxTs, String coverUrl, String sPicId, int iOffset) {
        this.id = id;
        this.comicName = comicName;
        this.sectionCount = sectionCount;
        this.latestSectionId = latestSectionId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.updateTs = updateTs;
        this.maxTs = maxTs;
        this.coverUrl = coverUrl;
        this.sPicId = sPicId;
        this.iOffset = iOffset;
    }

    public SGuessWhatYouChasing(String id, String comicName, int sectionCount, String latestSectionId, String sectionId, String sectionName, long updateTs, long maxTs, String coverUrl, String sPicId, int iOffset, int type) {
        this.id = id;
        this.comicName = comicName;
        this.sectionCount = sectionCount;
        this.latestSectionId = latestSectionId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.updateTs = updateTs;
        this.maxTs = maxTs;
        this.coverUrl = coverUrl;
        this.sPicId = sPicId;
        this.iOffset = iOffset;
        this.type = type;
    }

    /**
     * video_detail_url passed as null here causes tag 12 to be skipped on write.
     */
    public SGuessWhatYouChasing(String id, String comicName, int sectionCount, String latestSectionId, String sectionId, String sectionName, long updateTs, long maxTs, String coverUrl, String sPicId, int iOffset, int type, String video_detail_url) {
        this.id = id;
        this.comicName = comicName;
        this.sectionCount = sectionCount;
        this.latestSectionId = latestSectionId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.updateTs = updateTs;
        this.maxTs = maxTs;
        this.coverUrl = coverUrl;
        this.sPicId = sPicId;
        this.iOffset = iOffset;
        this.type = type;
        this.video_detail_url = video_detail_url;
    }

    /**
     * Only this full overload can set report_feed_type; every shorter overload leaves it at 3.
     */
    public SGuessWhatYouChasing(String id, String comicName, int sectionCount, String latestSectionId, String sectionId, String sectionName, long updateTs, long maxTs, String coverUrl, String sPicId, int iOffset, int type, String video_detail_url, int report_feed_type) {
        this.id = id;
        this.comicName = comicName;
        this.sectionCount = sectionCount;
        this.latestSectionId = latestSectionId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.updateTs = updateTs;
        this.maxTs = maxTs;
        this.coverUrl = coverUrl;
        this.sPicId = sPicId;
        this.iOffset = iOffset;
        this.type = type;
        this.video_detail_url = video_detail_url;
        this.report_feed_type = report_feed_type;
    }

    /**
     * Tags are read in the same ascending order that writeTo uses. The numeric fields fall back to
     * their current values, while the string fields get no fallback.
     */
    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        // Unlike the numeric reads, a missing tag 0 does not keep the earlier "": id receives
        // whatever readString returns for an absent optional tag.
        this.id = jceInputStream.readString(0, false);
        this.comicName = jceInputStream.readString(1, false);
        // On a fresh instance, a missing tag 2 leaves sectionCount at 0 because the current value
        // is passed in as the default.
        this.sectionCount = jceInputStream.read(this.sectionCount, 2, false);
        this.latestSectionId = jceInputStream.readString(3, false);
        this.sectionId = jceInputStream.readString(4, false);
        this.sectionName = jceInputStream.readString(5, false);
        this.updateTs = jceInputStream.read(this.updateTs, 6, false);
        this.maxTs = jceInputStream.read(this.maxTs, 7, false);
        this.coverUrl = jceInputStream.readString(8, false);
        this.sPicId = jceInputStream.readString(9, false);
        this.iOffset = jceInputStream.read(this.iOffset, 10, false);
        this.type = jceInputStream.read(this.type, 11, false);
        this.video_detail_url = jceInputStream.readString(12, false);
        // Tag 13 falls back to the current report_feed_type, which is 3 on a new instance.
        this.report_feed_type = jceInputStream.read(this.report_feed_type, 13, false);
    }

    static {
        cache_report_feed_type = 0;
    }
}
