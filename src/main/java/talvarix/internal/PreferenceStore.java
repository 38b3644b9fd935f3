/*
 * Reads and writes configuration through the host's IPreferenceService. The interval getters
 * return fixed defaults when a value is absent or the lookup fails. loadConfig turns one stored
 * rule back into a ConfigResult by Base64-decoding it, decoding a ConfigEntry, then decoding the
 * ConfigBundle inside it. save first overwrites nine fixed rule keys with null, then writes each
 * entry of a snapshot under a key built from its id, and finally records the snapshot version.
 * Rule keys are clcKey44 followed by the id, so save and loadConfig meet on the same key.
 */
package talvarix.internal;

import com.tencent.caster.lib.StringOptimizer;

import java.util.HashMap;
import java.util.Map;

import pelmelix.common.gourd.GourdEnv;
import pelmelix.common.gourd.vine.IPreferenceService;

public class PreferenceStore {
    /**
     * Volatile so that, under the double-checked locking in getInstance, another thread cannot see
     * a partly constructed instance.
     */
    private static volatile PreferenceStore instance = null;
    /**
     * Both prefixes are filled lazily by getPreferenceService and kept in static fields for later
     * calls.
     */
    private static String servicePrefix = null;
    private static String userPrefix = null;

    private PreferenceStore() {
    }

    /**
     * Any failure, including getPreferenceService throwing, yields the same default as an absent
     * key; getExpireInterval and getRetryInterval follow the same pattern.
     */
    public static long getCheckInterval() {
        try {
            return getPreferenceService().getLong(Keys.Clc.clcKey13, 43200000L);
        } catch (Throwable th) {
            return 43200000L;
        }
    }

    public static long getExpireInterval() {
        try {
            return getPreferenceService().getLong(Keys.Clc.clcKey14, 604800000L);
        } catch (Throwable th) {
            return 604800000L;
        }
    }

    /**
     * Unlike the interval getters, there is no catch here, so a failure from getPreferenceService
     * reaches the caller.
     */
    public static long getLastUpdateTime() {
        return getPreferenceService().getLong(Keys.Clc.clcKey47, 0L);
    }

