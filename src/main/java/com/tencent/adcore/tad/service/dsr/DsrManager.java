/*
 * Runs voice recognition as one shared singleton: it gets and refreshes an access token through
 * DsrServerProxy, records AMR audio with AdAudioRecorder, and uploads the audio with that token
 * for recognition. The calls follow this order: startAuthorization or updateAccessToken, then
 * setDsrStatusListener, then prepareRecord, startRecord and stopRecord(true). stopRecord(true)
 * hands the RecordParam and the recorded bytes to onRecordSuccess, and doThinking takes the same
 * pair and sends it. Server replies come back through the IServerProxyListener callbacks, which
 * update the shared token and authorization state and pass results to the one listener. Every
 * recognition-side callback is dropped once isCanceled is set.
 */
package com.tencent.adcore.tad.service.dsr;

import android.media.MediaRecorder;
import android.os.ParcelFileDescriptor;
import android.os.ParcelFileDescriptor.AutoCloseInputStream;
import android.text.TextUtils;

import com.tencent.adcore.report.AdCoreReporter;
import com.tencent.adcore.service.AdCoreConfig;
import com.tencent.adcore.tad.core.network.AbstractServerProxy;
import com.tencent.adcore.tad.core.network.CommManager;
import com.tencent.adcore.tad.core.network.IServerProxyListener;
import com.tencent.adcore.tad.serverproxy.DsrServerProxy;
import com.tencent.adcore.utility.AdAudioRecorder;
import com.tencent.adcore.utility.AdAudioRecorder.RecordParam;
import com.tencent.adcore.utility.AdCoreUtils;
import com.tencent.adcore.utility.SLog;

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

public class DsrManager implements IServerProxyListener{
    public static final String ERROR = "voice error: ";
    private IDsrStatusListener dsrListener;
    /**
     * Token used by doThinking; it is replaced by each successful authorization reply or by
     * updateAccessToken.
     */
    private String  token             = "";
    /**
     * Token lifetime in seconds; startAuthorization multiplies it by 1000 to compare against
     * millisecond clocks.
     */
    private long    expiredTime       = -1;
    /**
     * Wall-clock milliseconds of the last successful authorization; it starts at -1, so a first
     * expiry check always counts as expired.
     */
    private long    lastAuthorTime    = -1;
    private long    startAuthorTime;
    private long    authorCostTime;
    private AuthorStatus authorStatus = AuthorStatus.AUTHOR_FAILED;
    /**
     * When true, recording and recognition callbacks to dsrListener are suppressed.
     * startAuthorization, prepareRecord and setDsrStatusListener clear it, while cancelAll and
     * release set it.
     */
    private boolean isCanceled        = false;
    private int     ret;
    private ArrayList<DsrServerProxy.DsrResult> dsrResults = new ArrayList<>();
    private DsrServerProxy dsrServerProxy                  = new DsrServerProxy(CommManager.getInstance(),
            this);    private String appId;
    private String appSecret;
    private RecordParam param;
    private AdAudioRecorder adAudioRecorder;
    private Timer           timer;
    InputStream             recordInputstream;
    ParcelFileDescriptor    parcelRead;
    ParcelFileDescriptor    parcelWrite;
    /*H5录音*/
    public static final String PATH_DIV        = File.separator;
    public static final String FOLDER_RECORD   = "h5_record";

    /**
     * Eager singleton, so the constructor reads the configuration once when the class loads.
     */
    private static DsrManager dsrManager = new DsrManager();
    private enum AuthorStatus{
        AUTHORING,AUTHOR_FAILED,AUTHORED
    }

    private String con_strategy;
    private int con_longclick;
    private int con_volumefreq;
    private int con_volumeLayers;
    private int con_startColor;
    private int con_endColor;
    private int con_backColor;
    private boolean con_delayAuth;
    private boolean con_hideDetail;
    private boolean con_fuzzyMatch;
    private long con_safeExpired;

