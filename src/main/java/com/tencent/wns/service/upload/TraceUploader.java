/*
 * Collects the app's logs for a time window into one file and uploads it through FileUploader on
 * the shared executor. A static startUpload or a constructor stores the upload settings and
 * normalizes the time range, and schedule queues the object. run then asks BaseLogger for the log
 * file covering the window, uploads it and passes the result to the optional callback. No shown
 * method changes the fields after construction, so the getters return the normalized values.
 */
package com.tencent.wns.service.upload;

import com.tencent.base.os.WnsExecutor;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.log.BaseLogger;
import com.tencent.wns.log.WnsLogger;

import java.io.File;

public class TraceUploader implements Runnable {
    private UploadCallback2 callback;
    private String category;
    private String feedback;
    private String feedbackTitle;
    /**
     * Both constructors overwrite the 999 default.
     */
    private long uin = 999;
    
    private long startTime = -1;
    private long endTime = -1;
    private String server;
    private String backupServer;
    private int type = -1;
    private long batchId = 0;
    private String attachInfo;

    /**
     * Trace文件上传逻辑
     * @param uin 帐号
     * @param startTime 开始时间，毫秒
     * @param endTime 结束时间，毫秒
     */
    public static void startUpload(long uin, String server, String backupServer, long startTime, long endTime, int uploadType, long batchId, String attachinfo) {
    	// Only builds and queues the task; the upload runs later on the executor. This overload
    	// takes no callback, feedback text or category, so those fields stay null.
    	TraceUploader traceSender = new TraceUploader(uin, server, backupServer, startTime, endTime, uploadType, batchId, attachinfo);
    	traceSender.schedule();
    }

    /**
     * Same flow, with feedback title and text, a category, and a callback that receives the upload
     * result.
     */
    public static void startUpload(long uin, String server, String backupServer, long startTime, long endTime, int uploadType, String feedbackTitle, String feedback, int proxyType, String category, long batchId, String attachinfo, UploadCallback2 callback) {
    	TraceUploader traceSender = new TraceUploader(uin, server, backupServer, startTime, endTime, uploadType, feedbackTitle, feedback, proxyType, category, batchId, attachinfo, callback);
    	traceSender.schedule();
    }

	public TraceUploader(long uin, String server, String backupServer, long startTime, long endTime, int type, long batchId, String attachInfo) {
        this.uin = uin;
        this.server = server;
        this.backupServer = backupServer;
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
        this.batchId = batchId;
        this.attachInfo = attachInfo;
        normalizeTimeRange();
    }

    /**
     * @param proxyCondition   not used
     */
    public TraceUploader(long uin, String server, String backupServer, long startTime, long endTime, int type, String feedbackTitle, String feedback, int proxyCondition, String category, long batchId, String attachInfo, UploadCallback2 callback){
        this.uin = uin;
        this.server = server;
        this.backupServer = backupServer;
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
        this.feedbackTitle = feedbackTitle;
        this.feedback = feedback;
        this.callback = callback;
        this.category = category;
        this.batchId = batchId;
        this.attachInfo = attachInfo;
        normalizeTimeRange();
	}

	/**
	 * Fixes the window in order: swap the ends if reversed, replace a non-positive end with now,
	 * then replace a non-positive start with the end minus 86,400,000 ms. For example, start 0 and
	 * end 0 give end = now and start = now minus one day, while start 9,000 and end 4,000 become
	 * 4,000 to 9,000.
	 */
	private void normalizeTimeRange() {
		//若起始时间大于结束时间，则对换之
        if (startTime > endTime) {
            long temp = startTime;
            startTime = endTime;
            endTime = temp;
        }
        
        if (endTime > System.currentTimeMillis()) {
        }

        //如果endTime是非法
        if (endTime <= 0) {
            endTime = System.currentTimeMillis();
        }
        
        //若起始时间非法，则取结束时间前1天
        if(startTime <= 0)
        	startTime = endTime - 24 * 60 * 60 * 1000;
	}

	/**
	 * Each call queues this same object again, so calling it twice runs the upload twice.
	 */
	public void schedule() {
        WnsExecutor.getInstance().execute(this);
    }
	  
    @Override
    public void run() {
        StringBuilder sbfInfo = StringOptimizer.obtainStringBuilder()
        		.append("BEGIN TraceUpload of ")
        		.append(this.getUin())
        		.append(" with SERVER = ").append(this.server);
        StringOptimizer.recycleStringBuilder(sbfInfo);
        WnsLogger.warn("TraceSender", sbfInfo.toString());
        
        //
        //生成文件
        //
        File fileReport = BaseLogger.prepareLogFile(this.getEndTime(), Math.abs(this.getEndTime() - this.getStartTime()));
        
        WnsLogger.warn("TraceSender", String.format("Upload LogTime from [%s] to [%s]", BaseLogger.formatTime(this.getEndTime()), BaseLogger.formatTime(this.getStartTime())));
        // A missing or empty log file ends the task with callback false, and no upload status is
        // reported on this path.
        if (fileReport == null || !fileReport.exists() || fileReport.length() == 0) {
            sbfInfo = StringOptimizer.obtainStringBuilder()
            		.append("END TraceUpload of ")
            		.append(this.getUin())
            		.append(" With File Error : ")
            		.append(fileReport);
            StringOptimizer.recycleStringBuilder(sbfInfo);
            WnsLogger.verbose("TraceSender", sbfInfo.toString());
            if (callback != null){
            	callback.onResult(false);
            }
            return ;
        }
        
        //现在上传
        boolean upResult = false;
        // A batch id of 0 lets uploadFile generate one from the clock; the title, feedback and
        // category are null when the first constructor was used.
        upResult = FileUploader.uploadFile(this.uin, this.getServer(), 
        		fileReport, 
        		this.feedbackTitle, this.feedback, 
        		this.category, 
        		this.getBackupServer(), this.getBatchId(), this.getAttachInfo());

        if (callback != null){
        	callback.onResult(upResult);
        }
        //上传结束
    }

    
	public long getUin() {
		return uin;
	}

	public String getServer() {
		return server;
	}

	public String getBackupServer() {
		return backupServer;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getEndTime() {
		return endTime;
	}
	
	public long getBatchId() {
		return this.batchId;
	}
	
	public String getAttachInfo() {
		return this.attachInfo;
	}

}
