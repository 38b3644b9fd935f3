/*
 * Static helpers for MRAID features: screen density and dp/pixel conversion, reading asset bitmaps
 * and the bridge script, fetching a URL over HTTP, choosing a file in the public Pictures
 * directory and copying a stream into it, and parsing base URLs and dates. The stream returned by
 * fetchUrl can be given to writeToDisk, which closes it when done. The only shared state is the
 * cached bridge script.
 */
package com.tencent.qqlive.qadcore.mraid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class AdCoreMraidUtils {
	
	
	public static float getDensity(){
		return AdCoreUtils.sDensity;
	}

	/**
	 * Returns null when the asset cannot be opened; the stream is closed in every case.
	 */
	public static Bitmap bitmapFromFile(Context context, String filename) {
		InputStream inputStream = null;
		Bitmap bitmap = null;
		try {
			inputStream = context.getAssets().open(filename);
			bitmap = BitmapFactory.decodeStream(inputStream);
		} catch (IOException ie) {
			ie.printStackTrace();
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (Throwable e) {
			}
		}
		return bitmap;
	}

	/**
	 * The result is truncated toward zero, so 301 pixels at density 2.0 gives 150 dp.
	 */
	public static int pixelToDp(int pixels, float density) {
		return (int) (pixels / density);
	}

	/**
	 * The result is truncated, so 10 dp at density 1.5 gives 15 pixels.
	 */
	public static int dpToPixel(int dp, float density) {
		return (int) (dp * density);
	}

	/**
	 * Returns the response body stream only for status 200; any other status or any exception
	 * yields null, and the connection manager is shut down. On success the client stays open and
	 * the caller owns the stream.
	 */
	public static InputStream fetchUrl(String url) {
		InputStream stream = null;
		HttpClient httpClient = null;
		try {
			httpClient = new DefaultHttpClient();
			HttpGet get = new HttpGet(url);
			HttpResponse response = httpClient.execute(get);
			if (response.getStatusLine().getStatusCode() == 200) {
				stream = response.getEntity().getContent();
			}
		} catch (Exception ex) {
		} finally {
			if (stream == null && httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
		return stream;
	}

	/**
	 * The name is "picture-" followed by the current time in milliseconds and the URL's extension,
	 * so a URL ending in "photo.png" gives picture-<millis>.png in the public Pictures directory,
	 * which is created if absent.
	 */
	public static File generateImageFilePath(String url) {
		long currentTime = System.currentTimeMillis();
		File externalPicDir = Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		externalPicDir.mkdirs();
		StringBuilder builder=StringOptimizer.obtainStringBuilder()
		.append("picture-").append(currentTime).append(parseImageExtension(url));
		StringOptimizer.recycleStringBuilder(builder);
		String filename=builder.toString();
		return new File(externalPicDir, filename);
	}

	public static String parseImageExtension(String url) {
		int startIndex = url.lastIndexOf(".");
		return startIndex > url.lastIndexOf("/") ? url.substring(startIndex) : "";
	}

	/**
	 * Copies in 1024-byte chunks until read returns 0 or less, then closes both streams whatever
	 * the outcome, and returns the file's absolute path.
	 */
	public static String writeToDisk(InputStream intputStream, File file)
			throws IOException {
		if (intputStream == null) {
			throw new IOException("NULL input stream in writeToDisk");
		}
		byte buffer[] = new byte[1024];
		int length = 0;
		FileOutputStream outputStream = null;
		try {
			outputStream = new FileOutputStream(file);
			while ((length = intputStream.read(buffer)) > 0) {
				outputStream.write(buffer, 0, length);
			}

		} catch (IOException ie) {
			throw ie;
		} finally {
			try {
				if (intputStream != null) {
					intputStream.close();
				}
			} catch (Throwable e) {
			}

			try {
				if (outputStream != null) {
					outputStream.close();
				}
			} catch (Throwable e) {
			}
		}
		return file.getAbsolutePath();
	}
	
	/**
	 * Holds the first script read successfully; later calls return it whatever filename they pass.
	 */
	private static String mraidBridgeJavascript;
	
	public static String getMraidBridgeJavascript(Context context, String javascriptFilename) {
		if (mraidBridgeJavascript != null) {
			return mraidBridgeJavascript;
		}
		
		BufferedReader br = null;
		InputStream in = null;
		try {
			in = context.getAssets().open(javascriptFilename);
			br = new BufferedReader(new InputStreamReader(in,"UTF-8"), 1024*16);
			char[] buffer = new char[1024*16];
			int read;
			StringBuilder sb = new StringBuilder();
			while ((read = br.read(buffer)) != -1) {
				sb.append(buffer, 0, read);
			}
			// The cache is set only after a full read, so a failed read returns null and is tried
			// again on the next call.
			mraidBridgeJavascript = sb.toString();
		} catch (Throwable e) {

		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (Throwable e) {

			}
			try {
				if (br != null) {
					br.close();
				}
			} catch (Throwable e) {

			}
		}
		
		return mraidBridgeJavascript;
	}
	
	public static String parseBaseUrl(String url) {
		try {
			URL urlObj = new URL(url);
			if (!urlObj.getPath().equalsIgnoreCase("")) {
				int index = url.lastIndexOf("/");
				if (index > -1) {
					url = url.substring(0, index + 1);
				} else {
					url = null;
				}
			}
		} catch (Exception ex) {
			url = null;
		}
		return url;
	}
	
	/**
	 * Expects a date and time with minutes and an RFC 822 zone offset such as +0800, and returns
	 * epoch milliseconds; text that does not match throws ParseException.
	 */
	public static Long parseDateString(String dateString) throws ParseException {
		SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.getDefault());
		return dataFormat.parse(dateString).getTime();
	}

}
