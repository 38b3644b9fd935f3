package com.tencent.ads.common.dataservice.lives.impl;

import com.tencent.ads.common.dataservice.http.impl.BasicHttpResponse;
import com.tencent.ads.common.dataservice.lives.LivesResponse;
import com.tencent.ads.data.VideoInfo;
import com.tencent.qqlive.mediaad.data.ErrorCode;

import org.apache.http.NameValuePair;

import java.util.List;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
public class BasicLivesResponse extends BasicHttpResponse implements LivesResponse {
    private final byte[] rawData;
    private Object convertResponse;

    public BasicLivesResponse(int statusCode, byte[] rawData, VideoInfo videoInfo, List<NameValuePair> headers,
            ErrorCode error) {
        super(statusCode, videoInfo, headers, error);
        this.rawData = rawData;
    }

    @Override
    public VideoInfo result() {
        return (VideoInfo) super.result();
    }

    @Override
    public ErrorCode error() {
        return (ErrorCode) super.error();
    }

    @Override
    public byte[] rawData() {
        return rawData;
    }

    @Override
    public Object convertResponse() {
        return convertResponse;
    }

    public void setConvertResponse(Object convertResponse) {
        this.convertResponse = convertResponse;
    }
}
