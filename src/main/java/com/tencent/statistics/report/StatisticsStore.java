/*
 * Keeps a set of integer counters and dates for one statistics period in a private
 * SharedPreferences file named by the caller, loading every value in the constructor and writing
 * each change back with a synchronous commit. Each add method logs the old value and the
 * increment, adds the increment in memory, then stores the new total under a short key, so memory
 * and file match after every call. onDbPrepared records database counts and rebuilds, splitting
 * events by whether their date matches the store's own date. Values are read back only through
 * getters, and nothing here resets or deletes them.
 */
package com.tencent.statistics.report;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.core.StatConfig2;
import com.tencent.net.util.OdkLog;
import com.tencent.caster.lib.StringOptimizer;

public class StatisticsStore {
    /**
     * Counters start at zero and are overwritten from preferences in the constructor, where a
     * missing key also reads as zero.
     */
    private int bathUploadCount = 0;
    private int connectionEventCount = 0;
    private int dbCount = 0;
    private int dbRebuildCount = 0;
    /**
     * One editor is created per instance and reused for every write, and each put is followed by
     * commit in the same method.
     */
    private SharedPreferences.Editor editor;
    private int disconnectEventCount = 0;
    private int nextDbCount = 0;
    /**
     * Null only before construction completes; afterwards it holds the stored "nid" value, or an
     * empty string when none was saved.
     */
    private String nextInitDate = null;
    private String name;
    private SharedPreferences preferences;
    private int realTimeUploadCount = 0;
    private int rejectByDbCount = 0;
    private int rejectByLengthCount = 0;
    private int rejectByServerCount = 0;
    private String statisticsDate = null;

    public StatisticsStore(Context context, String name, String initDate) {
        this.name = name;
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = context.getSharedPreferences(name, 0);
        this.editor = this.preferences.edit();
        // The first time a file is opened, its date is fixed to initDate and committed at once.
        // Later opens keep the stored date and ignore initDate, so a file created with date A and
        // reopened with B still reports A.
        if (this.preferences.contains("date")) {
            this.statisticsDate = this.preferences.getString("date", "");
        } else {
            this.statisticsDate = initDate;
            this.editor.putString("date", initDate);
            this.editor.commit();
        }
        this.connectionEventCount = this.preferences.getInt("con_et", 0);
        this.disconnectEventCount = this.preferences.getInt("dis_et", 0);
        this.rejectByLengthCount = this.preferences.getInt("rj_le_c", 0);
        this.rejectByDbCount = this.preferences.getInt("rj_db_c", 0);
        this.rejectByServerCount = this.preferences.getInt("rj_se_c", 0);
        this.nextDbCount = this.preferences.getInt("ndbc", 0);
        this.dbRebuildCount = this.preferences.getInt("dbr", 0);
        this.nextInitDate = this.preferences.getString("nid", "");
        this.dbCount = this.preferences.getInt("dbc", 0);
        this.realTimeUploadCount = this.preferences.getInt("ruc", 0);
        this.bathUploadCount = this.preferences.getInt("buc", 0);
        // Dumps all loaded values, only in debug mode.
        if (StatConfig2.isDebugMode()) {
            OdkLog.logInfo(toString());
        }
    }

    public String getStatisticsDate() {
        return this.statisticsDate;
    }

    public int getConnectionEventCount() {
        return this.connectionEventCount;
    }

    public void addConnectionEventCount(int v) {
        StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
        obtainStringBuilder.append(this.name).append(" addConEventCount last : ").append(this.connectionEventCount).append(" add  : ").append(v);
        StringOptimizer.recycleStringBuilder(obtainStringBuilder);
        OdkLog.logDebug(obtainStringBuilder.toString());
        // Adding a negative v lowers the count, and a total past Integer.MAX_VALUE wraps as normal
        // int arithmetic.
        this.connectionEventCount += v;
        this.editor.putInt("con_et", this.connectionEventCount);
        // commit writes synchronously, so the new total is in the file before this returns.
        this.editor.commit();
    }

    public int getDisconnectEventCount() {
        return this.disconnectEventCount;
    }

    public void addDisconnectEventCount(int v) {
        StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
        obtainStringBuilder.append(this.name).append(" addDisConEventCount last : ").append(this.disconnectEventCount).append(" add  : ").append(v);
        StringOptimizer.recycleStringBuilder(obtainStringBuilder);
        OdkLog.logDebug(obtainStringBuilder.toString());
        this.disconnectEventCount += v;
        this.editor.putInt("dis_et", this.disconnectEventCount);
        this.editor.commit();
    }

    public void addRejectByLengthCount(int v) {
        StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
        obtainStringBuilder.append(this.name).append(" addRejectByLengthCount last : ").append(this.rejectByLengthCount).append(" add  : ").append(v);
        StringOptimizer.recycleStringBuilder(obtainStringBuilder);
        OdkLog.logDebug(obtainStringBuilder.toString());
        this.rejectByLengthCount += v;
        this.editor.putInt("rj_le_c", this.rejectByLengthCount);
        this.editor.commit();
    }

    public int getRejectByLengthCount() {
        return this.rejectByLengthCount;
    }

    public int getRejectByServerCount() {
        return this.rejectByServerCount;
    }

