/*
 * Turns one StatisticsStore into a key=value query string and schedules its upload. run builds the
 * string on the calling thread, which for DeleteStoreJob is the manager's handler. It then hands a
 * SendRequestJob to JobExecutor as a not-important job, so the network call happens elsewhere.
 */
package com.tencent.statistics.report;

import android.content.Context;
import android.os.Build;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.config.store.DeviceInfo2;
import com.tencent.config.store.UserRepository;
import com.tencent.net.util.CommonUtils;
import com.tencent.net.util.JobExecutor;
import com.tencent.net.util.OdkLog;

public class StatisticsReportJob implements Runnable {
	Context context;
	StatisticsStore store;

	public StatisticsReportJob(final Context context, final StatisticsStore store) {
		this.context = context;
		this.store = store;
	}

	public void run() {
		try {
			String params = buildParams();
			JobExecutor.executeNotImportantJob(new SendRequestJob(this, params));
		} catch (Throwable e) {
			OdkLog.logErrorThrowable("ReportStatisticsInfoJob", e);
		}
	}

	/**
	 * Reads each store counter once and derives the totals from them. Connection and disconnect
	 * counts sum to vv_total_count, real-time and batch uploads sum to vv_upload_count, and the
	 * three reject counters sum to vv_lost_total_count.
	 */
	private String buildParams() {
		StringBuilder sb = new StringBuilder(200);

		sb.append("BossId=YOUR_BOSS_ID&Pwd=YOUR_BOSS_PWD");
		sb.append("&appkey=").append(UserRepository.getAppKey(this.context));

		StringBuilder tempForOmg = StringOptimizer.obtainStringBuilder();
		tempForOmg.append("&omgid=").append(UserRepository.getUniqueId(this.context));
		StringOptimizer.recycleStringBuilder(tempForOmg);
		sb.append(tempForOmg.toString());

		sb.append("&omgbizid=");

		sb.append("&android_id=").append(UserRepository.getAndroidId(this.context));

		// Model, manufacturer and the build fingerprint pass through CommonUtils.sanitize before
		// being appended; the other values are appended as returned.
		sb.append("&model=").append(CommonUtils.sanitize(DeviceInfo2.getModel(this.context)));
		sb.append("&mf=").append(CommonUtils.sanitize(DeviceInfo2.getManufacturer(this.context)));
		sb.append("&os_ver=").append(Build.VERSION.RELEASE);
		sb.append("&sdk_ver=").append("4.2.7");
		sb.append("&app_ver=").append(UserRepository.getAppVersion(this.context));
		sb.append("&rom=").append(CommonUtils.sanitize(Build.FINGERPRINT));

		sb.append("&op_date=").append(this.store.getStatisticsDate());
		int hasConnection = this.store.getConnectionEventCount();
		int hasNotConnection = this.store.getDisconnectEventCount();
		// Example: 5 connected and 2 disconnected events give vv_total_count=7, vv_con_count=5 and
		// vv_discon_count=2.
		sb.append("&vv_total_count=").append(hasConnection + hasNotConnection);
		sb.append("&vv_con_count=").append(hasConnection);
		sb.append("&vv_discon_count=").append(hasNotConnection);

		int realTime = this.store.getRealTimeUploadCount();
		sb.append("&realtime_upload_count=").append(realTime);

		int batch = this.store.getBathUploadCount();
		sb.append("&bath_upload_count=").append(batch);
		sb.append("&vv_upload_count=").append(realTime + batch);

		int rejectByLength = this.store.getRejectByLengthCount();
		int rejectByServer = this.store.getRejectByServerCount();
		int rejectByDb = this.store.getRejectByDbCount();
		// Example: 1 rejected by length, 2 by server and 0 by db give vv_lost_total_count=3, while
		// vv_reject_count carries only the length rejects.
		int lostTotal = rejectByLength + rejectByServer + rejectByDb;

		sb.append("&vv_lost_total_count=").append(lostTotal);
		sb.append("&local_count=").append(this.store.getDbCount());
		sb.append("&vv_reject_count=").append(rejectByLength);

		sb.append("&vv_lost_by_db_count=").append(rejectByDb);
		sb.append("&vv_lost_by_server_count=").append(rejectByServer);
		sb.append("&db_rebuild=").append(this.store.getDbRebuildCount());
		sb.append("&next_init_date=").append(this.store.getNextInitDate());
		sb.append("&next_init_local_count=").append(this.store.getNextDbCount());

		StringBuilder tempForDc = StringOptimizer.obtainStringBuilder();
		// Math.random() yields a value in [0,1), so two bodies built from identical counts still
		// differ.
		tempForDc.append("&_dc=").append(Math.random());
		StringOptimizer.recycleStringBuilder(tempForDc);
		sb.append(tempForDc.toString());

		return sb.toString();
	}
}
