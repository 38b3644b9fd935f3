/*
 * Records one failed upload in EventStatistics. It first adds the count and time to the general
 * upload-failure totals, max and min, then uses the error code to pick one per-category pair to
 * bump as well.
 */
package com.tencent.statistics.internal.event;

class ErrorCodeUpdater implements Runnable {
    final EventStatistics owner;
    final int count;
    final int time;
    final int code;

    ErrorCodeUpdater(EventStatistics owner, int count, int time, int code) {
        this.owner = owner;
        this.count = count;
        this.time = time;
        this.code = code;
    }

    @Override
    public void run() {
        owner.uploadFailedCount += count;
        owner.uploadFailedTimes++;
        owner.uploadFailedTotalTime += time;
        if (time > owner.uploadFailedMaxTime) {
            owner.uploadFailedMaxTime = time;
        }
        if (time < owner.uploadFailedMinTime || owner.uploadFailedMinTime == 0) {
            owner.uploadFailedMinTime = time;
        }
        // For example, code 4009 with count 5 and time 120 adds 5 to uploadFailedCount and
        // unknownHostErrorCount, 1 to each matching Times field, and 120 to uploadFailedTotalTime.
        switch (code) {
            case 4003:
                owner.serverErrorCount += count;
                owner.serverErrorTimes++;
                return;
            case 4004:
                owner.httpErrorCount += count;
                owner.httpErrorTimes++;
                return;
            case 4006:
                owner.responseMsgErrorCount += count;
                owner.responseMsgErrorTimes++;
                return;
            // These four codes and any code not listed fall into the same other-error pair, so
            // each failure lands in exactly one category.
            case 4008:
            case 4010:
            case 4011:
            case 4012:
                owner.otherErrorCount += count;
                owner.otherErrorTimes++;
                return;
            case 4009:
                owner.unknownHostErrorCount += count;
                owner.unknownHostErrorTimes++;
                return;
            default:
                owner.otherErrorCount += count;
                owner.otherErrorTimes++;
                return;
        }
    }
}
