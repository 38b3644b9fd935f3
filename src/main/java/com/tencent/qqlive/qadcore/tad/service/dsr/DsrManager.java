/*
 * Keeps one shared voice-recognition session: it gets an access token from the speech server,
 * records AMR audio through a pipe or a file, and sends the recorded bytes plus a JSON header for
 * recognition. Server replies come back through the IServerProxyListener callbacks, which update
 * the shared token and auth state and forward results to the one registered IDsrStatusListener. A
 * recording runs in order: prepareRecord, then startRecord, then stopRecord(true), which hands the
 * bytes to onRecordSuccess; doThinking then posts them. The isCanceled flag mutes most listener
 * callbacks until the next prepare, authorization or listener change.
 */
package com.tencent.qqlive.qadcore.tad.service.dsr;

import android.media.MediaRecorder;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadconfig.common.QAdCommonConfigManager;
import com.tencent.adcore.tad.service.dsr.IDsrStatusListener;
import com.tencent.adcore.tad.core.network.AbstractServerProxy;
import com.tencent.adcore.tad.core.network.CommManager;
import com.tencent.adcore.tad.core.network.IServerProxyListener;
import com.tencent.adcore.tad.serverproxy.DsrServerProxy;
import com.tencent.adcore.utility.AdAudioRecorder;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.qqlive.qadreport.core.QAdReporter;
import com.tencent.qqlive.qadutils.QAdLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/***********************************************************************************************************************
 * 1.打开录音服务
 * 2.录音到文件
 * 3.调用语音识别服务器
 * 4.给listener发送结果反馈
 **********************************************************************************************************************/
public class DsrManager implements IServerProxyListener {

	/**
	 * Prefix for exception reports sent by updateAccessToken, transactionError and networkError.
	 */
	public static final String ERROR = "voice error: ";

	/**
	 * Folder created under external storage for the file strategy only.
	 */
	public static final String FOLDER_RECORD = "h5_record";
	public static final String PATH_DIV =  File.separator;

	/**
	 * Built when the class loads, so the config JSON is read once; only the app keys can be
	 * reloaded later, through updateKeys.
	 */
	private static DsrManager dsrManager = new DsrManager();

	private AdAudioRecorder adAudioRecorder;
	private AdAudioRecorder.RecordParam param;
	private Timer timer;
	/**
	 * Pipe strategy: the write end becomes the recorder output, and the read end is wrapped by
	 * recordInputstream; closePipe closes and nulls all three.
	 */
	ParcelFileDescriptor parcelRead;
	ParcelFileDescriptor parcelWrite;
	InputStream recordInputstream;

	private String appId; // 语音services的id
	private String appSecret; // 语音services的密码

	private int ret;
	private String token = ""; //语音服务鉴权token
	/**
	 * In seconds, since startAuthorization multiplies it by 1000; -1 until a token arrives.
	 */
	private long expiredTime = -1; //语音服务过期时间
	private long lastAuthorTime = -1; //上次鉴权时间
	private long startAuthorTime; //鉴权开始时间
	/**
	 * Starts as failed so the first startAuthorization sends a token request.
	 */
	private AuthorStatus authorStatus = AuthorStatus.AUTHOR_FAILED; //鉴权状态

	/**
	 * Set by cancelAll; cleared by startAuthorization, prepareRecord and setDsrStatusListener.
	 * onAuthorized ignores it.
	 */
	private boolean isCanceled = false;
	private ArrayList<DsrServerProxy.DsrResult> dsrResults = new ArrayList<DsrServerProxy.DsrResult>();
	private long authorCostTime;
	private DsrServerProxy dsrServerProxy = new DsrServerProxy(CommManager.getInstance(), this);



	private IDsrStatusListener dsrListener;

	private String con_strategy; //策略名称
	private int con_longclick; //长按检测(毫秒)
	private int con_volumefreq; //音量反馈频率(毫秒)
	private int con_volumeLayers; //音量显示层次
	private int con_startColor; //起始渐变色
	private int con_endColor; //结束渐变色
	private int con_backColor; //最外层渐变色
	private boolean con_delayAuth;//延期鉴权
	private boolean con_hideDetail; //隐藏识别结果
	private boolean con_fuzzyMatch;//模糊匹配
	private long con_safeExpired; //安全提前过期时间(毫秒)

