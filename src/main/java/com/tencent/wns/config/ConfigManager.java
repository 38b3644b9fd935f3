/*
 * Keeps two persisted copies of a server-pushed configuration, a local copy and a business copy,
 * each a ConfigData held in memory, saved to its own private app file and guarded by its own lock.
 * On construction the singleton reads the local file and hands its sections, passed through
 * Base64Helper.encodeMap, to the ClientConfig and DefaultDomains holders. The business copy is
 * loaded lazily on first use. onUpdateConfig decodes incoming byte blobs on an executor thread,
 * merges a fixed set of sections into the local copy and all sections into the business copy,
 * saves the files, then dispatches the business map and notifies Observable observers. Cookies and
 * scene flag are reported only when both copies agree.
 */
package com.tencent.wns.config;

import android.content.Context;

import com.tencent.base.AppContext;
import com.tencent.base.log.PerfLog;
import com.tencent.base.os.WnsExecutor;
import com.tencent.base.util.Base64Helper;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.log.WnsLogger;
import com.qq.protocol.packet.UniPacket;
import com.qq.protocol.packet.UniPacketConfig;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Externalizable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Set;

public class ConfigManager extends Observable {
    /**
     * Eager singleton: the constructor runs when the class initialises, so the local file is read
     * then; if AppContext.getContext() yields null, readConfigFile returns null and an empty
     * ConfigData is used.
     */
    private static ConfigManager instance = new ConfigManager();

    /**
     * Both holders receive the same encoded map in dispatchToSinks, so they are always updated
     * together.
     */
    ClientConfig settingsStore = null;
    DefaultDomains settingsSink = null;
    String busiFileName = "wns_configBusiV1";
    String wnsFileName = "wns_configWnsV1";
    Context context = null;

    // 运行时缓存（内存缓存）
    private ConfigData localConfig;
    /**
     * Stays null until ensureBusiConfig runs; localConfig is non-null once the constructor
     * finishes.
     */
    private ConfigData busiConfig;

    // 局部锁
    private Object localLock = new Object();
    /**
     * Neither lock is ever acquired while the other is held; every method releases localLock
     * before taking busiLock, so the two cannot deadlock against each other.
     */
    private Object busiLock = new Object();

    public static ConfigManager getInstance() {
        return instance;
    }

    private ConfigManager() {
		long time = System.currentTimeMillis();
        settingsStore = new ClientConfig();
        settingsSink = new DefaultDomains();

        // initContext is public, so calling it again rereads the local file and redispatches its
        // sections.
        initContext();
		long time1 = System.currentTimeMillis();
        StringBuilder sb = StringOptimizer.obtainStringBuilder().append("ConfigManager init=").append(time1 - time);
        StringOptimizer.recycleStringBuilder(sb);
        PerfLog.logPerf(sb.toString());
    }

    public void initContext() {
        context = AppContext.getContext();
        loadLocalConfig();
    }

    private void loadLocalConfig() {
        Map<String, Map<String, Object>> dispatchCfg = null;
        // The file is read under the lock, but dispatch runs afterwards on a copy, so the holders'
        // update code never runs while localLock is held.
        synchronized (localLock) { // 局部锁
            localConfig = readConfigFile(wnsFileName, context);
            if (localConfig != null) {
                // 本地配置立即生效
                dispatchCfg = copyConfigMap(localConfig.cfgMap);
                WnsLogger.warn("ConfigManager", "config file exists!");
            } else {
                // A missing, unreadable or wrong-version file leaves dispatchCfg null, so
                // dispatchToSinks returns without touching the holders.
                localConfig = new ConfigData();
                WnsLogger.verbose("ConfigManager", "config file not exists!");
            }
        }

        dispatchToSinks(dispatchCfg);
    }

    /**
     * Callers already hold busiLock; the nested synchronized is reentrant, so taking it again here
     * does not block.
     */
    private void ensureBusiConfig() {
        synchronized (busiLock) {
            if (busiConfig == null) {
                loadBusiConfig();
            }
        }
    }

