/*
 * Downloads one offline ad file over HTTP GET into a temporary path and, only when its MD5 matches
 * the expected digest, renames it to the final file name. run checks the inputs and requires
 * Wi-Fi. It then opens the connection with 10-second connect and read timeouts and passes the
 * response stream to saveFile, which writes and verifies the file. Once a request has been
 * attempted, run calls OfflineDownload.get().stop(), whatever the outcome.
 */
package com.tencent.ads.offline;

import android.text.TextUtils;

import com.tencent.adcore.utility.EncryptUtil;
import com.tencent.adcore.utility.SLog;
import com.tencent.ads.utility.AdIO;
import com.tencent.ads.utility.SystemUtil;
import com.tencent.ads.utility.Utils;
import com.tencent.caster.lib.StringOptimizer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class OfflineFetchRunnable implements Runnable {

	private String vid;
	private String fileName;
	private String tmpName;
	private String url;
	private String md5;

	public OfflineFetchRunnable(String vid, String fileName, String tmpName, String url,
			String md5) {
		this.vid = vid;
		this.fileName = fileName;
		this.tmpName = tmpName;
		this.url = url;
		this.md5 = md5;
	}

	@Override
	public void run() {
		// A non-HTTP url or any empty field ends the task at once, and stop on OfflineDownload is
		// not called on this path or the Wi-Fi check below.
		if(!Utils.isHttpUrl(url) || TextUtils.isEmpty(fileName)
				|| TextUtils.isEmpty(vid) || TextUtils.isEmpty(md5)
				|| TextUtils.isEmpty(tmpName)) return;
		if(!SystemUtil.isWifiConnected()) return;
		
		URL requestUrl = null;
		HttpURLConnection conn = null;
		InputStream stream = null;
		try {
			requestUrl = new URL(url);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
			return;
		}
		try {
			conn = (HttpURLConnection) requestUrl.openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.connect();
			int responseCode = conn.getResponseCode();

			// Any status from 0 to 399 is treated as readable; 4xx and 5xx responses skip saveFile
			// and leave no temp file written.
			if(responseCode >= 0 && responseCode < 400) {
				stream = conn.getInputStream();
				saveFile(stream);
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			AdIO.close(stream);
			AdIO.closeConnection(conn);
		}
		
		// Reached after a saved file, an HTTP error status or an IOException, because the finally
		// block only closes the stream and connection.
		OfflineDownload.get().stop();
	}

	private void saveFile(InputStream inputStream) {
		int count = -1;
		int downB = 0;
		byte[] tmp = new byte[8 * 1024];
		FileOutputStream out = null;

		File file = new File(tmpName);

		try {
			out = new FileOutputStream(file);
			// Reading stops as soon as Wi-Fi drops, which leaves a partial temp file; the MD5
			// comparison below then keeps it from being renamed.
			while (SystemUtil.isWifiConnected()
					&& ((count = inputStream.read(tmp, 0, tmp.length)) != -1)) {
				out.write(tmp, 0, count);
				downB += count;
			}
		} catch (Throwable throwable) {
			SLog.w("download FAIL");
			throwable.printStackTrace();
		} finally {
			AdIO.close(out);
		}

		StringBuilder msg = StringOptimizer.obtainStringBuilder().append(vid).append("--")
				.append(downB).append(" ").append(md5);
		SLog.d(msg.toString());
		
		StringOptimizer.recycleStringBuilder(msg);
		
		// downB > 0 rejects empty downloads, and the digest is compared case-insensitively, so an
		// upper-case expected md5 still matches.
		if (downB > 0 && md5.equalsIgnoreCase(EncryptUtil.toMd5(file))) {
			SLog.d("downloadSUC!!!!");
			file.renameTo(new File(fileName));
		}
	}
}
