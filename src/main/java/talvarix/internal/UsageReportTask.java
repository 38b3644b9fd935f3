/*
 * A Runnable that reports one cached entry to the server and, on a usable reply, records when the
 * reply arrived and stores the server's time and token encrypted. run reads the string and
 * timestamp cached under key, wraps them in a ReportData, encodes that as a ReportRequest payload
 * and sends it through GuidService. The callback writes two store entries whose keys are a prefix
 * plus a hash of the value passed to the constructor. When onDone is not null, it runs after the
 * callback or after a failed send.
 */
package talvarix.internal;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;

import pelmelix.common.lib.TccCryptor;

/**
 * 上报缓存数据，成功后记录上报时间并加密保存服务端返回的时间与 token.
 */
final class UsageReportTask implements Runnable {
    /**
     * key selects the cached entry to send; the value field is not sent and only derives the
     * storage keys for the reply.
     */
    final String key;
    final String value;
    final Runnable onDone;

    UsageReportTask(final String k, final String v, final Runnable done) {
        this.key = k;
        this.value = v;
        this.onDone = done;
    }

    @Override
    public void run() {
        // This local value shadows the field: the payload carries the cached string, while the
        // storage keys below hash the constructor value through UsageReportTask.this.value.
        final String value = PrefCache.getString(this.key);
        final long ts = PrefCache.getTimestamp(this.key);

        final ReportData reportData = new ReportData();
        reportData.key = key;
        reportData.timestamp = String.valueOf(ts);
        reportData.value = value;

        final ReportRequest req = new ReportRequest();
        req.moduleId = "76";
        req.subId = 24;
        req.payload = ProtoCodec.encode(reportData);

        try {
            ServiceLocator.get(GuidService.class).send(
                    3515, req, new ReportResponse(),
                    0, new QueryCallback() {
                        @Override
                        public void onResult(final int cmd, final int status, final int errCode, final ProtoStruct rsp) {
                            if (status == 0 && null != rsp) {
                                if (rsp instanceof ReportResponse) {
                                    final ReportResponse resp = (ReportResponse) rsp;
                                    // Both conditions must hold, a positive serverTime and a
                                    // non-empty token; otherwise nothing is stored and only onDone
                                    // runs.
                                    if (resp.serverTime > 0L && !TextUtils.isEmpty(resp.token)) {
                                        final long nowMs = System.currentTimeMillis();
                                        final String timeKey = HashUtil.hash(UsageReportTask.this.value);
                                        final KeyValueStore timeStore = PrefCache.getStore();
                                        final StringBuilder timeBuilder = StringOptimizer.obtainStringBuilder();
                                        timeBuilder.append(KeyConstants.H5Keys.REPORT_TIME_PREFIX);
                                        timeBuilder.append(timeKey);
                                        StringOptimizer.recycleStringBuilder(timeBuilder);
                                        // The local time at which the reply arrived is stored, not
                                        // serverTime, under REPORT_TIME_PREFIX plus the hash.
                                        timeStore.putLong(timeBuilder.toString(), nowMs);

                                        // 加密保存 "serverTime@token"
                                        final StringBuilder tokenBuilder = StringOptimizer.obtainStringBuilder();
                                        // Example: serverTime 42 with token "abc" gives "42@abc",
                                        // which is then encrypted with the token key and encoded
                                        // with LcUtil.encode.
                                        tokenBuilder.append(resp.serverTime);
                                        tokenBuilder.append("@");
                                        tokenBuilder.append(resp.token);
                                        StringOptimizer.recycleStringBuilder(tokenBuilder);
                                        final String encrypted = LcUtil.encode(TccCryptor.encrypt(
                                                tokenBuilder.toString().getBytes(), "YOUR_TOKEN_KEY".getBytes()));
                                        // This is the same hash as the time key, so the two
                                        // entries share a suffix and differ only in their prefix.
                                        final String tokenKey = HashUtil.hash(UsageReportTask.this.value);
                                        final KeyValueStore tokenStore = PrefCache.getStore();
                                        final StringBuilder keyBuilder = StringOptimizer.obtainStringBuilder();
                                        keyBuilder.append(KeyConstants.H5Keys.REPORT_TOKEN_PREFIX);
                                        keyBuilder.append(tokenKey);
                                        StringOptimizer.recycleStringBuilder(keyBuilder);
                                        tokenStore.putString(keyBuilder.toString(), encrypted);
                                    }
                                }
                            }
                            if (null != onDone) {
                                onDone.run();
                            }
                        }
                    });
        } catch (final Throwable t) {
            // When sending throws, onDone runs and nothing is stored.
            if (null != onDone) {
                onDone.run();
            }
        }
    }
}
