/*
 * Holds one video's metadata as a JCE struct. It covers URLs, size, duration, dimensions, cover
 * data, flags, a definition list, two crop structs and a list of stream items, each bound to a
 * fixed tag from 0 to 18. writeTo emits the fields in ascending tag order and leaves out only
 * reference fields that are null. readFrom reads the same tags back in the same order, with none
 * required. The static cache_ fields are shared by every instance and are handed to the reader as
 * type templates for the list and struct tags. Constructor parameters follow tag order, so each
 * constructor fills a leading run of tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * video desc object
 */
public final class SVideoDesc extends JceStruct {
    /**
     * Fixed at 0, so Java serialization sees every build of this class as having the same version.
     */
    private static final long serialVersionUID = 0;
    /**
     * Template for tag 12. readFrom passes this rather than vecDefinitions, because that field
     * starts out null and so could not show the reader which type to build.
     */
    static ArrayList<Integer> cache_vecDefinitions = new ArrayList();
    /**
     * Template for tag 16, shared by every instance; tag 17 has its own separate template on the
     * next line.
     */
    static SWaterfall cache_coverCrop = new SWaterfall();
    static SWaterfall cache_coverCropVas = new SWaterfall();
    /**
     * Template for tag 18, shared by every instance; the static block below gives it its one
     * sample item.
     */
    static ArrayList<SVideoStreamItem> cache_videoStreamList = new ArrayList();
    /**
     * Like the other list and struct fields, this starts null, and while it is null tag 16 is left
     * out of the output.
     */
    public SWaterfall coverCrop = null;
    public SWaterfall coverCropVas = null;
    /**
     * The strings start empty rather than null, so even a fresh object writes tags 0, 1, 2, 9, 13
     * and 14.
     */
    public String coverUrl = "";
    public int coverUrlHeigth = 0;
    public int coverUrlWidth = 0;
    /**
     * Goes out as a short under tag 15 on every write, even when it is 0.
     */
    public short downloadable = 0;
    public String downloadUrl = "";
    public long duration = 0;
    public String fileId = "";
    public String hdVideoUrl = "";
    public int isOriginal = 0;
    /**
     * The only field with a nonzero start value. readFrom passes the current value as the
     * fallback, so on a fresh object an absent tag 7 leaves this at 1.
     */
    public int player = 1;
    public long size = 0;
    public String tencentVideoId = "";
    public ArrayList<SVideoStreamItem> videoStreamList = null;
    public String videoUrl = "";
    public ArrayList<Integer> vecDefinitions = null;
    public int videoHeight = 0;
    public int videoWidth = 0;

    // Sample elements that tell the reader the element type of each list.
    static {
        cache_vecDefinitions.add(0);
        cache_videoStreamList.add(new SVideoStreamItem());
    }

    /**
     * Sets only tag 0. The other strings stay empty and are still written, the numbers keep their
     * start values (player stays 1), and the null lists and structs are left out by writeTo.
     */
    public SVideoDesc(String fileId) {
        this.fileId = fileId;
    }

    /**
     * Fields a constructor does not take keep their start values; here coverUrl stays empty and is
     * still written under tag 2.
     */
    public SVideoDesc(String fileId, String videoUrl) {
        this.fileId = fileId;
        this.videoUrl = videoUrl;
    }

    /**
     * With tags 0 to 2 set, the rest of the output is empty strings and zeros, except player,
     * which is 1.
     */
    public SVideoDesc(String fileId, String videoUrl, String coverUrl) {
        this.fileId = fileId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
    }

    /**
     * duration is written as a long under tag 3; no unit or range is checked here.
     */
    public SVideoDesc(String fileId, String videoUrl, String coverUrl, long duration) {
        this.fileId = fileId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
    }

    /**
     * size is stored as given under tag 4; a negative value is not rejected.
     */
    public SVideoDesc(String fileId, String videoUrl, String coverUrl, long duration, long size) {
        this.fileId = fileId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.size = size;
    }

    /**
     * Sets the width without the height, so videoHeight stays 0 and both are still written.
     */
    public SVideoDesc(String fileId, String videoUrl, String coverUrl, long duration, long size, int videoWidth) {
        this.fileId = fileId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.size = size;
        this.videoWidth = videoWidth;
    }