	/**
	 * Expects exactly "id,secret"; any other number of parts, such as "a,b,c", leaves the previous
	 * id and secret unchanged.
	 */
	private void updateKeys(){
		String appkey = QAdCommonConfigManager.shareInstance().getSpeechReConfig().voiceAdAppKeys;
		String[] keys = appkey.split(",");
		if (keys.length==2) {
			appId = keys[0];
			appSecret = keys[1];
		}
	}
	/**
	 * Missing or unparsable config leaves conJson empty, so every opt call below falls back to its
	 * default.
	 */
	private DsrManager() {
		updateKeys();

		JSONObject conJson = new JSONObject();
		if (!TextUtils.isEmpty(QAdCommonConfigManager.shareInstance().getSpeechReConfig().voiceAdConfig)) {
			try {
				conJson = new JSONObject(QAdCommonConfigManager.shareInstance().getSpeechReConfig().voiceAdConfig);
			} catch (JSONException e) {
				QAdLog.e(getClass().getName(), e);
			}
		}
		con_strategy = conJson.optString(DsrConfigKeys.Strategy.name(), "pipe");
		con_longclick = conJson.optInt(DsrConfigKeys.LongClick.name(), 120);
		con_volumefreq = conJson.optInt(DsrConfigKeys.VolumeFreq.name(), 100);
		con_volumeLayers = conJson.optInt(DsrConfigKeys.VolumeLayers.name(), 4);
		// Colors are ARGB ints, with alpha in the top byte.
		con_startColor = conJson.optInt(DsrConfigKeys.StartColor.name(), 0xD8FF7000);
		con_endColor = conJson.optInt(DsrConfigKeys.EndColor.name(), 0x4CFF7000);
		con_backColor = conJson.optInt(DsrConfigKeys.BackColor.name(), 0x99000000);
		con_delayAuth = conJson.optBoolean(DsrConfigKeys.dealyAuth.name(), true);
		con_hideDetail = conJson.optBoolean(DsrConfigKeys.HideDetail.name(), false);
		con_fuzzyMatch = conJson.optBoolean(DsrConfigKeys.FuzzyMatch.name(), false);
		// Default is 6,600,000 ms (110 minutes); against a 7200 s token this renews 10 minutes
		// before expiry.
		con_safeExpired = conJson.optLong(DsrConfigKeys.SafeExpired.name(), 110*60*1000);
	}

	public static DsrManager getInstance() {
		return dsrManager;
	}

	public int getLongClickTime(){
		return con_longclick;
	}
	public int getVolumeLayers(){
		return con_volumeLayers;
	}
	public int getStartColor(){
		return con_startColor;
	}
	public int getEndColor(){
		return con_endColor;
	}
	public int getBackColor(){
		return con_backColor;
	}
	public boolean isDelayAuth(){
		return con_delayAuth;
	}
	public boolean needHideDetail(){
		return con_hideDetail;
	}
	public boolean needFuzzyMatch(){
		return con_fuzzyMatch;
	}

	/**
	 * 日志中隐藏敏感信息
	 */
	private static String mask(String value) {
		// Logs only show whether a secret or token is present.
		return TextUtils.isEmpty(value) ? "" : "***";
	}

