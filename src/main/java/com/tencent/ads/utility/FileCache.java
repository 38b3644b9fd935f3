/*
 * Keeps downloaded ad images and videos in one private cache directory, each stored under a path
 * built from the MD5 of its URL, so the same URL always maps to the same file. getCacheDir
 * supplies the directory, the filename helpers build the paths, and fetchToFile fills a path over
 * HTTP unless the file is already there. loadImage, loadVideo and fetchImageSynchronizedByImgUrl
 * combine these steps with validateFile, which deletes a file whose MD5 does not match so that the
 * next fetch downloads it again. updateCacheFiles trims the directory by age first and then by
 * total size.
 */
package com.tencent.ads.utility;

import com.tencent.adcore.utility.SLog;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.tencent.ads.legonative.utils.Log;
import com.tencent.caster.lib.StringOptimizer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;

public class FileCache {
	private static final String TAG = "FileCache";
	/**
	 * 10 × 1024 × 1024 = 10,485,760 bytes; it is both the upper limit for the cache and the lower
	 * limit for free space on the data partition.
	 */
	private static final long MAX_CACHE_SIZE = 1024 * 1024 * 10; // 大小设置为10M
	/**
	 * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, which is compared against how long ago each file
	 * was last modified.
	 */
	private static final long MAX_CACHE_DURATION = 7 * 24 * 60 * 60 * 1000; // 缓存文件保存7天
	public static final String PNG_IMAGE_SUFFIX = ".pic";
	public static final String MP4_VIDEO_SUFFIX = ".mp4";
	public static final String CHARACTER_DIVIDER = File.separator;

	/**
	 * Built lazily by getCacheDir and kept for the life of the process; it stays null until a
	 * context is available.
	 */
	private static String dirStr = null;

	/**
	 * Returns null when no cache directory can be resolved, and callers treat that as "cannot
	 * cache".
	 */
	public static String getImageFileName(String imgUrl) {
		String fileName = null;
		String dirStr = getCacheDir();
		if (dirStr == null) {
			return fileName;
		}
		// 将imgUrl的md5值作为文件名
		final StringBuilder sb = StringOptimizer.obtainStringBuilder();
		sb.append(dirStr).append(Utils.toMd5(imgUrl)).append(PNG_IMAGE_SUFFIX);
		StringOptimizer.recycleStringBuilder(sb);
		fileName = sb.toString();
		return fileName;
	}

	public static String getVideoFileName(String videoUrl) {
		String fileName = null;
		String dirStr = getCacheDir();
		if (dirStr == null) {
			return fileName;
		}
		// 将videoUrl的md5值作为文件名
		final StringBuilder sb = StringOptimizer.obtainStringBuilder();
		sb.append(dirStr).append(Utils.toMd5(videoUrl)).append(MP4_VIDEO_SUFFIX);
		StringOptimizer.recycleStringBuilder(sb);
		fileName = sb.toString();
		return fileName;
	}

	/**
	 * The path ends with a separator so callers can append a file name directly; this method never
	 * creates the directory, which is left to saveBitmapToFile and fetchToFile.
	 */
	public static String getCacheDir() {
		if (dirStr == null) {
			// Stays null while Utils.CONTEXT is unset, and because nothing is stored the next call
			// tries again.
			if (Utils.CONTEXT == null) {
				return null;
			}
			File baseFile = Utils.CONTEXT.getFilesDir();
			if (baseFile == null) {
				return null;
			}
			final StringBuilder sb = StringOptimizer.obtainStringBuilder();
			sb.append(baseFile.getAbsolutePath()).append(CHARACTER_DIVIDER)
					.append("ad_cache").append(CHARACTER_DIVIDER);
			StringOptimizer.recycleStringBuilder(sb);
			dirStr = sb.toString();
		}
		return dirStr;
	}

