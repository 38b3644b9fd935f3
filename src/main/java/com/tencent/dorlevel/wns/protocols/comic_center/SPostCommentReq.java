/*
 * Encodes and decodes a twelve-field JCE struct with tags 0 to 11. The fields are the strings
 * postId, content, deviceId, commentId, uidex, rootCommentId and twoLevelCommentId, an
 * STCommentFromDetail struct, the ints busId, publishType and sceneId, and an optional list of
 * STComicPicDetail items. writeTo emits the fields in ascending tag order, and readFrom reads them
 * back in the same order, so both methods must keep each field's tag and type. Two static
 * templates, shared by every instance, give the stream the types for the struct at tag 2 and the
 * list at tag 10. Constructors reset all twelve fields and then copy a leading run of arguments.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SPostCommentReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * This template is never assigned to an instance field. readFrom passes it to the stream only
     * so the stream builds an STCommentFromDetail for tag 2.
     */
    static STCommentFromDetail cache_commentFrom = new STCommentFromDetail();
    /**
     * This static template serves tag 10. The STComicPicDetail element added in the static block
     * is what gives the stream the list's element type.
     */
    static ArrayList<STComicPicDetail> cache_comicPicList = new ArrayList();
    public String postId;
    public String content;
    public STCommentFromDetail commentFrom;
    public int busId;
    public String deviceId;
    public int publishType;
    public String commentId;
    public String uidex;
    public String rootCommentId;
    public String twoLevelCommentId;
    public ArrayList<STComicPicDetail> comicPicList;
    public int sceneId;

    static {
        cache_comicPicList.add(new STComicPicDetail());
    }

    /**
     * Defaults are empty strings, a null commentFrom and comicPicList, 0 for busId and
     * publishType, and 100 for sceneId. A default instance therefore writes ten tags, 0, 1, 3 to 9
     * and 11, leaving out 2 and 10.
     */
    public SPostCommentReq() {
        this.postId = "";
        this.content = "";
        this.commentFrom = null;
        this.busId = 0;
        this.deviceId = "";
        this.publishType = 0;
        this.commentId = "";
        this.uidex = "";
        this.rootCommentId = "";
        this.twoLevelCommentId = "";
        this.comicPicList = null;
        // sceneId is the only field whose default is neither zero, empty nor null. It is written
        // as 100 unless a constructor argument or readFrom changes it.
        this.sceneId = 100;
    }

    public SPostCommentReq(String postId) {
        this.postId = "";
        this.content = "";
        this.commentFrom = null;
        this.busId = 0;
        this.deviceId = "";
        this.publishType = 0;
        this.commentId = "";
        this.uidex = "";
        this.rootCommentId = "";
        this.twoLevelCommentId = "";
        this.comicPicList = null;
        this.sceneId = 100;
        // Every constructor restores all twelve defaults before assigning its arguments, so any
        // field it does not take keeps its default; a one-argument instance therefore still
        // carries sceneId 100.
        this.postId = postId;
    }

    public SPostCommentReq(String postId, String content) {
        this.postId = "";
        this.content = "";
        this.commentFrom = null;
        this.busId = 0;
        this.deviceId = "";
        this.publishType = 0;
        this.commentId = "";
        this.uidex = "";
        this.rootCommentId = "";
        this.twoLevelCommentId = "";
        this.comicPicList = null;
        this.sceneId = 100;
        this.postId = postId;
        this.content = content;
    }

    public SPostCommentReq(String postId, String content, STCommentFromDetail commentFrom) {
        this.postId = "";
        this.content = "";
        this.commentFrom = null;
        this.busId = 0;
        this.deviceId = "";
        this.publishType = 0;
        this.commentId = "";
        this.uidex = "";
        this.rootCommentId = "";
        this.twoLevelCommentId = "";
        this.comicPicList = null;
        this.sceneId = 100;
        this.postId = postId;
        this.content = content;
        // The struct is stored as given, and a null argument leaves tag 2 out of the encoding,
        // just as the default does.
        this.commentFrom = commentFrom;
    }

    public SPostCommentReq(String postId, String content, STCommentFromDetail commentFrom, int busId) {
        this.postId = "";
        this.content = "";
        this.commentFrom = null;
        this.busId = 0;
        this.deviceId = "";
        this.publishType = 0;
        this.commentId = "";
        this.uidex = "";
        this.rootCommentId = "";
        this.twoLevelCommentId = "";
        this.comicPicList = null;
        this.sceneId = 100;
        this.postId = postId;
        this.content = content;
        this.commentFrom = commentFrom;
        this.busId = busId;
    }

    public SPostCommentReq(String postId, String content, STCommentFromDetail commentFrom, int busId, String deviceId) {
        this.postId = "";
        this.content = "";
        this.commentFrom = null;
        this.busId = 0;
        this.deviceId = "";
        this.publishType = 0;
        this.commentId = "";
        this.uidex = "";
        this.rootCommentId = "";
        this.twoLevelCommentId = "";
        this.comicPicList = null;
        this.sceneId = 100;
        this.postId = postId;
        this.content = content;
        this.commentFrom = commentFrom;
        this.busId = busId;
        this.deviceId = deviceId;
    }

    public SPostCommentReq(String postId, String content, STCommentFromDetail commentFrom, int busId, String deviceId, int publishType) {
        this.postId = "";
        this.content = "";
        this.commentFrom = null;
        this.busId = 0;
        this.deviceId = "";
        this.publishType = 0;
        this.commentId = "";
        this.uidex = "";
        this.rootCommentId = "";
        this.twoLevelCommentId = "";
        this.comicPicList = null;
        this.sceneId = 100;
        this.postId = postId;
        this.content = content;
        this.commentFrom = commentFrom;
        this.busId = busId;
        this.deviceId = deviceId;
        this.publishType = publishType;
    }

    public SPostCommentReq(String postId, String content, STCommentFromDetail commentFrom, int busId, String deviceId, int publishType, String commentId) {
        this.postId = "";
        this.content = "";
        this.commentFrom = null;
        this.busId = 0;
        this.deviceId = "";
        this.publishType = 0;
        this.commentId = "";
        this.uidex = "";
        this.rootCommentId = "";
        this.twoLevelCommentId = "";
        this.comicPicList = null;
        this.sceneId = 100;
        this.postId = postId;
        this.content = content;
        this.commentFrom = commentFrom;
        this.busId = busId;
        this.deviceId = deviceId;
        this.publishType = publishType;
        this.commentId = commentId;
    }

    public SPostCommentReq(String postId, String content, STCommentFromDetail commentFrom, int busId, String deviceId, int publishType, String commentId, String uidex) {
        this.postId = "";
        this.content = "";
        this.commentFrom = null;
        this.busId = 0;
        this.deviceId = "";
        this.publishType = 0;
        this.commentId = "";
        this.uidex = "";
        this.rootCommentId = "";
        this.twoLevelCommentId = "";
        this.comicPicList = null;
        this.sceneId = 100;
        this.postId = postId;
        this.content = content;
        this.commentFrom = commentFrom;
        this.busId = busId;
        this.deviceId = deviceId;
        this.publishType = publishType;
        this.commentId = commentId;
        this.uidex = uidex;
    }

    public SPostCommentReq(String postId, String content, STCommentFromDetail commentFrom, int busId, String deviceId, int publishType, String commentId, String uidex, String rootCommentId) {
        this.postId = "";
        this.content = "";
        this.commentFrom = null;
        this.busId = 0;
        this.deviceId = "";
        this.publishType = 0;
        this.commentId = "";
        this.uidex = "";
        this.rootCommentId = "";
        this.twoLevelCommentId = "";
        this.comicPicList = null;
        this.sceneId = 100;
        this.postId = postId;
        this.content = content;
        this.commentFrom = commentFrom;
        this.busId = busId;
        this.deviceId = deviceId;
        this.publishType = publishType;
        this.commentId = commentId;
        this.uidex = uidex;
        // rootCommentId and twoLevelCommentId take tags 8 and 9. Like the other strings, an empty
        // value is still written, and only null omits the tag.
        this.rootCommentId = rootCommentId;
    }

    public SPostCommentReq(String postId, String content, STCommentFromDetail commentFrom, int busId, String deviceId, int publishType, String commentId, String uidex, String rootCommentId, String twoLevelCommentId) {
        this.postId = "";
        this.content = "";
        this.commentFrom = null;
        this.busId = 0;
        this.deviceId = "";
        this.publishType = 0;
        this.commentId = "";
        this.uidex = "";
        this.rootCommentId = "";
        this.twoLevelCommentId = "";
        this.comicPicList = null;
        this.sceneId = 100;
        this.postId = postId;
        this.content = content;
        this.commentFrom = commentFrom;
        this.busId = busId;
        this.deviceId = deviceId;
        this.publishType = publishType;
        this.commentId = commentId;
        this.uidex = uidex;
        this.rootCommentId = rootCommentId;
        this.twoLevelCommentId = twoLevelCommentId;
    }

    public SPostCommentReq(String postId, String content, STCommentFromDetail commentFrom, int busId, String deviceId, int publishType, String commentId, String uidex, String rootCommentId, String twoLevelCommentId, ArrayList<STComicPicDetail> comicPicList) {
        this.postId = "";
        this.content = "";
        this.commentFrom = null;
        this.busId = 0;
        this.deviceId = "";
        this.publishType = 0;
        this.commentId = "";
        this.uidex = "";
        this.rootCommentId = "";
        this.twoLevelCommentId = "";
        this.comicPicList = null;
        this.sceneId = 100;
        this.postId = postId;
        this.content = content;
        this.commentFrom = commentFrom;
        this.busId = busId;
        this.deviceId = deviceId;
        this.publishType = publishType;
        this.commentId = commentId;
        this.uidex = uidex;
        this.rootCommentId = rootCommentId;
        this.twoLevelCommentId = twoLevelCommentId;
        // The caller's list is assigned by reference, so changes made to it before writeTo runs
        // are encoded.
        this.comicPicList = comicPicList;
    }

    /**
     * This is the only constructor that sets sceneId; every shorter overload leaves it at 100.
     */
    public SPostCommentReq(String postId, String content, STCommentFromDetail commentFrom, int busId, String deviceId, int publishType, String commentId, String uidex, String rootCommentId, String twoLevelCommentId, ArrayList<STComicPicDetail> comicPicList, int sceneId) {
        this.postId = "";
        this.content = "";
        this.commentFrom = null;
        this.busId = 0;
        this.deviceId = "";
        this.publishType = 0;
        this.commentId = "";
        this.uidex = "";
        this.rootCommentId = "";
        this.twoLevelCommentId = "";
        this.comicPicList = null;
        this.sceneId = 100;
        this.postId = postId;
        this.content = content;
        this.commentFrom = commentFrom;
        this.busId = busId;
        this.deviceId = deviceId;
        this.publishType = publishType;
        this.commentId = commentId;
        this.uidex = uidex;
        this.rootCommentId = rootCommentId;
        this.twoLevelCommentId = twoLevelCommentId;
        this.comicPicList = comicPicList;
        this.sceneId = sceneId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each reference field is guarded, so a null one drops its tag instead of being written.
        // The ints busId, publishType and sceneId at tags 3, 5 and 11 are written unconditionally.
        if (this.postId != null) {
            _os.write(this.postId, 0);
        }

        if (this.content != null) {
            _os.write(this.content, 1);
        }

        if (this.commentFrom != null) {
            // The nested struct is written at tag 2 as a single unit, with its own fields encoded
            // by its own writeTo.
            _os.write(this.commentFrom, 2);
        }

        // busId keeps tag 3 whether or not its nullable neighbours at tags 2 and 4 are written,
        // because each field carries its own tag.
        _os.write(this.busId, 3);
        if (this.deviceId != null) {
            _os.write(this.deviceId, 4);
        }

        _os.write(this.publishType, 5);
        if (this.commentId != null) {
            _os.write(this.commentId, 6);
        }

        if (this.uidex != null) {
            _os.write(this.uidex, 7);
        }

        if (this.rootCommentId != null) {
            _os.write(this.rootCommentId, 8);
        }

        if (this.twoLevelCommentId != null) {
            _os.write(this.twoLevelCommentId, 9);
        }

        if (this.comicPicList != null) {
            // A null list drops tag 10, while an empty list is still written.
            _os.write(this.comicPicList, 10);
        }

        // This write comes last so the writes stay in the same ascending tag order as the reads in
        // readFrom.
        _os.write(this.sceneId, 11);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Strings, the struct and the list pass no current value as a fallback, so their results
        // replace the fields. The ints busId, publishType and sceneId keep their current values
        // when their tags are absent.
        this.postId = _is.readString(0, false);
        this.content = _is.readString(1, false);
        // The static instance is only a template, and the cast expects the stream to yield an
        // STCommentFromDetail for tag 2.
        this.commentFrom = (STCommentFromDetail) _is.read(cache_commentFrom, 2, false);
        this.busId = _is.read(this.busId, 3, false);
        this.deviceId = _is.readString(4, false);
        this.publishType = _is.read(this.publishType, 5, false);
        this.commentId = _is.readString(6, false);
        this.uidex = _is.readString(7, false);
        this.rootCommentId = _is.readString(8, false);
        this.twoLevelCommentId = _is.readString(9, false);
        // The cast to a raw ArrayList is unchecked; the elements are built from the
        // STComicPicDetail template.
        this.comicPicList = (ArrayList) _is.read((Object) cache_comicPicList, 10, false);
        // On a freshly constructed instance, a stream without tag 11 leaves sceneId at 100, while
        // a stream holding tag 11 with value 5 sets it to 5.
        this.sceneId = _is.read(this.sceneId, 11, false);
    }
}
