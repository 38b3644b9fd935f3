/*
 * Maps a pay action type to its report code: 1 and 3 give "1", 2 gives "2", and any other value
 * gives an empty string.
 */
package com.tencent.dorlevel.reader.data;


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
