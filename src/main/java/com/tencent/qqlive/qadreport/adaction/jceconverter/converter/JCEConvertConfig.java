/*
 * Maps a Wire protobuf ad message to a numeric converter id by its runtime type, and maps that id
 * to a shared converter that turns the message into a JCE structure. Callers are expected to call
 * getConverterId first and pass its result to getConverter, so both steps use the same private id
 * constants. Every converter is created once in the static initializer and reused for all calls.
 */
package com.tencent.qqlive.qadreport.adaction.jceconverter.converter;

import android.util.SparseArray;

import com.squareup.wire.Message;
import com.tencent.qqlive.protocol.pb.AdAction;
import com.tencent.qqlive.protocol.pb.AdDownloadAction;
import com.tencent.qqlive.protocol.pb.AdHalfPageItem;
import com.tencent.qqlive.protocol.pb.AdJumpAction;
import com.tencent.qqlive.protocol.pb.AdOpenAppAction;
import com.tencent.qqlive.protocol.pb.AdOpenCanvasAction;
import com.tencent.qqlive.protocol.pb.AdOpenWxProgramAction;
import com.tencent.qqlive.protocol.pb.AdReport;
import com.tencent.qqlive.protocol.pb.AdShareItem;
import com.tencent.qqlive.protocol.pb.AdWebAction;

public class JCEConvertConfig {

    public static final int INVALID_CONVERTER_ID = -1;

    private static final int CONVERT_DOWNLOAD_ITEM = 1;
    private static final int CONVERT_OPEN_APP_ITEM = 2;
    private static final int CONVERT_AD_URL_ITEM = 3;
    private static final int CONVERT_CANVAS_ITEM = 4;
    private static final int CONVERT_MINI_PROGRAM_ITEM = 5;
    private static final int CONVERT_SHARE_ITEM = 6;
    private static final int CONVERT_AD_REPORT = 7;
    private static final int CONVERT_AD_ACTION = 8;

    private static final int CONVERT_AD_H5_ITEM = 9;
    private static final int CONVERT_HALF_PAGE_ITEM = 10;

    /**
     * Keyed by the private ids below and filled only in the static block, so each converter
     * instance is shared by every caller.
     */
    private static final SparseArray<JCEConverter> CONVERTER_MAP;
    static {
        CONVERTER_MAP = new SparseArray<>();
        CONVERTER_MAP.put(CONVERT_MINI_PROGRAM_ITEM, new AdOpenMiniProgramItemConverter());
        CONVERTER_MAP.put(CONVERT_DOWNLOAD_ITEM, new AdDownloadItemConverter());
        CONVERTER_MAP.put(CONVERT_OPEN_APP_ITEM, new AdOpenAppItemConverter());
        CONVERTER_MAP.put(CONVERT_AD_URL_ITEM, new AdUrlItemConverter());
        CONVERTER_MAP.put(CONVERT_CANVAS_ITEM, new AdOpenCanvasItemConverter());
        CONVERTER_MAP.put(CONVERT_SHARE_ITEM, new AdShareItemConverter());
        CONVERTER_MAP.put(CONVERT_AD_REPORT, new AdReportConverter());
        CONVERTER_MAP.put(CONVERT_AD_ACTION, new AdActionConverter());
        CONVERTER_MAP.put(CONVERT_AD_H5_ITEM, new AdH5UrlItemConverter());
        CONVERTER_MAP.put(CONVERT_HALF_PAGE_ITEM, new AdHalfPageItemConverter());

        // 无效id对应空的converter
        CONVERTER_MAP.put(INVALID_CONVERTER_ID, new EmptyJCEConverter());
    }

    /**
     * Returns null for any id that was not registered, while the invalid id -1 yields the empty
     * converter, whose convert returns null.
     */
    public static JCEConverter getConverter(int id) {
        return CONVERTER_MAP.get(id);
    }

    /**
     * Tests the message's runtime type in a fixed order and returns the id of the first match; a
     * null message or an unmatched type falls through to INVALID_CONVERTER_ID. For example, a null
     * argument fails every instanceof test and gives -1, which getConverter turns into the empty
     * converter.
     */
    public static int getConverterId(Message itemBuilder) {
        if (itemBuilder instanceof AdWebAction) {
            return CONVERT_AD_H5_ITEM;
        }
        if (itemBuilder instanceof AdHalfPageItem) {
            return CONVERT_HALF_PAGE_ITEM;
        }
        if (itemBuilder instanceof AdDownloadAction) {
            return CONVERT_DOWNLOAD_ITEM;
        }
        if (itemBuilder instanceof AdOpenAppAction) {
            return CONVERT_OPEN_APP_ITEM;
        }
        if (itemBuilder instanceof AdJumpAction) {
            return CONVERT_AD_URL_ITEM;
        }
        if (itemBuilder instanceof AdOpenCanvasAction) {
            return CONVERT_CANVAS_ITEM;
        }
        if (itemBuilder instanceof AdOpenWxProgramAction) {
            return CONVERT_MINI_PROGRAM_ITEM;
        }
        if (itemBuilder instanceof AdShareItem) {
            return CONVERT_SHARE_ITEM;
        }
        if (itemBuilder instanceof AdAction) {
            return CONVERT_AD_ACTION;
        }
        if (itemBuilder instanceof AdReport) {
            return CONVERT_AD_REPORT;
        }
        return INVALID_CONVERTER_ID;
    }
}
