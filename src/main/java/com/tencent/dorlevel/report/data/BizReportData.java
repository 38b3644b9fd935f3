/*
 * Builds one analytics report record. The no-argument constructor stamps it with the report day, a
 * millisecond sequence value, session values from ReportSession, app version data, account ids and
 * device and network facts. The second constructor runs that first, then overwrites the
 * caller-supplied fields after passing each string through DeviceInfo2.sanitize. Callers may then
 * change public fields or call setExt4, setGuid or refreshObjPos. Finally they serialize it with
 * toString (a positional pipe-joined line), toQueryString (the same order with key= labels) or
 * toMap (only non-empty values); toString and toQueryString share one field order, so a field
 * added to one belongs at the same position in the other.
 */
package com.tencent.dorlevel.report.data;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.dorlevel.AccountProxy;
import com.tencent.dorlevel.AppHolder;
import com.tencent.dorlevel.AppSettingProxy;
import com.tencent.dorlevel.imei.ImeiUtil;
import com.tencent.dorlevel.report.ReportControllerImpl;
import com.tencent.dorlevel.report.ReportSession;
import com.tencent.dorlevel.utils.AppStateUtils;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.utils.NetworkUtil;
import com.tencent.dorlevel.utils.TimeUtils;

import java.io.Serializable;
import java.util.HashMap;

public class BizReportData implements Serializable {

    /**
     * Only the constructors fill these fields and no setter exists for them, so each report
     * carries the session, account and device values read when it was built.
     */
    private String ftime, mqqVer, mqqSubVer, sMarket, sAd, reportType, identity, uid, imei, uin, wxid, phId, deviceType, deviceModel, res, operator,
            netType, domain, domainVer, bizId, hg, objOwnerId, csId, mod, channel, sAct;

    /**
     * Callers may assign these fields directly; the no-argument constructor starts each at ""
     * except objPos, which it reads from the session, so an untouched field serializes as an empty
     * slot rather than the text null.
     */
    public String pageId, objId, resLocation, operObjType, operObjId, sesId, exOper, bizSubId, objType, retId, secId, thirdId, fourthId, toUin,
            ft, sLocation, objPos;

    /**
     * Also public and started at ""; in toString and toQueryString ext10 follows ext3 directly,
     * not ext9.
     */
    public String ext1, ext2, ext3, ext10;

    /**
     * Set from System.currentTimeMillis() at construction and never changed afterwards, so two
     * reports built in the same millisecond share it.
     */
    private long sqId;

    /**
     * Left at 0 by the no-argument constructor; it appears in toString and toQueryString, but
     * toMap writes no duration key.
     */
    public long duration;

    /**
     * Starts at 0 and, unlike most fields, is put into toMap even when it is 0.
     */
    public int qt;

    /**
     * All start at ""; ext4 and guid change only through their setters, ext5, ext6 and ext9 only
     * through the second constructor, and ext7 and qimeiNew come from ImeiUtil.
     */
    private String domainId, openId, reportIp, deviceIp, ext4, ext5, ext6, ext7, ext8, ext9, guid, qimeiNew;

