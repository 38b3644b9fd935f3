/*
 * Uploads a local file to a report server in 512 KiB chunks, each wrapped in a report-log request
 * and posted over HTTP, with a backup server tried when the primary post fails. The async entry
 * points check or prepare the file, then run uploadFile on the shared executor. uploadFile reads
 * the chunks, stops when the network type changes or a chunk fails, and reports a status statistic
 * after each chunk. sendLogChunk serializes one chunk, postWithFallback picks the host and
 * postWithTransport does the post. Two static fields are shared by every upload: transportState
 * keeps the route that first worked, and lastResponseCode holds the code of the latest post, which
 * callers report on failure.
 */
package com.tencent.wns.service.upload;

import android.text.TextUtils;

import com.tencent.base.codec.Base64Codec;
import com.tencent.base.os.NetworkState;
import com.tencent.base.os.ShellOutput;
import com.tencent.base.os.WnsExecutor;
import com.tencent.base.os.network.NetworkType;
import com.tencent.base.os.network.NetworkUtil;
import com.tencent.base.util.StreamUtils;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.event.AccessCollector;
import com.tencent.wns.event.Statistic;
import com.tencent.wns.data.request.LogReportRequest;
import com.tencent.wns.jce.QMF_LOG.LogInfo;
import com.tencent.wns.jce.QMF_LOG.WnsCmdReportLog;
import com.tencent.wns.log.BaseLogger;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.log2.LogWriter;
import com.tencent.wns.service.AppRuntimeState;
import com.tencent.wns.ticket.TicketManager;
import com.tencent.wns.util.WupTool;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class FileUploader {

	/**
	 * Starts at NeverTry and moves only to Direct or ViaProxy after a successful post; no shown
	 * code sets it back, so later posts keep the route that first worked. It is volatile, so a
	 * mode set on one executor thread is seen by the next.
	 */
	private static volatile NetworkState.TryMode transportState = NetworkState.TryMode.NeverTry;
	/**
	 * Written by every post attempt, including the backup attempt, and read after a failed chunk
	 * as the status code to report; an exception thrown before any post leaves the previous value.
	 */
	private static int lastResponseCode = 0;
	
	//安全考虑 10M
	private final static int MAX_FILE_SIZE = 10 *1024 * 1024;

    /**
     * Builds one statistic from fixed field keys plus the uin and result code, reports it, then
     * pauses reporting and restarts the collector's scheduler, in that order. Callers pass -1 for
     * a missing or empty file, 0 for success, or lastResponseCode.
     */
    public static void reportUploadStatus(final long uin, final int resultCode) {
    	Statistic statistic = AccessCollector.getInstance().newStatistic();
    	statistic.setValue(9, uin);
    	statistic.setValue(10, "feedback.uploadfile");
    	statistic.setValue(12, 1);
    	statistic.setValue(11, resultCode);
    	statistic.setValue(17, "");
    	statistic.setValue(13, 0);
    	statistic.setValue(14, 0);
    	statistic.setValue(15, "N/A");
    	statistic.setValue(16, "0");
    	statistic.setValue(18, 0);
    	AccessCollector.getInstance().report(statistic);
    	AccessCollector.getInstance().pauseReporting();
    	AccessCollector.getInstance().restartScheduler();
    }
	
    /**
     * Checks the file on the calling thread: a null, missing or empty file is reported with -1,
     * the callback gets false and the method returns false. Otherwise it returns true at once,
     * which means only that the upload was queued; the real outcome arrives through the callback.
     */
    public static boolean uploadFileAsync(final long uin, final String server, 
            final File file, final String feedbackTitle, final String feedback, final String category,
            final String backupServer, final UploadCallback2 callback) {
        if(file == null || !file.exists() || file.length() == 0) {
            reportUploadStatus(uin, -1);
            if (callback != null ){
                callback.onResult(false);
            }
            return false;
        }
        
        WnsExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // A batch id of 0 makes uploadFile derive one from the clock; the attach info is
                // empty.
                boolean ret = FileUploader.uploadFile(uin, server, 
                        file, feedbackTitle, feedback, category,
                        backupServer, 0L, "");

                if( ret == true ){
                    reportUploadStatus(uin, 0);
                }else{
                    // uploadFile has already reported each chunk, so this adds one more statistic
                    // for the whole file.
                    reportUploadStatus(uin, lastResponseCode);
                }

                if (callback != null ){
                    callback.onResult(ret);
                }
            }
        });
        
        return true;
	}
	
	/**
	 * Unlike the other overload, only null is rejected here; a missing, unreadable, empty or
	 * oversized file, or a directory, is turned into an error note by prepareUploadFile on the
	 * executor thread. There is no callback, so true means only that the task was queued.
	 */
	public static boolean uploadFileAsync(final long uin, final String server, final String backupServer, final File file, final long batchid, final String attachInfo) {
		if(file == null) {
			WnsLogger.verbose("WnsUploader", "uploadFileAsync file object is null");
            return false;
		}
		
		WnsExecutor.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				File uploadFile = FileUploader.prepareUploadFile(file);
				if (uploadFile == null) {
					WnsLogger.verbose("WnsUploader", "prepare upload file fault.");
					return;
				}
				
				// The category becomes "uploadfile_" plus the source name, e.g.
				// "uploadfile_app.log"; the title is also the source name, even when the error
				// note is what gets sent.
				StringBuilder sbfMail = StringOptimizer.obtainStringBuilder()
                			.append("uploadfile_")
                			.append(file.getName());
				
				StringOptimizer.recycleStringBuilder(sbfMail);
				if (!FileUploader.uploadFile(uin, server, uploadFile, file.getName(), "", sbfMail.toString(), backupServer, batchid, attachInfo)) {
					WnsLogger.verbose("WnsUploader", "uplaod file fault.");
				}
			}
		});
		
		return true;
	}
	
	/**
	 * 准备上传信息.
	 * @param srcFile
	 * @return		返回文件（原文件或者记录错误信息的文件）
	 * 
	 * 条件:
	 * 1】如果是文件，那咱大小不能超过10M
	 * 2】如果是文件夹，那么将该文件夹信息中的`ls`信息导出到一个文件中.
	 */
	private static File prepareUploadFile(File srcFile) {
        // 准备文件内容.
        
        String fileInfo = null;
        if (srcFile != null) {
            File logPath = BaseLogger.getLogDir();
			// The checks run in order and the first match wins: not existing, unreadable, empty
			// regular file, length >= MAX_FILE_SIZE, then directory. A readable file of acceptable
			// size leaves fileInfo null and is returned unchanged.
			if (!srcFile.exists()) {
	            StringBuilder sbfError = StringOptimizer.obtainStringBuilder()
	            		.append("wns tips : file [")
	            		.append(srcFile.getPath())
	            		.append("] not exists");
	            StringOptimizer.recycleStringBuilder(sbfError);
	            fileInfo = sbfError.toString();
	            
	        } else if (!srcFile.canRead()) {
	            StringBuilder sbfError = StringOptimizer.obtainStringBuilder()
	            		.append("wns tips : file [")
	            		.append(srcFile.getPath())
	            		.append("] can not access.");
	            StringOptimizer.recycleStringBuilder(sbfError);
	            fileInfo = sbfError.toString();
	
	        } else if (srcFile.isFile() && srcFile.length() == 0) {
	            StringBuilder sbfError = StringOptimizer.obtainStringBuilder()
	            		.append("wns tips : file [")
	            		.append(srcFile.getPath())
	            		.append("] length = 0");
	            StringOptimizer.recycleStringBuilder(sbfError);
	            fileInfo = sbfError.toString();
	        } else if (srcFile.length() >= MAX_FILE_SIZE) {
	        	StringBuilder sbfError = StringOptimizer.obtainStringBuilder()
                		.append("wns tips : file [")
                		.append(srcFile.getPath())
                		.append("] length = ")
                		.append(srcFile.length())
                		.append(" > ")
                		.append(MAX_FILE_SIZE).append(" , is too large.");
	            StringOptimizer.recycleStringBuilder(sbfError);
                fileInfo = sbfError.toString();
                
	        } else if (srcFile.isDirectory()) {
	        	StringBuilder sbfError = new StringBuilder();
	        	StringBuilder sbfItem = StringOptimizer.obtainStringBuilder()
	            		.append("Directory : ")
	            		.append(srcFile.getPath())
	            		.append("\n")
	            		.append("file list:\n\n");
	        	StringOptimizer.recycleStringBuilder(sbfItem);
	            sbfError.append(sbfItem.toString());
	            
	            // Each entry becomes one tab-separated line: D or F, R or -, the length, then the
	            // name, e.g. "F\tR\t2048\t\tmain.log".
	            for(File file : srcFile.listFiles()) {
	            	sbfItem = StringOptimizer.obtainStringBuilder()
	                		.append(file.isDirectory()?"D":"F")
	                		.append("\t")
	                		.append(file.canRead() ? "R": "-")
	                		.append("\t")
	                		.append(file.length())
	                		.append("\t\t")
	                		.append(file.getName())
	                		.append("\n");
	            	StringOptimizer.recycleStringBuilder(sbfItem);
	            	sbfError.append(sbfItem.toString());
	            }
	        	
	        	fileInfo = sbfError.toString();
	        }

	        //保存文件.
	        if (!TextUtils.isEmpty(fileInfo)) {
	        	WnsLogger.verbose("WnsUploader", "upload error.");
	        	// Any note replaces srcFile with uploadfile.err.txt in the log directory, and an
	        	// earlier copy is deleted before the note is written.
	        	srcFile = new File(logPath, "uploadfile.err.txt");
	        	if (srcFile.exists()) {
	        		srcFile.delete();
	        	}
	            BaseLogger.writeToFile(srcFile, fileInfo);
	        }
        }
        // Null comes back only for a null argument.
        return srcFile;
	}
	
    /**
     * Returns true only when every chunk was sent; each read of up to 512 KiB becomes one request
     * carrying its byte offset and the total file size. A network type change, a failed chunk or
     * an IOException ends the upload with false, and chunks already sent are not retried.
     */
    public static boolean uploadFile(long uin, String server, final File file, final String sFeedbackTitle, final String sFeedback, final String category, String backupServer, long batchid, String attach_info) {
        if (file == null || !file.exists() || file.length() == 0) {
            reportUploadStatus(uin, -1);
            return false;
        }

        long iFileSize = file.length();
        long offset = 0;

        InputStream fis = null;
        BufferedInputStream bfs = null;
        // A zero batch id is replaced by the current time in seconds, e.g. 5,432,100 ms gives
        // 5,432, so all chunks of this file share one id.
        if(batchid == 0)
        {
	        long currentTime = System.currentTimeMillis();
        	//转为秒
        	currentTime /= 1000;
        	batchid = currentTime;
        }
        StringBuilder sbfInfo = StringOptimizer.obtainStringBuilder().append("uploadFile svr = ").append(server)
        		.append(", batchid = ").append(batchid).append(", attachinfo = ").append(attach_info);
        StringOptimizer.recycleStringBuilder(sbfInfo);
        WnsLogger.error("WnsUploader", sbfInfo.toString());
				        
        try {
        	final byte[] buff = new byte[512 * 1024];
            fis = new FileInputStream(file);
            bfs = new BufferedInputStream(fis);
            
            // 读取网络状态.
            NetworkType networkTypeOrigin = ShellOutput.NetworkInfo.getNetworkType();
            // The type is captured once; a null type is stored as NONE, so the per-chunk
            // comparison runs against a concrete value.
            if (networkTypeOrigin == null) {
            	networkTypeOrigin = NetworkType.NONE;
            }

            boolean isChunkSucc = false;
            int len = 0;
            do {
            	len = bfs.read(buff, 0, buff.length);
                if (-1 == len) {
                    break;
                }
                // 如果网络有发生变化，则不再发送
                if (networkTypeOrigin != ShellOutput.NetworkInfo.getNetworkType()) {
                	StringBuilder sbfError = StringOptimizer.obtainStringBuilder()
                			.append("Network switching, cancel the file send ~_~!, [")
                			.append(networkTypeOrigin)
                			.append("->").append(ShellOutput.NetworkInfo.getNetworkType())
                			.append("]");
                    StringOptimizer.recycleStringBuilder(sbfError);
                    WnsLogger.error("WnsUploader", sbfError.toString());
                    return false;
                }
                
                //取消不需要的
                final byte[] newByte = new byte[len];
                for(int i = 0; i < newByte.length; i++) {
                	newByte[i] = buff[i];
                }
                
                isChunkSucc = sendLogChunk(server, backupServer, uin, newByte, newByte.length, sFeedbackTitle, sFeedback, category, batchid, attach_info, iFileSize, offset);

                int nResult = -1;
                if( isChunkSucc == true ){
                    nResult = 0;
                }else{
                    nResult = lastResponseCode;
                }

                // One statistic per chunk: 0 on success, otherwise the code of the last post
                // attempt.
                reportUploadStatus(uin, nResult);

                // 如果上传失败，则本次文件失败
                if (!isChunkSucc) {
                    return false;
                }
                // offset counts the bytes sent so far. For a 1,200,000-byte file read in full
                // buffers, the offsets are 0, 524,288 and 1,048,576, and the last chunk holds
                // 151,424 bytes.
                offset += len;
            } while (len != -1);
            // If the first read already hits end of stream, no chunk is sent and this returns
            // false.
            return isChunkSucc;
        } catch (IOException ex) {
        	LogWriter.log(8, "WnsUploader", "", ex);
            return false;
        } finally {
        	// Closing the buffered stream also closes the FileInputStream under it.
        	StreamUtils.closeQuietly(bfs);
        }
    }

    /**
     * Wraps one chunk as the only LogInfo entry of a WnsCmdReportLog, adds client identity,
     * feedback text and batch fields, serializes it with WupTool, encodes it as a log report
     * request and posts it. Any exception is logged and gives false without changing
     * lastResponseCode.
     */
    private static boolean sendLogChunk(String server, String backupServer, long uin, byte[] log_binary_detail,
                                        int len, String sFeedbackTitle, String sFeedback, String category, long batchid, String attach_info, long iFileSize, long offset) {
        try {
            WnsCmdReportLog reportLog = new WnsCmdReportLog();
            reportLog.loglist = new ArrayList<>();

            LogInfo logInfo = new LogInfo();
            logInfo.time = 0;
            logInfo.uin = (int) uin;
            logInfo.hint1 = 0;
            logInfo.hint2 = 0;
            logInfo.loglevel = 0;
            logInfo.log_detail = "";
            logInfo.log_binary_detail = log_binary_detail;
            // The offset and the total size are narrowed to int, which holds their values only
            // below 2 GiB.
            logInfo.offset = (int) offset;
            reportLog.loglist.add(logInfo);

            reportLog.qua = AppRuntimeState.getClient().getQua();
            reportLog.plat = 2;
            reportLog.version = (short) AppRuntimeState.getClient().getVersion();
            reportLog.size = reportLog.loglist.size();
            
            reportLog.UID = TicketManager.getUid(uin);
            // sUID carries the same UID, fetched just above, in Base64.
            reportLog.sUID = Base64Codec.encode(reportLog.UID);
            
            reportLog.sFeedbackTitle = sFeedbackTitle;
            reportLog.sFeedback = sFeedback;
            reportLog.category = category;
            reportLog.total_size = (int) iFileSize;
            reportLog.attach_info = attach_info;
            reportLog.batchid = batchid;

            byte[] body = new LogReportRequest(uin, WupTool.encodeWup(reportLog), true, false).encode(0L, true);

            return postWithFallback(server, backupServer, "POST", body);
        } catch (Exception e) {
        	LogWriter.log(8, "WnsUploader", "", e);
        }
        return false;
    }

    /**
     * The secondary host is tried only when the primary fails and a secondary is given; its result
     * is returned, so lastResponseCode reflects whichever host was tried last.
     */
    private static boolean postWithFallback(String primary, String secondary, String contentType, byte[] msg) {
        boolean result = postWithTransport(primary, null, contentType, msg);
        if (!result && secondary != null) {
            result = postWithTransport(secondary, null, contentType, msg);
        }
        return result;
    }

    /**
     * Sends one post with two 60,000 ms timeout arguments and treats the returned code as success
     * when NetworkState.isSuccess accepts it.
     */
    private static boolean postWithTransport(String host, String referer, String contentType, byte[] msg) {
        boolean result = false;
        switch (FileUploader.transportState) {
		// A direct post is tried first. Only if it fails and a system proxy exists is the same
		// body posted again through the default proxy, and whichever post succeeds fixes the mode
		// for later calls. If both fail, the mode stays NeverTry and the next call tries both
		// routes again.
		case NeverTry:
			lastResponseCode = NetworkState.post(host, contentType, msg, false, null, 60 * 1000, 60 * 1000, referer);
			result = NetworkState.isSuccess(lastResponseCode);
			if (result) {
				FileUploader.transportState = NetworkState.TryMode.Direct;
			} else if (NetworkUtil.hasProxy()) {
				lastResponseCode = NetworkState.post(host, contentType, msg, false,
						NetworkState.Proxies.DEFAULT, 60 * 1000, 60 * 1000, referer);
				result = NetworkState.isSuccess(lastResponseCode);
				if (result)
					FileUploader.transportState = NetworkState.TryMode.ViaProxy;
			}
			break;
		// Once a mode is fixed, only that route is used; a failure here neither falls back to the
		// other route nor resets the mode.
		case Direct:
			lastResponseCode = NetworkState.post(host, contentType, msg, false, null, 60 * 1000, 60 * 1000, referer);
			result = NetworkState.isSuccess(lastResponseCode);
			break;
		case ViaProxy:
			lastResponseCode = NetworkState.post(host, contentType, msg, false, NetworkState.Proxies.DEFAULT, 60 * 1000, 60 * 1000, referer);
			result = NetworkState.isSuccess(lastResponseCode);
			break;
		}
        return result;
    }
}
