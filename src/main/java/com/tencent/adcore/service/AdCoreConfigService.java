/*
 * Keeps a remote XML configuration cached on disk and answers typed lookups from it, with a
 * background refresh that fetches, verifies and installs new versions. Each getter calls root(),
 * which parses the cached file once (or builds an empty document), and then queries it by path
 * through XmlParser. refresh() runs RequestRunnable on a pool thread; it POSTs a JSON body, checks
 * an MD5 header, parses the reply and posts a Package to cHandler. On that thread, setConfig
 * validates and saves the package, then mHandler swaps in the new root on the main thread and
 * notifies change listeners. Failures on the download path are reported to the YingGuang error
 * listeners with a numeric code.
 */
package com.tencent.adcore.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.adcore.common.configservice.ConfigChangeListener;
import com.tencent.adcore.common.configservice.ConfigService;
import com.tencent.adcore.common.utils.AdDaemon;
import com.tencent.adcore.utility.AdCoreSetting;
import com.tencent.adcore.utility.AdCoreSharedPreferencesUtil;
import com.tencent.adcore.utility.AdCoreSystemUtil;
import com.tencent.adcore.utility.AdCoreUtils;
import com.tencent.adcore.utility.SLog;
import com.tencent.adcore.utility.WorkThreadManager;
import com.tencent.qqlive.qadcore.utility.XmlParser;
import com.tencent.caster.lib.StringOptimizer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Shared state is the cached root document and two listener lists. root is written by root() on
 * the caller's thread and by mHandler on the main thread.
 */
public class AdCoreConfigService implements ConfigService {

    private static final String TAG = AdCoreConfigService.class.getSimpleName();

    private Context context;
    /**
     * Parsed config, null until the first getter call or the first installed update. mHandler
     * replaces it as a whole; this class does not edit it once it becomes root.
     */
    private Document root;
    /**
     * Guarded by synchronizing on the list itself, both in add/remove and where mHandler takes its
     * copy.
     */
    private List<ConfigChangeListener> listeners;
    /**
     * Receives error pings from refresh() and RequestRunnable. Entries are only ever added here,
     * never removed.
     */
    private List<YingGuangErrorListener> yingGuangErrorListeners;

    public AdCoreConfigService(Context context) {
        this.context = context;
        listeners = new ArrayList<ConfigChangeListener>();
        yingGuangErrorListeners = new ArrayList<ConfigService.YingGuangErrorListener>();
    }

    @Override
    public void addYingGuangErrorListener(
            ConfigService.YingGuangErrorListener listener) {
        yingGuangErrorListeners.add(listener);
    }

    /**
     * Resolves <filesDir>/ad_cache/ and creates it on demand. Returns null only when context is
     * null. The File is returned even if mkdirs reported false; opening a file in it then fails,
     * and read() or write() catches that failure.
     */
    private File getConfigDir() {
        File file = null;
        if (this.context != null) {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append(this.context.getFilesDir())
                    .append(File.separator)
                    .append("ad_cache")
                    .append(File.separator);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            String path = stringBuilder.toString();

            stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append("getConfigDir path: ").append(path);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            SLog.d(TAG,  stringBuilder.toString());

            file = new File(path);
            if (!file.exists()) {
                boolean success = file.mkdirs();

                stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append("getConfigDir mkdirs success: ").append(success);
                StringOptimizer.recycleStringBuilder(stringBuilder);
                SLog.d(TAG,  stringBuilder.toString());
            }

            // If a plain file occupies the path, it is deleted and replaced by a directory so the
            // config file can live inside it.
            if (!file.isDirectory()) {
                file.delete();
                file.mkdir();
            }
        } else {
            SLog.w(TAG, "getConfigDir failed: context is null");
        }

        return file;
    }

    /**
     * The config is stored in a file named "1" inside the cache directory. getConfigDir runs twice
     * here, so each call repeats the directory-creation checks.
     */
    private File getConfigFile() {
        return getConfigDir() != null ? new File(getConfigDir(), "1") : null;
    }

