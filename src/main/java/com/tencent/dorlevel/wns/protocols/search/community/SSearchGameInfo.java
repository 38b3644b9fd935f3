/*
 * Holds one game search result and encodes it to and decodes it from the JCE tagged format under
 * tags 0 to 9. No field has an initializer; every constructor first resets all ten fields to their
 * defaults and then overwrites the ones passed, so a partly built object still writes empty
 * strings rather than skipping them. Every tag is optional on read, and writeTo omits any string
 * or list that is null. The two static lists serve only as element-type templates for decoding
 * tags 2 and 3.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SSearchGameInfo extends JceStruct {
    /**
     * Decoding templates for the two list tags; declared without a value and filled in by the
     * static block below.
     */
    static ArrayList<Integer> cache_gameGroup;
    static ArrayList<String> cache_tagGroup;
    private static final long serialVersionUID = 0;
    /**
     * Field order here differs from the wire order, which is appId 0, appName 1, gameGroup 2,
     * tagGroup 3, gameState 4, iSubscribeStatus 5, score 6, commentNum 7, iconUrl 8, url 9.
     */
    public String appId;
    public String appName;
    public long commentNum;
    public String iconUrl;
    public int iSubscribeStatus;
    public ArrayList<Integer> gameGroup;
    public int gameState;
    public long score;
    public ArrayList<String> tagGroup;
    public String url;

    static {
        // Each template gets one element so the decoder knows the list holds integers for tag 2 or
        // strings for tag 3.
        cache_gameGroup = new ArrayList();
        cache_gameGroup.add(Integer.valueOf(0));
        cache_tagGroup = new ArrayList();
        cache_tagGroup.add("");
    }

    /**
     * With no field initializers, these assignments are what make the strings empty and the lists
     * null; without them the strings would be null and writeTo would drop tags 0, 1, 8 and 9.
     */
    public SSearchGameInfo() {
        this.appId = "";
        this.appName = "";
        this.gameGroup = null;
        this.tagGroup = null;
        this.gameState = 0;
        this.iSubscribeStatus = 0;
        this.score = 0;
        this.commentNum = 0;
        this.iconUrl = "";
        this.url = "";
    }

    /**
     * Each longer constructor repeats the same resets, then assigns its arguments in tag order.
     * Example: new SSearchGameInfo("x", "y") writes tags 0, 1 and 4 to 9, and skips 2 and 3
     * because both lists stay null.
     */
    public SSearchGameInfo(String appId) {
        this.appId = "";
        this.appName = "";
        this.gameGroup = null;
        this.tagGroup = null;
        this.gameState = 0;
        this.iSubscribeStatus = 0;
        this.score = 0;
        this.commentNum = 0;
        this.iconUrl = "";
        this.url = "";
        this.appId = appId;
    }

    public SSearchGameInfo(String appId, String appName) {
        this.appId = "";
        this.appName = "";
        this.gameGroup = null;
        this.tagGroup = null;
        this.gameState = 0;
        this.iSubscribeStatus = 0;
        this.score = 0;
        this.commentNum = 0;
        this.iconUrl = "";
        this.url = "";
        this.appId = appId;
        this.appName = appName;
    }

    /**
     * The list is kept by reference, not copied.
     */
    public SSearchGameInfo(String appId, String appName, ArrayList<Integer> gameGroup) {
        this.appId = "";
        this.appName = "";
        this.gameGroup = null;
        this.tagGroup = null;
        this.gameState = 0;
        this.iSubscribeStatus = 0;
        this.score = 0;
        this.commentNum = 0;
        this.iconUrl = "";
        this.url = "";
        this.appId = appId;
        this.appName = appName;
        this.gameGroup = gameGroup;
    }

    public SSearchGameInfo(String appId, String appName, ArrayList<Integer> gameGroup, ArrayList<String> tagGroup) {
        this.appId = "";
        this.appName = "";
        this.gameGroup = null;
        this.tagGroup = null;
        this.gameState = 0;
        this.iSubscribeStatus = 0;
        this.score = 0;
        this.commentNum = 0;
        this.iconUrl = "";
        this.url = "";
        this.appId = appId;
        this.appName = appName;
        this.gameGroup = gameGroup;
        this.tagGroup = tagGroup;
    }

    public SSearchGameInfo(String appId, String appName, ArrayList<Integer> gameGroup, ArrayList<String> tagGroup, int gameState) {
        this.appId = "";
        this.appName = "";
        this.gameGroup = null;
        this.tagGroup = null;
        this.gameState = 0;
        this.iSubscribeStatus = 0;
        this.score = 0;
        this.commentNum = 0;
        this.iconUrl = "";
        this.url = "";
        this.appId = appId;
        this.appName = appName;
        this.gameGroup = gameGroup;
        this.tagGroup = tagGroup;
        this.gameState = gameState;
    }

    public SSearchGameInfo(String appId, String appName, ArrayList<Integer> gameGroup, ArrayList<String> tagGroup, int gameState, int iSubscribeStatus) {
        this.appId = "";
        this.appName = "";
        this.gameGroup = null;
        this.tagGroup = null;
        this.gameState = 0;
        this.iSubscribeStatus = 0;
        this.score = 0;
        this.commentNum = 0;
        this.iconUrl = "";
        this.url = "";
        this.appId = appId;
        this.appName = appName;
        this.gameGroup = gameGroup;
        this.tagGroup = tagGroup;
        this.gameState = gameState;
        this.iSubscribeStatus = iSubscribeStatus;
    }

    public SSearchGameInfo(String appId, String appName, ArrayList<Integer> gameGroup, ArrayList<String> tagGroup, int gameState, int iSubscribeStatus, long score) {
        this.appId = "";
        this.appName = "";
        this.gameGroup = null;
        this.tagGroup = null;
        this.gameState = 0;
        this.iSubscribeStatus = 0;
        this.score = 0;
        this.commentNum = 0;
        this.iconUrl = "";
        this.url = "";
        this.appId = appId;
        this.appName = appName;
        this.gameGroup = gameGroup;
        this.tagGroup = tagGroup;
        this.gameState = gameState;
        this.iSubscribeStatus = iSubscribeStatus;
        this.score = score;
    }

    public SSearchGameInfo(String appId, String appName, ArrayList<Integer> gameGroup, ArrayList<String> tagGroup, int gameState, int iSubscribeStatus, long score, long commentNum) {
        this.appId = "";
        this.appName = "";
        this.gameGroup = null;
        this.tagGroup = null;
        this.gameState = 0;
        this.iSubscribeStatus = 0;
        this.score = 0;
        this.commentNum = 0;
        this.iconUrl = "";
        this.url = "";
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
        this.appId = "";
        this.appName = "";
        this.gameGroup = null;
        this.tagGroup = null;
        this.gameState = 0;
        this.iSubscribeStatus = 0;
        this.score = 0;
        this.commentNum = 0;
        this.iconUrl = "";
        this.url = "";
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
     * The full constructor assigns all ten fields, so every default from the reset block is
     * overwritten.
     */
    public SSearchGameInfo(String appId, String appName, ArrayList<Integer> gameGroup, ArrayList<String> tagGroup, int gameState, int iSubscribeStatus, long score, long commentNum, String iconUrl, String url) {
        this.appId = "";
        this.appName = "";
        this.gameGroup = null;
        this.tagGroup = null;
        this.gameState = 0;
        this.iSubscribeStatus = 0;
        this.score = 0;
        this.commentNum = 0;
        this.iconUrl = "";
        this.url = "";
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

    /**
     * Ints and longs are always written, zero included; strings and lists are written only when
     * non-null, so passing null for a constructor argument removes that tag from the output.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.appId != null) {
            stream.write(this.appId, 0);
        }
        if (this.appName != null) {
            stream.write(this.appName, 1);
        }
        if (this.gameGroup != null) {
            stream.write(this.gameGroup, 2);
        }
        if (this.tagGroup != null) {
            stream.write(this.tagGroup, 3);
        }
        stream.write(this.gameState, 4);
        stream.write(this.iSubscribeStatus, 5);
        stream.write(this.score, 6);
        stream.write(this.commentNum, 7);
        if (this.iconUrl != null) {
            stream.write(this.iconUrl, 8);
        }
        if (this.url != null) {
            stream.write(this.url, 9);
        }
    }

    /**
     * All ten tags are read as optional. For numeric fields the current value is the fallback, so
     * an absent tag keeps the constructor default.
     */
    @Override
    public void readFrom(JceInputStream stream) {
        this.appId = stream.readString(0, false);
        this.appName = stream.readString(1, false);
        // Element types for tags 2 and 3 come from the static templates; the raw-type casts are
        // unchecked.
        this.gameGroup = (ArrayList) stream.read(cache_gameGroup, 2, false);
        this.tagGroup = (ArrayList) stream.read(cache_tagGroup, 3, false);
        this.gameState = stream.read(this.gameState, 4, false);
        this.iSubscribeStatus = stream.read(this.iSubscribeStatus, 5, false);
        // score and commentNum are longs, so these calls use the long read with the field's
        // current value as fallback.
        this.score = stream.read(this.score, 6, false);
        this.commentNum = stream.read(this.commentNum, 7, false);
        this.iconUrl = stream.readString(8, false);
        this.url = stream.readString(9, false);
    }
}
