/*
 * Pulls image URLs out of a theme's configJson and builds cache paths for a theme's files.
 * Directory paths are relative, of the form theme/<themeId>, and are handed to FileUtils for the
 * final location. File names are URL-encoded so that a whole URL can serve as one name.
 */
package com.tencent.dorlevel.theme;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.dorlevel.im.utils.FileUtils;
import com.tencent.dorlevel.utils.ImageUrlUtils;
import com.tencent.dorlevel.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThemeDataUtil {

    /**
     * 解析configJson中的图片链接
     */
    public static ArrayList<String> parseImageUrls(ThemeData themeData) {
        // themeData must be non-null; a null or empty configJson yields an empty list.
        ArrayList<String> imageList = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(themeData.getConfigJson())) {
                JSONArray array = new JSONArray(themeData.getConfigJson());
                for (int i = 0; i < array.length(); i++) {
                    // Each array element is cast to JSONObject and only its "image" object is
                    // read; elements without one are skipped.
                    JSONObject imageJson = ((JSONObject)array.opt(i)).optJSONObject("image");
                    if (imageJson != null) {
                        Iterator<String> iterator = imageJson.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            // Every value under "image" is checked whatever its key:
                            // {"image":{"bg":u1,"icon":u2}} adds u1 and u2, in the order keys()
                            // returns them, if both pass isImageUrl.
                            String url = imageJson.optString(key);
                            if (ImageUrlUtils.Companion.isImageUrl(url)) {
                                imageList.add(url);
                                StringBuilder sb = StringOptimizer.obtainStringBuilder()
                                    .append("get image url: ")
                                    .append(url);
                                StringOptimizer.recycleStringBuilder(sb);
                                LogUtil.INSTANCE.info("ThemeDataUtil", sb.toString());
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A parse error ends the scan, but URLs collected before it are still returned.
            e.printStackTrace();
        }
        return imageList;
    }

    public static String getThemeDirPath(ThemeData themeData) {
        // On Android the separator is '/', so themeId 12 gives "theme/12".
        StringBuilder sb = StringOptimizer.obtainStringBuilder()
            .append("theme")
            .append(File.separator)
            .append(themeData.getThemeId());
        StringOptimizer.recycleStringBuilder(sb);
        return sb.toString();
    }

    public static String getEncodedThemeDirPath(ThemeData themeData) {
        String themeDirPath = ThemeDataUtil.getThemeDirPath(themeData);
        return FileUtils.INSTANCE.getCacheDirPath(themeDirPath);
    }

    public static String encodeName(String url) {
        try {
            // UTF-8 URL encoding turns '/' into %2F, so "a/b.png" becomes "a%2Fb.png", a single
            // path segment.
            return java.net.URLEncoder.encode(url, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return String.valueOf(url.hashCode());
        }
    }

    public static String buildThemePath(String name, ThemeData themeData) {
        String encodeName = ThemeDataUtil.encodeName(name);
        String themeDirPath = ThemeDataUtil.getThemeDirPath(themeData);
        return FileUtils.INSTANCE.getCacheFilePath(themeDirPath, encodeName);
    }
}
