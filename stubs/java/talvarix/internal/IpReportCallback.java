package talvarix.internal;

/** Stand-in (king-card SDK, not served): told of the answer to a report sent to the SDK's server. */
public interface IpReportCallback {
    void onReport(int id, int requestType, int retry, ResponseBody body);
}
