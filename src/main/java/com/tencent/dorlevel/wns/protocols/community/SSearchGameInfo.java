/*
 * Holds one game search result as a JCE struct: writeTo emits fields under tags 0 to 9, and
 * readFrom reads the same tags back in the same ascending order. No tag is required on decode, so
 * even an empty payload produces an object whose strings are null and whose numbers keep their
 * prior values. Strings and lists are skipped on write when null, while the int and long fields
 * are always written. The two static list prototypes tell the reader the element types for tags 2
 * and 3.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SSearchGameInfo extends JceStruct {
    /**
     * Template for tag 2; the Integer 0 added in the static block marks its elements as integers.
     */
    static ArrayList<Integer> cache_gameGroup = new ArrayList<>();
    /**
     * Assigned only in the static block at the end of the class. Static initializers run in
     * textual order, so it is ready before any instance can call readFrom.
     */
    static ArrayList<String> cache_tagGroup;
    private static final long serialVersionUID = 0;
    public long commentNum = 0;
    public String appId = "";
    public String appName = "";
    public String iconUrl = "";
    /**
     * Null unless set, in which case tag 2 is left out of writeTo output.
     */
    public ArrayList<Integer> gameGroup = null;
    public int gameState = 0;
    public int iSubscribeStatus = 0;
    /**
     * score and commentNum are longs and go out under tags 6 and 7.
     */
    public long score = 0;
    public ArrayList<String> tagGroup = null;
    public String url = "";

    public SSearchGameInfo() {
    }

    @Override
    public final void writeTo(JceOutputStream baseoutputstream) {
        // appId is null-checked like every other string here, matching its optional read at tag 0.
        String appId = this.appId;
        if (appId != null) {
            baseoutputstream.write(appId, 0);
        }
        String appName = this.appName;
        if (appName != null) {
            baseoutputstream.write(appName, 1);
        }
        ArrayList<Integer> gameGroup = this.gameGroup;
        if (gameGroup != null) {
            baseoutputstream.write(gameGroup, 2);
        }
        ArrayList<String> tagGroup = this.tagGroup;
        if (tagGroup != null) {
            baseoutputstream.write(tagGroup, 3);
        }
        // The int and long fields are written unconditionally, even at 0.
        baseoutputstream.write(this.gameState, 4);
        baseoutputstream.write(this.iSubscribeStatus, 5);
        baseoutputstream.write(this.score, 6);
        baseoutputstream.write(this.commentNum, 7);
        String iconUrl = this.iconUrl;
        if (iconUrl != null) {
            baseoutputstream.write(iconUrl, 8);
        }
        String url = this.url;
        if (url != null) {
            baseoutputstream.write(url, 9);
        }
    }

    @Override
    public final void readFrom(JceInputStream basereadstream) {
        // Every read passes false, so a payload missing any tag still decodes; missing strings
        // become null rather than "".
        this.appId = basereadstream.readString(0, false);
        this.appName = basereadstream.readString(1, false);
        // Raw ArrayList cast; the element type comes from the prototype's sample element.
        this.gameGroup = (ArrayList) basereadstream.read((Object) cache_gameGroup, 2, false);
        this.tagGroup = (ArrayList) basereadstream.read((Object) cache_tagGroup, 3, false);
        // The current value is passed as the fallback, so gameState stays 0 on a fresh object when
        // tag 4 is absent.
        this.gameState = basereadstream.read(this.gameState, 4, false);
        this.iSubscribeStatus = basereadstream.read(this.iSubscribeStatus, 5, false);
        this.score = basereadstream.read(this.score, 6, false);
        this.commentNum = basereadstream.read(this.commentNum, 7, false);
        this.iconUrl = basereadstream.readString(8, false);
        this.url = basereadstream.readString(9, false);
    }

    /**
     * These constructors set a leading run of fields in tag order, and the rest keep their
     * declared defaults.
     */
    public SSearchGameInfo(String appId) {
        this.appId = appId;
    }

    public SSearchGameInfo(String appId, String appName) {
        this.appId = appId;
        this.appName = appName;
    }

    public SSearchGameInfo(String appId, String appName, ArrayList<Integer> gameGroup) {
        this.appId = appId;
        this.appName = appName;
        this.gameGroup = gameGroup;
    }

    /**
     * Both lists are stored by reference, not copied.
     */
    public SSearchGameInfo(String appId, String appName, ArrayList<Integer> gameGroup, ArrayList<String> tagGroup) {
        this.appId = appId;
        this.appName = appName;
        this.gameGroup = gameGroup;
        this.tagGroup = tagGroup;
    }

    public SSearchGameInfo(String appId, String appName, ArrayList<Integer> gameGroup, ArrayList<String> tagGroup, int gameState) {
        this.appId = appId;
        this.appName = appName;
        this.gameGroup = gameGroup;
        this.tagGroup = tagGroup;
        this.gameState = gameState;
    }

    public SSearchGameInfo(String appId, String appName, ArrayList<Integer> gameGroup, ArrayList<String> tagGroup, int gameState, int iSubscribeStatus) {
        this.appId = appId;
        this.appName = appName;
        this.gameGroup = gameGroup;
        this.tagGroup = tagGroup;
        this.gameState = gameState;
        this.iSubscribeStatus = iSubscribeStatus;
    }

    public SSearchGameInfo(String appId, String appName, ArrayList<Integer> gameGroup, ArrayList<String> tagGroup, int gameState, int iSubscribeStatus, long score) {
        this.appId = appId;
        this.appName = appName;
        this.gameGroup = gameGroup;
        this.tagGroup = tagGroup;
        this.gameState = gameState;
        this.iSubscribeStatus = iSubscribeStatus;
        this.score = score;
    }

    public SSearchGameInfo(String appId, String appName, ArrayList<Integer> gameGroup, ArrayList<String> tagGroup, int gameState, int iSubscribeStatus, long score, long commentNum) {
        this.appId = appId;
        this.appName = appName;
        this.gameGroup = gameGroup;
        this.tagGroup = tagGroup;
        this.gameState = gameState;
        this.iSubscribeStatus = iSubscribeStatus;
        this.score = score;
        this.commentNum = commentNum;
    }

    public SSearchGameInfo(String appId, String appName, ArrayList<Integer> gameGroup, ArrayList<String> tagGroup, int gameState, int iSubscribeStatus, long score, long commentNum, String iconUrl) {
        this.appId = appId;
        this.appName = appName;
        this.gameGroup = gameGroup;
        this.tagGroup = tagGroup;
        this.gameState = gameState;
        this.iSubscribeStatus = iSubscribeStatus;
        this.score = score;
        this.commentNum = commentNum;
        this.iconUrl = iconUrl;
    }

    /**
     * Sets all ten fields, matching the ten tags that writeTo emits.
     */
    public SSearchGameInfo(String appId, String appName, ArrayList<Integer> gameGroup, ArrayList<String> tagGroup, int gameState, int iSubscribeStatus, long score, long commentNum, String iconUrl, String url) {
        this.appId = appId;
        this.appName = appName;
        this.gameGroup = gameGroup;
        this.tagGroup = tagGroup;
        this.gameState = gameState;
        this.iSubscribeStatus = iSubscribeStatus;
        this.score = score;
        this.commentNum = commentNum;
        this.iconUrl = iconUrl;
        this.url = url;
    }

    // Prototype values used when reading the list fields from the stream
    static {
        // One sample element per prototype is enough for the reader to learn the element type.
        cache_gameGroup.add(0);
        cache_tagGroup = new ArrayList<>();
        cache_tagGroup.add("");
    }
}
