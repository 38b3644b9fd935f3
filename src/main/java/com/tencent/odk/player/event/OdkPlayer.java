/*
 * Process-wide entry point for reporting custom events and for keeping a few items of player state
 * in SharedPreferences. The constructor stores the application context in a static field and
 * queues a DelayedInitTask on the player's JobQueue; that task later fills prefs and the session
 * id. trackCustomEndEvent submits each event to the same queue as a CustomEventTask. The
 * prefs-based methods for the resend day, the config content and the user record assume delayed
 * init has finished, because prefs is null until it has.
 */
package com.tencent.odk.player.event;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.O00000oo.O00000Oo.O000000o.exception.ErrorReporter;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.net.util.CommonUtils;
import com.tencent.net.util.JobExecutor;
import com.tencent.net.util.JobQueue;
import com.tencent.net.util.OdkLog;
import com.tencent.stats.model.EventRecord;

import java.util.Properties;

import org.json.JSONObject;

public class OdkPlayer {
    /**
     * Static and read directly by the tasks in this package rather than through an instance.
     */
    static Context appContext;
    /**
     * Assigned by DelayedInitTask; it stays 0 until that task has run.
     */
    static volatile long sessionId = 0;
    private static volatile OdkPlayer instance = null;
    /**
     * Registered with NetworkMonitor2 during delayed init.
     */
    CompletionListener networkListener = new NetworkChangeListener(this);
    JobQueue handler = new JobQueue("player_odk_main_handler", true);
    /**
     * Assigned by DelayedInitTask on the queue, not in the constructor.
     */
    SharedPreferences prefs;
    private volatile boolean started = false;

    private OdkPlayer(Context ctx) {
        // A null context throws before the singleton is stored, so getInstance can be called again
        // later with a real context.
        if (ctx == null) {
            OdkLog.logError("ODK init The Context can not be null!");
            throw new IllegalArgumentException("init context is null");
        }
        try {
            Context ctxTmp = ctx.getApplicationContext();
            if (ctxTmp == null) {
                OdkLog.logWarn("ODK init The application is null, use customer context");
                appContext = ctx;
            } else {
                appContext = ctxTmp;
            }
            // started is set before the init task is queued, so trackCustomEndEvent accepts events
            // as soon as the constructor returns, even before delayed init has run.
            this.started = true;
            this.handler.execute(new DelayedInitTask(this));
        } catch (Throwable e) {
            OdkLog.logErrorThrowable("init", e);
            ErrorReporter reporter = ErrorReporter.getInstance(appContext);
            StringBuilder message = StringOptimizer.obtainStringBuilder().append("player odk init error ").append(e.toString());
            StringOptimizer.recycleStringBuilder(message);
            reporter.report(e, 1001, message.toString());
        }
    }

    /**
     * Double-checked locking on a volatile field; the context matters only on the call that
     * creates the instance.
     */
    public static OdkPlayer getInstance(Context ctx) {
        if (instance == null) {
            synchronized (OdkPlayer.class) {
                if (instance == null) {
                    instance = new OdkPlayer(ctx);
                }
            }
        }
        return instance;
    }

    public void trackCustomEndEvent(Context ctx, String customId, String[] labels, Properties properties) {
        // If the constructor threw before started was set, every event is dropped with only an
        // error log.
        if (this.started) {
            this.handler.execute(new CustomEventTask(this, customId, labels, properties));
            return;
        }
        OdkLog.logError("trackCustomEndEvent handler not start");
    }

    public static long getSessionId() {
        return sessionId;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * maxRecordNum is handed to a RecordCountReporter on the low-priority executor, and nothing is
     * sent when canResend says no.
     */
    public void sendRecord(long maxRecordNum) {
        if (canResend()) {
            JobExecutor.executeNotImportantJob(new RecordCountReporter(appContext, maxRecordNum));
        }
    }

    /**
     * resend_num holds the millisecond time written by markResendSent; a resend is allowed unless
     * CommonUtils.isSameDay returns true for that time.
     */
    private boolean canResend() {
        return !CommonUtils.isSameDay(this.prefs.getLong("resend_num", 0));
    }

    public void markResendSent() {
        OdkLog.logDebug("send record num ok");
        // commit writes synchronously, so the mark is stored before this method returns.
        this.prefs.edit().putLong("resend_num", System.currentTimeMillis()).commit();
    }

    public String getCfgContent() {
        // Returns an empty string when no content has been saved.
        return this.prefs.getString("cfg_content", "");
    }

    public void saveCfgContent(String content, String eTag) {
        this.prefs.edit().putString("cfg_content", content).commit();
    }

    public EventRecord queryUser() {
        String jsonText = this.prefs.getString("user", "");
        // A missing or empty stored value yields null rather than an empty record.
        if (TextUtils.isEmpty(jsonText)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(jsonText);
            // The JSON has the shape written by insertUser; absent fields fall back to the opt
            // defaults and the flag to false.
            return new EventRecord(json.optString("uid"), json.optInt(""), json.optString(""), json.optLong(""), json.has("") ? json.getBoolean("") : false);
        } catch (Throwable e) {
            OdkLog.logErrorThrowable("queryUser", e);
            ErrorReporter reporter = ErrorReporter.getInstance(appContext);
            StringBuilder message = StringOptimizer.obtainStringBuilder().append("queryUser error : ").append(e.toString());
            StringOptimizer.recycleStringBuilder(message);
            reporter.report(e, 8001, message.toString());
            return null;
        }
    }

    /**
     * Serializes the record as JSON under the user key, replacing any earlier record; a null
     * record throws inside the try and is reported rather than propagated.
     */
    public void insertUser(EventRecord record) {
        SharedPreferences.Editor editor = this.prefs.edit();
        try {
            JSONObject json = new JSONObject();
            json.put("uid", record.getName());
            json.put("", record.getCount());
            json.put("", record.getLabel());
            json.put("", record.getTimestamp());
            json.put("", record.isUploaded());
            editor.putString("user", json.toString());
            editor.commit();
        } catch (Throwable e) {
            OdkLog.logErrorThrowable("insertUser", e);
            ErrorReporter reporter = ErrorReporter.getInstance(appContext);
            StringBuilder message = StringOptimizer.obtainStringBuilder().append("insertUser error : ").append(e.toString());
            StringOptimizer.recycleStringBuilder(message);
            reporter.report(e, 8001, message.toString());
        }
    }

    /**
     * Identical to insertUser, since only one record is kept, under a single key.
     */
    public void updateUser(EventRecord record) {
        insertUser(record);
    }
}