    /**
     * Assigns defaults first and reads live values afterwards, so for sAct, mod, channel and
     * objOwnerId the session value read later replaces the "" set earlier.
     */
    public BizReportData() {
        // The IMEI, resolution and operator lookups further down need the application context.
        Application context = AppHolder.AppContextHolder.getApplication();
        // Read once here and used only when choosing between uin and wxid at the end.
        int loginType = AccountProxy.INSTANCE.getLoginType();

        ext1 = "";
        ext2 = "";
        ext3 = "";
        ext10 = "";

        pageId = "";
        objId = "";
        resLocation = "";
        // hg is the only caller-facing field whose default is "1" instead of "", so toMap includes
        // hg unless a caller empties it.
        hg = "1";
        operObjType = "";
        operObjId = "";
        sesId = "";
        exOper = "";
        ext4 = "";
        ext5 = "";
        ext6 = "";
        bizSubId = "";
        objType = "";
        retId = "";
        secId = "";
        thirdId = "";
        fourthId = "";
        ft = "";
        toUin = "";
        qt = 0;
        sLocation = "";

        mod = "";
        channel = "";
        sAct = "";
        objOwnerId = "";
        bizId = "1002";
        domain = "android";
        // domainVer becomes "android " followed by the device's Build.VERSION.RELEASE string, with
        // one space between them.
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("android ").append(Build.VERSION.RELEASE);
        StringOptimizer.recycleStringBuilder(builder);
        domainVer = builder.toString();

        domainId = "";
        openId = "";
        reportIp = "";
        deviceIp = "";
        ext7 = "";
        ext8 = "";
        ext9 = "";
        guid = "";
        qimeiNew = "";


        // Passes the pattern yyyyMMdd to TimeUtils.formate, so the report day is given as year,
        // month and day with no separators.
        ftime = TimeUtils.INSTANCE.formate("yyyyMMdd");
        // csId is the session id turned into its decimal string.
        csId = String.valueOf(ReportSession.INSTANCE.getSessionId());
        sqId = System.currentTimeMillis();
        sAct = ReportSession.INSTANCE.getS_act();
        mod = ReportSession.INSTANCE.getMod();
        channel = ReportSession.INSTANCE.getChannel();

        objOwnerId = ReportSession.INSTANCE.getObj_ownerId();

        mqqVer = AppSettingProxy.INSTANCE.getAppVersion();
        // mqqSubVer holds the version code as a decimal string; toString and toQueryString write
        // it, but toMap has no mqq_sub_ver key.
        mqqSubVer = String.valueOf(AppSettingProxy.INSTANCE.getVersionCode());
        sMarket = AppSettingProxy.INSTANCE.getAppId4QQ();
        sAd = "";
        reportType = "1";
        identity = DeviceInfo2.getPlatformCode();
        uid = String.valueOf(AccountProxy.INSTANCE.getUid());
        // imei must be read before the uid fallback just below, which copies it into uid when the
        // account uid is 0.
        imei = ImeiUtil.INSTANCE.getIMEI(context);
        ext7 = ImeiUtil.INSTANCE.getQimei();
        qimeiNew = ImeiUtil.INSTANCE.getQimeiNew();
        // Fall back to the IMEI when there is no uid
        if (AccountProxy.INSTANCE.getUid() == 0) uid = imei;
        // uin and wxid depend on the loginType read at the start and on uid after the fallback.
        // With loginType 1 and uid 0, uin gets the IMEI and wxid stays "". With loginType 2 the
        // same value goes to wxid instead, and any other login type leaves both "".
        uin = loginType == 1 ? uid : "";
        wxid = loginType == 2 ? uid : "";
        phId = "";
        deviceType = Build.BRAND;
        deviceModel = Build.MODEL;
        res = AppStateUtils.NetworkState.getResolution(context);
        operator = AppStateUtils.getOperator(context);
        netType = NetworkUtil.getCachedNetworkTypeString();

        // objPos captures the session's last page id at construction time; refreshObjPos reads it
        // again for a report serialized later than it was built.
        objPos = ReportSession.INSTANCE.getLastPageId();

    }

    /**
     * Takes the caller-facing fields in one call; the session, account and device fields cannot be
     * passed in and always come from the no-argument constructor.
     */
    public BizReportData(String pageId, String objId, String resLocation, String hg, String operObjType, String operObjId,
                         String sesId, String exOper, String bizSubId, String objType, String retId, String secId, String thirdId,
                         String fourthId, String toUin, long duration, String ft, int qt, String sLocation, String ext1, String ext2,
                         String ext3, String ext5, String ext6, String ext9, String ext10) {
        // Must stay the first statement, as Java requires. It fills every default and session
        // value, and the assignments below overwrite only the listed fields, so ext4, ext7, ext8,
        // guid and objPos keep what this() set.
        this();
        this.pageId = DeviceInfo2.sanitize(pageId);
        this.objId = DeviceInfo2.sanitize(objId);
        this.resLocation = DeviceInfo2.sanitize(resLocation);
        this.hg = DeviceInfo2.sanitize(hg);
        this.operObjType = DeviceInfo2.sanitize(operObjType);
        this.operObjId = DeviceInfo2.sanitize(operObjId);
        this.sesId = DeviceInfo2.sanitize(sesId);
        this.exOper = DeviceInfo2.sanitize(exOper);
        this.bizSubId = DeviceInfo2.sanitize(bizSubId);
        this.objType = DeviceInfo2.sanitize(objType);
        this.retId = DeviceInfo2.sanitize(retId);
        this.secId = DeviceInfo2.sanitize(secId);
        this.thirdId = DeviceInfo2.sanitize(thirdId);
        this.fourthId = DeviceInfo2.sanitize(fourthId);
        this.toUin = DeviceInfo2.sanitize(toUin);

        // duration and qt are primitives and are copied as given, while every String argument goes
        // through DeviceInfo2.sanitize first.
        this.duration = duration;
        this.ft = DeviceInfo2.sanitize(ft);
        this.qt = qt;

        this.sLocation = DeviceInfo2.sanitize(sLocation);
        this.ext1 = DeviceInfo2.sanitize(ext1);
        this.ext2 = DeviceInfo2.sanitize(ext2);
        this.ext3 = DeviceInfo2.sanitize(ext3);

        this.ext5 = DeviceInfo2.sanitize(ext5);
        this.ext6 = DeviceInfo2.sanitize(ext6);

        this.ext9 = DeviceInfo2.sanitize(ext9);
        this.ext10 = DeviceInfo2.sanitize(ext10);

    }