    public SVideoDesc(String fileId, String videoUrl, String coverUrl, long duration, long size, int videoWidth, int videoHeight) {
        this.fileId = fileId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.size = size;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    /**
     * Passing player here replaces its start value of 1, even when the value passed is 0.
     */
    public SVideoDesc(String fileId, String videoUrl, String coverUrl, long duration, long size, int videoWidth, int videoHeight, int player) {
        this.fileId = fileId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.size = size;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.player = player;
    }

    /**
     * isOriginal is written as an int under tag 8, and any value is accepted.
     */
    public SVideoDesc(String fileId, String videoUrl, String coverUrl, long duration, long size, int videoWidth, int videoHeight, int player, int isOriginal) {
        this.fileId = fileId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.size = size;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.player = player;
        this.isOriginal = isOriginal;
    }

    /**
     * tencentVideoId may be passed as null, which drops tag 9 from the output.
     */
    public SVideoDesc(String fileId, String videoUrl, String coverUrl, long duration, long size, int videoWidth, int videoHeight, int player, int isOriginal, String tencentVideoId) {
        this.fileId = fileId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.size = size;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.player = player;
        this.isOriginal = isOriginal;
        this.tencentVideoId = tencentVideoId;
    }

    /**
     * Sets coverUrlWidth but not coverUrlHeigth, which stays 0 and is still written under tag 11.
     */
    public SVideoDesc(String fileId, String videoUrl, String coverUrl, long duration, long size, int videoWidth, int videoHeight, int player, int isOriginal, String tencentVideoId, int coverUrlWidth) {
        this.fileId = fileId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.size = size;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.player = player;
        this.isOriginal = isOriginal;
        this.tencentVideoId = tencentVideoId;
        this.coverUrlWidth = coverUrlWidth;
    }

    /**
     * Covers tags 0 to 11; each longer constructor after this adds one of tags 12 to 18.
     */
    public SVideoDesc(String fileId, String videoUrl, String coverUrl, long duration, long size, int videoWidth, int videoHeight, int player, int isOriginal, String tencentVideoId, int coverUrlWidth, int coverUrlHeigth) {
        this.fileId = fileId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.size = size;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.player = player;
        this.isOriginal = isOriginal;
        this.tencentVideoId = tencentVideoId;
        this.coverUrlWidth = coverUrlWidth;
        this.coverUrlHeigth = coverUrlHeigth;
    }

    /**
     * The list is kept by reference, so later changes to the caller's list show up in what writeTo
     * emits; passing null drops tag 12.
     */
    public SVideoDesc(String fileId, String videoUrl, String coverUrl, long duration, long size, int videoWidth, int videoHeight, int player, int isOriginal, String tencentVideoId, int coverUrlWidth, int coverUrlHeigth, ArrayList<Integer> vecDefinitions) {
        this.fileId = fileId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.size = size;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.player = player;
        this.isOriginal = isOriginal;
        this.tencentVideoId = tencentVideoId;
        this.coverUrlWidth = coverUrlWidth;
        this.coverUrlHeigth = coverUrlHeigth;
        this.vecDefinitions = vecDefinitions;
    }

    /**
     * hdVideoUrl goes to tag 13; passing null drops that tag.
     */
    public SVideoDesc(String fileId, String videoUrl, String coverUrl, long duration, long size, int videoWidth, int videoHeight, int player, int isOriginal, String tencentVideoId, int coverUrlWidth, int coverUrlHeigth, ArrayList<Integer> vecDefinitions, String hdVideoUrl) {
        this.fileId = fileId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.size = size;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.player = player;
        this.isOriginal = isOriginal;
        this.tencentVideoId = tencentVideoId;
        this.coverUrlWidth = coverUrlWidth;
        this.coverUrlHeigth = coverUrlHeigth;
        this.vecDefinitions = vecDefinitions;
        this.hdVideoUrl = hdVideoUrl;
    }

    /**
     * downloadUrl goes to tag 14; downloadable is not taken here and stays 0.
     */
    public SVideoDesc(String fileId, String videoUrl, String coverUrl, long duration, long size, int videoWidth, int videoHeight, int player, int isOriginal, String tencentVideoId, int coverUrlWidth, int coverUrlHeigth, ArrayList<Integer> vecDefinitions, String hdVideoUrl, String downloadUrl) {
        this.fileId = fileId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.size = size;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.player = player;
        this.isOriginal = isOriginal;
        this.tencentVideoId = tencentVideoId;
        this.coverUrlWidth = coverUrlWidth;
        this.coverUrlHeigth = coverUrlHeigth;
        this.vecDefinitions = vecDefinitions;
        this.hdVideoUrl = hdVideoUrl;
        this.downloadUrl = downloadUrl;
    }

    /**
     * downloadable is a short, so a caller passing an int value, even a literal, needs a cast.
     */
    public SVideoDesc(String fileId, String videoUrl, String coverUrl, long duration, long size, int videoWidth, int videoHeight, int player, int isOriginal, String tencentVideoId, int coverUrlWidth, int coverUrlHeigth, ArrayList<Integer> vecDefinitions, String hdVideoUrl, String downloadUrl, short downloadable) {
        this.fileId = fileId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.size = size;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.player = player;
        this.isOriginal = isOriginal;
        this.tencentVideoId = tencentVideoId;
        this.coverUrlWidth = coverUrlWidth;
        this.coverUrlHeigth = coverUrlHeigth;
        this.vecDefinitions = vecDefinitions;
        this.hdVideoUrl = hdVideoUrl;
        this.downloadUrl = downloadUrl;
        this.downloadable = downloadable;
    }

    /**
     * coverCrop is stored by reference and written as a nested struct under tag 16.
     */
    public SVideoDesc(String fileId, String videoUrl, String coverUrl, long duration, long size, int videoWidth, int videoHeight, int player, int isOriginal, String tencentVideoId, int coverUrlWidth, int coverUrlHeigth, ArrayList<Integer> vecDefinitions, String hdVideoUrl, String downloadUrl, short downloadable, SWaterfall coverCrop) {
        this.fileId = fileId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.size = size;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.player = player;
        this.isOriginal = isOriginal;
        this.tencentVideoId = tencentVideoId;
        this.coverUrlWidth = coverUrlWidth;
        this.coverUrlHeigth = coverUrlHeigth;
        this.vecDefinitions = vecDefinitions;
        this.hdVideoUrl = hdVideoUrl;
        this.downloadUrl = downloadUrl;
        this.downloadable = downloadable;
        this.coverCrop = coverCrop;
    }

    /**
     * Either crop may be null on its own; each null one drops only its own tag, 16 or 17.
     */
    public SVideoDesc(String fileId, String videoUrl, String coverUrl, long duration, long size, int videoWidth, int videoHeight, int player, int isOriginal, String tencentVideoId, int coverUrlWidth, int coverUrlHeigth, ArrayList<Integer> vecDefinitions, String hdVideoUrl, String downloadUrl, short downloadable, SWaterfall coverCrop, SWaterfall coverCropVas) {
        this.fileId = fileId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.size = size;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.player = player;
        this.isOriginal = isOriginal;
        this.tencentVideoId = tencentVideoId;
        this.coverUrlWidth = coverUrlWidth;
        this.coverUrlHeigth = coverUrlHeigth;
        this.vecDefinitions = vecDefinitions;
        this.hdVideoUrl = hdVideoUrl;
        this.downloadUrl = downloadUrl;
        this.downloadable = downloadable;
        this.coverCrop = coverCrop;
        this.coverCropVas = coverCropVas;
    }

    /**
     * Sets all 19 tagged fields; videoStreamList is kept by reference, like vecDefinitions.
     */
    public SVideoDesc(String fileId, String videoUrl, String coverUrl, long duration, long size, int videoWidth, int videoHeight, int player, int isOriginal, String tencentVideoId, int coverUrlWidth, int coverUrlHeigth, ArrayList<Integer> vecDefinitions, String hdVideoUrl, String downloadUrl, short downloadable, SWaterfall coverCrop, SWaterfall coverCropVas, ArrayList<SVideoStreamItem> videoStreamList) {
        this.fileId = fileId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.size = size;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.player = player;
        this.isOriginal = isOriginal;
        this.tencentVideoId = tencentVideoId;
        this.coverUrlWidth = coverUrlWidth;
        this.coverUrlHeigth = coverUrlHeigth;
        this.vecDefinitions = vecDefinitions;
        this.hdVideoUrl = hdVideoUrl;
        this.downloadUrl = downloadUrl;
        this.downloadable = downloadable;
        this.coverCrop = coverCrop;
        this.coverCropVas = coverCropVas;
        this.videoStreamList = videoStreamList;
    }

    /**
     * Leaves every field at its start value, so writeTo emits tags 0 to 11 and 13 to 15 only.
     * SVideoList's static block builds its sample element this way.
     */
    public SVideoDesc() {
    }

    /**
     * Reference fields are written only when non-null, so a reader sees a missing tag rather than
     * a null. Tags must stay unique and match the ones used in readFrom; a new field needs a new
     * tag number in both methods.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        if (this.fileId != null) {
            out.write(this.fileId, 0);
        }
        if (this.videoUrl != null) {
            out.write(this.videoUrl, 1);
        }
        if (this.coverUrl != null) {
            out.write(this.coverUrl, 2);
        }
        // Numeric fields get no null check and are written even at 0; for example, a default
        // object still writes duration 0 under tag 3.
        out.write(this.duration, 3);
        out.write(this.size, 4);
        out.write(this.videoWidth, 5);
        out.write(this.videoHeight, 6);
        out.write(this.player, 7);
        out.write(this.isOriginal, 8);
        if (this.tencentVideoId != null) {
            out.write(this.tencentVideoId, 9);
        }
        out.write(this.coverUrlWidth, 10);
        out.write(this.coverUrlHeigth, 11);
        // An empty but non-null list is still written under tag 12; only a null list is left out.
        if (this.vecDefinitions != null) {
            out.write(this.vecDefinitions, 12);
        }
        if (this.hdVideoUrl != null) {
            out.write(this.hdVideoUrl, 13);
        }
        if (this.downloadUrl != null) {
            out.write(this.downloadUrl, 14);
        }
        out.write(this.downloadable, 15);
        if (this.coverCrop != null) {
            out.write(this.coverCrop, 16);
        }
        if (this.coverCropVas != null) {
            out.write(this.coverCropVas, 17);
        }
        if (this.videoStreamList != null) {
            out.write(this.videoStreamList, 18);
        }
    }

    /**
     * For numeric tags the field's current value is passed as the fallback, so an absent tag
     * leaves that field unchanged. String, list and struct fields are always reassigned from the
     * reader's result.
     */
    @Override
    public void readFrom(JceInputStream in) {
        // readString takes no fallback, so when tag 0 is absent the field's previous string is not
        // kept.
        this.fileId = in.readString(0, false);
        this.videoUrl = in.readString(1, false);
        this.coverUrl = in.readString(2, false);
        this.duration = in.read(this.duration, 3, false);
        this.size = in.read(this.size, 4, false);
        this.videoWidth = in.read(this.videoWidth, 5, false);
        this.videoHeight = in.read(this.videoHeight, 6, false);
        this.player = in.read(this.player, 7, false);
        this.isOriginal = in.read(this.isOriginal, 8, false);
        this.tencentVideoId = in.readString(9, false);
        this.coverUrlWidth = in.read(this.coverUrlWidth, 10, false);
        this.coverUrlHeigth = in.read(this.coverUrlHeigth, 11, false);
        // The result is cast to a raw ArrayList, so its element type is not checked at this line.
        this.vecDefinitions = (ArrayList) in.read((Object) cache_vecDefinitions, 12, false);
        this.hdVideoUrl = in.readString(13, false);
        this.downloadUrl = in.readString(14, false);
        this.downloadable = in.read(this.downloadable, 15, false);
        // The shared cache_coverCrop is passed in only to mark tag 16 as an SWaterfall.
        this.coverCrop = (SWaterfall) in.read(cache_coverCrop, 16, false);
        this.coverCropVas = (SWaterfall) in.read(cache_coverCropVas, 17, false);
        this.videoStreamList = (ArrayList) in.read((Object) cache_videoStreamList, 18, false);
    }
}
