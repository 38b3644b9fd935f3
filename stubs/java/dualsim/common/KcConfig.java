package dualsim.common;

/** Stand-in for the king-card SDK's settings (outside code, not served): intervals and switches the host sets. */
public class KcConfig {
    public long phoneNumberSucInterval;
    public long phoneNumberFailInterval;
    public long kingCardCheckInterval;
    public long kingCardCheckRetryTimes;
    public long phoneNumberGetRetryTimes;
    public long phoneNumberSucNotAdapterInterval;
    public long clearNetworkChangeInterval;
    public long manuallyLoginExpiredTime;
    public boolean closeAutoClearCache;
    public boolean manualLoginFirst;
}
