/*
 * Encodes a comment post request as a JCE struct with twelve fields on tags 0 to 11; writeTo
 * writes them and readFrom reads them back in the same ascending order. Every string and reference
 * field is skipped on write when null and read as optional, while the three int fields are always
 * written. The two static caches are built in a static block at class load, and readFrom uses them
 * as type templates for the nested struct and the list.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_center.STCommentFromDetail;
import com.tencent.dorlevel.wns.protocols.search.community.STComicPicDetail;

import java.util.ArrayList;

public final class SPostCommentReq extends JceStruct
{
    public String postId = "";
    public String content = "";
    public STCommentFromDetail commentFrom = null;
    public int busId = 0;
    public String deviceId = "";
    public int publishType = 0;
    public String commentId = "";
    public String uidex = "";
    public String rootCommentId = "";
    public String twoLevelCommentId = "";
    public ArrayList<STComicPicDetail> comicPicList = null;
    /**
     * The default of 100 matters on decode because readFrom passes the current sceneId as the
     * fallback, so a stream without tag 11 read into a new instance leaves sceneId at 100, not 0.
     */
    public int sceneId = 100;

    public SPostCommentReq() {
    }

    public void writeTo(JceOutputStream ostream) {
        if(this.postId != null) {
            ostream.write(this.postId, 0);
        }
        if(this.content != null) {
            ostream.write(this.content, 1);
        }
        if(this.commentFrom != null) {
            ostream.write(this.commentFrom, 2);
        }
        ostream.write(this.busId, 3);
        if(this.deviceId != null) {
            ostream.write(this.deviceId, 4);
        }
        ostream.write(this.publishType, 5);
        if(this.commentId != null) {
            ostream.write(this.commentId, 6);
        }
        if(this.uidex != null) {
            ostream.write(this.uidex, 7);
        }
        if(this.rootCommentId != null) {
            ostream.write(this.rootCommentId, 8);
        }
        if(this.twoLevelCommentId != null) {
            ostream.write(this.twoLevelCommentId, 9);
        }
        if(this.comicPicList != null) {
            ostream.write(this.comicPicList, 10);
        }
        ostream.write(this.sceneId, 11);
    }

    /**
     * These are declared without initializers; the static block below assigns them during class
     * initialization, before any readFrom call can use them.
     */
    static STCommentFromDetail cache_commentFrom;
    static ArrayList<STComicPicDetail> cache_comicPicList;

    public void readFrom(JceInputStream istream) {
        this.postId = istream.readString(0, false);
        this.content = istream.readString(1, false);
        this.commentFrom = (STCommentFromDetail)istream.read(cache_commentFrom, 2, false);
        this.busId = istream.read(this.busId, 3, false);
        this.deviceId = istream.readString(4, false);
        this.publishType = istream.read(this.publishType, 5, false);
        this.commentId = istream.readString(6, false);
        this.uidex = istream.readString(7, false);
        this.rootCommentId = istream.readString(8, false);
        this.twoLevelCommentId = istream.readString(9, false);
        this.comicPicList = (ArrayList<STComicPicDetail>)istream.read(cache_comicPicList, 10, false);
        this.sceneId = istream.read(this.sceneId, 11, false);
    }
    static {
        cache_commentFrom = new STCommentFromDetail();
        cache_comicPicList = new ArrayList<STComicPicDetail>();

        // This one prototype element gives the decoder the item type for the list on tag 10.
        cache_comicPicList.add(new STComicPicDetail());
    }

    /**
     * Sets all twelve fields in tag order; passing null for a string or reference field drops that
     * tag from the output of writeTo.
     */
    public SPostCommentReq(String postId, String content, STCommentFromDetail commentFrom, int busId,
                           String deviceId, int publishType, String commentId, String uidex,
                           String rootCommentId, String twoLevelCommentId,
                           ArrayList<STComicPicDetail> comicPicList, int sceneId) {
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
}