    /**
     * Parses the cached file into a DOM. Returns null when there is no context, no file, or an IO
     * or parse error, and root() then falls back to an empty document.
     */
    private Document read() {
        Document document = null;

        File file = getConfigFile();
        if (file != null && file.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                document = db.parse(fis);

                SLog.d(TAG, "read config from file succeed.");
            } catch (Throwable e) {
                SLog.e(TAG, "read config from file failed", e);
            } finally {
                // Closing in finally releases the file handle even when parsing throws.
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Throwable t) {
                    }
                }
            }
        }

        return document;
    }

    /**
     * Writes pg.sourse, the raw response bytes, to tmpFile and reports whether the whole write
     * succeeded. These are the bytes as received, so the extra element that RequestRunnable
     * appends to pg.doc is not in the saved file. After a restart, read() yields a document
     * without /root/extra.
     */
    private boolean write(Package pg, File tmpFile) {
        boolean success = false;
        if (pg != null) {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(tmpFile);
                fos.write(pg.sourse);
                success = true;
                SLog.d(TAG, "write config to file success.");
            } catch (Exception e) {
                SLog.e(TAG, "write config to file failed", e);
            } finally {
                if (null != fos) {
                    try {
                        fos.close();
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        }

        return success;
    }

    /**
     * Lazy load: the first call pays for the disk parse and later calls return the cached field.
     * If the file is missing or unreadable, an empty document is cached, so the disk is not read
     * again. If even newDocument fails, root stays null and the next call retries read().
     */
    private Document root() {
        if (root == null) {
            Document document = read();
            if (document == null) {
                try {
                    DocumentBuilder db = DocumentBuilderFactory.newInstance()
                            .newDocumentBuilder();
                    document = db.newDocument();
                } catch (Throwable e) {
                    SLog.e(TAG, "create empty document failed", e);
                }
            }

            // Checked again because root may have been set elsewhere while read() was parsing. A
            // config that was installed meanwhile then wins over the older file copy.
            if (root == null) {
                root = document;
            }
        }

        return root;
    }

    /**
     * Bare names are mapped under /root/extra/, where RequestRunnable stores soid, patchIdVersion
     * and patchMd5Check. A name containing any slash is used as a full path. Example: "soid"
     * becomes "/root/extra/soid", while "root/config/expiredtime" passes through unchanged. A null
     * name throws NullPointerException here.
     */
    private String getPath(String name) {
        if (!name.contains("/")) {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append("/root/extra/").append(name);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            name = stringBuilder.toString();
        }

        return name;
    }

    /**
     * Returns the default when there is no document or the node text is null or empty.
     * Boolean.parseBoolean never throws, so any other text gives true only if it equals "true"
     * ignoring case. "TRUE" gives true, while "1" or "yes" gives false rather than defaultValue.
     */
    @Override
    public boolean getBoolean(String name, boolean defaultValue) {
        // start only feeds the cost figure in the log lines.
        long start = SystemClock.elapsedRealtime();
        Document root = root();
        if (root == null) {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append("getBoolean -> root is empty, return default. name:")
                    .append(name)
                    .append(" defaultValue:")
                    .append(defaultValue)
                    .append(" cost:")
                    .append((SystemClock.elapsedRealtime() - start))
                    .append("ms");
            StringOptimizer.recycleStringBuilder(stringBuilder);
            SLog.i(TAG, stringBuilder.toString());
            return defaultValue;
        } else {
            String nodeText = XmlParser.getNodeTextValue(root, getPath(name));
            if (TextUtils.isEmpty(nodeText)) {
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append("getBoolean -> node is empty, return default. name:")
                        .append(name)
                        .append(" defaultValue:")
                        .append(defaultValue)
                        .append(" cost:")
                        .append((SystemClock.elapsedRealtime() - start))
                        .append("ms");
                StringOptimizer.recycleStringBuilder(stringBuilder);
                SLog.i(TAG, stringBuilder.toString());
                return defaultValue;
            } else {
                try {
                    boolean value = Boolean.parseBoolean(nodeText);
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                    stringBuilder.append("getBoolean -> name:")
                            .append(name)
                            .append(" value:")
                            .append(nodeText)
                            .append(" cost:")
                            .append((SystemClock.elapsedRealtime() - start))
                            .append("ms");
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    SLog.i(TAG, stringBuilder.toString());
                    return value;
                } catch (Throwable e) {
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                    stringBuilder.append("getBoolean failed, cannot parse value to int, name:")
                            .append(name)
                            .append(" value:")
                            .append(nodeText);
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    SLog.w(TAG, stringBuilder.toString());
                    return defaultValue;
                }
            }
        }
    }

    /**
     * Same lookup as getBoolean, but Integer.parseInt rejects text that is not a plain decimal
     * int, and the catch then returns the default. "42" gives 42, while " 42", "4.2" or
     * "3000000000" (above Integer.MAX_VALUE) give defaultValue.
     */
    @Override
    public int getInt(String name, int defaultValue) {
        long start = SystemClock.elapsedRealtime();
        Document root = root();
        if (root == null) {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append("getInt -> root is empty, return default. name:")
                    .append(name)
                    .append(" defaultValue:")
                    .append(defaultValue)
                    .append(" cost:")
                    .append((SystemClock.elapsedRealtime() - start))
                    .append("ms");
            StringOptimizer.recycleStringBuilder(stringBuilder);
            SLog.i(TAG, stringBuilder.toString());
            return defaultValue;
        } else {
            String nodeText = XmlParser.getNodeTextValue(root, getPath(name));
            if (TextUtils.isEmpty(nodeText)) {
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append("getInt -> node is empty, return default. name:")
                        .append(name)
                        .append(" defaultValue:")
                        .append(defaultValue)
                        .append(" cost:")
                        .append((SystemClock.elapsedRealtime() - start))
                        .append("ms");
                StringOptimizer.recycleStringBuilder(stringBuilder);
                SLog.i(TAG, stringBuilder.toString());
                return defaultValue;
            } else {
                try {
                    int value = Integer.parseInt(nodeText);
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                    stringBuilder.append("getInt -> name:")
                            .append(name)
                            .append(" value:")
                            .append(nodeText)
                            .append(" cost:")
                            .append((SystemClock.elapsedRealtime() - start))
                            .append("ms");
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    SLog.i(TAG, stringBuilder.toString());
                    return value;
                } catch (Throwable e) {
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                    stringBuilder.append("getInt failed, cannot parse value to int, name:")
                            .append(name)
                            .append(" value:")
                            .append(nodeText);
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    SLog.w(TAG, stringBuilder.toString());
                    return defaultValue;
                }
            }
        }
    }

    /**
     * Same as getInt but with Long.parseLong. "3000000000" now parses, while text beyond the long
     * range or with a decimal point falls back to the default.
     */
    @Override
    public long getLong(String name, long defaultValue) {
        long start = SystemClock.elapsedRealtime();
        Document root = root();
        if (root == null) {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append("getLong -> root is empty, return default. name:")
                    .append(name)
                    .append(" defaultValue:")
                    .append(defaultValue)
                    .append(" cost:")
                    .append((SystemClock.elapsedRealtime() - start))
                    .append("ms");
            StringOptimizer.recycleStringBuilder(stringBuilder);
            SLog.i(TAG, stringBuilder.toString());
            return defaultValue;
        } else {
            String nodeText = XmlParser.getNodeTextValue(root, getPath(name));
            if (TextUtils.isEmpty(nodeText)) {
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append("getLong -> node is empty, return default. name:")
                        .append(name)
                        .append(" defaultValue:")
                        .append(defaultValue)
                        .append(" cost:")
                        .append((SystemClock.elapsedRealtime() - start))
                        .append("ms");
                StringOptimizer.recycleStringBuilder(stringBuilder);
                SLog.i(TAG, stringBuilder.toString());
                return defaultValue;
            } else {
                try {
                    long value = Long.parseLong(nodeText);
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                    stringBuilder.append("getLong -> name:")
                            .append(name)
                            .append(" value:")
                            .append(nodeText)
                            .append(" cost:")
                            .append((SystemClock.elapsedRealtime() - start))
                            .append("ms");
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    SLog.i(TAG, stringBuilder.toString());
                    return value;
                } catch (Throwable e) {
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                    stringBuilder.append("getLong failed, cannot parse value to int, name:")
                            .append(name)
                            .append(" value:")
                            .append(nodeText);
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    SLog.w(TAG, stringBuilder.toString());
                    return defaultValue;
                }
            }
        }
    }

    /**
     * Double.parseDouble trims surrounding whitespace and accepts forms such as "1e3" (giving
     * 1000.0), "NaN" and "Infinity". Only unparsable text reaches the default.
     */
    @Override
    public double getDouble(String name, double defaultValue) {
        long start = SystemClock.elapsedRealtime();
        Document root = root();
        if (root == null) {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append("getDouble -> root is empty, return default. name:")
                    .append(name)
                    .append(" defaultValue:")
                    .append(defaultValue)
                    .append(" cost:")
                    .append((SystemClock.elapsedRealtime() - start))
                    .append("ms");
            StringOptimizer.recycleStringBuilder(stringBuilder);
            SLog.i(TAG, stringBuilder.toString());
            return defaultValue;
        } else {
            String nodeText = XmlParser.getNodeTextValue(root, getPath(name));
            if (TextUtils.isEmpty(nodeText)) {
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append("getDouble -> node is empty, return default. name:")
                        .append(name)
                        .append(" defaultValue:")
                        .append(defaultValue)
                        .append(" cost:")
                        .append((SystemClock.elapsedRealtime() - start))
                        .append("ms");
                StringOptimizer.recycleStringBuilder(stringBuilder);
                SLog.i(TAG, stringBuilder.toString());
                return defaultValue;
            } else {
                try {
                    double value = Double.parseDouble(nodeText);
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                    stringBuilder.append("getDouble -> name:")
                            .append(name)
                            .append(" value:")
                            .append(nodeText)
                            .append(" cost:")
                            .append((SystemClock.elapsedRealtime() - start))
                            .append("ms");
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    SLog.i(TAG, stringBuilder.toString());
                    return value;
                } catch (Throwable e) {
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                    stringBuilder.append("getDouble failed, cannot parse value to int, name:")
                            .append(name)
                            .append(" value:")
                            .append(nodeText);
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    SLog.w(TAG, stringBuilder.toString());
                    return defaultValue;
                }
            }
        }
    }

    /**
     * Returns the node text unchanged. An empty element is treated like a missing node and yields
     * defaultValue, so callers cannot tell the two apart.
     */
    @Override
    public String getString(String name, String defaultValue) {
        long start = SystemClock.elapsedRealtime();
        Document root = root();
        if (root == null) {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append("getString -> root is empty, return default. name:")
                    .append(name)
                    .append(" defaultValue:")
                    .append(defaultValue)
                    .append(" cost:")
                    .append((SystemClock.elapsedRealtime() - start))
                    .append("ms");
            StringOptimizer.recycleStringBuilder(stringBuilder);
            SLog.i(TAG, stringBuilder.toString());
            return defaultValue;
        } else {
            String nodeText = XmlParser.getNodeTextValue(root, getPath(name));
            if (TextUtils.isEmpty(nodeText)) {
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append("getString -> node is empty, return default. name:")
                        .append(name)
                        .append(" defaultValue:")
                        .append(defaultValue)
                        .append(" cost:")
                        .append((SystemClock.elapsedRealtime() - start))
                        .append("ms");
                StringOptimizer.recycleStringBuilder(stringBuilder);
                SLog.i(TAG, stringBuilder.toString());
                return defaultValue;
            } else {
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append("getString -> name:")
                        .append(name)
                        .append(" value:")
                        .append(nodeText)
                        .append(" cost:")
                        .append((SystemClock.elapsedRealtime() - start))
                        .append("ms");
                StringOptimizer.recycleStringBuilder(stringBuilder);
                SLog.i(TAG, stringBuilder.toString());
                return nodeText;
            }
        }
    }

    /**
     * Reads the version that setConfig saved after the last successful install. It matches the
     * file on disk, not a refresh that is still running or was rejected.
     */
    @Override
    public String getVersion() {
        return AdCoreSharedPreferencesUtil.getInstance(context).getYGVersion();
    }

    /**
     * Epoch millis stamped by RequestRunnable when the response was parsed. It is stored only
     * after the file rename succeeded.
     */
    @Override
    public long getLastUpdateTime() {
        return AdCoreSharedPreferencesUtil.getInstance(context).getYGLastUpdateTime();
    }

    /**
     * Returns null when no document could be built. Otherwise XmlParser's list for the path is
     * returned as is, with no default substituted.
     */
    @Override
    public ArrayList<String> getStringList(String name) {
        long start = SystemClock.elapsedRealtime();
        Document root = root();
        if (root == null) {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append("getStringList -> root is empty, return default. name:")
                    .append(name)
                    .append(" cost:")
                    .append((SystemClock.elapsedRealtime() - start))
                    .append("ms");
            StringOptimizer.recycleStringBuilder(stringBuilder);
            SLog.i(TAG, stringBuilder.toString());
            return null;
        } else {
            ArrayList<String> nodeTextList = XmlParser.getNodeTextValueList(root, getPath(name));
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append("getStringList -> name:")
                    .append(name)
                    .append(" value:")
                    .append(nodeTextList)
                    .append(" cost:")
                    .append((SystemClock.elapsedRealtime() - start))
                    .append("ms");
            StringOptimizer.recycleStringBuilder(stringBuilder);
            SLog.i(TAG, stringBuilder.toString());
            return nodeTextList;
        }
    }

    /**
     * Returns the field directly without calling root(). It is null until a getter has loaded the
     * document or an update has been installed.
     */
    @Override
    public Document dump() {
        return root;
    }

    /**
     * Returns at once; the download runs on the shared background pool. If execute throws, for
     * example because the pool refuses the task, each error listener gets onDoExcptionPing and no
     * request is made.
     */
    @Override
    public void refresh(String configurl) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("refresh:").append(configurl);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        SLog.i(TAG, stringBuilder.toString());
        RequestRunnable req = new RequestRunnable(configurl);
        try {
            WorkThreadManager.getInstance().getBackgroundThreadPool().execute(req);
        } catch (Throwable e) {
            if (yingGuangErrorListeners != null) {
                for (YingGuangErrorListener listener : yingGuangErrorListeners) {
                    listener.onDoExcptionPing(e, "update AdConfig");
                }
            }
        }
    }

    @Override
    public void addListener(ConfigChangeListener listener) {
        // Locking on the list pairs with the copy made in mHandler, so registering from any thread
        // does not clash with notification.
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(ConfigChangeListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Carries one fetched config from the download thread through cHandler to mHandler. It holds
     * the parsed and extended document, the raw bytes written to disk, the version header and the
     * fetch time.
     */
    private final class Package {

        Document doc;

        byte[] sourse;

        /**
         * Value of the sdk-xml-id-version header; null when the response lacks it.
         */
        String version;

        /**
         * Epoch millis from System.currentTimeMillis, taken right after parsing.
         */
        long lastUpdateTime;
    }

    /**
     * Runs on the main looper, so root is swapped and listeners hear onConfigChange on the main
     * thread. This happens only after setConfig has saved the file and preferences. Listeners are
     * called on a copy taken under the lock, so one that adds or removes a listener inside
     * onConfigChange does not disturb the loop.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            Object obj = msg.obj;
            // Messages whose obj is not a Package are ignored.
            if (obj instanceof Package) {
                Package pg = (Package) obj;
                root = pg.doc;
                List<ConfigChangeListener> copy;
                synchronized (listeners) {
                    copy = new ArrayList<ConfigChangeListener>(listeners);
                }
                for (ConfigChangeListener listener : copy) {
                    listener.onConfigChange();
                }
            }
        }
    };

    /**
     * Runs on AdDaemon's looper, which keeps the disk write and preference updates off both the
     * network thread and the main thread. Only the obj type is checked; the message's what value
     * is not.
     */
    private Handler cHandler = new Handler(AdDaemon.looper()) {
        @Override
        public void handleMessage(Message msg) {
            Object obj = msg.obj;
            if (obj instanceof Package) {
                Package pg = (Package) obj;
                setConfig(pg);
            }
        }
    };

    /**
     * Install pipeline for a fetched config. It stops at the first failed step with only a
     * warning: missing document, failed checkDoc, no directory, failed temp write, or failed
     * rename. The version and time are saved and the main-thread swap is posted only when every
     * step passes. A rejected update leaves root, the file and the preferences as they were.
     */
    private void setConfig(Package pg) {
        SLog.d(TAG, "setConfig");
        if (pg == null || pg.doc == null) {
            SLog.w(TAG, "fail to write config: pg is null or pg.doc is null");
        } else if (!checkDoc(pg.doc)) {
            SLog.w(TAG, "fail to write config: check doc failed");
        } else {
            File configDir = getConfigDir();
            if (configDir == null) {
                SLog.w(TAG, "fail to write config: config dir is null");
            } else {
                // The temp name comes from a Random seeded with the current time and sits in the
                // same directory as the target. The "1" file is therefore replaced only after the
                // full bytes are on disk, never left half written.
                File tmpFile = new File(configDir,
                        new Random(System.currentTimeMillis()).nextInt() + ".tmp");
                if (!write(pg, tmpFile)) {
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                    stringBuilder.append("fail to write config to:").append(tmpFile);
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    SLog.w(TAG,  stringBuilder.toString());
                } else {
                    File dst = getConfigFile();
                    // renameTo reports failure by returning false rather than throwing.
                    if (dst == null || !tmpFile.renameTo(dst)) {
                        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                        stringBuilder.append("fail to rename config file to:").append(dst);
                        StringOptimizer.recycleStringBuilder(stringBuilder);
                        SLog.w(TAG, stringBuilder.toString());
                    } else {
                        //save the yingGuang xml version to sharedPreference
                        AdCoreSharedPreferencesUtil.getInstance(context).putYGVersion(pg.version);
                        AdCoreSharedPreferencesUtil.getInstance(context).putYGLastUpdateTime(pg.lastUpdateTime);
                        // Posting to the main looper comes last, so listeners only ever see a
                        // config that is already persisted.
                        mHandler.sendMessage(mHandler.obtainMessage(0, pg));
                    }
                }
            }
        }
    }

    /**
     * One download attempt for the given URL, run on a pool thread. Success ends by posting a
     * Package to cHandler. A checksum mismatch sends a 401 ping, a connect or read timeout a 403
     * ping, and any other exception a 402 ping. Each ping goes to every non-null error listener
     * with the soid value.
     */
    private class RequestRunnable implements Runnable {

        private String configurl;

        public RequestRunnable(String configurl) {
            this.configurl = configurl;
        }

        @Override
        public void run() {
            InputStream is = null;
            HttpURLConnection conn = null;
            String xmlVersion;
            String patchIdVersion;
            String patchMd5Check;
            byte[] resData;
            // Starts empty so pings sent before the response headers arrive still carry a value.
            // Afterwards it holds the header, which is null when the server omits it.
            String soid = "";
            try {
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append("configurl: ").append(configurl);
                StringOptimizer.recycleStringBuilder(stringBuilder);
                SLog.d(TAG, stringBuilder.toString());
                URL url = new URL(configurl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setInstanceFollowRedirects(true);
                // Connecting and reading each wait up to 60 000 ms. Exceeding either throws
                // SocketTimeoutException and lands in the 403 branch.
                conn.setConnectTimeout(60 * 1000);
                conn.setReadTimeout(60 * 1000);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setUseCaches(false);
                conn.setDoOutput(true);
                // The JSON body is built from a HashMap, so key order is not fixed. It carries
                // device and app identifiers plus the fixed sdktype and get_type markers.
                Map<String, Object> bodyData = new HashMap<String, Object>();
                bodyData.put("data",
                        AdCoreUtils.getUserData(null));
                bodyData.put("openudid", AdCoreSystemUtil.getOpenUdid());
                bodyData.put("appversion", AdCoreSystemUtil.getAppVersionCode());
                bodyData.put("pf", AdCoreSystemUtil.getPf());
                bodyData.put("chid", AdCoreSetting.getChid());
                bodyData.put("sdktype", "1");
                bodyData.put("get_type", "sdkconfig");
                JSONObject object = new JSONObject(bodyData);
                // writeBytes keeps only the low byte of each char, so the body is sent exactly
                // only for text in the ISO-8859-1 range.
                DataOutputStream out = new DataOutputStream(conn.getOutputStream());
                out.writeBytes(object.toString());
                out.close();
                conn.connect();
                // Headers are read before the body; getHeaderField returns null for any header the
                // response lacks.
                soid = conn.getHeaderField("soid");
                xmlVersion = conn.getHeaderField("sdk-xml-id-version");
                patchIdVersion = conn.getHeaderField("patchid-version");
                patchMd5Check = conn.getHeaderField("patch-md5check");
                is = conn.getInputStream();
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int len = 0;
                // Reads the whole body into memory in 4096-byte chunks until end of stream; no
                // size limit is applied.
                while ((len = is.read(buffer, 0, 4096)) != -1) {
                    outStream.write(buffer, 0, len);
                }
                resData = outStream.toByteArray();
                // The body is decoded as UTF-8 once, and that one string is both hashed and
                // parsed, so the checksum and the document come from the same text.
                String xml = new String(resData, "UTF-8");
                try {
                    outStream.close();
                } catch (Throwable t) {
                    SLog.w(TAG, "close outStream failed");
                }
                stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append("config xml: ").append(xml);
                StringOptimizer.recycleStringBuilder(stringBuilder);
                SLog.d(TAG, stringBuilder.toString());

                // The MD5 of the decoded text must equal the sdk-xml-check header, ignoring case;
                // a missing header makes the comparison false. When SLog reports debug mode the
                // check is skipped entirely, so any body is accepted.
                String checkStr = AdCoreUtils.toMd5(xml);
                String sdkXmlCheck = conn.getHeaderField("sdk-xml-check");
                // true：当前是debug模式   false：当前是release模式
                if (!SLog.isDebug() && !checkStr.equalsIgnoreCase(sdkXmlCheck)) {
                    if (yingGuangErrorListeners != null) {
                        for (YingGuangErrorListener listener : yingGuangErrorListeners) {
                            if (listener != null) {
                                listener.onDoFeedBackPing(soid, 401);
                            }
                        }
                    }
                    SLog.w(TAG, "refresh failed:md5 does not match.");
                    // Returning here skips cHandler, so nothing is saved. The finally block still
                    // closes the stream and disconnects.
                    return;
                }

                Document document = null;
                try {
                    // The network stream has been fully read. It is closed before is is reassigned
                    // to a stream over the decoded string, which the finally block then closes.
                    is.close();
                } catch (Throwable t) {
                }
                is = AdCoreUtils.string2InputStreamUtf(xml);
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                DocumentBuilder db = factory.newDocumentBuilder();
                // If the conversion yields null, document stays null and setConfig later drops the
                // package.
                if (is != null) {
                    SLog.d(TAG, "get config xml succeed.");
                    document = db.parse(is);
                }
                if (document != null) {
                    // Each header that is present is stored as a child of a new <extra> element
                    // under the document root, which makes it readable through getPath with bare
                    // names like "soid". The element is appended even when all three headers are
                    // missing.
                    Element root = document.getDocumentElement();
                    Element extra = document.createElement("extra");
                    if (soid != null) {
                        Element soidNode = document.createElement("soid");
                        soidNode.appendChild(document.createTextNode(soid));
                        extra.appendChild(soidNode);
                    }
                    if (patchIdVersion != null) {
                        Element patchIdVersionNode = document.createElement("patchIdVersion");
                        patchIdVersionNode.appendChild(document.createTextNode(patchIdVersion));
                        extra.appendChild(patchIdVersionNode);
                    }

                    if (patchMd5Check != null) {
                        Element patchMd5CheckNode = document.createElement("patchMd5Check");
                        patchMd5CheckNode.appendChild(document.createTextNode(patchMd5Check));
                        extra.appendChild(patchMd5CheckNode);
                    }

                    root.appendChild(extra);
                }

                // The Package is posted even with a null document; setConfig is where that case is
                // rejected.
                Package p = new Package();
                p.doc = document;
                p.sourse = resData;
                p.version = xmlVersion;
                p.lastUpdateTime = System.currentTimeMillis();
                cHandler.sendMessage(cHandler.obtainMessage(1, p));
            } catch (SocketTimeoutException e) {
                if (yingGuangErrorListeners != null) {
                    for (YingGuangErrorListener listener : yingGuangErrorListeners) {
                        if (listener != null) {
                            listener.onDoFeedBackPing(soid, 403);
                        }
                    }
                }
                SLog.w(TAG, "refresh failed:timeout for read config file from server.");
            } catch (Throwable e) {
                if (yingGuangErrorListeners != null) {
                    for (YingGuangErrorListener listener : yingGuangErrorListeners) {
                        if (listener != null) {
                            listener.onDoFeedBackPing(soid, 402);
                        }
                    }
                }
                SLog.e(TAG, "refresh failed:parse xml document failed.", e);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Throwable t) {
                    }
                }
                // Disconnecting here releases the connection on every path, including the early
                // return after a checksum mismatch.
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }

    /**
     * Accepts a document only if both /root/config/expiredtime and /root/server/config yield
     * non-null text. Their values are not inspected.
     */
    private boolean checkDoc(Document doc) {
        boolean check = true;
        String expiredTime = XmlParser.getNodeTextValue(doc, "/root/config/expiredtime");
        String validSDK = XmlParser.getNodeTextValue(doc, "/root/server/config");
        if (expiredTime == null || validSDK == null) {
            check = false;
            SLog.w(TAG, "checkDoc failed");
        }

        return check;
    }
}
