/*
 * Carries the outcome of one click request: the landing URL and click id read from the reply, plus
 * three codes. errCode is the overall result, httpRetCode comes from the transport, and cgiRetCode
 * is the reply's own "ret" field.
 */
package com.tencent.qqlive.qadcommon.split_page.click_cgi;

import com.tencent.caster.lib.StringOptimizer;

import java.io.Serializable;

public class ClickCGIResponse implements Serializable {

    /**
     * errCode value meaning a landing URL was obtained. The presenter also compares the HTTP
     * return code against this same value, 0.
     */
    public static final int HTTP_REQUEST_OK = 0;
    /**
     * errCode = -10001，表示未获取http request http response
     */
    public static final int ERROR_HTTP_REQUEST_FAILED = -10001;

    /**
     * errCode = -10002，表示没有获取到拉起地址
     */
    public static final int ERROR_HTTP_RESPONSE_PARSE_FAILED = -10002;

    /**
     * Landing URL; when this is null or empty after parsing, the presenter reports
     * ERROR_HTTP_RESPONSE_PARSE_FAILED.
     */
    private String targetUrl;
    private String clickId;
    /**
     * Stays at 0 until the presenter sets it.
     */
    private int errCode;
    private int httpRetCode;
    private int cgiRetCode;

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getClickId() {
        return clickId;
    }

    public void setClickId(String clickId) {
        this.clickId = clickId;
    }

    /**
     * 获取错误码
     * @return 错误码
     *
     * -10001，表示未获取http request http response
     * -10002，表示没有获取到拉起地址
     */
    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public int getHttpRetCode() {
        return httpRetCode;
    }

    public void setHttpRetCode(int httpRetCode) {
        this.httpRetCode = httpRetCode;
    }

    public int getCgiRetCode() {
        return cgiRetCode;
    }

    public void setCgiRetCode(int cgiRetCode) {
        this.cgiRetCode = cgiRetCode;
    }

    @Override
    public String toString() {
        // The target URL is printed under the label desLinkUrl.
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                .append("clickId: ").append(clickId)
                .append(" desLinkUrl: ").append(targetUrl)
                .append(" cgiRetCode: ").append(cgiRetCode)
                .append(" httpRetCode: ").append(httpRetCode)
                .append(" errCode: ").append(errCode);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        return stringBuilder.toString();
    }
}
