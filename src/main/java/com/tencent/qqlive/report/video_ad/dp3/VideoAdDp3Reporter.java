/*
 * Enum singleton that queues ad events and sends them as a batch. addEvent stamps each params map
 * and appends it to a shared list. reportMonitorImmediately then builds one JSON post from the
 * core request fields and the list, sends it over HTTP, sends each event to MTA when a converter
 * is set, and empties the list. The request info, bid and server DP3 map are only read when the
 * post is built, so they must be set before the flush to be included. The methods that touch the
 * list or the server map are synchronized on the instance; the other fields are volatile.
 */
package com.tencent.qqlive.report.video_ad.dp3;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.report.adxoperationreport.QAdAdxReportUtils;
import com.tencent.qqlive.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DP3 数据中转类,用来汇报广告上报数据
 */
public enum  VideoAdDp3Reporter {
    INSTANCE;
    //TAG
    private static final String TAG = "VideoAdDp3Reporter";
    //dp3 的数据列表
    private List<HashMap<String, String>> mDP3ItemList = new ArrayList<HashMap<String, String>>();
    // 广告请求信息
    private volatile QAdRequestInfo mRequestInfo;
    // 回包中携带的 DP3 配置信息
    private Map<String, String> mServerDp3Map = new HashMap<String, String>();
    // 上报使用的 bid
    private volatile String mBid;
    // dp3 上报数据到 mta 的转换器
    private volatile IVideoAdMTAEventConverter mVideoAdMtaEventConverter;
    //立即上报 dp3 数据和 mta 事件
    public synchronized void reportMonitorImmediately() {
        //获取上报内容
        String postStr = getPostStr();
        // getPostStr returns an empty string only when no events are queued, so an empty flush
        // sends nothing.
        if (!TextUtils.isEmpty(postStr)) {
            //调起视频广告 http 通用上报
            QADVideoAdDP3ReportInfo.makeReportInfo(postStr).sendReport(null);
        }
        //视频广告 mta 上报检查
        if (!QADUtil.isEmpty(mDP3ItemList)) {
            doMtaReport();
        }
        //清除事件列表 mDP3ItemList 里面的数据
        clear();
    }

    //清除事件列表 mDP3ItemList 里面的数据
    public synchronized void clear() {
        // Only the event list is emptied. The request info, bid, converter and server DP3 map stay
        // in place for later flushes.
        mDP3ItemList.clear();
    }

    //更新上报参数
    public void updateReportInfo(QAdRequestInfo requestInfo) {
        mRequestInfo = requestInfo;
    }

    //设置 IVideoAdMTAEventConverter
    public void setVideoAdMtaEventConverter(IVideoAdMTAEventConverter videoAdMtaEventConverter) {
        mVideoAdMtaEventConverter = videoAdMtaEventConverter;
    }

    //设置 bid
    public void setBid(String bid) {
        mBid = bid;
    }

    //添加服务器回包里面携带的 dp3 参数
    public synchronized void updateServerDp3Map(Map<String, String> dp3InfoMap) {
        if (Utils.isEmpty(dp3InfoMap)) {
            return;
        }
        // Entries are merged, so a key sent again replaces its old value, while keys from earlier
        // responses are kept.
        mServerDp3Map.putAll(dp3InfoMap);
    }

    /**
     * The caller's map is stored as is and also changed in place, so edits made to it after this
     * call still appear in the report. A null map is replaced by a new one that holds only the two
     * stamped fields.
     */
    public synchronized void addEvent(int errorCode, HashMap<String, String> params) {
        //当填充参数为空时，重新赋值
        if (params == null) {
            params = new HashMap<String, String>();
        }
        //固定添加的参数
        //开始时间
        params.put(DP3Params.STARTTIME, String.valueOf(System.currentTimeMillis()));
        //上报事件错误码
        params.put(DP3Params.ERROR_CODE, String.valueOf(errorCode));
        //将 params 添加到集合中
        mDP3ItemList.add(params);
    }

    /**
     * Builds a JSON object from the core ADX fields for the current request info, server map and
     * bid, and places the event list under BODY. It returns an empty string when no events are
     * queued.
     */
    private synchronized String getPostStr() {
        if (QADUtil.isEmpty(mDP3ItemList)) {
            return "";
        }

        Map<String, Object> postMap = new HashMap<String, Object>();
        //将 mRequestInfo 中的部分参数存放到 postMap 集合中
        HashMap<String, String> coreParams = QAdAdxReportUtils.coreAdxReportDict(mRequestInfo,
                mServerDp3Map, mBid);
        if (!QADUtil.isEmpty(coreParams)) {
            postMap.putAll(coreParams);
        }
        //body 参数
        postMap.put(DP3Params.BODY, mDP3ItemList);
        return QADUtil.toJson(postMap).replace("\\","");
    }

    //上报 mta 事件方法
    private synchronized void doMtaReport() {
        // Reading the volatile field once means the null check and the loop both use the same
        // converter.
        IVideoAdMTAEventConverter converter = mVideoAdMtaEventConverter;
        if (converter == null) {
            return;
        }
        //获取所有的 mta key,重新封装到 map 上上报 mta
        for (HashMap<String, String> params : mDP3ItemList) {
            // This stays -1 when ERROR_CODE is missing or not numeric, because Integer.parseInt
            // throws NumberFormatException for null too. The shown converters map -1 to an empty
            // name, so that event is skipped.
            int errorcode = -1;
            try {
                errorcode = Integer.parseInt(params.get(DP3Params.ERROR_CODE));
            } catch (NumberFormatException e) {
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                        .append("parse error code error. msg = ").append(e.getLocalizedMessage());
                StringOptimizer.recycleStringBuilder(stringBuilder);
                QAdLog.e(TAG, stringBuilder.toString());
            }
            //通过不同错误码来获取事件
            String eventName = converter.getMTAEventKey(errorcode);
            if (TextUtils.isEmpty(eventName)) {
                continue;
            }
            QAdMTAReportUtils.reportUserEvent(eventName, params);
        }
    }

    /**
     * Converts the old error codes to the 31xx codes that NormalVideoAdMTAEventConverter knows.
     * For example, 122 becomes 3105. Any code not listed returns -1.
     */
    public int convertToNewDP3ErrorCode(int errorCode) {
        int newErrorCode;
        switch (errorCode) {
            case 116:
                newErrorCode = 3102;
                break;
            case 119:
                newErrorCode = 3108;
                break;
            case 120:
                newErrorCode = 3109;
                break;
            case 122:
                newErrorCode = 3105;
                break;
            case 125:
                newErrorCode = 3111;
                break;
            case 126:
                newErrorCode = 3112;
                break;
            case 129:
                newErrorCode = 3106;
                break;
            default:
                newErrorCode = -1;
                break;
        }
        return newErrorCode;
    }
}
