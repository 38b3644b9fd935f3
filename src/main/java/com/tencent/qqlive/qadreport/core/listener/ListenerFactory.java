/*
 * Maps an integer type to the listener subclass that will handle one report request's result. The
 * event, callback, retry flag and reporter type are passed through unchanged to the subclass's
 * constructor. Each of the codes 1 through 14 selects exactly one subclass. Any other value
 * matches no case and the method returns null. Because the subclass constructors are
 * package-private, this static method is how code outside the package gets a listener.
 */
package com.tencent.qqlive.qadreport.core.listener;

import com.tencent.qqlive.qadreport.core.ReportEvent;
import com.tencent.qqlive.qadreport.core.ReportListener;

public class ListenerFactory {

    /**
     * 获取上报的监听器
     * @param needRetry 上报失败的时候，是否需要重新加入缓存中
     * @param listener 接口回调监听器
     * @param type 类型
     * @param reporterType 要上报的类型
     */
    public static BaseHttpRequestListener newReportListener(ReportEvent reportEvent,
                                                            boolean needRetry,
                                                            ReportListener listener,
                                                            int type,
                                                            int reporterType) {

        // Stays null when no case matches, for example type 0 or 15.
        BaseHttpRequestListener result = null;
        switch (type) {
            case 1:
                // The constructors take the callback before the retry flag, the reverse of this
                // method's parameter order; every case passes the arguments in constructor order.
                result = new ClickHttpRequestListener(reportEvent, listener, needRetry, reporterType);
                break;
            case 2:
                result = new ExposureHttpRequestListener(reportEvent, listener, needRetry, reporterType);
                break;
            case 3:
                result = new EffectHttpRequestListener(reportEvent, listener, needRetry, reporterType);
                break;
            case 4:
                result = new EmptyHttpRequestListener(reportEvent, listener, needRetry, reporterType);
                break;
            case 5:
                result = new SplashDP3HttpRequestListener(reportEvent, listener, needRetry, reporterType);
                break;
            case 6:
                result = new PreAdFunnelHttpRequestListener(reportEvent, listener, needRetry, reporterType);
                break;
            case 7:
                result = new CommonDP3HttpRequestListener(reportEvent, listener, needRetry, reporterType);
                break;
            // Codes 8 to 14 continue the one-to-one mapping. Codes 11 and 12 both raise the same
            // third-party error event and differ only in the thirdPartyType value they add.
            case 8:
                result = new PlayHttpRequestListener(reportEvent, listener, needRetry, reporterType);
                break;
            case 9:
                result = new QAdSkipVideoHttpRequestListener(reportEvent, listener, needRetry, reporterType);
                break;
            case 10:
                result = new WisdomRequestListener(reportEvent, listener, needRetry, reporterType);
                break;
            case 11:
                result = new ThirdPartyApiRequestListener(reportEvent, listener, needRetry, reporterType);
                break;
            case 12:
                result = new ThirdPartySDKRequestListener(reportEvent, listener, needRetry, reporterType);
                break;
            case 13:
                result = new FloatFormHttpRequestListener(reportEvent, listener, needRetry, reporterType);
                break;
            case 14:
                result = new PlayStageRequestListener(reportEvent, listener, needRetry, reporterType);
                break;
        }

        return result;
    }
}
