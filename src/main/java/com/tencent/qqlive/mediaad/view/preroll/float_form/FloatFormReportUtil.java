/*
 * Builds the signed payload a form submission is reported with, and a map of ad fields for user
 * events. buildReportInfo puts the two field values and ids into a JSON list. It signs the click
 * id, the Base64 of that JSON and a seconds timestamp with HMAC-SHA256 under the form's secretKey.
 * It then merges these with the form's reportMap into a JSON payload for adFormInfo.reportUrl.
 * getMockAdFormInfo builds a fixed two-field sample form.
 */
package com.tencent.qqlive.mediaad.view.preroll.float_form;

import android.text.TextUtils;
import android.util.Base64;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.ona.protocol.jce.AdActionReport;
import com.tencent.qqlive.ona.protocol.jce.AdFormInfo;
import com.tencent.qqlive.ona.protocol.jce.AdFormInputFieldInfo;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoItem;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadreport.core.FloatFormReportInfo;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadutils.QAdLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class FloatFormReportUtil {

    /**
     * Returns null only when adFormInfo is null; each string argument is passed through
     * getSafeString first.
     */
    public static QAdReportBaseInfo buildReportInfo(AdFormInfo adFormInfo, String adType, String inputContent1, String inputId1, String inputContent2, String inputId2,
                                                    String clickId, HashMap<String, String> mtaReportMap) {
        if (adFormInfo == null) {
            return null;
        }

        final String inputIdSafe1 = QADUtil.getSafeString(inputId1);
        final String inputIdSafe2 = QADUtil.getSafeString(inputId2);
        final String safeClickId = QADUtil.getSafeString(clickId);
        final String adTypeSafe = QADUtil.getSafeString(adType);
        final String inputContentSafe1 = QADUtil.getSafeString(inputContent1);
        final String inputContentSafe2 = QADUtil.getSafeString(inputContent2);
        // Seconds, truncated: 12345678 ms gives "12345". The same string is both signed and sent,
        // so a receiver can recompute the signature.
        final String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);

        // Stage 1: 构建表单数据 formValue
        final Map<String, String> inputMap1 = new HashMap<>(2);
        inputMap1.put("value", inputContentSafe1);
        inputMap1.put("id", inputIdSafe1);
        final Map<String, String> inputMap2 = new HashMap<>(2);
        inputMap2.put("value", inputContentSafe2);
        inputMap2.put("id", inputIdSafe2);
        // The list always has two entries in field order, even if the second field was not filled.
        final List<Map<String, String>> formValueList = new ArrayList<>(2);
        formValueList.add(inputMap1);
        formValueList.add(inputMap2);

        final String formValueJson = QADUtil.toJson(formValueList);
        String reportClickId = safeClickId;

        // When no click id was passed in, the form's own reportMap value under "clickId" is used.
        if (!QADUtil.isEmpty(adFormInfo.reportMap) && TextUtils.isEmpty(reportClickId)) {
            reportClickId = QADUtil.getSafeString(adFormInfo.reportMap.get("clickId"));
        }

        // Stage 2: 构建签名 signature
        final StringBuilder sb = StringOptimizer.obtainStringBuilder();
        // Parts are joined with no separator, in this order: click id, Base64 of the formValue
        // JSON, timestamp.
        sb.append(reportClickId)
                .append(Base64Encode(formValueJson))
                .append(timestamp);
        StringOptimizer.recycleStringBuilder(sb);
        // The signature is an empty string if the signing input or secretKey is empty, or if the
        // MAC fails.
        final String signature = HmacSHA256(sb.toString(), adFormInfo.secretKey);

        // Stage 3: 组装 Payload，生成上报信息
        final Map<String, String> payload = new HashMap<>(8);
        // reportMap is copied first, so the timestamp, formValue, signature and clickId set below
        // replace any entries with the same keys.
        if (!QADUtil.isEmpty(adFormInfo.reportMap)) {
            payload.putAll(adFormInfo.reportMap);
        }
        payload.put("timestamp", timestamp);
        payload.put("formValue", formValueJson);
        payload.put("signature", signature);

        // The clickId key is written only when a click id was found, directly or through the
        // reportMap fallback.
        if (!TextUtils.isEmpty(reportClickId)) {
            payload.put("clickId", reportClickId);
        }

        final String payloadJson = QADUtil.toJson(payload);
        return FloatFormReportInfo.makeReportInfo(adFormInfo.reportUrl, payloadJson, adTypeSafe, mtaReportMap);
    }

    /**
     * Both key and data are turned into bytes with the platform default charset. The MAC bytes are
     * turned into text by QADUtil.toHexString with an empty separator.
     */
    private static String HmacSHA256(String data, String secretKey) {
        String result = "";
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(secretKey)) {
            return result;
        }

        try {
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret_key = new SecretKeySpec(secretKey.getBytes(), "HmacSHA256");
            sha256_HMAC.init(secret_key);

            byte[] bt = sha256_HMAC.doFinal(data.getBytes());
            result = QADUtil.toHexString(bt, "");
        } catch (Exception e) {
            e.printStackTrace();
            QAdLog.e("FloatFormReportUtil", "HmacSHA256 failed.");
        }

        return result;
    }

    /**
     * NO_WRAP keeps line breaks out of the encoding, so the signed text is a single line. Any
     * exception yields an empty string.
     */
    private static String Base64Encode(String str) {
        String encodedStr = "";
        try {
            byte[] encodeByte = Base64.encode(str.getBytes("UTF-8"), Base64.NO_WRAP);
            encodedStr = new String(encodeByte, "UTF-8");
        } catch (Exception e) {
            // empty
        }
        return encodedStr;
    }

    /**
     * Same keys as the show and close events, minus bannerType. Returns null when any link of the
     * action-report chain is missing.
     */
    static HashMap<String, String> getMTAReportMap(AdInsideVideoItem insideItem) {
        if (insideItem == null
                || insideItem.orderItem == null
                || insideItem.orderItem.adAction == null
                || insideItem.orderItem.adAction.actionReport == null) {
            return null;
        }

        final AdActionReport adActionReport = insideItem.orderItem.adAction.actionReport;
        final String adId = insideItem.orderItem.orderId;
        final String adReportParams = adActionReport.adReportParams;
        final String adReportKey = adActionReport.adReportKey;
        final HashMap<String, String> map = new HashMap<>();
        map.put("adReportParams", adReportParams);
        map.put("adReportKey", adReportKey);
        map.put("adId", adId);
        return map;
    }

    /**
     * Fixed sample: the first field has a 5-character limit and an empty pattern; the second has a
     * pattern and no maxLength set.
     */
    @SuppressWarnings("unused")
    public static AdFormInfo getMockAdFormInfo() {
        AdFormInfo formInfo = new AdFormInfo();
        formInfo.isValid = true;
        formInfo.title = "预约试驾";
        formInfo.buttonTitle = "立即预约";
        formInfo.bannerShowTime = 1000;

        AdFormInputFieldInfo inputField1 = new AdFormInputFieldInfo();
        inputField1.hint = "姓名";
        inputField1.errorHint = "请正确填写姓名格式";
        inputField1.regular = "";
        inputField1.maxLength = 5;

        AdFormInputFieldInfo inputField2 = new AdFormInputFieldInfo();
        inputField2.hint = "电话";
        inputField2.errorHint = "请正确填写电话格式";
        inputField2.regular = "^(0|86|17951)?(13[0-9]|15[012356789]|17[0678]|18[0-9]|19[0-9]|14[57]|166)[0-9]{8}$";

        formInfo.buttonTitle = "立即预约";
        formInfo.buttonSubmittedTitle = "预约成功";
        ArrayList<AdFormInputFieldInfo> fieldList = new ArrayList<>();
        fieldList.add(inputField1);
        fieldList.add(inputField2);

        formInfo.inputFieldArray = fieldList;
        return formInfo;
    }
}
