/*
 * Describes a post to publish as a JCE struct at tags 0 to 16: a session, title and text, lists of
 * photo, video, audio and cover descriptors, tag strings, related originals, and int and long
 * values. writeTo emits the tags in ascending order, skipping object fields that are null and
 * always writing the numeric ones. readFrom requests the same tags in the same order and treats
 * every one as optional. For struct and list tags it passes the static cache objects to the stream
 * as type templates. The telescoping constructors each fill a leading run of fields in tag order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class PublishReq extends JceStruct {
    /**
     * These static templates are shared by every instance. readFrom only passes them to the input
     * stream so that it knows which struct or element type to decode for a tag, and nothing here
     * writes them out.
     */
    static SExtInfo cache_extInfo = null;
    static ArrayList<SAudioDesc> cache_audioList = null;
    static ArrayList<SCoverDesc> cache_coverList = null;
    /**
     * cache_session is built in its declaration. The others are assigned in the static block
     * below, which must stay after these declarations: static initializers run in text order, and
     * a block placed earlier would have its values reset to null by these initializers.
     */
    static SUinSession cache_session = new SUinSession();
    static ArrayList<SPhotoDesc> cache_photoList = null;
    static ArrayList<String> cache_relatedOriginals = null;
    static ArrayList<String> cache_tagList = null;
    static ArrayList<SVideoDesc> cache_videoList = null;
    private static final long serialVersionUID = 0;
    public int applyHot = 0;
    /**
     * Lists, session and extInfo default to null and strings to "". A default-constructed request
     * therefore encodes only tags 1, 2, 5, 6, 7, 9, 10, 13 and 14.
     */
    public ArrayList<SAudioDesc> audioList = null;
    public String content = "";
    public ArrayList<SCoverDesc> coverList = null;
    public int dataType = 0;
    public SExtInfo extInfo = null;
    public int needPostContent = 0;
    public ArrayList<SPhotoDesc> photoList = null;
    public int postCategory = 0;
    public int postType = 0;
    public String rawHtml = "";
    public ArrayList<String> relatedOriginals = null;
    public long serialId = 0;
    /**
     * session starts as null even though a template exists for it, so tag 0 is sent only after a
     * caller sets a session.
     */
    public SUinSession session = null;
    public ArrayList<String> tagList = null;
    public String title = "";
    public ArrayList<SVideoDesc> videoList = null;

    static {
        // Each list template holds exactly one element because the decoder takes the item type
        // from the first element. Tag 3 decodes SPhotoDesc items and tag 8 decodes strings. An
        // empty template would give it no element type.
        cache_photoList = new ArrayList<>();
        cache_photoList.add(new SPhotoDesc());
        cache_videoList = new ArrayList<>();
        cache_videoList.add(new SVideoDesc());
        cache_tagList = new ArrayList<>();
        cache_tagList.add("");
        cache_extInfo = new SExtInfo();
        cache_audioList = new ArrayList<>();
        cache_audioList.add(new SAudioDesc());
        cache_relatedOriginals = new ArrayList<>();
        cache_relatedOriginals.add("");
        cache_coverList = new ArrayList<>();
        cache_coverList.add(new SCoverDesc());
    }

    /**
     * Every field keeps its declared default. readFrom later assigns all 17 fields, including
     * those whose tags are absent.
     */
    public PublishReq() {
    }

    /**
     * Each longer constructor adds the next field in tag order, so the form with n arguments sets
     * the first n of the 17 fields. For example, the three-argument form sets session, title and
     * content and leaves photoList onward null or 0.
     */
    public PublishReq(SUinSession session) {
        this.session = session;
    }

    public PublishReq(SUinSession session, String title) {
        this.session = session;
        this.title = title;
    }

    public PublishReq(SUinSession session, String title, String content) {
        this.session = session;
        this.title = title;
        this.content = content;
    }

    public PublishReq(SUinSession session, String title, String content, ArrayList<SPhotoDesc> photoList) {
        this.session = session;
        this.title = title;
        this.content = content;
        // Lists are stored by reference, not copied, so later changes a caller makes to the passed
        // list show up in the next writeTo.
        this.photoList = photoList;
    }

    public PublishReq(SUinSession session, String title, String content, ArrayList<SPhotoDesc> photoList, ArrayList<SVideoDesc> videoList) {
        this.session = session;
        this.title = title;
        this.content = content;
        this.photoList = photoList;
        this.videoList = videoList;
    }

    public PublishReq(SUinSession session, String title, String content, ArrayList<SPhotoDesc> photoList, ArrayList<SVideoDesc> videoList, int dataType) {
        this.session = session;
        this.title = title;
        this.content = content;
        this.photoList = photoList;
        this.videoList = videoList;
        this.dataType = dataType;
    }

    public PublishReq(SUinSession session, String title, String content, ArrayList<SPhotoDesc> photoList, ArrayList<SVideoDesc> videoList, int dataType, int postType) {
        this.session = session;
        this.title = title;
        this.content = content;
        this.photoList = photoList;
        this.videoList = videoList;
        this.dataType = dataType;
        this.postType = postType;
    }

    public PublishReq(SUinSession session, String title, String content, ArrayList<SPhotoDesc> photoList, ArrayList<SVideoDesc> videoList, int dataType, int postType, int postCategory) {
        this.session = session;
        this.title = title;
        this.content = content;
        this.photoList = photoList;
        this.videoList = videoList;
        this.dataType = dataType;
        this.postType = postType;
        this.postCategory = postCategory;
    }

    public PublishReq(SUinSession session, String title, String content, ArrayList<SPhotoDesc> photoList, ArrayList<SVideoDesc> videoList, int dataType, int postType, int postCategory, ArrayList<String> tagList) {
        this.session = session;
        this.title = title;
        this.content = content;
        this.photoList = photoList;
        this.videoList = videoList;
        this.dataType = dataType;
        this.postType = postType;
        this.postCategory = postCategory;
        this.tagList = tagList;
    }

    public PublishReq(SUinSession session, String title, String content, ArrayList<SPhotoDesc> photoList, ArrayList<SVideoDesc> videoList, int dataType, int postType, int postCategory, ArrayList<String> tagList, long serialId) {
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
    }

    public PublishReq(SUinSession session, String title, String content, ArrayList<SPhotoDesc> photoList, ArrayList<SVideoDesc> videoList, int dataType, int postType, int postCategory, ArrayList<String> tagList, long serialId, int applyHot) {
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
    }

    public PublishReq(SUinSession session, String title, String content, ArrayList<SPhotoDesc> photoList, ArrayList<SVideoDesc> videoList, int dataType, int postType, int postCategory, ArrayList<String> tagList, long serialId, int applyHot, SExtInfo extInfo) {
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
    }

    public PublishReq(SUinSession session, String title, String content, ArrayList<SPhotoDesc> photoList, ArrayList<SVideoDesc> videoList, int dataType, int postType, int postCategory, ArrayList<String> tagList, long serialId, int applyHot, SExtInfo extInfo, ArrayList<SAudioDesc> audioList) {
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
    }

    public PublishReq(SUinSession session, String title, String content, ArrayList<SPhotoDesc> photoList, ArrayList<SVideoDesc> videoList, int dataType, int postType, int postCategory, ArrayList<String> tagList, long serialId, int applyHot, SExtInfo extInfo, ArrayList<SAudioDesc> audioList, String rawHtml) {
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
    }

    public PublishReq(SUinSession session, String title, String content, ArrayList<SPhotoDesc> photoList, ArrayList<SVideoDesc> videoList, int dataType, int postType, int postCategory, ArrayList<String> tagList, long serialId, int applyHot, SExtInfo extInfo, ArrayList<SAudioDesc> audioList, String rawHtml, int needPostContent) {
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
    }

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
     * The full form sets all 17 fields. A null object argument removes that tag from writeTo's
     * output instead of sending an empty value.
     */
    public PublishReq(SUinSession session, String title, String content, ArrayList<SPhotoDesc> photoList, ArrayList<SVideoDesc> videoList, int dataType, int postType, int postCategory, ArrayList<String> tagList, long serialId, int applyHot, SExtInfo extInfo, ArrayList<SAudioDesc> audioList, String rawHtml, int needPostContent, ArrayList<String> relatedOriginals, ArrayList<SCoverDesc> coverList) {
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
        this.coverList = coverList;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Object fields are written only when non-null, so an absent tag on the wire means the
        // field was null at the sender.
        if (this.session != null) {
            out.write(this.session, 0);
        }
        // title, content and rawHtml default to "", so they are encoded unless set to null
        // explicitly.
        if (this.title != null) {
            out.write(this.title, 1);
        }
        if (this.content != null) {
            out.write(this.content, 2);
        }
        if (this.photoList != null) {
            // A non-empty or empty list both produce the tag. An empty list is sent with no items,
            // which differs from a null list whose tag is omitted.
            out.write(this.photoList, 3);
        }
        if (this.videoList != null) {
            out.write(this.videoList, 4);
        }
        // The int and long fields have no null state, so tags 5, 6, 7, 9, 10 and 14 are written on
        // every call, including when they hold 0.
        out.write(this.dataType, 5);
        out.write(this.postType, 6);
        out.write(this.postCategory, 7);
        if (this.tagList != null) {
            out.write(this.tagList, 8);
        }
        // serialId is the only long field, encoded at tag 9 between the tag list and applyHot.
        out.write(this.serialId, 9);
        out.write(this.applyHot, 10);
        if (this.extInfo != null) {
            // extInfo is a nested struct and is written as a whole at tag 11 only when present.
            out.write(this.extInfo, 11);
        }
        if (this.audioList != null) {
            out.write(this.audioList, 12);
        }
        if (this.rawHtml != null) {
            out.write(this.rawHtml, 13);
        }
        out.write(this.needPostContent, 14);
        if (this.relatedOriginals != null) {
            out.write(this.relatedOriginals, 15);
        }
        if (this.coverList != null) {
            // Tag 16 is the highest in use. A field added later needs the next tag in both methods
            // so that the ascending order holds.
            out.write(this.coverList, 16);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Every read here is optional. An absent struct, list or string tag sets the field to
        // null, so title, content and rawHtml can become null rather than "". An absent numeric
        // tag keeps the field's current value.
        this.session = (SUinSession) in.read(cache_session, 0, false);
        this.title = in.readString(1, false);
        this.content = in.readString(2, false);
        // The raw ArrayList casts are unchecked. The items' runtime type comes from the template's
        // single element, such as SVideoDesc for tag 4 on the next line.
        this.photoList = (ArrayList) in.read((Object) cache_photoList, 3, false);
        this.videoList = (ArrayList) in.read((Object) cache_videoList, 4, false);
        // Tags are requested in the same ascending order writeTo uses, because the stream only
        // moves forward. A read for a lower tag placed after a higher one would find the lower tag
        // already passed.
        this.dataType = in.read(this.dataType, 5, false);
        this.postType = in.read(this.postType, 6, false);
        this.postCategory = in.read(this.postCategory, 7, false);
        // The string-list template yields a list of strings for tag 8 and again for
        // relatedOriginals at tag 15.
        this.tagList = (ArrayList) in.read((Object) cache_tagList, 8, false);
        this.serialId = in.read(this.serialId, 9, false);
        this.applyHot = in.read(this.applyHot, 10, false);
        // extInfo decodes to a struct of the template's type, or to null when tag 11 is missing.
        this.extInfo = (SExtInfo) in.read(cache_extInfo, 11, false);
        this.audioList = (ArrayList) in.read((Object) cache_audioList, 12, false);
        this.rawHtml = in.readString(13, false);
        this.needPostContent = in.read(this.needPostContent, 14, false);
        this.relatedOriginals = (ArrayList) in.read((Object) cache_relatedOriginals, 15, false);
        // Streams that stop before tag 16 leave coverList null, so callers must handle a null list
        // as well as an empty one.
        this.coverList = (ArrayList) in.read((Object) cache_coverList, 16, false);
    }
}
