/*
 * Recommendation response with request_id, algid, code and scene_id at JCE tags 0 to 3, and a list
 * of SQCloundRecommendData at tag 4. writeTo always emits the two ints and skips request_id,
 * scene_id or data when null. readFrom reads all five tags as optional. The list is decoded
 * against cache_data, a static list that the class's static block fills with one default
 * SQCloundRecommendData element.
 */
package com.tencent.dorlevel.wns.protocols.qcloud_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SQCloudGetRecommendRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    // Prototype the stream uses to decode the data list.
    static ArrayList<SQCloundRecommendData> cache_data = new ArrayList<>();
    public String request_id = "";
    public int algid = 0;
    public int code = 0;
    public String scene_id = "";
    /**
     * data is null unless it is passed to the five-argument constructor or set directly. A default
     * response therefore encodes tags 0 to 3 only.
     */
    public ArrayList<SQCloundRecommendData> data = null;

    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        if (this.request_id != null) {
            jceoutputstream.write(this.request_id, 0);
        }
        jceoutputstream.write(this.algid, 1);
        jceoutputstream.write(this.code, 2);
        if (this.scene_id != null) {
            jceoutputstream.write(this.scene_id, 3);
        }
        if (this.data != null) {
            jceoutputstream.write(this.data, 4);
        }
    }

    public SQCloudGetRecommendRsp() {
    }

    public SQCloudGetRecommendRsp(String request_id) {
        this.request_id = request_id;
    }

    public SQCloudGetRecommendRsp(String request_id, int algid, int code) {
        this.request_id = request_id;
        this.algid = algid;
        this.code = code;
    }

    public SQCloudGetRecommendRsp(String request_id, int algid) {
        this.request_id = request_id;
        this.algid = algid;
    }

    public SQCloudGetRecommendRsp(String request_id, int algid, int code, String scene_id) {
        this.request_id = request_id;
        this.algid = algid;
        this.code = code;
        this.scene_id = scene_id;
    }

    /**
     * The list is stored by reference, so elements added to it later are encoded by the next
     * writeTo.
     */
    public SQCloudGetRecommendRsp(String request_id, int algid, int code, String scene_id, ArrayList<SQCloundRecommendData> data) {
        this.request_id = request_id;
        this.algid = algid;
        this.code = code;
        this.scene_id = scene_id;
        this.data = data;
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        this.request_id = jceinputstream.readString(0, false);
        // algid and code use their current values as fallbacks, so absent tags 1 or 2 leave them
        // unchanged.
        this.algid = jceinputstream.read(this.algid, 1, false);
        this.code = jceinputstream.read(this.code, 2, false);
        this.scene_id = jceinputstream.readString(3, false);
        // Casting cache_data to Object makes Java choose the stream's Object-taking read overload.
        // The result comes back through a raw ArrayList cast, so element types are not checked
        // here.
        this.data = (ArrayList) jceinputstream.read((Object) cache_data, 4, false);
    }

    // Sample element that tells the decoder the list's element type.
    static {
        // This runs after cache_data is initialized, because static initializers execute in
        // textual order. The list ends up holding exactly this one default element.
        SQCloundRecommendData recommendData = new SQCloundRecommendData();
        cache_data.add(recommendData);
    }
}
