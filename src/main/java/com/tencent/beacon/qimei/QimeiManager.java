/*
 * Lazily created singleton that takes a snapshot of device identifiers from the shared context and
 * Build once, at construction. It then loads the cached Qimei JSON string, parses it into a Qimei
 * object and saves that object back. toPackage copies the snapshot into a QimeiPackage with nulls
 * replaced by empty strings, and getQimei/setQimei expose the parsed object.
 */
package com.tencent.beacon.qimei;

import android.os.Build;
import android.text.TextUtils;

import com.tencent.beacon.base.info.BeaconContext;
import com.tencent.beacon.base.info.BeaconContextHolder;
import com.tencent.beacon.base.util.BeaconLogger;
import com.tencent.beacon.base.util.RootDetector;
import com.tencent.beacon.pack.QimeiPackage;
import com.tencent.caster.lib.StringOptimizer;

import java.util.HashMap;

/**
 * 收集设备信息并持有当前的 Qimei
 */
public class QimeiManager {
    /**
     * Created under the class lock in getInstance, so concurrent first calls share one instance.
     */
    private static QimeiManager instance;
    private String qimeiJson = "";
    private String imei = "";
    private String mac = "";
    private String imsi = "";
    private String androidId = "";
    private String qq = "";
    private String model = "";
    private String brand = "";
    private String osVersion = "";
    private boolean broot = false;
    private String cid = "";
    private Qimei qimei;

    public static synchronized QimeiManager getInstance() {
        if (instance == null) {
            instance = new QimeiManager();
        }
        return instance;
    }

    /**
     * Runs once, so identifiers that change after the first getInstance are never re-read; qq is
     * always empty.
     */
    private QimeiManager() {

        BeaconContext context = BeaconContext.getInstance();
        imei = context.getImei();
        mac = context.getMac();
        imsi = context.getImsi();
        androidId = context.getAndroidId();
        qq = "";
        model = Build.MODEL;
        brand = Build.BRAND;
        osVersion = context.getOsVersion();
        cid = context.getCid();
        broot = RootDetector.isRooted();
        loadQimei();
    }

    /**
     * qimei starts as a fresh Qimei. With no cached string, qimeiJson keeps its initial value; if
     * parsing returns null, qimei stays empty and nothing is saved.
     */
    private synchronized void loadQimei() {
        qimei = new Qimei();
        String cacheKey = QimeiForegroundUtil.getLocalQimei(BeaconContextHolder.getInstance().getContext());
        if (!TextUtils.isEmpty(cacheKey)) {
            qimeiJson = cacheKey;
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("[qimei] final jceRequest qimeiJson: ").append(qimeiJson);
        StringOptimizer.recycleStringBuilder(builder);
        BeaconLogger.log(builder.toString());
        HashMap hashMap = QimeiForegroundUtil.parseQimeiJson(qimeiJson);
        if (hashMap != null) {
            qimei.setA3((String) hashMap.get("A3"));
            qimei.setA153((String) hashMap.get("A153"));
            qimei.setFieldMap(hashMap);
            // Writes the parsed object's string form back to local storage.
            QimeiForegroundUtil.saveQimei(BeaconContextHolder.getInstance().getContext(), qimei.toString());
        }
    }

    public Qimei getQimei() {
        return qimei;
    }

    public QimeiPackage toPackage() {
        QimeiPackage qi = new QimeiPackage();
        qi.imei = imei == null ? "" : imei;
        qi.imsi = imsi == null ? "" : imsi;
        qi.mac = mac == null ? "" : mac;
        qi.androidId = androidId == null ? "" : androidId;
        // Sends the raw cached string, not the qimei field.
        qi.qimei = qimeiJson == null ? "" : qimeiJson;
        qi.model = model == null ? "" : model;
        qi.brand = brand == null ? "" : brand;
        qi.osVersion = osVersion == null ? "" : osVersion;
        qi.broot = broot;
        qi.qq = qq == null ? "" : qq;
        qi.cid = cid == null ? "" : cid;
        return qi;
    }

    /**
     * Replaces only the object; qimeiJson, and so toPackage output, stays as it was.
     */
    public synchronized void setQimei(Qimei qimei) {
        this.qimei = qimei;
    }

}