	/**
	 * 鉴权
	 */
	public void startAuthorization(){
		isCanceled = false;
		StringBuilder builder = StringOptimizer.obtainStringBuilder()
				.append("prepare record:")
				.append("startAuth:")
				.append("lastTime[").append(lastAuthorTime).append("]")
				.append("currentTime[").append(System.currentTimeMillis()).append("]")
				.append("expiredTime[").append(expiredTime).append("]")
				.append("con_safeExpired[").append(con_safeExpired).append("]")
				.append("authorStatus[").append(authorStatus.name()).append("]")
				.append("appid[").append(appId).append("]")
				.append("secret[").append(mask(appSecret)).append("]")
				.append("token[").append(mask(token)).append("]");
		StringOptimizer.recycleStringBuilder(builder);
		QAdLog.d(getClass().getName(), builder.toString());
		// Example: lastAuthorTime T, expiredTime 7200 and the default margin give T + 7,200,000 −
		// 6,600,000, so the token counts as expired from T + 600,000 ms. With the initial −1
		// values the sum is negative, so it counts as expired.
		boolean isExpired = System.currentTimeMillis() >= lastAuthorTime + expiredTime * 1000 - con_safeExpired;
		// && binds tighter than ||. A request goes out when the margin is 0, the last attempt
		// failed, or the token is authored but expired. While AUTHORING no second request is sent
		// unless the margin is 0.
		if (con_safeExpired == 0 || authorStatus==AuthorStatus.AUTHOR_FAILED || authorStatus == AuthorStatus.AUTHORED && isExpired) {
			//未鉴权、鉴权失败或鉴权已过期
			if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)){
				updateKeys();
			}
			if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appSecret)) {
				// Stays AUTHORING until transactionFinished, transactionError or networkError
				// settles it.
				authorStatus = AuthorStatus.AUTHORING;
				startAuthorTime = System.currentTimeMillis();
				dsrServerProxy.sendDsrAuthorization(appId, appSecret);
			} else {
				authorStatus = AuthorStatus.AUTHOR_FAILED;
			}
		}
	}

	public boolean isAuthorized(){
		return authorStatus == AuthorStatus.AUTHORED;
	}
	public void prepareRecord() {
		isCanceled = false;
		//录音准备
		StringBuilder builder = StringOptimizer.obtainStringBuilder()
				.append("prepare record:")
				.append("isNull:").append(adAudioRecorder == null);
		StringOptimizer.recycleStringBuilder(builder);
		QAdLog.d(getClass().getName(), builder.toString());
		// The previous recorder is stopped and its pipe closed first.
		stopRecorder();
		closePipe();
		adAudioRecorder = new AdAudioRecorder();
		param = new AdAudioRecorder.RecordParam();

		// 输出设置
		constructRecordOutput(param);

		try {
			// RAW_AMR is looked up by reflection; if the field is missing or unreadable, AMR_NB is
			// used.
			Field rawAamr = MediaRecorder.OutputFormat.class.getField("RAW_AMR");
			param.format = rawAamr.getInt(null);
		} catch (Exception e) {
			param.format = MediaRecorder.OutputFormat.AMR_NB;
		}
		param.encoer = MediaRecorder.AudioEncoder.AMR_NB;
		// Also sent later as samples_per_sec in doThinking.
		param.samples = 8000;
		param.freq = con_volumefreq;
		try {
			// Failures are only logged; the new recorder stays assigned.
			adAudioRecorder.startRecord(param, null, false);
		} catch (Exception e) {
			QAdLog.e(getClass().getName(), e);
		}
	}

	/**
	 * 开始录音
	 */
	public void startRecord(boolean observeVolume) {
		QAdLog.d(getClass().getName(), "start record");
		try {
			AdAudioRecorder.AudioVolumeObserver volumeObserver = null;
			if (observeVolume) {
				volumeObserver = new AdAudioRecorder.AudioVolumeObserver() {
					@Override
					public void audioVolumeUpdate(int amp) {
						double ampDB = 0;
						if (amp > 1) {
							// Converts amplitude to decibels: amp 1000 gives 60 dB, and amp 0 or 1
							// reports 0.
							ampDB = 20 * Math.log10(amp);
						}
						if (dsrListener != null && !isCanceled) {
							dsrListener.onDsrVolumeUpdate(ampDB);
						}
					}
				};
			}
			// Needs prepareRecord first; a null recorder throws here, and the catch stops it and
			// reports onRecordFailed.
			adAudioRecorder.startRecord(null, volumeObserver, true);
		} catch (Exception e) {
			stopRecorder();
			if (dsrListener != null && !isCanceled) {
				StringBuilder builder = StringOptimizer.obtainStringBuilder()
						.append("record error:").append(e.getMessage());
				StringOptimizer.recycleStringBuilder(builder);
				dsrListener.onRecordFailed("", builder.toString());
			}
			return;
		}
		// The timer also marks a recording as live for stopRecord. The 10 s timeout only notifies
		// the listener and does not stop the recorder.
		timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				if (dsrListener != null && !isCanceled) {
					dsrListener.onRecordTimeOut();
				}
			}
		};
		timer.schedule(task, 1000 * 10);
	}

	/**
	 * Body layout: UTF-8 JSON header, one zero byte, then raw audio. Example: a 100-byte header
	 * and 2000 audio bytes give 2101 bytes, with audio starting at offset 101. If the header
	 * fails, including on null recordData, nothing is sent and no callback fires.
	 */
	public void doThinking(AdAudioRecorder.RecordParam param, byte[] recordData) {
		StringBuilder builder = StringOptimizer.obtainStringBuilder()
				.append("start reco:")
				.append("token[").append(mask(token)).append("]");
		StringOptimizer.recycleStringBuilder(builder);
		QAdLog.d(getClass().getName(), builder.toString());
		JSONObject paramObj = new JSONObject();
		byte[] stringBody = null;
		try {
			paramObj.put("appid", appId);
			paramObj.put("voice_len", recordData.length);
			paramObj.put("samples_per_sec", param.samples);
			paramObj.put("comp_type", "amr");
			paramObj.put("file_type", "raw");
			paramObj.put("max_result_count", 1);
			stringBody = paramObj.toString().getBytes("UTF-8");
		} catch (Exception e) {
			QAdLog.e(getClass().getName(), e.getMessage());
		}
		if (stringBody != null) {
			byte[] body = new byte[stringBody.length + recordData.length + 1];
			System.arraycopy(stringBody, 0, body, 0, stringBody.length);
			body[stringBody.length] = 0; // 以 '\0' 分隔参数与录音数据
			System.arraycopy(recordData, 0, body, stringBody.length + 1, recordData.length);
			dsrServerProxy.sendDsr(token, body);
		}
	}

	/**
	 * Read-and-reset, so each authorization cost is reported once.
	 */
	public long getAuthorCostTime(){
		long ret = authorCostTime;
		authorCostTime = 0;
		return ret;
	}

	public void release() {
		// A recording in progress is stopped and dropped. Pending results still arrive, but the
		// listener is cleared.
		stopRecord(false);
		cancelAll();
		dsrListener = null;
		// Resetting a pending authorization lets the next startAuthorization send a new request; a
		// late reply can still set AUTHORED.
		if (authorStatus==AuthorStatus.AUTHORING){
			authorStatus = AuthorStatus.AUTHOR_FAILED;
		}
	}

	public void cancelAll(){
		isCanceled = true;
	}

	public void stopRecord(boolean isfinish) {
		QAdLog.d(getClass().getName(), "stop record");
		// No timer means startRecord never got past recorder start or stop already ran, so
		// repeated calls do nothing.
		if (timer != null) {
			timer.cancel();
			timer = null;
		} else {
			return;
		}
		stopRecorder();

		// param is cleared at once, and the local copy is what reaches onRecordSuccess.
		AdAudioRecorder.RecordParam paramTmp = param;
		param = null;

		// Cancelling drops the audio and fires no callback.
		if (!isfinish) {
			closePipe();
			return;
		}

		// 关闭资源，进行后处理
		byte[] recordData = null;
		if (con_strategy.equals("pipe")) {
			// 管道模式
			try {
				// Closing our write end lets read() reach end of stream (-1); while it stays open,
				// the loop below would block.
				parcelWrite.close();

				// 从管道中读取数据
				ByteArrayOutputStream recorderData = new ByteArrayOutputStream();
				// Reads in 1024-byte chunks until end of stream.
				byte[] tmpData = new byte[1024];
				while (true) {
					int len = recordInputstream.read(tmpData, 0, tmpData.length);
					if (len == -1) {
						break;
					} else {
						recorderData.write(tmpData, 0, len);
					}
				}
				recorderData.flush();
				recordData = recorderData.toByteArray();
				recorderData.close();
				recordInputstream.close();
				parcelRead.close();
			} catch (Exception e) {
				QAdLog.e(getClass().getName(), e);
			}
		} else {
			// 文件
			if (!TextUtils.isEmpty(paramTmp.recordPath)) {
				// 将录音文件读取出来
				File recordFile = new File(paramTmp.recordPath);
				try {
					if (recordFile.exists()) {
						recordData = readFile(paramTmp.recordPath);
					}
				} catch (Exception e) {
					QAdLog.e(getClass().getName(), e);
				}
			}
		}
		if (recordData == null || recordData.length <= 0) {
			//无语音数据
			if (dsrListener != null && !isCanceled) {
				dsrListener.onRecordFailed("", "no record data");
			}
		} else {
			if (dsrListener != null && !isCanceled) {
				dsrListener.onRecordSuccess(paramTmp, recordData);
			}
		}
		// Also runs after the pipe was read; closing already-closed streams is harmless here and
		// nulls the fields.
		closePipe();
	}

	public byte[] readFile(String filePath) throws Exception {
		File recordFile = new File(filePath);
		FileInputStream fIn = new FileInputStream(recordFile);
		// The buffer is sized to the file length at call time and filled by one read call.
		byte[] buf = new byte[(int) recordFile.length()];
		try {
			fIn.read(buf);
		} catch (Exception e) {
			throw e;
		} finally {
			fIn.close();
		}
		return buf;
	}

	private void stopRecorder() {
		if (adAudioRecorder != null) {
			adAudioRecorder.stopRecord();
			// Nulling makes isPrepared and isRecording return false afterwards.
			adAudioRecorder = null;
		}
	}

	private void closePipe() {
		// Each close has its own try so one failure does not leave the other ends open.
		try {
			if (recordInputstream != null) recordInputstream.close();
		} catch (Exception e) {
			QAdLog.e(getClass().getName(), e);
		}
		try {
			if (parcelRead != null) parcelRead.close();
		} catch (Exception e) {
			QAdLog.e(getClass().getName(), e);
		}
		try {
			if (parcelWrite != null) parcelWrite.close();
		} catch (Exception e) {
			QAdLog.e(getClass().getName(), e);
		}
		recordInputstream = null;
		parcelRead = null;
		parcelWrite = null;
	}

	public void setDsrStatusListener(IDsrStatusListener listener) {
		isCanceled = false;
		dsrListener = listener;
	}

	public boolean isPrepared() {
		return adAudioRecorder != null && adAudioRecorder.isPrepared();
	}
	public boolean isRecording() {
		return adAudioRecorder != null && adAudioRecorder.isRecording();
	}

	private void constructRecordOutput(AdAudioRecorder.RecordParam param) {
		if (con_strategy.equals("pipe")) {
			try {
				// createPipe returns the read end at index 0 and the write end at index 1.
				ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
				parcelRead = new ParcelFileDescriptor(pipe[0]);
				parcelWrite = new ParcelFileDescriptor(pipe[1]);
				synchronized (adAudioRecorder) {
					param.outputFile = parcelWrite.getFileDescriptor();
				}
				recordInputstream = new ParcelFileDescriptor.AutoCloseInputStream(parcelRead);
			} catch (Exception e) {
				QAdLog.e(getClass().getName(), e);
			}

		} else {
			String path = "";
			// File strategy path: external storage + h5_record/ + current millis + ".aac"; it
			// stays empty when storage is absent or not writable.
			if (AdCoreUtils.isSDCardExist()) {

				StringBuilder folderBuilder = StringOptimizer.obtainStringBuilder()
						.append(AdCoreUtils.getExternalStoragePath())
						.append(FOLDER_RECORD).append(PATH_DIV);
				StringOptimizer.recycleStringBuilder(folderBuilder);
				String folder = folderBuilder.toString();
				File dir = new File(folder);
				if (!dir.exists()) {
					// A mkdirs failure is only logged; the canWrite check below decides whether a
					// path is set.
					if (!dir.mkdirs()) {
						StringBuilder builder = StringOptimizer.obtainStringBuilder()
								.append("dsr make path failed:")
								.append(dir.getAbsolutePath());
						StringOptimizer.recycleStringBuilder(builder);
						QAdLog.d(getClass().getName(), builder.toString());
					}
				}

				if (dir.canWrite()) {
					StringBuilder pathBuilder = StringOptimizer.obtainStringBuilder()
							.append(dir.getAbsolutePath())
							.append(PATH_DIV)
							.append(System.currentTimeMillis())
							.append(".aac");
					StringOptimizer.recycleStringBuilder(pathBuilder);
					path = pathBuilder.toString();
				}
			}
			param.recordPath = path;
		}
	}

	/**
	 * Accepts a token obtained elsewhere: it assumes a fixed 7200 s lifetime and reports zero
	 * authorization cost.
	 */
	public void updateAccessToken(String gotToken){
		token = gotToken;
		StringBuilder builder = StringOptimizer.obtainStringBuilder()
				.append("update access toke:").append(mask(gotToken));
		StringOptimizer.recycleStringBuilder(builder);
		QAdLog.i(getClass().getName(), builder.toString());
		if (!TextUtils.isEmpty(token)) {
			authorStatus = AuthorStatus.AUTHORED;
			lastAuthorTime = System.currentTimeMillis();
			authorCostTime = 0;
			expiredTime = 3600*2;
		} else {
			authorStatus = AuthorStatus.AUTHOR_FAILED;
			QAdReporter.reportException(null, ERROR + "emptytoken", "");
		}
	}
	@Override
	public void updateTransactionStatus(AbstractServerProxy serverProxy, byte transactionStatus) {

	}

	@Override
	public boolean isAllowNetworkRequest(AbstractServerProxy serverProxy) {
		return false;
	}

	@Override
	public void transactionFinished(AbstractServerProxy serverProxy, String string) {
		// Auth reply: the token and the server-given lifetime in seconds replace the current
		// state.
		if (serverProxy.getRequestAction() == "dsrAuth" && serverProxy instanceof DsrServerProxy) {
			token = ((DsrServerProxy)serverProxy).getToken();
			StringBuilder builder = StringOptimizer.obtainStringBuilder()
					.append("dsr author finished:").append(mask(token));
			StringOptimizer.recycleStringBuilder(builder);
			QAdLog.i(getClass().getName(), builder.toString());
			if (!TextUtils.isEmpty(token)) {
				authorStatus = AuthorStatus.AUTHORED;
				lastAuthorTime = System.currentTimeMillis();
				// Time from sending the request in startAuthorization to this reply, read later by
				// getAuthorCostTime.
				authorCostTime = lastAuthorTime - startAuthorTime;
				expiredTime = ((DsrServerProxy)serverProxy).getExpired();
			} else {
				authorStatus = AuthorStatus.AUTHOR_FAILED;
				QAdReporter.reportException(null, ERROR + "emptytoken", "");
			}
			// onAuthorized fires even after cancelAll.
			if (dsrListener != null) {
				dsrListener.onAuthorized(authorStatus == AuthorStatus.AUTHORED);
			}
		}
		if (serverProxy.getRequestAction() == "dsr" && serverProxy instanceof DsrServerProxy) {

			ret = ((DsrServerProxy)serverProxy).getRet();
			dsrResults = ((DsrServerProxy)serverProxy).getDsrResults();
			StringBuilder builder = StringOptimizer.obtainStringBuilder()
					.append("dsr recognize finished:").append(dsrResults.size());
			StringOptimizer.recycleStringBuilder(builder);
			QAdLog.i(getClass().getName(), builder.toString());

			if (dsrListener != null && !isCanceled) {
				// ret 0 means success; any other value is passed on as a failure with the proxy's
				// error code and message.
				if (ret == 0) {
					dsrListener.onDsrFinished(dsrResults);
				} else {
					dsrListener.onDsrFailed(serverProxy.getErrCode(), serverProxy.getErrMsg());
				}
			}
		}
	}

	@Override
	public void transactionError(AbstractServerProxy serverProxy) {
		StringBuilder builder = StringOptimizer.obtainStringBuilder()
				.append(serverProxy.getRequestAction()).append("-")
				.append("dsr transaction error:")
				.append(serverProxy.getErrCode()).append("-").append(serverProxy.getErrMsg());
		StringOptimizer.recycleStringBuilder(builder);
		QAdLog.i(getClass().getName(), builder.toString());
		// A failed auth request marks the state failed, so the next startAuthorization retries.
		if (serverProxy.getRequestAction() == "dsrAuth" && serverProxy instanceof DsrServerProxy) {
			authorStatus = AuthorStatus.AUTHOR_FAILED;
			if (dsrListener != null) {
				dsrListener.onAuthorized(false);
			}
			StringBuilder reportBuilder = StringOptimizer.obtainStringBuilder()
					.append(ERROR)
					.append(serverProxy.getErrCode()).append("_").append(serverProxy.getErrMsg());
			StringOptimizer.recycleStringBuilder(reportBuilder);
			QAdReporter.reportException(null, reportBuilder.toString(), "");
		}
		if (serverProxy.getRequestAction() == "dsr" && serverProxy instanceof DsrServerProxy) {
			if (dsrListener != null && !isCanceled) {
				dsrListener.onDsrFailed(serverProxy.getErrCode(), serverProxy.getErrMsg());
				// 重新获取 token
				if ("40001".equals(serverProxy.getErrCode()) || "40014".equals(serverProxy.getErrCode()) || "42001".equals(serverProxy.getErrCode())){
					authorStatus = AuthorStatus.AUTHOR_FAILED;
					startAuthorization();
				}
			}
		}
	}

	@Override
	public void networkError(AbstractServerProxy serverProxy, byte status, String string) {
		StringBuilder builder = StringOptimizer.obtainStringBuilder()
				.append(serverProxy.getRequestAction())
				.append(":dsr network error");
		StringOptimizer.recycleStringBuilder(builder);
		QAdLog.i(getClass().getName(), builder.toString());
		if (serverProxy.getRequestAction() == "dsrAuth" && serverProxy instanceof DsrServerProxy) {
			authorStatus = AuthorStatus.AUTHOR_FAILED;
			if (dsrListener != null) {
				dsrListener.onAuthorized(false);
			}
			QAdReporter.reportException(null, ERROR + "get token network error", "");
		}
		// Recognition network errors carry no code, only a fixed message.
		if (serverProxy.getRequestAction() == "dsr" && serverProxy instanceof DsrServerProxy) {
			if (dsrListener != null && !isCanceled) {
				dsrListener.onDsrFailed("", "recognize network error");
			}
		}
	}

	/**
	 * FAILED, then AUTHORING, then AUTHORED or FAILED; AUTHORED goes back to AUTHORING once it
	 * expires.
	 */
	private enum AuthorStatus {
		AUTHORING,
		AUTHOR_FAILED,
		AUTHORED
	}

	public enum DsrStatus {
		PREPARING, 
		RECORDING, 
		THINKING,
		SUCCESS,
		FAILED
	}

	/**
	 * name() of each constant is the JSON key read in the constructor, so renaming a constant
	 * (dealyAuth included) changes the config key.
	 */
	public enum DsrConfigKeys{
		Strategy, // 策略名称：pipe|file
		LongClick, //长按处触发的时间(毫秒)
		VolumeFreq, //音量反馈的时间间隔(毫秒)
		VolumeLayers, //音量的显示层次
		StartColor, //起始渐变色
		EndColor, //结束渐变色
		BackColor, //最外层渐变色
		dealyAuth, //是否延迟鉴权
		HideDetail, //是否隐藏识别结果
		FuzzyMatch, //是否关键词模糊匹配
		SafeExpired,//安全提前过期时间(毫秒)
	}
}