    /**
     * If the config string is missing or is not valid JSON, configs stays an empty object and
     * every option below falls back to its default.
     */
    private DsrManager(){
        updateKeys();
        JSONObject configs = new JSONObject();
        if(!TextUtils.isEmpty(AdCoreConfig.getInstance().getDsrConfigs())){
            try {
                configs = new JSONObject(AdCoreConfig.getInstance().getDsrConfigs());
            } catch (JSONException e) {
                SLog.e(getClass().getName(),e);
            }
        }
        con_strategy = configs.optString(DsrConfigKeys.Strategy.name(),"pipe");
        con_longclick = configs.optInt(DsrConfigKeys.LongClick.name(),(int)120);/*录音长按时间*/
        con_volumefreq = configs.optInt(DsrConfigKeys.VolumeFreq.name(),(int)100);//声音采样频率
        con_volumeLayers = configs.optInt(DsrConfigKeys.VolumeLayers.name(),(int)4);
        con_startColor = configs.optInt(DsrConfigKeys.StartColor.name(),(int)0xD8FF7000);
        con_endColor = configs.optInt(DsrConfigKeys.EndColor.name(),(int)0x4CFF7000);
        con_backColor = configs.optInt(DsrConfigKeys.BackColor.name(),(int)0x99000000);
        con_delayAuth = configs.optBoolean(DsrConfigKeys.dealyAuth.name(),true);/*是否在语音引导时,就开始授权*/
        con_hideDetail = configs.optBoolean(DsrConfigKeys.HideDetail.name(),false);/*是否在语音引导上显示识别结果*/
        con_fuzzyMatch = configs.optBoolean(DsrConfigKeys.FuzzyMatch.name(),false);/*是否启用模糊匹配*/
        // Default margin is 6,600,000 ms. With the 7200 s lifetime set by updateAccessToken, the
        // token is treated as expiring 7,200,000 - 6,600,000 = 600,000 ms after authorization.
        con_safeExpired = configs.optLong(DsrConfigKeys.SafeExpired.name(),6600 * 1000);/*token离过期前多久token重取*/
    }

    /**
     * Expects the keys as exactly two comma-separated parts, "id,secret"; any other shape, such as
     * "a,b,c" or a value with no comma, leaves the current appId and appSecret unchanged.
     */
    private void updateKeys(){
        String strs[] = AdCoreConfig.getInstance().getDsrKeys().split(",");
        if(strs != null && strs.length == 2){
            appId = strs[0];
            appSecret = strs[1];
        }
    }

