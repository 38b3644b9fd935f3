package talvarix.internal;

/** Stand-in (king-card SDK, not served): one king-card check's result as OrderStore keeps it. */
public class OrderCheckResult2 {
    public int errorCode;
    public int subErrCode;
    public boolean isKingCard;
    public int freeType;
    public int requestType;
    public int requestParamType;
    public String requestParamValue;
    public int networkCode;
    public String otherData;
    public String phoneNum;
    public String imsi;
    public long fetchTime;
    public int cycleType;
    public String encryptedPhone;
    public OrderDetail detailInfo;
    public PhoneGetResult phoneGetResult;

    public class PhoneGetResult {
        public int errCode;
        public int networkCode;
        public int detailSource;
        public int subErrCode;
        public String ipAddr;
        public String imsi;
    }
}
