/*
 * Converts a data-source number into the page id, label and dispatch id used in report records,
 * and reads reader-screen values from an Android Context. All methods are stateless lookups on the
 * INSTANCE singleton, and unmapped inputs fall back to defaults instead of failing. getDispatchId
 * tries a numeric scene id from the post's algorithm info first and uses its data-source table
 * only when that id is missing or not an integer.
 */
package com.tencent.nijigen.report.data;

import android.content.Context;

import com.tencent.nijigen.navigation.algorithm.AlgorithmInfo;
import com.tencent.dorlevel.reader.MangaReaderActivity;
import com.tencent.nijigen.view.data.PostData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ReportParamFactory {
    public static final ReportParamFactory INSTANCE = new ReportParamFactory();

    private ReportParamFactory() {
    }

    /**
     * Unlisted sources fall back to the same "101" that source 1 returns, so dataFrom 8 and
     * dataFrom 1 produce identical page ids.
     */
    public final String getPageId(int dataFrom) {
        switch (dataFrom) {
            case 0:
                return "130";
            case 1:
                return "101";
            case 2:
                return "118";
            case 3:
                return "180";
            case 4:
                return "138";
            case 5:
                return "155";
            case 6:
                return "156";
            case 7:
                return "102";
            case 11:
                return "168";
            default:
                return "101";
        }
    }

    public final String getReportFourthId(int dataFrom) {
        switch (dataFrom) {
            case 0:
                return "搜索";
            case 1:
                return "推荐";
            case 2:
                return "关注";
            case 4:
                return "阅读器";
            default:
                return "推荐";
        }
    }

    /**
     * Returns an empty string when the context is not a MangaReaderActivity, so callers outside
     * the reader get a blank field instead of a cast failure. Read modes 0, 1 and 2 become "1",
     * "2" and "3", and any other mode is reported as "1".
     */
    public final String getReportReaderFeedsFourthId(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        MangaReaderActivity readerActivity = (MangaReaderActivity) (!(context instanceof MangaReaderActivity) ? null : context);
        if (readerActivity == null) {
            return "";
        }
        switch (readerActivity.getReadMode()) {
            case 0:
                return "1";
            case 1:
                return "2";
            case 2:
                return "3";
            default:
                return "1";
        }
    }

    public final String getReportReaderFeedsExt1(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        MangaReaderActivity it = (MangaReaderActivity) (!(context instanceof MangaReaderActivity) ? null : context);
        return it != null ? it.getCurrentComicId() : "";
    }

    public final int getDispatchId(PostData data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        // A numeric scene id from the algorithm info takes precedence over the data source
        AlgorithmInfo algorithmInfo = data.getAlgorithmInfo();
        if (algorithmInfo != null) {
            String sceneId = algorithmInfo.getSceneId();
            if (sceneId != null) {
                // toIntOrNull gives null for non-numeric text, so a scene id of "12" yields 12,
                // while "abc" or an empty string falls through to the data-source table.
                Integer intOrNull = StringsKt.toIntOrNull(sceneId);
                if (intOrNull != null) {
                    return intOrNull.intValue();
                }
            }
        }
        switch (data.getDataFrom()) {
            case 1:
                return 6806678;
            case 2:
                return 6806499;
            case 3:
                return 6748921;
            case 4:
                return 6806545;
            case 11:
                return 6806548;
            // Sources without a table entry, such as 0, report a dispatch id of 0.
            default:
                return 0;
        }
    }
}