    public static DsrManager getInstance(){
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
     * Sends an authorization request only when needed: every time if the safe margin is 0, after a
     * failure, or when an authorized token is inside its safety margin. While a request is
     * AUTHORING and the margin is non-zero, repeated calls send nothing.
     */
    public void startAuthorization(){
        isCanceled = false;
        SLog.d(getClass().getName(),"prepare record:startAuth:" +
                "lastTime[" + lastAuthorTime + "]" + "currentTime[" + System.currentTimeMillis() + "]" +
                "expiredTime[" + expiredTime + "]" +"con_safeExpired["+con_safeExpired+"]"+ "authorStatus[" + authorStatus.name() + "]" +
                "appid[" + appId + "]" + "secret[" + (TextUtils.isEmpty(appSecret) ? "" : "***") + "]" +
                "token[" + (TextUtils.isEmpty(token) ? "" : "***") + "]");
        // Example: lastAuthorTime 1,000,000 and expiredTime 7200 give 1,000,000 + 7,200,000 -
        // 6,600,000 = 1,600,000. From that millisecond on, the token counts as expired.
        boolean accessExpired = System.currentTimeMillis() >= lastAuthorTime + expiredTime * 1000 - con_safeExpired;
        if(con_safeExpired == 0                             /*no safe expired,it will get the token everytime*/
                || authorStatus == AuthorStatus.AUTHOR_FAILED    /*the last auth is failed*/
                || authorStatus == AuthorStatus.AUTHORED &&      /*the token is about to expire*/
                accessExpired){
            // Keys are reloaded only when one is empty. If they are still empty, the status
            // becomes AUTHOR_FAILED and the method returns without telling the listener.
            if(TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)){
                updateKeys();
            }
            if(TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)){
                authorStatus = AuthorStatus.AUTHOR_FAILED;
                return;
            }
            // AUTHORING stays set until transactionFinished, transactionError, networkError or
            // release settles it.
            authorStatus = AuthorStatus.AUTHORING;
            startAuthorTime = System.currentTimeMillis();
            dsrServerProxy.sendDsrAuthorization(appId, appSecret);
        }
    }

    public boolean isAuthorized(){
        return authorStatus == AuthorStatus.AUTHORED;
    }

    /**
     * Clears the cancel flag and creates a new recorder each time, after stopping the previous
     * recorder and closing its pipe.
     */
    public void prepareRecord(){
        isCanceled = false;
        SLog.d(getClass().getName(), "prepare record:isNull:" + String.valueOf(adAudioRecorder == null));
        // Stopping the old recorder and closing the old pipe before building new ones keeps a
        // recorder or pipe from leaking when prepareRecord is called twice.
        stopRecorder();
        closePipe();
        adAudioRecorder = new AdAudioRecorder();
        param = new RecordParam();
        // Must run after the recorder is created, because constructRecordOutput synchronizes on
        // adAudioRecorder in the pipe strategy.
        constructRecordOutput(param);
        try {
            Field f = MediaRecorder.OutputFormat.class.getField("RAW_AMR");
            int field = f.getInt(null);
            param.format = field;
        } catch (Exception e) {
            /*反射失败时直接使用RAW_AMR的取值*/
            param.format = 3;
        }
        param.encoer = MediaRecorder.AudioEncoder.AMR_NB;
        param.samples = 8000;
        param.freq = con_volumefreq;
        try{
            // With a full RecordParam, no observer and false, this is the preparation step.
            // startRecord later calls the same method with null, an observer and true, and
            // isPrepared and isRecording report these two phases.
            adAudioRecorder.startRecord(param,null,false);
        }catch (Exception e){
            SLog.e(getClass().getName(),e);
        }
    }

    /**
     * Relies on prepareRecord having created adAudioRecorder. If it is null, the resulting
     * exception is caught and reported as onRecordFailed.
     */
    public void startRecord(boolean needVolume){
        SLog.d(getClass().getName(),"start record");
        AdAudioRecorder.AudioVolumeObserver observer = null;
        try {
            if(needVolume){
               observer = new AdAudioRecorder.AudioVolumeObserver(){
                    @Override
                    public void audioVolumeUpdate(int volume){
                        // Converts the raw level to decibels, so volume 100 gives 20 * 2 = 40.0.
                        // Levels of 0 or 1 give 0.0, which keeps log10 away from zero and negative
                        // values.
                        final double rms = volume > 1 ? 20 * Math.log10(volume) : 0.0;
                        if (dsrListener != null && !isCanceled){
                            dsrListener.onDsrVolumeUpdate(rms);
                        }
                    }
                };
            }
            adAudioRecorder.startRecord(null,observer,true);
        }catch (Exception e){
            stopRecorder();
            if (dsrListener != null && !isCanceled){
                dsrListener.onRecordFailed("","record error:"+e.getMessage());
            }
            return;
        }
        // The timer exists only after recording starts successfully, and stopRecord uses it as its
        // "recording in progress" marker. The 10,000 ms task only notifies the listener; it does
        // not stop the recorder itself.
        timer = new Timer();
        TimerTask timerTask = new TimerTask(){
            public void run() {
                if (dsrListener != null && !isCanceled){
                    dsrListener.onRecordTimeOut();
                }
            }
        };
        timer.schedule(timerTask,10 * 1000);
    }

    /**
     * Builds the upload body as UTF-8 JSON metadata, one 0x00 separator byte, and then the raw
     * audio. For example, 50 JSON bytes and 1000 audio bytes make 1051 bytes, with the separator
     * at index 50 and audio from index 51. Nothing is sent if building the JSON fails.
     */
    public void doThinking(RecordParam param,byte[] data){
        SLog.d(this.getClass().getName(),"start reco:token["+(TextUtils.isEmpty(token) ? "" : "***")+"]");
        /*init params*/
        JSONObject jo= new JSONObject();
        byte[] json_bytes = null;
        try{
            jo.put("appid", appId);
            jo.put("voice_len", data.length);
            jo.put("samples_per_sec", param.samples);
            jo.put("comp_type", "amr");
            jo.put("file_type", "raw");
            jo.put("max_result_count", 1);
            json_bytes = jo.toString().getBytes("UTF-8");
        }catch(Exception e){
            SLog.e(getClass().getName(),e.getMessage());
        }
        if(json_bytes != null){
            // combine recordinfo & recordBytes
            byte[] recordBytes = new byte[json_bytes.length + data.length + 1];
            System.arraycopy(json_bytes, 0, recordBytes, 0, json_bytes.length);
            recordBytes[json_bytes.length] = 0x00;
            System.arraycopy(data, 0, recordBytes, json_bytes.length + 1, data.length);
            dsrServerProxy.sendDsr(token, recordBytes);
        }
    }

    /**
     * Returns the last authorization round-trip time and resets it to 0, so each measurement is
     * reported once.
     */
    public long getAuthorCostTime(){
        long time = authorCostTime;
        authorCostTime = 0;
        return time;
    }

    /**
     * Stops without recognition, suppresses further callbacks and drops the listener. A pending
     * AUTHORING state is turned into AUTHOR_FAILED so the next startAuthorization sends a new
     * request.
     */
    public void release(){
        stopRecord(false);
        cancelAll();
        dsrListener = null;
        if(authorStatus == AuthorStatus.AUTHORING)
            authorStatus = AuthorStatus.AUTHOR_FAILED;
    }

    public void cancelAll(){
        isCanceled = true;
    }

    public enum DsrStatus{
        PREPARING,
        RECORDING,
        THINKING,
        SUCCESS,
        FAILED
    }

    public enum DsrConfigKeys{
        Strategy,
        LongClick,
        VolumeFreq,
        VolumeLayers,
        StartColor,
        EndColor,
        BackColor,
        dealyAuth,
        HideDetail,
        FuzzyMatch,
        SafeExpired
    }


    /**
     * Does nothing, not even closing the pipe, unless startRecord scheduled the timer. With
     * needReco false, the recorder is stopped and the audio is discarded.
     */
    public void stopRecord(boolean needReco){
        SLog.d(this.getClass().getName(),"stop record");
        if(timer != null){
            timer.cancel();
            timer = null;
            stopRecorder();
            // Keeps the parameters locally and clears the field, so a second stopRecord call
            // cannot reuse them.
            RecordParam p = param;
            param = null;
            if(needReco){
                byte[] data = null;
                if(con_strategy.equals("pipe")){
                    try{
                        // The write end must be closed before reading, or the read loop would
                        // block waiting for more data instead of reaching end of stream. Any
                        // exception here, including a pipe that was never created, leaves data
                        // null and leads to onRecordFailed.
                        parcelWrite.close();
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        byte[] buf = new byte[1024];
                        int len = -1;
                        while((len = recordInputstream.read(buf, 0, buf.length)) != -1) {
                            bos.write(buf, 0, len);
                        }
                        bos.flush();
                        data = bos.toByteArray();
                        bos.close();
                        recordInputstream.close();
                        parcelRead.close();
                    }catch(Exception e){
                        SLog.e(getClass().getName(),e);
                    }
                }else{
                    // Under the file strategy, an empty recordPath means constructRecordOutput
                    // found no writable directory, so data stays null and the listener gets "no
                    // record data".
                    if(!TextUtils.isEmpty(p.recordPath)){
                        File recordFile = new File(p.recordPath);
                        try {
                            if(recordFile.exists()){
                                data = readFile(p.recordPath);
                            }
                        }catch(Exception e){
                            SLog.e(getClass().getName(),e);
                        }
                    }
                }
                if(data != null && data.length > 0){
                    if (dsrListener != null && !isCanceled)
                        dsrListener.onRecordSuccess(p,data);
                }else{
                    if (dsrListener != null && !isCanceled)
                        dsrListener.onRecordFailed("","no record data");
                }
            }
            // Runs after both strategies, so pipe descriptors are released whether or not reading
            // succeeded.
            closePipe();
        }
    }

    /**
     * Allocates a buffer the size of the file and fills it with a single read call. The stream is
     * closed in finally even when the read throws.
     */
    public byte[] readFile(String type_path) throws Exception{
        File recordFile = new File(type_path);
        byte[] data = null;
        FileInputStream fis = new FileInputStream(recordFile);
        data = new byte[(int) recordFile.length()];
        try {
            fis.read(data);
        }catch(Exception e){
            throw e;
        }finally{
            fis.close();
        }
        return data;
    }

    private void stopRecorder(){
        if(adAudioRecorder != null){
            adAudioRecorder.stopRecord();
            adAudioRecorder = null;
        }
    }

    /**
     * Each close is attempted on its own so that one failure does not skip the others. All three
     * references are nulled afterwards so later calls do nothing.
     */
    private void closePipe(){
        try{
            if(recordInputstream != null) recordInputstream.close();
        }catch(Exception e){
            SLog.e(getClass().getName(),e);
        }
        try{
            if(parcelRead != null) parcelRead.close();
        }catch(Exception e){
            SLog.e(getClass().getName(),e);
        }
        try{
            if(parcelWrite != null) parcelWrite.close();
        }catch(Exception e){
            SLog.e(getClass().getName(),e);
        }
        recordInputstream = null;
        parcelRead = null;
        parcelWrite = null;
    }
    /**
     * Replaces any earlier listener and clears the cancel flag, so a new listener gets callbacks
     * even after cancelAll.
     */
    public void setDsrStatusListener(IDsrStatusListener listener){
        isCanceled = false;
        dsrListener = listener;
    }
    public boolean isPrepared(){
        return adAudioRecorder != null && adAudioRecorder.isPrepared();
    }
    public boolean isRecording(){
        return adAudioRecorder != null && adAudioRecorder.isRecording();
    }


    /**
     * Any strategy value other than "pipe" records to a file. The pipe strategy sends the
     * recorder's output into the write end and keeps an auto-closing stream on the read end for
     * stopRecord.
     */
    private void constructRecordOutput(RecordParam param){
        if(con_strategy.equals("pipe")){
            try{
                ParcelFileDescriptor[] parcelFiles = ParcelFileDescriptor.createPipe();
                parcelRead = new ParcelFileDescriptor(parcelFiles[0]);
                parcelWrite = new ParcelFileDescriptor(parcelFiles[1]);
                synchronized(adAudioRecorder){
                    param.outputFile =  parcelWrite.getFileDescriptor();
                }
                recordInputstream = new AutoCloseInputStream(parcelRead);
            }catch(Exception e){
                SLog.e(getClass().getName(),e);
            }
        }else{
            String filePath = "";
            if(AdCoreUtils.isSDCardExist()){
                String recordDir =  new StringBuilder().append(
                        AdCoreUtils.getExternalStoragePath()).append(FOLDER_RECORD).append(PATH_DIV).toString();
                File dir = new File(recordDir);
                if(!dir.exists()){
                    if(!dir.mkdirs()){
                        SLog.d(getClass().getName(),"dsr make path failed:"+dir.getAbsolutePath());
                    }
                }
                if(dir.canWrite()){
                    // The file name is the current millisecond timestamp plus ".aac", placed in
                    // the h5_record folder under external storage.
                    filePath = dir.getAbsolutePath()+ PATH_DIV + System.currentTimeMillis()+ ".aac";
                }
            }
            param.recordPath = filePath;
        }
    }

    @Override
    public void transactionFinished(AbstractServerProxy proxy, String result) {
        // An authorization reply updates the token and status. The listener hears the outcome even
        // when isCanceled is set, because authorization state is shared across sessions.
        if (proxy.getRequestAction() == "dsrAuth" && proxy instanceof DsrServerProxy) {
            token = ((DsrServerProxy) proxy).getToken();
            SLog.i(this.getClass().getName(),"dsr author finished:"+(TextUtils.isEmpty(token) ? "" : "***"));
            if(!TextUtils.isEmpty(token)){
                authorStatus = AuthorStatus.AUTHORED;
                lastAuthorTime = System.currentTimeMillis();
                authorCostTime = lastAuthorTime - startAuthorTime;
                // The lifetime comes from the proxy and is read as seconds by startAuthorization.
                expiredTime = ((DsrServerProxy) proxy).getExpired();
            }else{
                authorStatus = AuthorStatus.AUTHOR_FAILED;
                AdCoreReporter.getInstance().reportException(ERROR + "emptytoken");
            }
            if (dsrListener != null) {
                dsrListener.onAuthorized(authorStatus == AuthorStatus.AUTHORED);
            }
        }

        if(proxy.getRequestAction() == "dsr" && proxy instanceof DsrServerProxy){
            // A ret of 0 delivers the result list; any other value is forwarded as a failure with
            // the proxy's error code and message.
            ret = ((DsrServerProxy) proxy).getRet();
            dsrResults = ((DsrServerProxy) proxy).getDsrResults();
            SLog.i(this.getClass().getName(),"dsr recognize finished:"+dsrResults.size());
            if(dsrListener != null && !isCanceled){
                if (ret == 0){
                    dsrListener.onDsrFinished(dsrResults);
                } else {
                    dsrListener.onDsrFailed(proxy.getErrCode(),proxy.getErrMsg());
                }
            }
        }
    }

    /**
     * Accepts a token supplied from outside instead of requesting one. A non-empty token is
     * assumed to last 7200 s, and its cost time is recorded as 0.
     */
    public void updateAccessToken(String token){
        this.token = token;
        SLog.i(this.getClass().getName(),"update access toke:"+(TextUtils.isEmpty(token) ? "" : "***"));
        if(!TextUtils.isEmpty(token)){
            authorStatus = AuthorStatus.AUTHORED;
            lastAuthorTime = System.currentTimeMillis();
            authorCostTime = 0;
            expiredTime = 7200;
        }else{
            authorStatus = AuthorStatus.AUTHOR_FAILED;
            AdCoreReporter.getInstance().reportException(ERROR + "emptytoken");
        }
    }

    @Override
    public void transactionError(AbstractServerProxy proxy) {
        SLog.i(this.getClass().getName(), proxy.getRequestAction() + "-" + "dsr transaction error:" + proxy.getErrCode()+"-"+proxy.getErrMsg());
        if(proxy.getRequestAction() == "dsrAuth" && proxy instanceof DsrServerProxy){
            authorStatus = AuthorStatus.AUTHOR_FAILED;
            if (dsrListener != null) {
                dsrListener.onAuthorized(false);
            }
            AdCoreReporter.getInstance().reportException(ERROR + proxy.getErrCode() + "_" + proxy.getErrMsg());
        }
        if(proxy.getRequestAction() == "dsr" && proxy instanceof DsrServerProxy){
            if (dsrListener != null && !isCanceled){
                dsrListener.onDsrFailed(proxy.getErrCode(),proxy.getErrMsg());
                // For these three server codes the token is dropped and a new authorization starts
                // at once. This happens only while a listener is attached and the session is not
                // canceled.
                if("40001".equals(proxy.getErrCode()) || "40014".equals(proxy.getErrCode()) || "42001".equals(proxy.getErrCode())){
                    authorStatus = AuthorStatus.AUTHOR_FAILED;
                    startAuthorization();
                }
            }
        }
    }

    @Override
    public void updateTransactionStatus(AbstractServerProxy proxy, byte status) {}

    @Override
    public void networkError(AbstractServerProxy proxy, byte status, String msg) {
        SLog.i(this.getClass().getName(), proxy.getRequestAction() + ":dsr network error");
        // A network failure during authorization marks it failed and notifies the listener, so the
        // next startAuthorization retries.
        if(proxy.getRequestAction()== "dsrAuth" && proxy instanceof DsrServerProxy){
            authorStatus = AuthorStatus.AUTHOR_FAILED;
            if (dsrListener != null) {
                dsrListener.onAuthorized(false);
            }
            AdCoreReporter.getInstance().reportException(ERROR + "get token network error");
        }
        if(proxy.getRequestAction() == "dsr" && proxy instanceof DsrServerProxy){
            if (dsrListener != null && !isCanceled){
                dsrListener.onDsrFailed("","recognize network error");
            }
        }
    }

    @Override
    public boolean isAllowNetworkRequest(AbstractServerProxy proxy) {
        // Returns false for every proxy.
        return false;
    }
}
