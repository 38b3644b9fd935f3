/*
 * Full publish request as one JCE struct with sixteen fields on tags 0 to 15: a session, title,
 * body text, photo, video and audio lists, five int fields, a tag list, a long serialId, extension
 * info, raw HTML and a string list of related originals. writeTo emits them in ascending tag order
 * and skips any null object or string. readFrom decodes the same tags into the fields, taking
 * nested struct and list element types from the static cache_ templates.
 */
package com.tencent.dorlevel.wns.protocols.publish;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SAudioDesc;
import com.tencent.dorlevel.wns.protocols.community.SExtInfo;
import com.tencent.dorlevel.wns.protocols.community.SPhotoDesc;
import com.tencent.dorlevel.wns.protocols.community.SUinSession;
import com.tencent.dorlevel.wns.protocols.community.SVideoDesc;

import java.util.ArrayList;

public final class PublishReq extends JceStruct {
    /**
     * After the static block runs, each list template below holds one element; that element, not
     * the list, tells the reader what to decode for every item.
     */
    static ArrayList<SAudioDesc> cache_audioList = new ArrayList<>();
    static ArrayList<SPhotoDesc> cache_photoList = new ArrayList<>();
    /**
     * String lists use an empty string as their single element, so their items decode as strings.
     */
    static ArrayList<String> cache_relatedOriginals = new ArrayList<>();
    static ArrayList<SVideoDesc> cache_videoList = new ArrayList<>();
    static SExtInfo cache_extInfo = new SExtInfo();
    static SUinSession cache_session = new SUinSession();
    static ArrayList<String> cache_tagList = new ArrayList<>();
    /**
     * Fields are declared in a different order from their tags; the wire layout is fixed by the
     * tag numbers in writeTo and readFrom, not by declaration order.
     */
    public ArrayList<SAudioDesc> audioList = null;
    public int dataType = 0;
    public int postCategory = 0;
    public int postType = 0;
    public ArrayList<SPhotoDesc> photoList = null;
    public ArrayList<String> relatedOriginals = null;
    public SExtInfo extInfo = null;
    public int needPostContent = 0;
    public long serialId = 0;
    public SUinSession session = null;
    public String title = "";
    public ArrayList<String> tagList = null;
    public String content = "";
    public String rawHtml = "";
    public ArrayList<SVideoDesc> videoList = null;
    public int applyHot = 0;

    public PublishReq() {
    }

    /**
     * Takes its arguments in tag order, and every reference is stored as given rather than copied.
     */
    public PublishReq(SUinSession session, String title, String content, ArrayList<SPhotoDesc> photoList, ArrayList<SVideoDesc> videoList, int dataType, int postType, int postCategory, ArrayList<String> tagList, long serialId, int applyHot, SExtInfo extInfo, ArrayList<SAudioDesc> audioList, String rawHtml, int needPostContent, ArrayList<String> relatedOriginals) {
        this.session = session;
        this.title = title;
        this.content = content;
        this.photoList = photoList;
        this.videoList = videoList;
        this.dataType = dataType;
        this.postType = postType;
        this.postCategory = postCategory;
        this.tagList = tagList;
        this.serialId = serialId;
        this.applyHot = applyHot;
        this.extInfo = extInfo;
        this.audioList = audioList;
        this.rawHtml = rawHtml;
        this.needPostContent = needPostContent;
        this.relatedOriginals = relatedOriginals;
    }

    /**
     * The primitive fields on tags 5, 6, 7, 9, 10 and 14 are always written, even when they are 0;
     * only the reference fields are guarded by null checks.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.session != null) {
            jceOutputStream.write(this.session, 0);
        }
        if (this.title != null) {
            jceOutputStream.write(this.title, 1);
        }
        if (this.content != null) {
            jceOutputStream.write(this.content, 2);
        }
        if (this.photoList != null) {
            jceOutputStream.write(this.photoList, 3);
        }
        if (this.videoList != null) {
            jceOutputStream.write(this.videoList, 4);
        }
        jceOutputStream.write(this.dataType, 5);
        jceOutputStream.write(this.postType, 6);
        jceOutputStream.write(this.postCategory, 7);
        if (this.tagList != null) {
            jceOutputStream.write(this.tagList, 8);
        }
        // serialId is the only long in this request, and writing it through the long overload
        // keeps its full 64-bit range.
        jceOutputStream.write(this.serialId, 9);
        jceOutputStream.write(this.applyHot, 10);
        if (this.extInfo != null) {
            jceOutputStream.write(this.extInfo, 11);
        }
        if (this.audioList != null) {
            jceOutputStream.write(this.audioList, 12);
        }
        if (this.rawHtml != null) {
            jceOutputStream.write(this.rawHtml, 13);
        }
        jceOutputStream.write(this.needPostContent, 14);
        if (this.relatedOriginals != null) {
            jceOutputStream.write(this.relatedOriginals, 15);
        }
    }

    /**
     * Reads use the same tag numbers as writeTo, so changing a tag on one side only makes that
     * field decode from the wrong tag or go missing.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.session = (SUinSession) jceInputStream.read(cache_session, 0, false);
        this.title = jceInputStream.readString(1, false);
        this.content = jceInputStream.readString(2, false);
        this.photoList = (ArrayList) jceInputStream.read(cache_photoList, 3, false);
        this.videoList = (ArrayList) jceInputStream.read(cache_videoList, 4, false);
        this.dataType = jceInputStream.read(this.dataType, 5, false);
        this.postType = jceInputStream.read(this.postType, 6, false);
        this.postCategory = jceInputStream.read(this.postCategory, 7, false);
        this.tagList = (ArrayList) jceInputStream.read(cache_tagList, 8, false);
        this.serialId = jceInputStream.read(this.serialId, 9, false);
        this.applyHot = jceInputStream.read(this.applyHot, 10, false);
        this.extInfo = (SExtInfo) jceInputStream.read(cache_extInfo, 11, false);
        this.audioList = (ArrayList) jceInputStream.read(cache_audioList, 12, false);
        this.rawHtml = jceInputStream.readString(13, false);
        this.needPostContent = jceInputStream.read(this.needPostContent, 14, false);
        this.relatedOriginals = (ArrayList) jceInputStream.read(cache_relatedOriginals, 15, false);
    }

    static {
        // Seeds each list template with a single default element; the session and extInfo
        // templates need no seeding because they are single structs.
        cache_photoList.add(new SPhotoDesc());
        cache_videoList.add(new SVideoDesc());
        cache_tagList.add("");
        cache_audioList.add(new SAudioDesc());
        cache_relatedOriginals.add("");
    }
}