    /**
     * Runs the value through DeviceInfo2.sanitize like the constructor arguments; since ext4 is
     * private, this is the only way to change it after construction.
     */
    public void setExt4(String ext4) {
        this.ext4 = DeviceInfo2.sanitize(ext4);
    }

    /**
     * Sanitizes guid the same way; this setter is the only way to change guid after construction.
     */
    public void setGuid(String guid) {
        this.guid = DeviceInfo2.sanitize(guid);
    }

    /**
     * Re-reads the session's last page id into objPos, replacing the value captured when the
     * report was built; call it before serializing if the page may have changed since then.
     */
    public void refreshObjPos() {
        objPos = ReportSession.INSTANCE.getLastPageId();
    }

    /**
     * When the controller's dump flag is on, first logs the labelled toQueryString form at debug
     * level. It then returns the unlabelled pipe-joined line, in which each field's meaning
     * depends only on its position.
     */
    @Override
    public String toString() {
        if (ReportControllerImpl.Companion.getDumpReport()) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("dump report detail: ").append(toQueryString());
            StringOptimizer.recycleStringBuilder(builder);
            LogUtil.INSTANCE.debug("BizReportData", builder.toString());
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        // The prefix ${count_unknown}| is plain text in Java and is written as is, and
        // StringBuilder writes a null field as the text null.
        builder.append("${count_unknown}|")
                .append(ftime).append("|")
                .append(sqId).append("|")
                .append(mqqVer).append("|")
                .append(mqqSubVer).append("|")
                .append(sMarket).append("|")
                .append(sAd).append("|")
                .append(reportType).append("|")
                .append(identity).append("|")
                .append(uid).append("|")
                .append(imei).append("|")
                .append(uin).append("|")
                .append(wxid).append("|")
                .append(phId).append("|")
                .append(deviceType).append("|")
                .append(deviceModel).append("|")
                .append(res).append("|")
                .append(operator).append("|")
                .append(netType).append("|")
                .append(domain).append("|")
                .append(domainVer).append("|")
                .append(bizId).append("|")
                .append(pageId).append("|")
                .append(objId).append("|")
                .append(resLocation).append("|")
                .append(hg).append("|")
                .append(operObjType).append("|")
                .append(operObjId).append("|")
                .append(sesId).append("|")
                .append(exOper).append("|")
                .append(bizSubId).append("|")
                .append(objType).append("|")
                .append(retId).append("|")
                .append(secId).append("|")
                .append(thirdId).append("|")
                .append(fourthId).append("|")
                .append(toUin).append("|")
                .append(duration).append("|")
                .append(ft).append("|")
                .append(qt).append("|")
                .append(objPos).append("|")
                .append(objOwnerId).append("|")
                .append(sLocation).append("|")
                .append(csId).append("|")
                .append(mod).append("|")
                .append(channel).append("|")
                .append(sAct).append("|")
                .append(ext1).append("|")
                .append(ext2).append("|")
                .append(ext3).append("|")
                .append(ext10).append("|")
                .append(domainId).append("|")
                .append(openId).append("|")
                .append(reportIp).append("|")
                .append(deviceIp).append("|")
                .append(ext4).append("|")
                .append(ext5).append("|")
                .append(ext6).append("|")
                .append(ext7).append("|")
                .append(ext8).append("|")
                .append(ext9).append("|")
                .append(guid).append("|")
                .append(qimeiNew);
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }

    /**
     * Writes the same fields in the same order as toString, each labelled with its key, and is
     * what toString logs when dumping is on; keep the two orders identical when adding a field.
     */
    public String toQueryString() {
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        // Starts with the same literal prefix as toString, which carries no key= label.
        builder.append("${count_unknown}|")
                .append("ftime=").append(ftime).append("|")
                .append("sq_id=").append(sqId).append("|")
                .append("mqq_ver=").append(mqqVer).append("|")
                .append("mqq_sub_ver=").append(mqqSubVer).append("|")
                .append("s_market=").append(sMarket).append("|")
                .append("s_ad=").append(sAd).append("|")
                .append("report_type=").append(reportType).append("|")
                .append("identity=").append(identity).append("|")
                .append("uid=").append(uid).append("|")
                .append("imei=").append(imei).append("|")
                .append("uin=").append(uin).append("|")
                .append("wxid=").append(wxid).append("|")
                .append("ph_id=").append(phId).append("|")
                .append("device_type=").append(deviceType).append("|")
                .append("device_model=").append(deviceModel).append("|")
                .append("res=").append(res).append("|")
                .append("operator=").append(operator).append("|")
                .append("net_type=").append(netType).append("|")
                .append("domain=").append(domain).append("|")
                .append("domain_ver=").append(domainVer).append("|")
                .append("biz_id=").append(bizId).append("|")
                .append("page_id=").append(pageId).append("|")
                .append("obj_id=").append(objId).append("|")
                .append("res_location=").append(resLocation).append("|")
                .append("hg=").append(hg).append("|")
                .append("oper_obj_type=").append(operObjType).append("|")
                .append("oper_obj_id=").append(operObjId).append("|")
                .append("ses_id=").append(sesId).append("|")
                .append("ex_oper=").append(exOper).append("|")
                .append("biz_subid=").append(bizSubId).append("|")
                .append("obj_type=").append(objType).append("|")
                .append("ret_id=").append(retId).append("|")
                .append("sec_id=").append(secId).append("|")
                .append("third_id=").append(thirdId).append("|")
                .append("fourth_id=").append(fourthId).append("|")
                .append("to_uin=").append(toUin).append("|")
                .append("duration=").append(duration).append("|")
                .append("ft=").append(ft).append("|")
                .append("qt=").append(qt).append("|")
                .append("obj_pos=").append(objPos).append("|")
                .append("obj_ownerid=").append(objOwnerId).append("|")
                .append("s_location=").append(sLocation).append("|")
                .append("cs_id=").append(csId).append("|")
                .append("mod=").append(mod).append("|")
                .append("channel=").append(channel).append("|")
                .append("s_act=").append(sAct).append("|")
                .append("ext1=").append(ext1).append("|")
                .append("ext2=").append(ext2).append("|")
                .append("ext3=").append(ext3).append("|")
                .append("ext10=").append(ext10).append("|")
                .append("domain_id=").append(domainId).append("|")
                .append("open_id=").append(openId).append("|")
                .append("report_ip=").append(reportIp).append("|")
                .append("device_ip=").append(deviceIp).append("|")
                .append("ext4=").append(ext4).append("|")
                .append("ext5=").append(ext5).append("|")
                .append("ext6=").append(ext6).append("|")
                .append("ext7=").append(ext7).append("|")
                .append("ext8=").append(ext8).append("|")
                .append("ext9=").append(ext9).append("|")
                .append("guid=").append(guid).append("|")
                .append("qimei_new=").append(qimeiNew);
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }

    /**
     * Adds only fields for which TextUtils.isEmpty is false, that is, neither null nor
     * zero-length, so a field left at its "" default adds no key. mqq_sub_ver and duration never
     * get a key.
     */
    public HashMap<String, String> toMap() {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(ftime)) map.put("ftime", ftime);
        // sq_id is added unconditionally because sqId is a long and always has a value.
        map.put("sq_id", String.valueOf(sqId));
        if (!TextUtils.isEmpty(mqqVer)) map.put("mqq_ver", mqqVer);
        if (!TextUtils.isEmpty(sMarket)) map.put("s_market", sMarket);
        if (!TextUtils.isEmpty(sAd)) map.put("s_ad", sAd);
        if (!TextUtils.isEmpty(reportType)) map.put("report_type", reportType);
        if (!TextUtils.isEmpty(identity)) map.put("identity", identity);
        if (!TextUtils.isEmpty(uid)) map.put("uid", uid);
        if (!TextUtils.isEmpty(imei)) map.put("imei", imei);
        if (!TextUtils.isEmpty(uin)) map.put("uin", uin);
        if (!TextUtils.isEmpty(wxid)) map.put("wxid", wxid);
        if (!TextUtils.isEmpty(phId)) map.put("ph_id", phId);

