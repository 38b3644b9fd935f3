/*
 * Loads player configuration JSON from the local cache, from a CGI download, or from a string the
 * host app supplies, and applies it to the static TVKConfigField entries of
 * TVKMediaPlayerConfig.PlayerConfig. asynGetPlayerConfig throttles requests and hands the work to
 * TVKThreadUtil's pool. There, syncGetPlayerConfig applies the cached copy first, then builds a
 * query URL through UrlBuilder, downloads the config, caches a response that parses and applies it
 * as well. Every applied string goes through setPlayerConfig, which syncs the guid, copies
 * player_config values by reflection and passes the raw string to TVKConfigUrl.parseHostConfig.
 * Each value records a level (1 for cache or network, 2 for the app), and a lower level cannot
 * overwrite a value set at a higher one.
 */
package com.tencent.qqlive.tvkplayer.tools.config;

import android.os.Build;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.plugin.report.common.TVKHttpReporter;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKVersion;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKThreadUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKVcSystemInfo;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TVKConfigProcess {
    private static final String TAG = "TVKPlayer[TVKConfigProcess.java]";

    private static final int GET_PLAYER_CONFIG = 243;
    /**
     * syncGetPlayerConfig passes this code to TVKHttpReporter.reportException when applying the
     * downloaded config throws a JSONException.
     */
    private static final int GET_PLAYER_CONFIG_JSON_EXCEPTION = 244;

    private static final int GET_AD_CONFIG = 309;
    private static final int GET_AD_CONFIG_JSON_EXCEPTION = 310;

    /**
     * Minimum gap in milliseconds between two fetches started by asynGetPlayerConfig.
     */
    private static final long PLAYER_CONFIG_UPDATE_INTERVAL = 8000;

    private static final long AD_CONFIG_UPDATE_INTERVAL = 8000;

    private static long lastGetRemoteConfigTime = 0;
    /**
     * Time of the last fetch that asynGetPlayerConfig accepted; it starts at 0, so the first call
     * passes the interval check.
     */
    private static long lastGetPlayerConfigTime = 0;

    private static boolean isAdConfigInit = false;

    /**
     * 异步获取player cgi config，需要时调用
     * <p>
     * configLevel = 1,表示通过本地缓存或网络获取的config
     * <p>
     * configLevel = 2,表示通过apk设置的config
     **/

    public static void asynGetPlayerConfig() {
        // Calls that arrive within 8000 ms of the last accepted one return without doing anything:
        // calls at t and t+5000 start one fetch, and a call at t+9000 starts another. The
        // timestamp is set before scheduling, so even a submit that throws blocks further fetches
        // for the interval.
        long currTime = System.currentTimeMillis();
        if (currTime - lastGetPlayerConfigTime > PLAYER_CONFIG_UPDATE_INTERVAL) {
            lastGetPlayerConfigTime = currTime;
            try {
                TVKThreadUtil.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        TVKConfigProcess.syncGetPlayerConfig();
                    }
                });
            } catch (Exception e) {
                TVKLogUtil.e(TAG, e);
            }
        }
    }

    /**
     * 保存appSet字符串
     **/
    public static void appSetSDKConfig(final String config) {
        // Applies an app-supplied JSON string at level 2 on the thread pool, with no throttle and
        // no caching; a malformed string only produces a log entry.
        try {
            TVKThreadUtil.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        setPlayerConfig(config, 2);
                    } catch (JSONException e) {
                        TVKLogUtil.e(TAG, e);
                    }
                }
            });
        } catch (Exception e) {
            TVKLogUtil.e(TAG, e);
        }
    }

    /**
     * 设置本地和远程的PlayerConfig（这个接口没限制调用频率）
     **/

    private static void syncGetPlayerConfig() {

        //先使用本地缓存的播放器config，再走网络获取
        String localPlayerConfig = TVKConfigStorage.getPlayerConfig(TVKCommParams.getApplicationContext());

        // Runs on a pool thread. The cached copy is applied first so its settings take effect
        // without waiting for the network; the download result is then applied at the same level
        // 1, so it overwrites the cached values field by field.
        StringBuilder tempBuilder = StringOptimizer.obtainStringBuilder()
                .append("[PlayerConfig]localPlayerConfig = ").append(localPlayerConfig);
        StringOptimizer.recycleStringBuilder(tempBuilder);
        TVKLogUtil.i(TAG, tempBuilder.toString());

        // An empty cache, or null from getPlayerConfig after a read failure, skips straight to the
        // download.
        if (!TextUtils.isEmpty(localPlayerConfig)) {
            try {
                setPlayerConfig(localPlayerConfig, 1);
            } catch (JSONException e) {
                TVKLogUtil.e(TAG, e);
            }
        }

        String playerConfigUrl = UrlBuilder.makeGetPlayerConfigUrl();
        tempBuilder = StringOptimizer.obtainStringBuilder()
                .append("playerConfigUrl = ").append(playerConfigUrl);
        StringOptimizer.recycleStringBuilder(tempBuilder);
        TVKLogUtil.i(TAG, tempBuilder.toString());

        try {
            // Exceptions from the download or from applying the result land in the catch below.
            String result = TVKConfigFetch.downloadConfig(playerConfigUrl);

            tempBuilder = StringOptimizer.obtainStringBuilder()
                    .append("playerConfigUrl result= ").append(result);
            StringOptimizer.recycleStringBuilder(tempBuilder);
            TVKLogUtil.i(TAG, tempBuilder.toString());

            if (!TextUtils.isEmpty(result)) {

                JSONObject jsonObject = null;

                try {
                    // A response that does not parse as a JSON object is logged and dropped: it is
                    // neither cached nor applied, so the cached values applied above stay in
                    // effect.
                    jsonObject = new JSONObject(result);
                } catch (Exception e) {
                    tempBuilder = StringOptimizer.obtainStringBuilder()
                            .append("playerConfigUrl result is not a legal json object, ").append(e.toString());
                    StringOptimizer.recycleStringBuilder(tempBuilder);
                    TVKLogUtil.i(TAG, tempBuilder.toString());
                }

                // The raw response is cached before it is applied, so the next syncGetPlayerConfig
                // starts from it even if applying it throws; the cache write is skipped when there
                // is no application context.
                if (null != jsonObject) {
                    //存储配置信息
                    if (TVKCommParams.getApplicationContext() != null) {
                        TVKConfigStorage.setPlayerConfig(TVKCommParams.getApplicationContext(), result);
                    }
                    setPlayerConfig(result, 1);
                }
            }
        } catch (Exception e) {
            // Only a JSONException is reported, with code 244 and the request URL; any other
            // exception is only logged as a warning.
            if (e instanceof JSONException) {
                TVKHttpReporter.reportException(GET_PLAYER_CONFIG_JSON_EXCEPTION, playerConfigUrl, e, true, 1);
            }

            tempBuilder = StringOptimizer.obtainStringBuilder()
                    .append("throw exception while update player config. playerConfigUrl = ").append(playerConfigUrl);
            StringOptimizer.recycleStringBuilder(tempBuilder);
            TVKLogUtil.w(TAG, tempBuilder.toString());
        }
    }


    /**
     * Parsing failures propagate as JSONException. A "guid" that differs from the current one is
     * adopted and persisted; this runs whatever configLevel is, so an app-supplied string can
     * change it too. After that, player_config is applied at the given level, and the same string
     * is handed to TVKConfigUrl.parseHostConfig.
     */
    private static void setPlayerConfig(String playerConfig, int configLevel) throws JSONException {
        /* 解析GUID */
        JSONObject jsonObject = new JSONObject(playerConfig);
        if (jsonObject.has("guid")) {
            String guid = jsonObject.getString("guid");
            if (!guid.equals(TVKCommParams.getStaGuid())) {
                TVKCommParams.setStaGuid(guid, false);
                TVKVcSystemInfo.writeGuidToStorage(TVKCommParams.getApplicationContext(), guid);
                StringBuilder tempBuilder = StringOptimizer.obtainStringBuilder().append("[synGetPlayerConfig] guid = ").append(guid);
                StringOptimizer.recycleStringBuilder(tempBuilder);
                TVKLogUtil.i(TAG, tempBuilder.toString());
            }
        }

        /* 解析player cgi的playerConf */
        parsePlayerConfig(jsonObject, configLevel);

        /* 解析并更新Host表 */
        TVKConfigUrl.parseHostConfig(playerConfig);
    }

    /**
     * 判断json数据是否合理
     */
    private static boolean isValidJsonData(final String data) {
        // After a leading "QZOutputJson=" is stripped, the data counts as valid when it parses as
        // a JSON object whose "ret" is absent or 0. For example, QZOutputJson={"ret":0} gives
        // true, {"ret":-1} gives false, and unparsable text is logged and gives false.
        boolean bRet = false;
        try {
            String jsonData = data;
            // 这种格式的数据，QZOutputJson=是要去掉的
            if (data.startsWith("QZOutputJson=")) {
                jsonData = data.replace("QZOutputJson=", "");
            }

            JSONObject jsonObject = new JSONObject(jsonData);
            if (jsonObject.has("ret")) {
                int ret = jsonObject.getInt("ret");
                if (ret != 0) {
                    return bRet;
                }
            }

            bRet = true;
        } catch (Exception e) {
            StringBuilder tempBuilder = StringOptimizer.obtainStringBuilder()
                    .append("isValidJsonData json exception: ").append(e.toString());
            StringOptimizer.recycleStringBuilder(tempBuilder);
            TVKLogUtil.e(TAG, tempBuilder.toString());
        }

        return bRet;
    }

    /**
     * 获取播放器請求url的自定義配置
     */
    private static void parsePlayerConfig(JSONObject jsonObject, int type) {
        // Logs the level, then delegates all the work to parsePlayerConfJson.
        StringBuilder tempBuilder = StringOptimizer.obtainStringBuilder()
                .append("ParsePlayerConfig, type:").append(type);
        StringOptimizer.recycleStringBuilder(tempBuilder);
        TVKLogUtil.i(TAG, tempBuilder.toString());

        parsePlayerConfJson(jsonObject, type);
    }

    //解析json数据中的player_config字段，写入TVKMediaPlayerConfig.PlayerConfig的静态配置项
    private static void parsePlayerConfJson(JSONObject object, int configLevel) {
        // Both keys must be present, but "player_confid" is only checked for presence; a
        // "player_config" value that is not a JSON object is ignored.
        if (object.has("player_confid") && object.has("player_config")) {
            JSONObject playerConfig = object.optJSONObject("player_config");
            if (null != playerConfig) {
                StringBuilder tempBuilder = StringOptimizer.obtainStringBuilder()
                        .append("parsePlayerConf:").append(playerConfig.toString());
                StringOptimizer.recycleStringBuilder(tempBuilder);
                TVKLogUtil.i(TAG, tempBuilder.toString());

                try {
                    Class c = Class.forName("com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig$PlayerConfig");
                    // getFields returns only public fields, inherited ones included. Only static
                    // fields whose generic type is parameterized and whose name appears as a key
                    // in player_config are updated.
                    Field[] fields = c.getFields();
                    if (null != fields && fields.length > 0) {
                        for (int index = 0; index < fields.length; ++index) {
                            Type fieldType = fields[index].getGenericType();
                            String configName = fields[index].getName();
                            fields[index].setAccessible(true);
                            if (playerConfig.has(configName)) {
                                if (Modifier.isStatic(fields[index].getModifiers())) {
                                    // The first type argument selects the getter: Long, Integer,
                                    // Boolean, String or Double; any other argument is only
                                    // logged. A field whose type is not parameterized is skipped
                                    // silently.
                                    if (fieldType instanceof ParameterizedType) {
                                        ParameterizedType pt = (ParameterizedType) fieldType;
                                        Type[] types = pt.getActualTypeArguments();
                                        //Long
                                        if (types[0].equals(Long.class)) {
                                            // get(null) reads the static TVKConfigField instance.
                                            // A value is accepted only when the field's privilege
                                            // mask has the level's bit and the level is at least
                                            // the stored one. For example, with privilege 3 and
                                            // stored level 1, an app string at level 2 passes
                                            // (3&2=2, 2>=1) and raises the stored level to 2; a
                                            // later download at level 1 then fails 1>=2 and is
                                            // ignored.
                                            TVKConfigField<Long> field = (TVKConfigField<Long>) fields[index].get(null);
                                            if ((field.getConfigPrivilege() & configLevel) != 0 && configLevel >= field.getConfigLevel()) {
                                                field.setConfigLevel(configLevel);
                                                // optLong falls back to the current value when the
                                                // entry cannot be read as a number, so a bad entry
                                                // keeps the old value while still raising the level.
                                                field.setValue(playerConfig.optLong(configName, field.getValue()));
                                            }
                                        }
                                        //Integer
                                        else if (types[0].equals(Integer.class)) {
                                            TVKConfigField<Integer> field = (TVKConfigField<Integer>) fields[index].get(null);
                                            if ((field.getConfigPrivilege() & configLevel) != 0 && configLevel >= field.getConfigLevel()) {
                                                field.setConfigLevel(configLevel);
                                                field.setValue(playerConfig.optInt(configName, field.getValue()));
                                            }
                                        }
                                        //Boolean
                                        else if (types[0].equals(Boolean.class)) {
                                            TVKConfigField<Boolean> field = (TVKConfigField<Boolean>) fields[index].get(null);
                                            if ((field.getConfigPrivilege() & configLevel) != 0 && configLevel >= field.getConfigLevel()) {
                                                field.setConfigLevel(configLevel);
                                                field.setValue(playerConfig.optBoolean(configName, field.getValue()));
                                            }
                                        }
                                        //String
                                        else if (types[0].equals(String.class)) {
                                            TVKConfigField<String> field = (TVKConfigField<String>) fields[index].get(null);
                                            if ((field.getConfigPrivilege() & configLevel) != 0 && configLevel >= field.getConfigLevel()) {
                                                field.setConfigLevel(configLevel);
                                                field.setValue(playerConfig.optString(configName, field.getValue()));
                                            }
                                        }
                                        //Double
                                        else if (types[0].equals(Double.class)) {
                                            TVKConfigField<Double> field = (TVKConfigField<Double>) fields[index].get(null);
                                            if ((field.getConfigPrivilege() & configLevel) != 0 && configLevel >= field.getConfigLevel()) {
                                                field.setConfigLevel(configLevel);
                                                field.setValue(playerConfig.optDouble(configName, field.getValue()));
                                            }
                                        }
                                        //Other
                                        else {
                                            tempBuilder = StringOptimizer.obtainStringBuilder()
                                                    .append("ParsePlayerConfig this type is not parsed:").append(fieldType);
                                            StringOptimizer.recycleStringBuilder(tempBuilder);
                                            TVKLogUtil.i(TAG, tempBuilder.toString());
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // A null field or one that is not a TVKConfigField throws, which ends the
                    // whole loop, so fields after it keep their values.
                    tempBuilder = StringOptimizer.obtainStringBuilder()
                            .append("parsePlayerConfig()").append(e.toString());
                    StringOptimizer.recycleStringBuilder(tempBuilder);
                    TVKLogUtil.e(TAG, tempBuilder.toString());
                }
            }
        }
    }

    //构造url
    private static class UrlBuilder {
        // 获取app的cgi url的cmd
        private static final String CMD_ANDROID_FOMAT = "get_android_fomat";

        private static final String CMD_CGI_AD_CONFIG = "36";

        private static final String OS_CGI_AD_CONFIG = "2";  //android为2

        private static final String ANDROID_PLATFORM = "2";

        private static final String CMD_CGI_AD_CONFIG_SDK = "50";

        private static String makeGetPlayerConfigUrl() {
            // Reloads the stored guid into TVKCommParams before the "guid" parameter is read, so
            // the URL carries the persisted value that setPlayerConfig writes back when a response
            // brings a new guid.
            TVKCommParams.setStaGuid(TVKVcSystemInfo.getGuidFromStorage(TVKCommParams.getApplicationContext()), false);
            HashMap<String, String> paramsMap = new HashMap<String, String>();
            paramsMap.put("appver", TVKVersion.getPlayerVersion());
            paramsMap.put("platform", "aphone");
            paramsMap.put("cmd", UrlBuilder.CMD_ANDROID_FOMAT);
            paramsMap.put("uin", TVKCommParams.getQQ());
            paramsMap.put("submodel", Build.MODEL);
            paramsMap.put("model", Build.MODEL);
            paramsMap.put("sysver", Build.VERSION.RELEASE);
            paramsMap.put("osver", Build.VERSION.RELEASE);
            paramsMap.put("otype", "json");
            paramsMap.put("width", Integer.toString(TVKVcSystemInfo.getScreenWidth(TVKCommParams.getApplicationContext())));
            paramsMap.put("height", Integer.toString(TVKVcSystemInfo.getScreenHeight(TVKCommParams.getApplicationContext())));
            paramsMap.put("guid", TVKCommParams.getStaGuid());
            paramsMap.put("qqlog", TVKCommParams.getQQ());
            StringBuilder tempBuilder = StringOptimizer.obtainStringBuilder()
                    .append(TVKVcSystemInfo.getAppInstallTime(TVKCommParams.getApplicationContext())).append("");
            StringOptimizer.recycleStringBuilder(tempBuilder);
            paramsMap.put("install_time", tempBuilder.toString());
            paramsMap.put("market_id", String.valueOf(TVKVcSystemInfo.getMarketId(TVKCommParams.getApplicationContext())));
            paramsMap.put("network_type", Integer.toString(TVKVcSystemInfo.getNetWorkType(TVKCommParams.getApplicationContext())));

            paramsMap.put("device_id", TVKVcSystemInfo.getDeviceID(TVKCommParams.getApplicationContext()));
            paramsMap.put("imsi", TVKVcSystemInfo.getDeviceIMSI(TVKCommParams.getApplicationContext()));
            paramsMap.put("mac", TVKVcSystemInfo.getDeviceMacAddr(TVKCommParams.getApplicationContext()));

            paramsMap.put("numofcpucore", String.valueOf(TVKVcSystemInfo.getNumCores()));
            paramsMap.put("cpufreq", String.valueOf(TVKVcSystemInfo.getCurrentCpuFreq() / 1000));
            paramsMap.put("cpuarch", String.valueOf(TVKVcSystemInfo.getCpuArchitecture()));

            paramsMap.put("player_channel_id", TVKVersion.getPlayerChannelId());
            paramsMap.put("cpuname", TVKVcSystemInfo.getCpuHarewareName());

            // The value changes on every call, so consecutive URLs differ.
            paramsMap.put("randnum", String.valueOf(Math.random()));

            // The host is read at call time, so a host table update from parseHostConfig affects
            // the next fetch.
            String strConfigCGi = TVKConfigUrl.sdk_config_cgi_host;
            tempBuilder = StringOptimizer.obtainStringBuilder().append(strConfigCGi).append("?");
            StringOptimizer.recycleStringBuilder(tempBuilder);
            final String strUrl = tempBuilder.toString();

            final StringBuilder sbQuery = new StringBuilder();

            // HashMap iteration order is unspecified, so the parameter order in the query can
            // vary. A null value becomes "key=", and keys and values are URL-encoded as UTF-8: a
            // model "Model X" is sent as model=Model+X.
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                if (sbQuery.length() != 0) {
                    sbQuery.append('&');
                }
                final Object key = entry.getKey();
                final Object value = entry.getValue() == null ? "" : entry.getValue();

                try {
                    sbQuery.append(URLEncoder.encode(key.toString(), "UTF-8"));
                    sbQuery.append('=');
                    sbQuery.append(URLEncoder.encode(value.toString(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    tempBuilder = StringOptimizer.obtainStringBuilder()
                            .append("[makeGetPlayerConfigUrl] ").append(e.toString());
                    StringOptimizer.recycleStringBuilder(tempBuilder);
                    TVKLogUtil.i(TAG, tempBuilder.toString());
                }
            }

            tempBuilder = StringOptimizer.obtainStringBuilder().append(strUrl).append(sbQuery.toString());
            StringOptimizer.recycleStringBuilder(tempBuilder);
            return tempBuilder.toString();
        }
    }

}