    public void addRejectByServerCount(int v) {
        StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
        obtainStringBuilder.append(this.name).append(" addRejectByServerCount last : ").append(this.rejectByServerCount).append(" add  : ").append(v);
        StringOptimizer.recycleStringBuilder(obtainStringBuilder);
        OdkLog.logDebug(obtainStringBuilder.toString());
        this.rejectByServerCount += v;
        this.editor.putInt("rj_se_c", this.rejectByServerCount);
        this.editor.commit();
    }

    public int getRealTimeUploadCount() {
        return this.realTimeUploadCount;
    }

    public void addRealTimeUploadCount(int v) {
        StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
        obtainStringBuilder.append(this.name).append(" addRealTimeUploadCount last : ").append(this.realTimeUploadCount).append(" add  : ").append(v);
        StringOptimizer.recycleStringBuilder(obtainStringBuilder);
        OdkLog.logDebug(obtainStringBuilder.toString());
        this.realTimeUploadCount += v;
        this.editor.putInt("ruc", this.realTimeUploadCount);
        this.editor.commit();
    }

    public int getBathUploadCount() {
        return this.bathUploadCount;
    }

    public void addBathUploadCount(int v) {
        StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
        obtainStringBuilder.append(this.name).append(" addBathUploadCount last : ").append(this.bathUploadCount).append(" add  : ").append(v);
        StringOptimizer.recycleStringBuilder(obtainStringBuilder);
        OdkLog.logDebug(obtainStringBuilder.toString());
        this.bathUploadCount += v;
        this.editor.putInt("buc", this.bathUploadCount);
        this.editor.commit();
    }

    public int getRejectByDbCount() {
        return this.rejectByDbCount;
    }

    public void addRejectByDbCount(int v) {
        StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
        obtainStringBuilder.append(this.name).append(" addRejectByDbCount last : ").append(this.rejectByDbCount).append(" add  : ").append(v);
        StringOptimizer.recycleStringBuilder(obtainStringBuilder);
        OdkLog.logDebug(obtainStringBuilder.toString());
        this.rejectByDbCount += v;
        this.editor.putInt("rj_db_c", this.rejectByDbCount);
        this.editor.commit();
    }

    /**
     * Records a database-ready event. A date equal to the store's date sets the current database
     * count, and any other date sets the next date and next count. Each count is taken only when
     * its key is still absent from the file, and rebuild adds one to the rebuild total.
     */
    public void onDbPrepared(String date, int count, boolean rebuild) {
        StringBuilder obtainStringBuilder;
        // date must be non-null, since equals is called on it.
        if (date.equals(this.statisticsDate)) {
            // Checks the committed file, not the field, so once the first call has committed dbc,
            // later calls with the same date leave dbCount untouched: counts 5 then 9 keep 5.
            if (!this.preferences.contains("dbc")) {
                this.dbCount = count;
                this.editor.putInt("dbc", this.dbCount);
                obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                obtainStringBuilder.append(this.name).append(" onDbPrepared date : ").append(date).append(" current count  : ").append(this.dbCount).append(" rebuild : ").append(rebuild);
                StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                OdkLog.logDebug(obtainStringBuilder.toString());
            }
        } else {
            // Unlike the count, the next date is overwritten on every call with a non-matching
            // date. After dates B then C, nextInitDate is C while nextDbCount still holds the
            // count given with B.
            this.nextInitDate = date;
            this.editor.putString("nid", this.nextInitDate);
            if (!this.preferences.contains("ndbc")) {
                this.nextDbCount = count;
                this.editor.putInt("ndbc", this.nextDbCount);
                obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                obtainStringBuilder.append(this.name).append(" onDbPrepared date : ").append(date).append(" next count  : ").append(this.nextDbCount).append(" rebuild : ").append(rebuild);
                StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                OdkLog.logDebug(obtainStringBuilder.toString());
            }
        }
        if (rebuild) {
            this.dbRebuildCount++;
        }
        // Written even when rebuild is false, and this commit also flushes the dbc, nid or ndbc
        // puts above. Two calls with rebuild true on a fresh file leave dbr at 2.
        this.editor.putInt("dbr", this.dbRebuildCount);
        this.editor.commit();
    }

    public String getNextInitDate() {
        return this.nextInitDate;
    }

    public int getDbRebuildCount() {
        return this.dbRebuildCount;
    }

    public int getDbCount() {
        return this.dbCount;
    }

    public int getNextDbCount() {
        return this.nextDbCount;
    }

    @Override
    public String toString() {
        StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
        // Lists every field for debug logging, including the name and both dates.
        obtainStringBuilder.append(" mName : ").append(this.name).append(" , mStatisticsDate : ").append(this.statisticsDate).append(" , mConEventCount : ").append(this.connectionEventCount).append(" , mDisConEventCount : ").append(this.disconnectEventCount).append(" , mRejectByLengthCount : ").append(this.rejectByLengthCount).append(" , mRejectByDbCount : ").append(this.rejectByDbCount).append(" , mRejectByServerCount :").append(this.rejectByServerCount).append(" , mRealTimeUploadCount : ").append(this.realTimeUploadCount).append(" , mBathUploadCount : ").append(this.bathUploadCount).append(" , mDbCount : ").append(this.dbCount).append(" , mDbRebuild : ").append(this.dbRebuildCount).append(" , mNextInitDate : ").append(this.nextInitDate).append(" , mNextDbCount : ").append(this.nextDbCount);
        StringOptimizer.recycleStringBuilder(obtainStringBuilder);
        return obtainStringBuilder.toString();
    }

    public String getName() {
        return this.name;
    }
}