    /**
     * Any read failure still leaves a non-null empty ConfigData, so ensureBusiConfig does not
     * retry reading the file later.
     */
    private void loadBusiConfig() {
        synchronized (busiLock) {
            busiConfig = readConfigFile(busiFileName, context);
            if (busiConfig != null) {
                WnsLogger.warn("ConfigManager", "busi config file exists!");
            } else {
                busiConfig = new ConfigData();
                WnsLogger.verbose("ConfigManager", "busi config file not exists!");
            }
        }
    }

    /**
     * Returns the cookies only when both copies hold equal strings: local "a" and business "a"
     * give "a", while local "a" and business "" give "". Only the hash is logged.
     */
    public String getCookies() {
        String cookies = "";
        synchronized (localLock) {
            cookies = localConfig.cookies;
        }

        String cookies1 = "";
        synchronized (busiLock) {
            ensureBusiConfig();
            cookies1 = busiConfig.cookies;
        }

        if (cookies == null || cookies1 == null || !cookies.equals(cookies1))
            cookies = "";

        StringBuilder sb = StringOptimizer.obtainStringBuilder().append("cookies.hash = ").append(cookies.hashCode());
        StringOptimizer.recycleStringBuilder(sb);
        WnsLogger.warn("ConfigManager", sb.toString());

        return cookies;
    }

    /**
     * Same agreement rule as getCookies: flags 3 and 3 give 3, flags 3 and 5 give 0.
     */
    public int getSceneFlag() {
        int flag1 = 0;
        int flag2 = 0;
        synchronized (localLock) {
            flag1 = localConfig.flag;
        }

        synchronized (busiLock) {
            ensureBusiConfig();
            flag2 = busiConfig.flag;
        }
        int flag = flag1 == flag2 ? flag1 : 0;

        StringBuilder sb = StringOptimizer.obtainStringBuilder().append("sceneFlag = ").append(flag);
        StringOptimizer.recycleStringBuilder(sb);
        WnsLogger.warn("ConfigManager", sb.toString());

        return flag;
    }