    /**
     * userPrefix is fetched from UserIdProvider only while it is still null, and servicePrefix is
     * built from it once as userPrefix followed by clcKey43. The service itself is looked up from
     * GourdEnv on every call.
     */
    public static IPreferenceService getPreferenceService() {
        if (userPrefix == null) {
            userPrefix = UserIdProvider.getUserId(GourdEnv.getInstance().getHostContext());
        }
        if (servicePrefix == null) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(userPrefix);
            sb.append(Keys.Clc.clcKey43);
            StringOptimizer.recycleStringBuilder(sb);
            servicePrefix = sb.toString();
        }
        return GourdEnv.getInstance().getService(IPreferenceService.class);
    }

    public static long getRetryInterval() {
        try {
            return getPreferenceService().getLong(Keys.Clc.clcKey15, 86400000L);
        } catch (Throwable th) {
            return 86400000L;
        }
    }

    public static PreferenceStore getInstance() {
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    instance = new PreferenceStore();
                }
            }
        }
        return instance;
    }

    public static ConfigResult loadConfig(int rule) {
        try {
            IPreferenceService service = getPreferenceService();
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(Keys.Clc.clcKey44);
            sb.append(rule);
            StringOptimizer.recycleStringBuilder(sb);
            // For rule 1022 the key is clcKey44 followed by "1022", the same key save writes for
            // an entry whose id is 1022.
            String data = service.getString(sb.toString(), null);
            if (data == null) {
                return null;
            }
            byte[] bArr = Base64Codec.decode(data);
            if (bArr == null || bArr.length == 0) {
                return null;
            }
            ConfigEntry entry = ProtoCodec.decode(bArr, new ConfigEntry());
            if (entry == null) {
                return null;
            }
            ConfigBundle configRule = ProtoCodec.decode(entry.data, new ConfigBundle());
            // Any missing layer returns null instead of a partial result.
            if (configRule == null || configRule.itemMap == null) {
                return null;
            }
            Map<String, ConfigResult.ItemInfo> items = new HashMap<>();
            for (String key : configRule.itemMap.keySet()) {
                ConfigItem ci = configRule.itemMap.get(key);
                int realType = -1;
                boolean isList = false;
                if (ci.listFlag != 0) {
                    isList = true;
                }
                // Each type from 1 to 6 has a pair of codes, and listFlag chooses the second one:
                // type 3 with a non-zero listFlag gives 2102276, and with zero it gives 2102275.
                // Any other type keeps -1.
                switch (ci.type) {
                    case 1:
                        realType = isList ? 2102274 : 2102273;
                        break;
                    case 2:
                        realType = isList ? 2102278 : 2102277;
                        break;
                    case 3:
                        realType = isList ? 2102276 : 2102275;
                        break;
                    case 4:
                        realType = isList ? 2102280 : 2102279;
                        break;
                    case 5:
                        realType = isList ? 2102288 : 2102281;
                        break;
                    case 6:
                        realType = isList ? 2102290 : 2102289;
                        break;
                }
                items.put(key, new ConfigResult.ItemInfo(realType, ci.value));
            }
            // The id, checksum, version and timestamp come from the outer ConfigEntry, and the
            // items come from the inner bundle.
            return new ConfigResult(entry.id, entry.checksum, entry.version, entry.timestamp, items);
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Writes nothing when the snapshot or its entry list is null. Otherwise the nine fixed rule
     * keys are overwritten with null first, so an id missing from this snapshot does not keep its
     * earlier encoded value.
     */
    public static void save(ConfigSnapshot configSnapshot) {
        if (configSnapshot != null && configSnapshot.entries != null) {
            IPreferenceService service1 = getPreferenceService();
            StringBuilder sb1 = StringOptimizer.obtainStringBuilder().append(Keys.Clc.clcKey44).append(1022);
            StringOptimizer.recycleStringBuilder(sb1);
            service1.putString(sb1.toString(), null);
            IPreferenceService service2 = getPreferenceService();
            StringBuilder sb2 = StringOptimizer.obtainStringBuilder().append(Keys.Clc.clcKey44).append(1033);
            StringOptimizer.recycleStringBuilder(sb2);
            service2.putString(sb2.toString(), null);
            IPreferenceService service3 = getPreferenceService();
            StringBuilder sb3 = StringOptimizer.obtainStringBuilder().append(Keys.Clc.clcKey44).append(1006);
            StringOptimizer.recycleStringBuilder(sb3);
            service3.putString(sb3.toString(), null);
            IPreferenceService service4 = getPreferenceService();
            StringBuilder sb4 = StringOptimizer.obtainStringBuilder().append(Keys.Clc.clcKey44).append(1007);
            StringOptimizer.recycleStringBuilder(sb4);
            service4.putString(sb4.toString(), null);
            IPreferenceService service5 = getPreferenceService();
            StringBuilder sb5 = StringOptimizer.obtainStringBuilder().append(Keys.Clc.clcKey44).append(1008);
            StringOptimizer.recycleStringBuilder(sb5);
            service5.putString(sb5.toString(), null);
            IPreferenceService service6 = getPreferenceService();
            StringBuilder sb6 = StringOptimizer.obtainStringBuilder().append(Keys.Clc.clcKey44).append(1003);
            StringOptimizer.recycleStringBuilder(sb6);
            service6.putString(sb6.toString(), null);
            IPreferenceService service7 = getPreferenceService();
            StringBuilder sb7 = StringOptimizer.obtainStringBuilder().append(Keys.Clc.clcKey44).append(1004);
            StringOptimizer.recycleStringBuilder(sb7);
            service7.putString(sb7.toString(), null);
            IPreferenceService service8 = getPreferenceService();
            StringBuilder sb8 = StringOptimizer.obtainStringBuilder().append(Keys.Clc.clcKey44).append(1005);
            StringOptimizer.recycleStringBuilder(sb8);
            service8.putString(sb8.toString(), null);
            IPreferenceService service9 = getPreferenceService();
            StringBuilder sb9 = StringOptimizer.obtainStringBuilder().append(Keys.Clc.clcKey44).append(1001);
            StringOptimizer.recycleStringBuilder(sb9);
            service9.putString(sb9.toString(), null);
            // Null entries and entries whose encoding returns null are skipped; each remaining
            // entry overwrites the key for its own id.
            for (ConfigEntry configEntry : configSnapshot.entries) {
                if (configEntry != null) {
                    byte[] bArr = ProtoCodec.encode(configEntry);
                    if (bArr != null) {
                        String encoded = Base64Codec.encode(bArr);
                        IPreferenceService preferenceService = getPreferenceService();
                        StringBuilder sb = StringOptimizer.obtainStringBuilder();
                        sb.append(Keys.Clc.clcKey44);
                        sb.append(configEntry.id);
                        StringOptimizer.recycleStringBuilder(sb);
                        preferenceService.putString(sb.toString(), encoded);
                    }
                }
            }
            // The version is written only after all entries have been stored.
            getPreferenceService().putInt(Keys.Clc.clcKey46, configSnapshot.version);
        }
    }

    /**
     * The key is clcKey45 followed by the type number, so each type keeps its own long value.
     */
    public static void setLongValue(int type, long value) {
        IPreferenceService preferenceService = getPreferenceService();
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append(Keys.Clc.clcKey45);
        sb.append(type);
        StringOptimizer.recycleStringBuilder(sb);
        preferenceService.putLong(sb.toString(), value);
    }
}
