/*
 * Queries the server for a SIM's order state by phone number and/or IMSI and turns the reply into
 * an OrderCheckResult2. checkOrderWithRetry calls queryOrder again, after a 2-second pause, until
 * OrderChecks.isErrorRetryable returns true for the error code or the configured attempt count is
 * used up. queryOrder sends one request and blocks the calling thread on a latch until the
 * asynchronous callback fills in the result or 20 seconds pass. It reports start, success and
 * failure events tagged with the query type. A parsed reply is also written as a compact record to
 * the cache store by logEvent.
 */
package talvarix.internal;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import talvarix.internal.KeyConstants.ClcKeys;
import talvarix.internal.KeyConstants.KcstKeys;

import org.json.JSONObject;

/** SIM card order checker. */
public final class SimOrderChecker {

    /** Log SIM check event with result details. */
    static synchronized void logEvent(boolean isKingCard, int result, String phone, String imsi, int simType) {
        // Failures are swallowed; the synchronized lock keeps concurrent callbacks from
        // interleaving their writes.
        try {
            CacheStore cache = ServiceLocator.get(ConfigService2.class).getCacheStore();
            // Logging is on unless clcKey3 is stored as false.
            boolean enabled = cache.get(ClcKeys.clcKey3, true);
            if (enabled) {
                // Fields are joined with "&" in a fixed order, and a null phone or IMSI is written
                // as 0. With isKingCard true, result 0, no phone, IMSI "12345" and type 1, the
                // record begins "true&0&0&12345&1&". Each call overwrites the previous record.
                StringBuilder sb = StringOptimizer.obtainStringBuilder()
                        .append(isKingCard).append("&")
                        .append(result).append("&")
                        .append(phone != null ? phone : 0).append("&")
                        .append(imsi != null ? imsi : 0).append("&")
                        .append(simType).append("&")
                        .append(System.currentTimeMillis());
                StringOptimizer.recycleStringBuilder(sb);
                String data = sb.toString();
                cache.put(ClcKeys.clcKey1, data);
            }
        } catch (Throwable t) {
            // ignore
        }
    }

    /** Perform a single order query, waiting up to 20 seconds for the reply. */
    private OrderCheckResult2 queryOrder(String phone, boolean hasCondition, String imsi, String simIccidHash, String simAtrHash) {
        // hasCondition selects type 2, otherwise type 1; this value is passed on to logEvent.
        int simType = hasCondition ? 2 : 1;
        OrderRequest request = new OrderRequest();
        request.imsi = imsi;
        // A null phone is sent as "", but the original value is kept for the result fields.
        request.phone = phone != null ? phone : "";
        request.extra1 = simIccidHash;
        request.extra2 = simAtrHash;

        // Query type for reporting: 3 when both phone and IMSI are non-empty, 1 for phone only, 2
        // for IMSI only, 0 for neither.
        int queryTypeInt = 0;
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(imsi)) {
            queryTypeInt = 3;
        } else if (!TextUtils.isEmpty(phone)) {
            queryTypeInt = 1;
        } else if (!TextUtils.isEmpty(imsi)) {
            queryTypeInt = 2;
        }

        ServiceLocator.get(EmidReporter.class).report(399336, String.valueOf(queryTypeInt));
        // -10004 stays if no reply arrives in time
        OrderCheckResult2 result = new OrderCheckResult2(-10004);
        // Single-count latch, released either by the callback or by a failure to send.
        CountDownLatch latch = new CountDownLatch(1);