    /**
     * Returns null when filename or context is null, the file is absent, the stream is null, the
     * saved versionCode is not 7, or reading throws or runs out of memory; otherwise the parsed
     * data.
     */
    public ConfigData readConfigFile(String filename, Context context) {
        ObjectInputStream in = null;
        FileInputStream inStream = null;
        ConfigData cfg = null;

        if (filename == null || context == null)
            return null;

        try {
            File file = context.getFilesDir();

            StringBuilder sb = StringOptimizer.obtainStringBuilder().append(file.getAbsolutePath()).append(
                    File.separator).append(filename);
            StringOptimizer.recycleStringBuilder(sb);
            String fileString = sb.toString();

            File actFile = new File(fileString);
            // The existence check builds the path under getFilesDir, which is the same directory
            // openFileInput reads from with the bare name.
            if (!actFile.exists()) {

                StringBuilder sb1 = StringOptimizer.obtainStringBuilder().append(actFile.getAbsolutePath()).append(
                        " not exist");
                StringOptimizer.recycleStringBuilder(sb1);
                WnsLogger.warn("ConfigManager", sb1.toString());

                return cfg;
            }

            inStream = context.openFileInput(filename);

            if (inStream == null) {
                WnsLogger.warn("ConfigManager", "read null");
                return cfg;
            }
            in = new ObjectInputStream(new BufferedInputStream(inStream));

            // readExternal is called directly rather than readObject, matching writeConfigFile,
            // which calls writeExternal directly after the ObjectOutputStream header.
            cfg = new ConfigData();
            cfg.readExternal(in);
            try {
                // versionCode now holds the value read from the file, replacing the default 7; any
                // other value rejects the whole file and the caller falls back to an empty config.
                if (cfg.versionCode != 7) {
                    StringBuilder sb2 = StringOptimizer.obtainStringBuilder().append("config versionCode not match, ")
                            .append("savedCode=").append(cfg.versionCode).append(", expected versionCode=").append(
                                    7);
                    StringOptimizer.recycleStringBuilder(sb2);
                    WnsLogger.error("ConfigManager", sb2.toString());
                    return null;
                }
            } catch (Exception ex) {
                WnsLogger.error("ConfigManager", "read config version code fail");
                return null;
            }

            return cfg;
        } catch (Exception e) {
            WnsLogger.warn("ConfigManager", "loadConfig fail", e);
            return null;
        } catch (OutOfMemoryError e) {
            WnsLogger.warn("ConfigManager", "loadConfig fail", e);
            return null;
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    WnsLogger.warn("ConfigManager", "loadConfig fail", e);
                }
            }
        }
    }

    // 在后台线程中解码并更新配置
    public void onUpdateConfig(final String cookies, final int flag,
            final Map<String, byte[]> cfgBytes) {
        // An empty update is ignored entirely: the cookies and flag passed with it are not stored
        // either.
        if (cfgBytes == null || cfgBytes.isEmpty())
            return;

        // The work is asynchronous, so this returns before anything is stored; getCookies or
        // getSceneFlag called right after may still see the previous values.
        WnsExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // 解码
                Map<String, Map<String, Object>> valueMap = null;
                // For non-empty input this yields a map, possibly empty when every blob decodes to
                // nothing; then no section is merged and no file is written, but flag and cookies
                // still change in memory.
                valueMap = decodeConfigMap(cfgBytes);

                StringBuilder sb = StringOptimizer.obtainStringBuilder().append("onUpdateCfg, ")
                        .append("cookies.hash = ").append(
                                cookies == null ? 0 : cookies.hashCode()).append(", flag=").append(flag).append(
                                ", printing all new cfg values...");
                StringOptimizer.recycleStringBuilder(sb);
                WnsLogger.warn("ConfigManager", sb.toString());
                // Logging is queued as a separate executor task, so it may interleave with the
                // steps below.
                logConfigMap(valueMap);

                // Flag and cookies reach the local file only through the writeConfigFile call at
                // the end of applyToLocal.
                synchronized (localLock) {
                    // local：sceneFlag、cookies、
                    localConfig.flag = flag;
                    localConfig.cookies = cookies;
                    applyToLocal(valueMap);
                }

                Map<String, Map<String, Object>> dispatchCfg = null;
                synchronized (busiLock) { // 局部锁
                    ensureBusiConfig();
                    // busi：sceneFlag、cookies、
                    busiConfig.flag = flag;
                    busiConfig.cookies = cookies;

                    // The business file is written only if at least one section was replaced; the
                    // flag and cookies set above are saved with it.
                    persistIfChanged(valueMap, busiFileName, busiConfig);

                    // 需要通知所有sink刷新
                    dispatchCfg = copyConfigMap(busiConfig.cfgMap);
                }
                // Dispatches the whole business map, not just the new sections; it is null, and
                // dispatch is skipped, when that map is empty.
                dispatchToSinks(dispatchCfg);
                // 更新配置通过【观察者模式】通知
                notifyConfigChanged(dispatchCfg);
            }
        });
    }

    /**
     * Only these seven named sections are copied into the local copy; any other section lives only
     * in the business copy. The file is written whenever cfg is non-empty, even if none of them is
     * present.
     */
    private void applyToLocal(Map<String, Map<String, Object>> cfg) {
        if (cfg == null || cfg.isEmpty())
            return;

        Map<String, Object> myMap = cfg.get("LoginState");
        mergeConfig("LoginState", myMap, localConfig);

        myMap = cfg.get("WNSSettting");
        mergeConfig("WNSSettting", myMap, localConfig);
        myMap = cfg.get("TraceLog");
        mergeConfig("TraceLog", myMap, localConfig);
        myMap = cfg.get("ReportSetting");
        mergeConfig("ReportSetting", myMap, localConfig);
        myMap = cfg.get("WNSNewReportSetting");
        mergeConfig("WNSNewReportSetting", myMap, localConfig);
        myMap = cfg.get("WNSServerList");
        mergeConfig("WNSServerList", myMap, localConfig);
        myMap = cfg.get("WifiOptimalSer");
        mergeConfig("WifiOptimalSer", myMap, localConfig);

        writeConfigFile(wnsFileName, localConfig);
    }

    /**
     * Each value is a serialised UniPacketConfig decoded as UTF-8; blobs that decode empty and
     * sections whose entries are all null are dropped. Capacities of size/0.75+1 avoid rehashing,
     * e.g. 6 entries give 9.
     */
    private Map<String, Map<String, Object>> decodeConfigMap(Map<String, byte[]> cfgBytes) {
        UniPacketConfig packet = null;
        Map<String, Map<String, Object>> resultMap = null;
        if (cfgBytes == null || cfgBytes.size() == 0)
            return resultMap;

        // Map<String, byte[]> --> Map<String, Map<String, Object>>
        resultMap = new HashMap<String, Map<String, Object>>((int) (cfgBytes.size() / 0.75) + 1);

        Set<String> keyList = cfgBytes.keySet();
        for (String key : keyList) {
            packet = new UniPacketConfig();
            ((UniPacket) packet).setEncodeName("UTF-8");
            packet.decode(cfgBytes.get(key));
            if (packet.isEmpty()) {
                continue;
            }

            Map<String, Object> valueMap = new HashMap<String, Object>((int) (packet.size() / 0.75) + 1);
            Set<String> keys = packet.keySet();
            for (String nKey : keys) {
                if (packet.get(nKey) != null) {
                    valueMap.put(nKey, packet.get(nKey));
                }
            }
            if (!valueMap.isEmpty()) {
                resultMap.put(key, valueMap);
            }
        }
        return resultMap;
    }

    /**
     * cfg is already a copy when it comes from loadLocalConfig or onUpdateConfig, so the holders
     * never see the live cfgMap.
     */
    private void dispatchToSinks(Map<String, Map<String, Object>> cfg) {
        if (cfg == null || cfg.isEmpty())
            return;

        Map<String, Map<String, Object>> encodedMap = Base64Helper.encodeMap(cfg);

        settingsStore.update(encodedMap);
        settingsSink.update(encodedMap);
    }

    /**
     * Returns without writing when cfg is null or no section was replaced.
     */
    public void persistIfChanged(Map<String, Map<String, Object>> cfg, String fileName, ConfigData config) {
        if (cfg == null)
            return;

        if (mergeConfigs(cfg, config)) {
            writeConfigFile(fileName, config);
        }
    }

    /**
     * MODE_PRIVATE replaces the whole file; when context is null the save is logged but nothing is
     * written.
     */
    private void writeConfigFile(String filename, Externalizable config) {
        ObjectOutputStream out = null;

        try {
            StringBuilder sb = StringOptimizer.obtainStringBuilder().append("saving cfg to file ").append(filename);
            StringOptimizer.recycleStringBuilder(sb);
            WnsLogger.warn("ConfigManager", sb.toString());
            if (context == null)
                return;

            // fos has no close of its own; closing out in the finally block closes it through the
            // buffered stream.
            FileOutputStream fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
            out = new ObjectOutputStream(new BufferedOutputStream(fos));

            config.writeExternal(out);

        } catch (Exception e) {
            WnsLogger.warn("ConfigManager", "saveConfig fail", e);
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException ex) {
                WnsLogger.warn("ConfigManager", "saveConfig fail", ex);
            }
        }
    }

    /**
     * Every section is merged, with no early exit; the result is true if at least one section was
     * replaced.
     */
    private boolean mergeConfigs(Map<String, Map<String, Object>> cfg, ConfigData config) {
        if (config.cfgMap == null || cfg == null)
            return false;

        boolean bRet = false;
        Set<String> keys = cfg.keySet();
        for (String key : keys) {
            Map<String, Object> myMap = cfg.get(key);
            if (mergeConfig(key, myMap, config)) {
                bRet = true;
            }
        }

        return bRet;
    }

    /**
     * Replaces the whole section rather than merging keys, and stores a copy so later changes to
     * myMap do not reach config. A null or empty section keeps the old one. It returns true even
     * when the new contents equal the old.
     */
    private boolean mergeConfig(String key, Map<String, Object> myMap, ConfigData config) {
        if (config.cfgMap == null || myMap == null || myMap.isEmpty())
            return false;

        Map<String, Object> value = new HashMap<String, Object>();
        value.putAll(myMap);
        config.cfgMap.put(key, value);

        return true;
    }

    /**
     * setChanged is required because Observable.notifyObservers does nothing unless the changed
     * flag is set; observers run on the executor thread and may receive null.
     */
    public void notifyConfigChanged(Map<String, Map<String, Object>> cfg) {
        try {
            WnsLogger.warn("ConfigManager", "notify cfg update");

            this.setChanged();

            this.notifyObservers(cfg);
        } catch (Exception e) {
            WnsLogger.warn("ConfigManager", "notifyUpdateConfig fail!", e);
        }

    }

    public ClientConfig getSettingsStore() {
        return settingsStore;
    }

    public DefaultDomains getSettingsSink() {
        return this.settingsSink;
    }

    // 获取服务器配置
    public Map<String, Map<String, Object>> getBusiConfigMap() {
        synchronized (busiLock) {
            ensureBusiConfig();
            // A copy is returned so callers cannot change the stored map; it is null when the
            // business map is empty.
            return copyConfigMap(busiConfig.cfgMap);
        }
    }

    // 复制
    private Map<String, Map<String, Object>> copyConfigMap(Map<String, Map<String, Object>> cfg) {
        // Returns null rather than an empty map, and drops empty sections. Only the two map levels
        // are copied; the values themselves are shared.
        if (cfg == null || cfg.isEmpty())
            return null;

        Map<String, Map<String, Object>> cfgMap = new HashMap<String, Map<String, Object>>();
        Set<Map.Entry<String, Map<String, Object>>> entrySet = cfg.entrySet();
        for (Map.Entry<String, Map<String, Object>> entry : entrySet) {
            Map<String, Object> value = entry.getValue();
            if (value != null && !value.isEmpty()) {
                Map<String, Object> subMap = new HashMap<String, Object>();
                subMap.putAll(value);
                cfgMap.put(entry.getKey(), subMap);
            }
        }
        return cfgMap;
    }

    private void logConfigMap(final Map<String, Map<String, Object>> cfgMap) {
        if (cfgMap == null || cfgMap.isEmpty())
            return;

        WnsExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                long time = System.currentTimeMillis();
                StringBuilder sb = new StringBuilder();

                Set<Map.Entry<String, Map<String, Object>>> entrySet = cfgMap.entrySet();
                for (Map.Entry<String, Map<String, Object>> entry : entrySet) {
                    sb.setLength(0);

                    sb.append("main key = ").append(entry.getKey()).append("{");

                    // For these four sections only each value's hash is logged; values are never
                    // null here because decodeConfigMap drops null entries.
                    if ("DownloadDirectIP_a".equals(entry.getKey()) || "PhotoABSvrList".equals(entry.getKey())
                            || "PhotoSvrList".equals(entry.getKey()) || "ExtraConfig".equals(entry.getKey())) {
                        sb.append("only value hash || ");// 这四项只记录值的hash
                        if (entry.getValue() != null) {
                            Set<Map.Entry<String, Object>> entrySet1 = entry.getValue().entrySet();
                            for (Map.Entry<String, Object> entry1 : entrySet1) {
                                sb.append(entry1.getKey()).append("=").append(entry1.getValue().hashCode()).append(",");
                            }
                        }
                    } else {
                        sb.append("values || ").append(entry.getValue());
                    }
                    sb.append("}");

                    WnsLogger.warn("ConfigManager", sb.toString());
                }
                long time1 = System.currentTimeMillis();
                StringBuilder sb1 = StringOptimizer.obtainStringBuilder().append("configManager print ").append(
                        " time cost=").append(time1 - time);
                StringOptimizer.recycleStringBuilder(sb1);
                WnsLogger.error("ConfigManager", sb1.toString());
            }
        });
    }

    /**
     * Reads from ClientConfig, which only changes through dispatchToSinks.
     */
    public long getLong(String key, long defaultValue) {
        return getSettingsStore().getLong(key, defaultValue);
    }

    /**
     * File layout: flag int, versionCode int, cookies UTF, section count int, then for each
     * section its name UTF, entry count int and entries as UTF key plus object.
     */
    private final static class ConfigData implements Externalizable {
        int flag = 0;

        String cookies = null; // cookies

        int versionCode = 7; // 配置文件格式版本号

        Map<String, Map<String, Object>> cfgMap = new HashMap<String, Map<String, Object>>();

        /**
         * cookies starts as "" rather than null, so two fresh copies agree and getCookies returns
         * "".
         */
        ConfigData() {
            cookies = "";
            flag = 0;
        }

        @Override
        public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
            flag = input.readInt();
            versionCode = input.readInt();
            cookies = input.readUTF();

            int cfgMaxSize = input.readInt();
            int cfgSize = 0;

            // Section counts outside 1..999 are treated as zero: a file recording 1000 sections is
            // read back with no sections at all.
            if (cfgMaxSize >= 1000 || cfgMaxSize <= 0) {
                cfgMaxSize = 0;
                cfgSize = 0;
            }
            // valueMap在循环外声明，没有值的key会沿用上一个map
            Map<String, Object> valueMap = null;
            // 逐个读取
            while (cfgMaxSize > 0) {
                String key = input.readUTF();
                int valueMaxSize = input.readInt();

                // The same 1..999 range applies to each section's entry count.
                if (valueMaxSize < 1000 && valueMaxSize > 0) {
                    // 读取一个map
                    valueMap = new HashMap<String, Object>();
                    while (valueMaxSize > 0) {
                        // 读取key和value
                        valueMap.put(input.readUTF(), (Object) input.readObject());
                        --valueMaxSize;
                        // cfgSize counts entries across all sections, not sections, and is used
                        // only for the log line.
                        cfgSize++;
                    }
                }

                if (key != null && valueMap != null) {
                    cfgMap.put(key, valueMap);
                }

                cfgMaxSize--;
            }

            StringBuilder sb = StringOptimizer.obtainStringBuilder().append("read cfg.size ").append(cfgSize).append(
                    ",").append("cookies.hash=").append(cookies != null ? cookies.hashCode() : 0).append(",").append(
                    "flag=").append(flag);
            StringOptimizer.recycleStringBuilder(sb);

            WnsLogger.warn("ConfigManager", sb.toString());
        }

        @Override
        public void writeExternal(ObjectOutput output) throws IOException {

            int cfgSize = 0;
            output.writeInt(flag);
            output.writeInt(versionCode);
            output.writeUTF(cookies == null ? "" : cookies);

            // writeInt stores the real count even at 1000 or more, which readExternal then reads
            // back as no sections.
            int cfgMaxSize = cfgMap.size();
            output.writeInt(cfgMaxSize);
            if (cfgMaxSize > 0) {
                for (Map.Entry<String, Map<String, Object>> entry : cfgMap.entrySet()) {
                    String key = entry.getKey();
                    Map<String, Object> value = entry.getValue();

                    output.writeUTF(key);

                    if (value != null) {
                        int valueMaxSize = value.size();
                        output.writeInt(valueMaxSize);

                        // 将map逐个写入
                        for (Map.Entry<String, Object> enrty : value.entrySet()) {
                            // 写入key和value
                            output.writeUTF(enrty.getKey());
                            // writeObject needs each value to be Serializable; otherwise it throws
                            // NotSerializableException, which writeConfigFile catches and logs.
                            output.writeObject(enrty.getValue());
                            cfgSize++;
                        }
                    } else {
                        output.writeInt(0);// 写入0，用于读取时判断。避免读取出错。
                    }
                }
            }

            StringBuilder sb = StringOptimizer.obtainStringBuilder().append("save cfg.size ").append(cfgSize).append(
                    ",").append("cookies.hash=").append(cookies != null ? cookies.hashCode() : 0).append(",").append(
                    "flag=").append(flag);
            StringOptimizer.recycleStringBuilder(sb);
            WnsLogger.warn("ConfigManager", sb.toString());
        }
    }
}