	// 将bitmap写入到指定文件
	// 假设bitmap就一定是个png格式
	public static void saveBitmapToFile(String filename, Bitmap bitmap) {
		// The file name is used exactly as given, and only the cache directory is created here.
		String dirStrTemp = getCacheDir();
		if (dirStrTemp == null) {
			return;
		}
		File direction = new File(dirStrTemp);
		if (!direction.exists()) {
			direction.mkdirs();
		}
		if (direction == null || bitmap == null || filename == null) {
			return;
		}
		File file = new File(filename);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			// PNG is lossless, so the quality value 85 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 85, fos);
			fos.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	// 用outputFileName映射到内部存储空间，将从url中下载到的文件存储到该文件中
	public static void fetchToFile(String url, String outputFileName) {
		// The output path may point anywhere, but only the cache directory is created, so any
		// other parent directory must already exist.
		String dirStrTemp = getCacheDir();
		if (dirStrTemp == null) {
			return;
		}
		File direction = new File(dirStrTemp);
		if (!direction.exists()) {
			direction.mkdirs();
		}
		File file = null;
		if (outputFileName == null) {
			return;
		}
		file = new File(outputFileName);
		// An existing file is never downloaded again, so a stale or bad file is replaced only
		// after something deletes it, such as a failed validateFile.
		if (file.exists()) {
			// 文件已经存在
			return;
		}
		FileOutputStream fileOutputStream = null;
		InputStream bitmapInputStream = null;
		try {
			bitmapInputStream = getStreamFromUrl(url);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// Nothing is written and no empty file is created when the URL is empty or the connection
		// failed.
		if (bitmapInputStream == null) {
			return;
		}
		try {
			fileOutputStream = new FileOutputStream(file);
			byte[] buff = new byte[1024 * 16];
			int readBytes = 0;
			while ((readBytes = bitmapInputStream.read(buff)) != -1) {
				fileOutputStream.write(buff, 0, readBytes);
			}
			fileOutputStream.flush();
			final StringBuilder sb = StringOptimizer.obtainStringBuilder();
			sb.append("saveInputStreamToFile for image: ").append(url);
			StringOptimizer.recycleStringBuilder(sb);
			com.tencent.adcore.utility.SLog.d(TAG, sb.toString());
		} catch (Exception e) {
			// Removes the partly written file so the exists check above does not treat it as a
			// finished download on the next call.
			e.printStackTrace();
			if (file != null) {
				file.delete();
			}
		} finally {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// The stream from getStreamFromUrl belongs to this method, so it is closed here
			// whether the copy succeeded or not.
			if (bitmapInputStream != null) {
				try {
					bitmapInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 通过HTTP获取URL
	 */
	public static InputStream getStreamFromUrl(String urlString) {
		// Returns null for an empty URL and for any failure while connecting; otherwise the caller
		// owns the returned stream and must close it.
		InputStream inputStream = null;
		if (TextUtils.isEmpty(urlString)) {
			return inputStream;
		}

		try {
			URL url = new URL(urlString);

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();

			// Both the connect and the read timeout are 6 seconds, so a stalled server makes
			// fetchToFile fail instead of blocking.
			conn.setConnectTimeout(6 * 1000); // 6s超时
			conn.setReadTimeout(6 * 1000);
			conn.setDoInput(true);
			conn.setUseCaches(false);

			conn.connect();
			inputStream = conn.getInputStream();
		} catch (Exception e) {
			final StringBuilder sb = StringOptimizer.obtainStringBuilder();
			sb.append("getStreamFromUrl: ").append(e.getMessage());
			StringOptimizer.recycleStringBuilder(sb);
			Log.i(TAG, sb.toString());
		}

		return inputStream;
	}

	/**
	 * Only files directly inside the cache directory are considered; the do-while(false) serves as
	 * a block that break can leave early.
	 */
	public static void updateCacheFiles() {
		String dirStrTemp = getCacheDir();
		if (dirStrTemp == null) {
			return;
		}
		File direction = new File(dirStrTemp);
		File[] files = null;
		do {
			if (!direction.exists()) {
				return;
			}

			files = direction.listFiles();

			long now = System.currentTimeMillis();
			if (files != null) {
				for (File file : files) {
					if (file != null) {
						// Example: a file last modified 8 days ago is 691,200,000 ms old, which is
						// over the limit, so it is deleted.
						if ((now - file.lastModified()) > MAX_CACHE_DURATION) {
							file.delete();
						}
					}
				}
			}

			long remainSize = getAvailableSize();
			long cacheSize = getCacheSize();
			final StringBuilder sb = StringOptimizer.obtainStringBuilder();
			sb.append("availableSize: ").append(remainSize)
					.append(" cacheSize: ").append(cacheSize);
			StringOptimizer.recycleStringBuilder(sb);
			com.tencent.adcore.utility.SLog.d(TAG, sb.toString());
			// Both conditions must hold to stop here; otherwise files are evicted oldest first
			// below.
			if (cacheSize <= MAX_CACHE_SIZE && remainSize >= MAX_CACHE_SIZE) {
				break;
			}

			// Re-listed after the age pass, so files already deleted are not counted again.
			files = getCacheFiles();
			if (files == null) {
				return;
			}

			for (File file : files) {
				if (file != null) {
					final StringBuilder sb1 = StringOptimizer
							.obtainStringBuilder();
					sb1.append("file deleted: ").append(file.getName());
					StringOptimizer.recycleStringBuilder(sb1);
					com.tencent.adcore.utility.SLog.d(TAG, sb1.toString());
					// The running total is lowered by each evicted file; for example, 12 MiB minus
					// a 1.5 MiB file and then a 1 MiB file gives 9.5 MiB, which ends the loop.
					cacheSize -= file.length();
					file.delete();
				}
				if (cacheSize <= MAX_CACHE_SIZE
						&& remainSize >= MAX_CACHE_SIZE) {
					return;
				}
			}

		} while (false);
	}

	/**
	 * Adds up the lengths of the direct children of the cache directory; a missing directory gives
	 * 0.
	 */
	private static long getCacheSize() {
		long cacheSize = 0;
		String dirStrTemp = getCacheDir();
		if (dirStrTemp == null) {
			return cacheSize;
		}
		File direction = new File(dirStrTemp);
		File[] files = null;

		do {
			if (!direction.exists()) {
				return cacheSize;
			}

			files = direction.listFiles();
			if (files != null) {
				for (File file : files) {
					cacheSize += file.length();
				}
			}

		} while (false);

		return cacheSize;
	}

	/**
	 * Returns the files sorted by lastModified in ascending order, so the oldest comes first; the
	 * result is null when the directory is missing or sorting throws.
	 */
	private static File[] getCacheFiles() {
		File[] files = null;
		String dirStrTemp = getCacheDir();
		if (dirStrTemp == null) {
			return files;
		}
		File direction = new File(dirStrTemp);

		do {
			if (!direction.exists()) {
				return files;
			}

			files = direction.listFiles();
			if (files != null) {
				try {
					Arrays.sort(files, new Comparator<Object>() {

						@Override
						public int compare(Object lhs, Object rhs) {
							return Long.compare(((File) lhs).lastModified(),
									((File) rhs).lastModified());
						}
					});
				} catch (Throwable t) {
					// Returning null makes updateCacheFiles stop without evicting anything.
					return null;
				}
			}

		} while (false);

		return files;
	}

	/**
	 * 计算内部存储上的剩余空间
	 */
	public static long getAvailableSize() {
		StatFs statfs = new StatFs(Environment.getDataDirectory().getPath());
		long nBlocSize = statfs.getBlockSize();
		// 获取可供程序使用的Block的数量
		long nAvailaBlock = statfs.getAvailableBlocks();
		// Both factors are long, so the product cannot overflow int; for example, 1000 blocks ×
		// 4096 bytes = 4,096,000 bytes.
		long nSDFreeSize = nAvailaBlock * nBlocSize;
		return nSDFreeSize;
	}

	public static Bitmap loadImage(String imgUrl) {
		return loadImage(imgUrl, null);
	}

	/**
	 * The cached file is tried first; a validation failure deletes it, so the download below
	 * really runs instead of hitting the exists check in fetchToFile.
	 */
	public static Bitmap loadImage(String imgUrl, String validateCode) {
		Bitmap bitmap = null;
		String imgName = getImageFileName(imgUrl);
		if (imgName != null
				&& (validateCode == null || validateFile(imgName, validateCode))) {
			bitmap = Utils.fromFileToBitmap(imgName);
		}
		if (bitmap == null) {
			// When the file was valid but could not be decoded, it still exists, so this call
			// returns without downloading and the second read below fails too.
			fetchToFile(imgUrl, imgName);

			if (imgName != null
					&& (validateCode == null || validateFile(imgName,
							validateCode))) {
				bitmap = Utils.fromFileToBitmap(imgName);
			}
		}
		return bitmap;
	}

	/**
	 * wrap fetchToFile in lock for md5
	 */
	public static void fetchImageSynchronizedByImgUrl(String imgUrl,
			String validateCode) {

		// The interned string gives one shared lock object per URL, so concurrent calls for the
		// same URL run one at a time while calls for different URLs do not block each other.
		if (!TextUtils.isEmpty(imgUrl)) {
			final StringBuilder sb = StringOptimizer.obtainStringBuilder();
			sb.append("FILECACHE_LOCK:").append(imgUrl);
			StringOptimizer.recycleStringBuilder(sb);
			synchronized (sb.toString().intern()) {
				String filename = getImageFileName(imgUrl);
				if (filename != null) {
					// 仅在文件不存在以及验证失败时 重新下载
					if (!new File(filename).exists() || !validateFile(filename, validateCode)) {
						fetchToFile(imgUrl, filename);
					} else {
						com.tencent.adcore.utility.SLog.d(TAG, "file already fetched.");
					}
				} else {
					com.tencent.adcore.utility.SLog.d(TAG,
							"filename == null, cannot fetch imgUrl to file.");
				}
			}
		}
	}

	public static File loadVideo(String videoUrl, String validateCode) {
		String videoName = getVideoFileName(videoUrl);
		if (videoName != null) {
			File videoFile = new File(videoName);
			// if videoFile aleady exists and is validated, return videoFile. if
			// videoFile not exists or is not validated, download it again.
			if (videoFile.exists()
					&& (validateCode == null || validateFile(videoName, validateCode))) {
				return videoFile;
			}
			// Reached when the file is missing or was just deleted by a failed validation.
			fetchToFile(videoUrl, videoName);
			if (validateCode == null || validateFile(videoName, validateCode)) {
				return videoFile;
			}
		}

		return null;
	}

	/**
	 * validate file with md5
	 * 
	 * @param filePath
	 *            file path
	 * @param md5
	 *            expected md5; if empty, the validation is skipped.
	 * @return validate result
	 */
	public static boolean validateFile(String filePath, String md5) {
		// An empty or null md5 counts as a pass without reading the file.
		if (filePath != null) {
			if (TextUtils.isEmpty(md5)) {
				// 如果SDK不传MD5, MD5校验功能实际上处于关闭状态
				com.tencent.adcore.utility.SLog.w(TAG, "validate file succeed but md5 is null");
				return true;
			}
			File file = new File(filePath);
			String md5OfFile = getFileMD5(file);
			// The comparison ignores case, so an expected value in upper-case hex matches the
			// lower-case output of toHexString.
			if (md5OfFile != null && md5.equalsIgnoreCase(md5OfFile)) {
				final StringBuilder sb = StringOptimizer.obtainStringBuilder();
				sb.append("validate file succeed: ").append(filePath);
				StringOptimizer.recycleStringBuilder(sb);
				com.tencent.adcore.utility.SLog.d(TAG, sb.toString());
				return true;
			} else {
				// A mismatch, or an MD5 that could not be computed, deletes the file as a side
				// effect, which lets the next fetchToFile download it again.
				file.delete();
				final StringBuilder sb = StringOptimizer.obtainStringBuilder();
				sb.append("validate file failed: ").append(filePath)
						.append(" md5 result is ").append(md5OfFile)
						.append(", not ").append(md5);
				StringOptimizer.recycleStringBuilder(sb);
				com.tencent.adcore.utility.SLog.d(TAG, sb.toString());
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * get md5 of a file(don't use this in UI thread)
	 * 
	 * @param file
	 *            you must pass file is readable, do not pass null.
	 * @return md5 of file. this may be null.
	 */
	public static String getFileMD5(File file) {
		String result = null;

		// A directory or a missing path yields null without opening anything.
		if (file.isFile()) {
			MessageDigest digest = null;
			FileInputStream fis = null;
			byte buffer[] = new byte[8192];
			int len;

			try {
				digest = MessageDigest.getInstance("MD5");
				fis = new FileInputStream(file);
				while ((len = fis.read(buffer, 0, 8192)) != -1) {
					digest.update(buffer, 0, len);
				}
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			// With an empty separator this gives the 32-character lower-case hex digest.
			result = toHexString(digest.digest(), "");
		}

		return result;
	}

	public static String toHexString(byte[] bytes, String separator) {
		StringBuilder hexString = new StringBuilder();
		for (byte b : bytes) {
			// Masking with 0xFF turns a signed byte into 0–255; values below 16 get a leading
			// zero, so 0x0A becomes "0a" and -1 becomes "ff".
			if ((0xFF & b) < 0x10) {
				final StringBuilder sb = StringOptimizer.obtainStringBuilder();
				sb.append("0").append(Integer.toHexString(0xFF & b));
				StringOptimizer.recycleStringBuilder(sb);
				// The separator follows every byte, including the last one.
				hexString.append(sb.toString()).append(separator);
			} else {
				hexString.append(Integer.toHexString(0xFF & b))
						.append(separator);
			}
		}
		return hexString.toString();
	}
}
