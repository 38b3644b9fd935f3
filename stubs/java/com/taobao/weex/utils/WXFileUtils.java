// Stand-in for the Weex SDK (pre-0.19 API; not served): reads a page bundle from the app's assets.
package com.taobao.weex.utils;

import android.content.Context;

import java.io.InputStream;
import java.util.Scanner;

public class WXFileUtils {
    public static String loadAsset(String path, Context context) {
        try (InputStream in = context.getAssets().open(path); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        } catch (Exception e) {
            return null;
        }
    }
}
