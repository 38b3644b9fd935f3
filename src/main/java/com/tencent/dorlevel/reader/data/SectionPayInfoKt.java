package com.tencent.dorlevel.reader.data;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010\u000e\n\u0002\u0010\b\n\0\u001a\n\u0010\0\u001a\u00020\u0001*\u00020\u0002\u00a8\u0006\u0003", d2 = {"getPayActTypeReportString", "", "", "app_release"})
public final class SectionPayInfoKt {
    public static final String getPayActTypeReportString(int payActType) {
        String str = "";
        switch (payActType) {
            case 1:
            case 3:
                return "1";
            case 2:
                return "2";
            default:
                return str;
        }
    }
}
