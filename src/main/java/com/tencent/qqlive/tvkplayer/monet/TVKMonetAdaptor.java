/*
 * Adapts a Monet PlayerControl plugin to the player's effect-processing interface. Effects are
 * kept one per effect type, and when the set changes they are turned into a chain of operators
 * linked by named data slots and sent to the plugin as a protocol. setPlugin supplies or clears
 * the plugin, prepare initializes it, and addEffect and removeEffect edit the chain. Without a
 * plugin, effects are still tracked but nothing is sent. Static helpers report the OpenGL ES
 * version and the CPU hardware name, and the constructor routes Monet logging into TVKLogUtil.
 */
package com.tencent.qqlive.tvkplayer.monet;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Build;

import com.tencent.monet.PlayerControl;
import com.tencent.monet.ProtocolGenerator;
import com.tencent.monet.api.MonetLoader;
import com.tencent.monet.log.LogDelegate;
import com.tencent.monet.protocol.TPMonetProtocol;
import com.tencent.qqlive.tvkplayer.api.ITVKPlayerProcess;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerEffect;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class TVKMonetAdaptor implements ITVKPlayerProcess {
    private PlayerControl mMonetPlugin = null;
    /**
     * Keyed by effect type, so it holds at most one effect per type.
     */
    private HashMap<Integer, TVKPlayerEffect> mEffectMap = new HashMap<>();
    private static String LOGTAG = "TVKMonetAdaptor";
    /**
     * Intermediate data names for linking operators; its length caps how many effects
     * generateProtocol will wire.
     */
    private static String[] PREDEF_DATA = {"adaptor_data_1", "adaptor_data_2", "adaptor_data_3", "adaptor_data_4"};

    public TVKMonetAdaptor() {
        // Each log level is forwarded to TVKLogUtil with the same tag and message, and each one
        // returns 0.
        MonetLoader.setLogSink(new LogDelegate() {
            @Override
            public int v(String tag, String msg) {
                TVKLogUtil.v(tag, msg);
                return 0;
            }

            @Override
            public int d(String tag, String msg) {
                TVKLogUtil.d(tag, msg);
                return 0;
            }

            @Override
            public int i(String tag, String msg) {
                TVKLogUtil.i(tag, msg);
                return 0;
            }

            @Override
            public int w(String tag, String msg) {
                TVKLogUtil.w(tag, msg);
                return 0;
            }

            @Override
            public int e(String tag, String msg) {
                TVKLogUtil.e(tag, msg);
                return 0;
            }
        });
    }

    /**
     * Returns ConfigurationInfo.reqGlEsVersion, which packs the major OpenGL ES version in the
     * upper 16 bits and the minor in the lower, e.g. 0x30002 for 3.2; the CPU name and Android
     * details are only logged.
     */
    public static int checkSRAbility() {
        TVKLogUtil.i(LOGTAG, new StringBuilder().append("[Aphone Information]:安卓版本: ")
                .append(Build.VERSION.RELEASE)
                .toString());
        TVKLogUtil.i(LOGTAG, new StringBuilder().append("[Aphone Information]:手机型号: ")
                .append(Build.MODEL)
                .toString());

        ActivityManager am = (ActivityManager) TVKCommParams.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        String cpuName = getCpuName();
        TVKLogUtil.i(LOGTAG, new StringBuilder().append("MonetCPU: ").append(cpuName).toString());
        TVKLogUtil.i(LOGTAG, new StringBuilder().append("OpenGL Version is: ")
                .append(Integer.toHexString(info.reqGlEsVersion))
                .toString());
        return info.reqGlEsVersion;
    }

    /**
     * Reads /proc/cpuinfo line by line and returns the text between the first colon and the next
     * one (or the line end) of the first line containing Hardware, leading space included; returns
     * null if there is no such line or reading fails.
     */
    public static String getCpuName() {
        String cpuName = null;
        String line = null;

        FileReader fr = null;
        BufferedReader reader = null;
        try {
            fr = new FileReader("/proc/cpuinfo");
            reader = new BufferedReader(fr);
            line = reader.readLine();
            while (null != line) {
                if (line.contains("Hardware")) {
                    cpuName = line.split(":")[1];
                    return cpuName;
                }
                line = reader.readLine();
            }

        } catch (IOException e) {
            TVKLogUtil.e("TVKPlayer[TVKPlayerUtils.java]", e);
        } finally {
            // Closing the BufferedReader also closes the FileReader it wraps.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    TVKLogUtil.e("TVKPlayer[TVKPlayerUtils.java]", e);
                }
            }
        }
        return cpuName;
    }

    @Override
    public int prepare() {
        // Calls init on the plugin every time prepare runs; a missing plugin or any result other
        // than 12000000 yields 12000002.
        if (null == mMonetPlugin || mMonetPlugin.init() != 12000000) {
            return 12000002;
        } else {
            return 12000000;
        }
    }

    @Override
    public void addEffect(TVKPlayerEffect effect) throws IllegalStateException {
        Boolean isChanged = false;
        TVKLogUtil.i(LOGTAG, new StringBuilder().append("add effect for monet: ")
                .append(effect.getEffectName())
                .toString());

        // 色盲效果每次都需要更新参数
        if (effect.getEffectType() == 1) {
            // Type 1 always forces a rebuild and pushes its parameters, even when already present.
            // After this put the containsKey check below is true, so it only logs an update.
            isChanged = true;
            mEffectMap.put(effect.getEffectType(), effect);
            updateColorBlindnessParams((TVKPlayerEffect.TVKColorBlindnessParam) effect.getEffectParam());
        }

        // For other types an existing entry is kept as it is and nothing is rebuilt; only a new
        // type is stored and triggers generateProtocol.
        if (mEffectMap.containsKey(effect.getEffectType())) {
            TVKLogUtil.i(LOGTAG, new StringBuilder().append("update effect parameter: ")
                    .append(effect.getEffectName())
                    .toString());
        } else {
            // 加入新的算子链接
            TVKLogUtil.i(LOGTAG, new StringBuilder().append("apply new effect: ").append(effect.getEffectName())
                    .toString());
            mEffectMap.put(effect.getEffectType(), effect);
            isChanged = true;
        }

        if (isChanged) {
            generateProtocol();
        }
    }

    @Override
    public void removeEffect(TVKPlayerEffect effect) throws IllegalStateException {
        boolean isChanged = false;
        if (mEffectMap.containsKey(effect.getEffectType())) {
            TVKLogUtil.i(LOGTAG, new StringBuilder().append("remove effect: ")
                    .append(effect.getEffectName())
                    .toString());
            mEffectMap.remove(effect.getEffectType());
            isChanged = true;
            // 网络链接图变化，需要重新生成
        }

        // When the last effect is gone the plugin gets a null protocol instead of an empty chain,
        // and the rebuild is skipped. Without a plugin the rebuild may still run, but
        // generateProtocol returns at once on an empty map.
        if (mEffectMap.isEmpty() && mMonetPlugin != null) {
            TVKLogUtil.i(LOGTAG, "No effect left, entering render mode");
            mMonetPlugin.setProtocol((TPMonetProtocol.NetDef) null);
            isChanged = false;
        }

        if (isChanged) {
            generateProtocol();
        }
    }

    public boolean checkEffectMap() {
        return !mEffectMap.isEmpty();
    }

    private void generateProtocol() {
        // With no effects, or more effects than PREDEF_DATA can link, the plugin keeps its current
        // protocol.
        if (mEffectMap.size() == 0 || PREDEF_DATA.length < mEffectMap.size()) {
            return;
        }

        // 设置协议：相邻算子之间用同一个数据名连接
        String[] useData = new String[mEffectMap.size() * 2];
        int idx = 1;
        useData[0] = "_input";
        useData[useData.length - 1] = "_output";
        // With two effects useData becomes {_input, adaptor_data_2, adaptor_data_2, _output}: the
        // first operator reads _input and writes adaptor_data_2, which the second reads before
        // writing _output. With one effect the loop does not run and the single operator maps
        // _input to _output.
        for (int i = 1; i < useData.length - 2; ) {
            useData[i++] = PREDEF_DATA[idx];
            useData[i++] = PREDEF_DATA[idx++];
        }

        // 按照算子优先级排序
        ArrayList<ProtocolGenerator.OperatorSpec> operatorSpecList =
                new ArrayList<>();
        for (TVKPlayerEffect effect : mEffectMap.values()) {
            ProtocolGenerator.OperatorSpec operatorSpec = new ProtocolGenerator.OperatorSpec();
            operatorSpec.opType = effect.getEffectName();
            // 超分拉前
            if (operatorSpec.opType.equals("TencentSuperResolution")) {
                // TencentSuperResolution goes to the head of the chain; the other operators follow
                // the HashMap's iteration order, not the order they were added.
                operatorSpecList.add(0, operatorSpec);
            } else {
                operatorSpecList.add(operatorSpec);
            }
        }
        int i = 0;
        // Consumes useData in pairs, so operator k gets input useData[2k] and output
        // useData[2k+1].
        for (ProtocolGenerator.OperatorSpec opName : operatorSpecList) {
            opName.inputName = useData[i++];
            opName.outputName = useData[i++];
        }

        if (null != mMonetPlugin) {
            mMonetPlugin.setProtocol(ProtocolGenerator.buildNetDef(operatorSpecList));
        }
    }

    private void updateColorBlindnessParams(TVKPlayerEffect.TVKColorBlindnessParam param) {
        // Arguments are sent only in TRITANOPIA mode with a plugin present; other modes change no
        // plugin arguments here.
        if (param != null && mMonetPlugin != null && param.getBlindnessMode().equals("TRITANOPIA")) {
            mMonetPlugin.setArguments(ProtocolGenerator.createArgumentMap(param.getBlindnessResPath()));
        }
    }

    public void setPlugin(PlayerControl monetPlugin) {
        mMonetPlugin = monetPlugin;
        if (null == mMonetPlugin) {
            // Clearing the plugin also drops any effect of type 4 from the map, without rebuilding
            // the protocol.
            mEffectMap.remove(4);
        }
    }
}