        // device_type, device_model and operator are not put into the map
        if (!TextUtils.isEmpty(res)) map.put("res", res);
        if (!TextUtils.isEmpty(netType)) map.put("net_type", netType);
        if (!TextUtils.isEmpty(domain)) map.put("domain", domain);
        if (!TextUtils.isEmpty(domainVer)) map.put("domain_ver", domainVer);
        if (!TextUtils.isEmpty(bizId)) map.put("biz_id", bizId);
        if (!TextUtils.isEmpty(pageId)) map.put("page_id", pageId);
        if (!TextUtils.isEmpty(objId)) map.put("obj_id", objId);
        if (!TextUtils.isEmpty(resLocation)) map.put("res_location", resLocation);
        if (!TextUtils.isEmpty(hg)) map.put("hg", hg);
        if (!TextUtils.isEmpty(operObjType)) map.put("oper_obj_type", operObjType);
        if (!TextUtils.isEmpty(operObjId)) map.put("oper_obj_id", operObjId);
        if (!TextUtils.isEmpty(sesId)) map.put("ses_id", sesId);
        if (!TextUtils.isEmpty(exOper)) map.put("ex_oper", exOper);
        if (!TextUtils.isEmpty(bizSubId)) map.put("biz_subid", bizSubId);
        if (!TextUtils.isEmpty(objType)) map.put("obj_type", objType);
        if (!TextUtils.isEmpty(retId)) map.put("ret_id", retId);
        if (!TextUtils.isEmpty(secId)) map.put("sec_id", secId);
        if (!TextUtils.isEmpty(thirdId)) map.put("third_id", thirdId);
        if (!TextUtils.isEmpty(fourthId)) map.put("fourth_id", fourthId);
        if (!TextUtils.isEmpty(toUin)) map.put("to_uin", toUin);
        if (!TextUtils.isEmpty(ft)) map.put("ft", ft);
        // qt is added even when 0, so a report built with the no-argument constructor maps qt to
        // "0".
        map.put("qt", String.valueOf(qt));

        if (!TextUtils.isEmpty(objPos)) map.put("obj_pos", objPos);
        if (!TextUtils.isEmpty(objOwnerId)) map.put("obj_ownerid", objOwnerId);
        if (!TextUtils.isEmpty(sLocation)) map.put("s_location", sLocation);
        if (!TextUtils.isEmpty(csId)) map.put("cs_id", csId);
        if (!TextUtils.isEmpty(mod)) map.put("mod", mod);
        if (!TextUtils.isEmpty(channel)) map.put("channel", channel);
        if (!TextUtils.isEmpty(sAct)) map.put("s_act", sAct);
        if (!TextUtils.isEmpty(ext1)) map.put("ext1", ext1);
        if (!TextUtils.isEmpty(ext2)) map.put("ext2", ext2);
        if (!TextUtils.isEmpty(ext3)) map.put("ext3", ext3);
        if (!TextUtils.isEmpty(ext10)) map.put("ext10", ext10);
        if (!TextUtils.isEmpty(domainId)) map.put("domain_id", domainId);
        if (!TextUtils.isEmpty(openId)) map.put("open_id", openId);
        if (!TextUtils.isEmpty(reportIp)) map.put("report_ip", reportIp);
        if (!TextUtils.isEmpty(deviceIp)) map.put("device_ip", deviceIp);
        // ext4 only appears when setExt4 was given a value that sanitize left non-empty.
        if (!TextUtils.isEmpty(ext4)) {
            map.put("ext4", ext4);
        }
        if (!TextUtils.isEmpty(ext5)) map.put("ext5", ext5);
        if (!TextUtils.isEmpty(ext6)) map.put("ext6", ext6);
        if (!TextUtils.isEmpty(ext7)) map.put("ext7", ext7);
        if (!TextUtils.isEmpty(ext8)) map.put("ext8", ext8);
        if (!TextUtils.isEmpty(ext9)) map.put("ext9", ext9);
        if (!TextUtils.isEmpty(guid)) map.put("guid", guid);
        if (!TextUtils.isEmpty(qimeiNew)) map.put("qimei_new", qimeiNew);

        return map;
    }

    /**
     * Returns the IMEI read at construction, which uid also holds when the account uid was 0.
     */
    public String getImei() {
        return imei;
    }

    /**
     * Returns the value ImeiUtil.getQimei gave at construction; the field is private and no setter
     * changes it.
     */
    public String getExt7() {
        return ext7;
    }

}