        try {
            // Copied into an effectively final local so the anonymous callback can capture it.
            int reportedQueryType = queryTypeInt;
            ServiceLocator.get(GuidService.class).query(
                    1156,
                    request,
                    new OrderResponse(),
                    0,
                    new QueryCallback() {
                        @Override
                        public void onResult(int requestId, int errorCode, int subErrCode, JceStruct response) {
                            try {
                                // A transport error or missing body gives -10002 and a 399338
                                // report carrying "queryType;errorCode", for example "3;-5".
                                if (errorCode != 0 || response == null) {
                                    result.errorCode = -10002;
                                    EmidReporter r = ServiceLocator.get(EmidReporter.class);
                                    StringBuilder sb = StringOptimizer.obtainStringBuilder()
                                            .append(reportedQueryType).append(";").append(errorCode);
                                    StringOptimizer.recycleStringBuilder(sb);
                                    r.report(399338, sb.toString());
                                } else {
                                    OrderResponse resp = (OrderResponse) response;
                                    String jsonBody = resp.jsonBody;
                                    int resultCode = resp.resultCode;
                                    int product = -1;
                                    String stateTag = null;
                                    String stateTime = null;
                                    String freeFlowStr = null;

                                    // A missing "product", "statetag" or "statetime" inside
                                    // "order" throws into the outer catch, which sets -10001. Only
                                    // isFreeFlow is optional, and its own errors are ignored.
                                    if (!TextUtils.isEmpty(jsonBody)) {
                                        JSONObject root = new JSONObject(jsonBody);
                                        if (!root.isNull("order")) {
                                            JSONObject order = root.getJSONObject("order");
                                            product = order.getInt("product");
                                            stateTag = order.getString("statetag");
                                            stateTime = order.getString("statetime");
                                            try {
                                                if (!order.isNull("isFreeFlow")) {
                                                    freeFlowStr = order.getString("isFreeFlow");
                                                }
                                            } catch (Exception e) {
                                                // ignore
                                            }
                                        }
                                    }

                                    Logger3.info("SimOrderCheckerShark", "");

                                    boolean isKingCard = false;
                                    int carrierType = 0;

                                    // A nonzero server result code leaves isKingCard false and
                                    // freeType 0, yet errorCode is still set to 0 below.
                                    if (resultCode == 0) {
                                        // An explicit isFreeFlow flag decides alone and is true
                                        // only for the exact string "true". Otherwise the product
                                        // must be one of the two listed ids and the state one of
                                        // the three tags.
                                        if (freeFlowStr != null) {
                                            isKingCard = "true".equals(freeFlowStr);
                                        } else {
                                            boolean productMatch = product == 90063345
                                                    || product == 90155946;
                                            boolean stateMatch = "ACTIVESUCC".equals(stateTag)
                                                    || "GOODCHG".equals(stateTag)
                                                    || "ORDER".equals(stateTag);
                                            isKingCard = productMatch && stateMatch;
                                        }
                                        // Gives 1 or 2 when the product is in the first or second
                                        // list, else 0.
                                        carrierType = OrderChecks.classifyCarrier(product);
                                    }

                                    OrderDetail detail = new OrderDetail();
                                    detail.result = resultCode;
                                    detail.productIdentity = product;
                                    detail.stateTag = stateTag;
                                    detail.stateTime = stateTime;
                                    detail.message = null;

                                    result.isKingCard = isKingCard;
                                    result.freeType = carrierType;
                                    result.errorCode = 0;
                                    result.detailInfo = detail;
                                    result.phoneNum = phone;
                                    result.imsi = imsi;
                                    result.requestParamType = simType == 3 ? 1 : 2;
                                    // Prefers the masked phone; with no phone, the raw IMSI is
                                    // used.
                                    result.requestParamValue = !TextUtils.isEmpty(phone) ? OrderChecks.maskPhone(phone) : imsi;

                                    // The response number is used only when the caller gave no
                                    // phone. For example, "8613812345678" becomes "13812345678",
                                    // while "86" alone (length 2) is kept.
                                    if (resp.phoneNum != null && TextUtils.isEmpty(result.phoneNum)) {
                                        try {
                                            result.phoneNum = resp.phoneNum;
                                            // Strip a leading "86" country code
                                            if (!TextUtils.isEmpty(result.phoneNum)
                                                    && result.phoneNum.length() > 2
                                                    && result.phoneNum.startsWith("86")) {
                                                result.phoneNum = result.phoneNum.substring(2);
                                            }
                                        } catch (Throwable t) {
                                            // ignore
                                        }
                                    }

                                    logEvent(isKingCard, resultCode, phone, imsi, simType);

                                    EmidReporter r = ServiceLocator.get(EmidReporter.class);
                                    StringBuilder sb = StringOptimizer.obtainStringBuilder()
                                            .append(reportedQueryType).append(";").append(isKingCard);
                                    StringOptimizer.recycleStringBuilder(sb);
                                    r.report(399337, sb.toString());
                                }

                            } catch (Throwable t) {
                                // Any parse or cast failure overwrites the error code with -10001,
                                // even after some fields were already filled.
                                result.errorCode = -10001;
                                EmidReporter r = ServiceLocator.get(EmidReporter.class);
                                StringBuilder sb = StringOptimizer.obtainStringBuilder()
                                        .append(reportedQueryType).append(";-10001");
                                StringOptimizer.recycleStringBuilder(sb);
                                r.report(399338, sb.toString());
                            }
                            try {
                                // Runs after every branch, so the waiting thread is released once
                                // the callback has run.
                                latch.countDown();
                            } catch (Throwable t) {
                                // ignore
                            }
                        }
                    });
        } catch (Throwable t) {
            // If sending the query throws, the latch is released at once, so await returns
            // immediately and the -10010 result is returned.
            try {
                latch.countDown();
            } catch (Throwable inner) {
                // ignore
            }
            result.errorCode = -10010;
        }

        boolean replied = false;
        try {
            // An interrupt is swallowed and treated like a timeout.
            replied = latch.await(20, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // ignore
        }
        // A late reply keeps writing to the old result, so a timeout returns a fresh one.
        return replied ? result : new OrderCheckResult2(-10004);
    }

    /** Check order with retry. */
    public final OrderCheckResult2 checkOrderWithRetry(String phone, boolean hasCondition, String imsi, String simIccidHash, String simAtrHash) {
        OrderStore.getInstance();
        // The attempt limit defaults to 3; the do-while runs at least once even if the limit is 0
        // or negative.
        int retryCount = OrderStore.getOptionStore().get(KcstKeys.kcstKey32, 3);
        int attempt = 0;
        OrderCheckResult2 result;
        do {
            if (attempt > 0) {
                Logger3.info("SimOrderCheckerShark", " checkOrderWithRetry check wait");
                try {
                    // The pause comes only before each repeat, not before the first query.
                    Thread.sleep(2000);
                } catch (Throwable t) {
                    // ignore
                }
            }
            result = queryOrder(phone, hasCondition, imsi, simIccidHash, simAtrHash);
            Logger3.info("SimOrderCheckerShark", "check:(" + attempt + ") result: ("
                    + result.errorCode + "," + result.isKingCard + "," + result.phoneNum + ")");
            attempt = attempt + 1;
        } while (attempt < retryCount && !OrderChecks.isErrorRetryable(result.errorCode));
        return result;
    }
}
