/*
 * Converts logo descriptions that come with a video's info into on-screen placements and renders
 * them. getLogoInfoFromVideoInfo pulls logo data out of VOD or live video info, and
 * getCurrentLogoInfo picks the per-definition logo list that matches the current output size.
 * calculateStaticLogo and calculateDynamicsLogo then map each logo's video-space rectangle into
 * view space as LogoUIInfo values, holding a size plus offsets from the view's right and top
 * edges. drawCanvas or drawImageView use those offsets to draw or lay out the logos. parseJson and
 * parsejson turn dynamic-logo JSON into groups, scenes and logo items; every member is static, and
 * the only shared resource touched is the scheduled executor used by drawImageView.
 */
package com.tencent.qqlive.tvkplayer.plugin.logo.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.plugin.logo.config.TVKLogoCommonDefine;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKThreadUtil;
import com.tencent.qqlive.tvkplayer.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.vinfo.TVKVideoInfo;
import com.tencent.qqlive.tvkplayer.vinfo.common.TVKLogoInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static helpers; instances carry no state.
 */
public class TVKLogoUtils
{
    private static final String TAG = "TVKLogoUtils";
    private static final int DEFAULT_OFFSET = 25;

    public TVKLogoUtils()
    {
    }

    /**
     * Maps one dynamic logo from reference coordinates into view pixels, returning null when
     * logoInfo is missing or the video size is not positive. Coordinates are first scaled from the
     * reference size `scale` to video pixels by r3, then from video to view by whichever of r1 or
     * r2 the fit rule picks.
     */
    public static TVKLogoCommonDefine.LogoUIInfo calculateDynamicsLogo(TVKLogoInfo logoInfo, int scaleMode, int viewWitdh,
                                                                       int viewrHeight, int videoW, int videoH, int scale)
    {
        TVKLogoCommonDefine.LogoUIInfo results = new TVKLogoCommonDefine.LogoUIInfo();
        // The result object is created before this check, but it is discarded on these early
        // returns.
        if (logoInfo == null || videoW <= 0 || videoH <= 0) {
            return null;
        }
        // r1 and r2 are the view-to-video ratios per axis; comparing them tells whether the view
        // is relatively wider (r1 > r2) or taller than the video.
        float r1 = (float)viewWitdh / (float)videoW;
        float r2 = (float)viewrHeight / (float)videoH;
        float r3 = 1.0F;
        // r3 divides the shorter video side by the reference size, e.g. a 1920x1080 video with
        // scale 1080 gives r3 = 1, and scale 540 gives 2.
        if (videoH > videoW) {
            r3 = (float)videoW / (float)scale;
        } else {
            r3 = (float)videoH / (float)scale;
        }

        float logox = 0;
        float logoy = 0;
        float logoW = 0;
        float logoH = 0;
        // The 0.0001 margin keeps nearly equal ratios from being treated as a wider view because
        // of float rounding; such cases fall to the letterbox branch.
        if (r1 - r2 > 0.0001D) {
            if (scaleMode == 6) {
                float r4 = (float)viewrHeight / ((float)videoH / (float)videoH * (float)viewrHeight);
                logoW = (float)logoInfo.getWidth() * r2 * r3 * r4;
                logoH = (float)logoInfo.getHeight() * r2 * r3 * r4;
                logox =
                        (viewWitdh - (float)videoH * r2 * r4) / 2.0F + (float)logoInfo.getX() * r2 * r3 * r4;
                logoy =
                        r3 * ((float)logoInfo.getY() * r2) * r4;
            } else if (scaleMode == 2) {
                // Mode 2 fills the width, so everything scales by r1 with no centering offset; the
                // part of the video beyond the view height is not shown.
                logoW = (float)logoInfo.getWidth() * r1 * r3;
                logoH = (float)logoInfo.getHeight() * r1 * r3;
                logox = (float)logoInfo.getX() * r1 * r3;
                logoy = r3 * ((float)logoInfo.getY() * r1);
            } else {
                // Fit-by-height with side bars. Example: view 1920x1080, video 1280x960, scale 960
                // gives r1 1.5, r2 1.125, r3 1; the video is drawn 1440 wide, so (1920 - 1440) / 2
                // = 240 is added to x.
                logoW = (float)logoInfo.getWidth() * r2 * r3;
                logoH = (float)logoInfo.getHeight() * r2 * r3;
                logox = (float)logoInfo.getX() * r2 * r3 + (viewWitdh - (float)videoW * r2) / 2.0F;
                logoy = r3 * ((float)logoInfo.getY() * r2);
            }
        } else {
            // Fit-by-width with bars above and below: scale by r1 and add half the unused height
            // to y.
            logoW = (float)logoInfo.getWidth() * r1 * r3;
            logoH = (float)logoInfo.getHeight() * r1 * r3;
            logox = (float)logoInfo.getX() * r1 * r3;
            logoy =
                    r3 * ((float)logoInfo.getY() * r1) + (viewrHeight - (float)videoH * r1) / 2.0F;
        }
        // An alpha of 0 from the logo info leaves the LogoUIInfo default in place rather than
        // copying 0.
        if (logoInfo.getAlpha() != 0) {
            results.alpha = logoInfo.getAlpha();
        }
        results.height = logoH;
        results.width = logoW;
        // drawCanvas reads rightX as the distance from the view's right edge, and drawImageView
        // uses it as a right margin. The centering offset still fits because the side bars are
        // equal on both sides.
        results.rightX = logox;
        results.rightY = logoy;
        results.isShow = logoInfo.getShow();
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("dynamic logo calculate, logoW=").append(logoW).append("::logoH").append(logoH).append("x=")
                .append(logox).append("y=").append(logoy).append(", mAlpha:").append(logoInfo.getAlpha());
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i("TVKPlayer", builder.toString());

        return results;
    }

    /**
     * Same view mapping as calculateDynamicsLogo but without a reference scale, so logo
     * coordinates are taken as video pixels. It builds one LogoUIInfo per usable entry, keeps its
     * ImageView, and returns null on a non-positive size or a null list.
     */
    public static ArrayList<TVKLogoCommonDefine.LogoUIInfo> calculateStaticLogo(int viewW, int viewH, int videoW, int videoH, int windowType, ArrayList<TVKLogoCommonDefine.LogoShowInfo> infos)
    {
        float logox = 0.0F;
        float logoy = 0.0F;
        ArrayList<TVKLogoCommonDefine.LogoUIInfo> logos = new ArrayList();
        if ((videoW <= 0) || (videoH <= 0) || (viewW <= 0) || (viewH <= 0) || (infos == null)) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("calculateStaticLogo,videow=")
                    .append(videoW).append("videoH=").append(videoH);
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.w("TVKPlayer", builder.toString());
            return null;
        }

        // Null entries and entries without logoInfo are skipped, so the returned list can be
        // shorter than infos or empty.
        for (int i = 0; i < infos.size(); i++) {
            TVKLogoInfo logoInfo = infos.get(i) == null ? null : ((TVKLogoCommonDefine.LogoShowInfo)infos.get(i)).logoInfo;
            if (logoInfo == null) {
                continue;
            }
            float r1 = (float)viewW / (float)videoW;
            float r2 = (float)viewH / (float)videoH;
            float logoW = 0;
            float logoH = 0;
            if (r1 - r2 > 0.0001D) {
                if (windowType == 6) {
                    // r3 reduces to videoH / videoW; e.g. a 1280x720 video gives 0.5625, shrinking
                    // the height-fitted logo and centering it horizontally.
                    float r3 = viewH / ((float)videoW / videoH * viewH);
                    logoW = logoInfo.getWidth() * r2 * r3;
                    logoH = logoInfo.getHeight() * r2 * r3;
                    logox = (viewW - videoW * r2 * r3) / 2.0F + logoInfo.getX() * r2 * r3;
                    logoy = r3 * (logoInfo.getY() * r2);
                } else if (windowType == 2) {
                    // Window type 2 fills the width: scale by r1 with no offset.
                    logoW = logoInfo.getWidth() * r1;
                    logoH = logoInfo.getHeight() * r1;
                    logox = logoInfo.getX() * r1;
                    logoy = r1 * logoInfo.getY();
                } else {
                    // Fit-by-height with horizontal centering, as in the dynamic version.
                    logoW = logoInfo.getWidth() * r2;
                    logoH = logoInfo.getHeight() * r2;
                    logox = logoInfo.getX() * r2 + (viewW - r2 * videoW) / 2.0F;
                    logoy = logoInfo.getY() * r2;
                }
            } else {
                // Fit-by-width with vertical centering, as in the dynamic version.
                logoW = logoInfo.getWidth() * r1;
                logoH = logoInfo.getHeight() * r1;
                logox = r1 * logoInfo.getX();
                logoy = r1 * logoInfo.getY() + (viewH - r1 * videoH) / 2.0F;
            }
            StringBuilder videoBuilder = StringOptimizer.obtainStringBuilder().append("calculateStaticLogo,videow=")
                    .append(videoW).append("videoH=").append(videoH);
            StringOptimizer.recycleStringBuilder(videoBuilder);
            TVKLogUtil.i("TVKPlayer", videoBuilder.toString());
            StringBuilder viewBuilder = StringOptimizer.obtainStringBuilder().append("calculateStaticLogo,viewW=")
                    .append(viewW).append("viewH=").append(viewH);
            StringOptimizer.recycleStringBuilder(viewBuilder);
            TVKLogUtil.i("TVKPlayer", viewBuilder.toString());
            StringBuilder typeBuilder = StringOptimizer.obtainStringBuilder().append("calculateStaticLogo,type=")
                    .append(windowType);
            StringOptimizer.recycleStringBuilder(typeBuilder);
            TVKLogUtil.i("TVKPlayer", typeBuilder.toString());
            StringBuilder logoBuilder = StringOptimizer.obtainStringBuilder().append("logoW=").append(logoW)
                    .append("::logoH").append(logoH).append("::x=").append(logox).append("::y=").append(logoy)
                    .append("::isshow=").append(logoInfo.getShow()).append("::alpha=").append(logoInfo.getAlpha());
            StringOptimizer.recycleStringBuilder(logoBuilder);
            TVKLogUtil.i("TVKPlayer", logoBuilder.toString());
            TVKLogoCommonDefine.LogoUIInfo uiInfo = new TVKLogoCommonDefine.LogoUIInfo();
            // Alpha 0 keeps the LogoUIInfo default, matching calculateDynamicsLogo.
            if (logoInfo.getAlpha() != 0) {
                uiInfo.alpha = logoInfo.getAlpha();
            }
            uiInfo.height = logoH;
            uiInfo.width = logoW;
            uiInfo.rightX = logox;
            uiInfo.rightY = logoy;
            uiInfo.isShow = logoInfo.getShow();
            // The entry is known to be non-null here because logoInfo was read from it.
            uiInfo.imageView = ((TVKLogoCommonDefine.LogoShowInfo)infos.get(i)).imageView;
            logos.add(uiInfo);
        }
        return logos;
    }

    /**
     * Classifies a frame size by pixel count into a definition key. For example 480x360 = 172800
     * gives "sd", 640x360 = 230400 gives "hd", 1280x720 = 921600 gives "shd", 1920x1080 = 2073600
     * gives "fhd", and anything larger gives "dolby".
     */
    private static String getDefnKeyWithWidthHeight(int opW, int opH)
    {
        int size = opW * opH;
        String key = "";
        if ((size > 0) && (size <= 172800)) {
            key = "sd";
        } else if ((size > 172800) && (size <= 419904)) {
            key = "hd";
        } else if ((size > 419904) && (size <= 518400)) {
            key = "hd";
        } else if ((size > 518400) && (size <= 921600)) {
            key = "shd";
        } else if ((size > 921600) && (size <= 2073600))
                  {
            key = "fhd";
        } else if (size > 2073600)
                  {
            key = "dolby";
        }

        // A product of zero or less matches no range and returns the empty string.
        return key;
    }

    /**
     * Chooses which definition's logo list applies to an output of opW x opH and returns a new
     * list holding its LogoShowInfo entries. It returns null when the map is empty or no usable
     * key is found.
     */
    public static ArrayList<TVKLogoCommonDefine.LogoShowInfo> getCurrentLogoInfo(HashMap<String, TVKLogoCommonDefine.LogoInfoWithDefn> infos, int opW, int opH)
    {
        ArrayList currentShowInfos = new ArrayList();
        if (infos == null || infos.size() <= 0) {
            TVKLogUtil.w("TVKPlayer", "defnInfoList == null,or size =0");
            return null;
        }
        String key = "";
        // HashMap iteration order is unspecified, so when several definitions fall within the
        // tolerance, any of them may be chosen.
        Iterator iterator = infos.values().iterator();
        while (iterator.hasNext()) {
            TVKLogoCommonDefine.LogoInfoWithDefn info = (TVKLogoCommonDefine.LogoInfoWithDefn)iterator.next();
            // An entry matches when both its dimensions are positive and each is within 24 pixels
            // of the output. For example, an output of 1920x1080 matches an entry of 1920x1072
            // (difference 8) but not 1920x1104 (difference 24 still fails only if 25 or more, so
            // 1104 passes and 1105 fails).
            boolean b = (info.width <= 0) || (info.height <= 0) ||
                    (Math.abs(opW - info.width) >= 25) ||
                    (Math.abs(opH - info.height) >= 25);


            if (b) {
                continue;
            }
            key = info.defn;
            break;
        }
        // With no size match, fall back to the pixel-count class. Three classes have substitutes
        // when their own key is absent: hd becomes mp4, fhd becomes dolby, and sd becomes msd.
        if (TextUtils.isEmpty(key)) {
            key = getDefnKeyWithWidthHeight(opW, opH);
            if (("hd".equals(key)) && (!infos.containsKey("hd"))) {
                key = "mp4";
            } else if (("fhd".equals(key)) && (!infos.containsKey("fhd"))) {
                key = "dolby";
            } else if (("sd".equals(key)) && (!infos.containsKey("sd"))) {
                key = "msd";
            }
        }
        if (TextUtils.isEmpty(key)) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("currentShowInfos == null,key=")
                    .append(key);
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.w("TVKPlayer", builder.toString());
            return null;
        }
        // The size class or its substitute may still be missing from the map, in which case
        // nothing is shown.
        if (infos.get(key) == null) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("defnInfoList.get(key) == null,key=").append(key);
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.w("TVKPlayer", builder.toString());
            return null;
        }
        // The returned list is new, but it holds the same LogoShowInfo objects as the map.
        currentShowInfos.addAll(((TVKLogoCommonDefine.LogoInfoWithDefn)infos.get(key)).logoList);
        return currentShowInfos;
    }

    /**
     * Collapses every object in a "wi" array into one TVKLogoInfo. Each present key overwrites the
     * value from earlier objects, so the last object carrying a key wins.
     */
    private static TVKLogoInfo parseLogoItem(JSONArray wI)
            throws JSONException
    {
        TVKLogoInfo dlInfo1 = new TVKLogoInfo();
        for (int j = 0; j < wI.length(); j++) {
            if (wI.getJSONObject(j).has("id")) {
                dlInfo1.setId(wI.getJSONObject(j).optInt("id", 0));
            }
            if (wI.getJSONObject(j).has("x")) {
                dlInfo1.setX(wI.getJSONObject(j).optInt("x", 0));
            }
            if (wI.getJSONObject(j).has("y")) {
                dlInfo1.setY(wI.getJSONObject(j).optInt("y", 0));
            }
            if (wI.getJSONObject(j).has("w")) {
                dlInfo1.setWidth(wI.getJSONObject(j).optInt("w", 0));
            }
            if (wI.getJSONObject(j).has("h")) {
                dlInfo1.setHeight(wI.getJSONObject(j).optInt("h", 0));
            }
            if (wI.getJSONObject(j).has("a")) {
                // optInt falls back to 100 only when "a" is present but not numeric; an absent "a"
                // leaves the TVKLogoInfo default.
                dlInfo1.setAlpha(wI.getJSONObject(j).optInt("a", 100));
            }
            if (wI.getJSONObject(j).has("md5")) {
                dlInfo1.setMd5(wI.getJSONObject(j).getString("md5"));
            }
            if (wI.getJSONObject(j).has("url")) {
                dlInfo1.setLogoUrl(wI.getJSONObject(j).getString("url"));
            }
            // Show is set only when the array has at least one object; an empty array returns a
            // logo with default fields.
            dlInfo1.setShow(true);
        }

        return dlInfo1;
    }

    /**
     * Builds one Scenes per object in order, copying in/out/start/end when present and folding its
     * "wi" array into a single logo via parseLogoItem.
     */
    private static ArrayList<TVKLogoCommonDefine.Scenes> parseScene(JSONArray scenes)
            throws JSONException
    {
        ArrayList dlSenes = new ArrayList();
        for (int s = 0; s < scenes.length(); s++) {
            TVKLogoCommonDefine.Scenes scene = new TVKLogoCommonDefine.Scenes();
            if (scenes.getJSONObject(s).has("in")) {
                int i =0;
                i = scenes.getJSONObject(s).optInt("in", 0);
                scene.inTimeSec = i;
            }
            if (scenes.getJSONObject(s).has("out")) {
                int j = 0;
                j = scenes.getJSONObject(s).optInt("out", 0);
                scene.outTimeSec = j;
            }
            if (scenes.getJSONObject(s).has("start")) {
                int k = 0;
                k = scenes.getJSONObject(s).optInt("start");
                scene.start = k;
            }
            if (scenes.getJSONObject(s).has("end")) {
                int m = 0;
                m = scenes.getJSONObject(s).optInt("end");
                scene.end = m;
            }
            if (scenes.getJSONObject(s).has("wi")) {
                scene.logoInfo = parseLogoItem(scenes.getJSONObject(s).getJSONArray("wi"));
            }
            dlSenes.add(scene);
        }
        return dlSenes;
    }

    /**
     * Parses the single-object dynamic logo format and returns null for null content. A missing or
     * non-array "scenes" makes getJSONArray throw JSONException, which propagates to the caller
     * along with any other parse error.
     */
    public static TVKLogoCommonDefine.DynamicsLogo parsejson(String content)
            throws Exception
    {
        TVKLogoCommonDefine.DynamicsLogo dLogos = null;
        if (content != null) {
            JSONObject dLogoJson = new JSONObject(content);
            JSONArray scenes = dLogoJson.getJSONArray("scenes");
            if (scenes != null) {
                dLogos = new TVKLogoCommonDefine.DynamicsLogo();
                // Each top-level field is copied only when present, so absent ones keep the
                // DynamicsLogo defaults; "rw" supplies the reference size later used as scale.
                if (dLogoJson.has("runmod")) {
                    dLogos.runMode = dLogoJson.optInt("runmod", 0);
                }
                if (dLogoJson.has("duration")) {
                    dLogos.durationSec = dLogoJson.optInt("duration", 0);
                }
                if (dLogoJson.has("start")) {
                    dLogos.startTimeSec = dLogoJson.optInt("start", 0);
                }
                if (dLogoJson.has("rw")) {
                    dLogos.scale = dLogoJson.optInt("rw", 0);
                }
                if (dLogoJson.has("repeat")) {
                    dLogos.repeat = dLogoJson.optInt("repeat", 0);
                }
                dLogos.scenes = parseScene(scenes);
            }
        }
        return dLogos;
    }

    /**
     * Unlike parseLogoItem, each "wi" element becomes its own TVKLogoInfo, and show is not set
     * here. An empty array returns null.
     */
    private static TVKLogoInfo[] parseLogos(JSONObject scene)
            throws JSONException
    {
        JSONArray wI = scene.getJSONArray("wi");
        if ((wI == null) || (wI.length() <= 0)) {
            return null;
        }
        TVKLogoInfo[] array = new TVKLogoInfo[wI.length()];
        for (int j = 0; j < wI.length(); j++) {
            TVKLogoInfo dlInfo = new TVKLogoInfo();
            array[j] = dlInfo;
            JSONObject object = wI.getJSONObject(j);
            if (object.has("id")) {
                dlInfo.setId(object.optInt("id", 0));
            }
            if (object.has("x")) {
                dlInfo.setX(object.optInt("x", 0));
            }
            if (object.has("y")) {
                dlInfo.setY(object.optInt("y", 0));
            }
            if (object.has("w")) {
                dlInfo.setWidth(object.optInt("w", 0));
            }
            if (object.has("h")) {
                dlInfo.setHeight(object.optInt("h", 0));
            }
            if (object.has("a")) {
                dlInfo.setAlpha(object.optInt("a", 100));
            }
            if (object.has("md5")) {
                dlInfo.setMd5(object.getString("md5"));
            }
            if (object.has("url")) {
                dlInfo.setLogoUrl(object.getString("url"));
            }
        }
        return array;
    }

    /**
     * Builds the Scene array for one group, in input order, with null for an empty "scenes" array;
     * each scene's "wi" array is expanded by parseLogos.
     */
    private static TVKLogoCommonDefine.Scene[] parseScenes(JSONObject group)
            throws JSONException
    {
        JSONArray scenes = group.getJSONArray("scenes");
        if ((scenes == null) || (scenes.length() <= 0)) {
            return null;
        }
        TVKLogoCommonDefine.Scene[] array = new TVKLogoCommonDefine.Scene[scenes.length()];
        for (int s = 0; s < scenes.length(); s++) {
            TVKLogoCommonDefine.Scene scene = new TVKLogoCommonDefine.Scene();
            array[s] = scene;
            JSONObject object = scenes.getJSONObject(s);
            if (object.has("in")) {
                scene.inTimeSec = object.optInt("in", 0);
            }
            if (object.has("out")) {
                scene.outTimeSec = object.optInt("out", 0);
            }
            if (object.has("start")) {
                scene.start = object.optInt("start", 0);
            }
            if (object.has("end")) {
                scene.end = object.optInt("end", 0);
            }
            if (object.has("wi")) {
                scene.logoInfo = parseLogos(object);
            }
        }
        return array;
    }

    /**
     * Converts each group object into a SceneGroup at the same index, copying scalar fields when
     * present. An empty input array returns null.
     */
    private static TVKLogoCommonDefine.SceneGroup[] parseGroup(JSONArray jsonArray)
            throws JSONException
    {
        if (jsonArray.length() <= 0) {
            return null;
        }
        TVKLogoCommonDefine.SceneGroup[] groups = new TVKLogoCommonDefine.SceneGroup[jsonArray.length()];
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            TVKLogoCommonDefine.SceneGroup group = new TVKLogoCommonDefine.SceneGroup();
            groups[i] = group;
            if (object.has("runmod")) {
                group.runMode = object.optInt("runmod", 0);
            }
            if (object.has("duration")) {
                group.durationSec = object.optInt("duration", 0);
            }
            if (object.has("start")) {
                group.startTimeSec = object.optInt("start", 0);
            }
            if (object.has("rw")) {
                group.scale = object.optInt("rw", 0);
            }
            if (object.has("repeat")) {
                group.repeat = object.optInt("repeat", 0);
            }
            if (object.has("type")) {
                group.type = object.optInt("type", 0);
            }
            if (object.has("stream")) {
                JSONArray array = object.getJSONArray("stream");
                if ((array != null) && (array.length() >= 0)) {
                    // Stream names are copied into a fresh String array; getString throws if an
                    // element is missing.
                    String[] streams = new String[array.length()];
                    for (int j = 0; j < array.length(); j++) {
                        streams[j] = array.getString(j);
                    }
                    group.stream = streams;
                }
            }
            // parseScenes re-reads "scenes" from the group object itself.
            if (object.has("scenes")) {
                group.scenes = parseScenes(object);
            }
        }
        return groups;
    }

    /**
     * Parses the array-of-groups dynamic logo format. Null content returns null, an empty array
     * returns an info whose groups is null, and any parse failure is logged and rethrown
     * unchanged.
     */
    public static TVKLogoCommonDefine.DynamicLogoInfo parseJson(String content)
            throws Exception
    {
        // The whole raw content is logged before parsing.
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("dynamic logo content:").append(content);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i("TVKLogoUtils", builder.toString());
        TVKLogoCommonDefine.DynamicLogoInfo dLogos = null;
        if (content != null) {
            try {
                JSONArray dLogoJson = new JSONArray(content);
                dLogos = new TVKLogoCommonDefine.DynamicLogoInfo();
                dLogos.groups = parseGroup(dLogoJson);
            } catch (Exception e) {
                StringBuilder errorBuilder = StringOptimizer.obtainStringBuilder().append("parse error:")
                        .append(e.toString());
                StringOptimizer.recycleStringBuilder(errorBuilder);
                TVKLogUtil.i("TVKLogoUtils", errorBuilder.toString());
                // Rethrowing the same exception lets callers see the original parse error type and
                // message.
                throw e;
            }
        }
        return dLogos;
    }

    /**
     * Clears the canvas, then draws each shown logo's bitmap at its mapped rectangle, using opW to
     * turn right-edge offsets into left coordinates. Returns false when the list is empty or any
     * logo is skipped, while still drawing the others.
     */
    public static boolean drawCanvas(Canvas canvas, int opW, int opH, ArrayList<TVKLogoCommonDefine.LogoUIInfo> infos)
    {
        boolean canShow = true;
        try {
            // Clearing happens before the empty check, so an empty list also wipes logos from an
            // earlier draw.
            clearSurface(canvas);
            if (infos == null || infos.size() <= 0) {
                TVKLogUtil.e("TVKPlayer", "draw canvas,logo info is null or empty");
                return false;
            }

            for (int i = 0; i < infos.size(); i++) {
                TVKLogoCommonDefine.LogoUIInfo info = (TVKLogoCommonDefine.LogoUIInfo)infos.get(i);
                Bitmap bmp = info.imageView.getBitmap();
                if (bmp != null && info.isShow) {
                    // On API level 18, a logo whose top is at or below the output height is
                    // skipped and marks the result false.
                    if (Build.VERSION.SDK_INT == 18 && opH <= info.rightY) {
                        canShow = false;
                        continue;
                    }
                    Rect src = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());


                    // Example: opW 1920, rightX 40, width 200, rightY 30, height 60 gives
                    // Rect(1680, 30, 1880, 90); float values are truncated toward zero.
                    Rect des = new Rect((int)(opW - info.rightX - info.width), (int)info.rightY,
                            (int)(opW - info.rightX), (int)(info.rightY + info.height));

                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("logoW=")
                            .append((int)(opW - info.rightX - info.width))
                            .append("::logoH=").append((int)info.rightY).append("HH=").append((int)(opW - info.rightX))
                            .append("ww=").append((int)(info.rightY + info.height)).append("canvas=").append(canvas);
                    StringOptimizer.recycleStringBuilder(builder);
                    TVKLogUtil.i("TVKPlayer", builder.toString());

                    Paint mP = new Paint();
                    // Alpha is a percentage scaled to 0-255 with integer division, e.g. 50 gives
                    // 12750 / 100 = 127.
                    mP.setAlpha(info.alpha * 255 / 100);
                    mP.setFilterBitmap(true);
                    canvas.drawBitmap(info.imageView.getBitmap(), src, des, mP);
                } else {
                    // A missing bitmap or a hidden logo makes the overall result false.
                    canShow = false;
                }
            }
            return canShow;
        }
        catch (Exception e) {
            // When an exception is caught, the method returns whatever canShow held at the moment
            // it was thrown.
            TVKLogUtil.e("TVKPlayer", "draw canvas,error!");
        }

        return canShow;
    }

    /**
     * Erases all pixels of the canvas to transparent, using drawColor with CLEAR on API level 18
     * and a paint with a CLEAR transfer mode elsewhere.
     */
    public static void clearSurface(Canvas canvas)
    {
        if(Build.VERSION.SDK_INT==18){
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }else{
            Paint paintBg = new Paint();
            paintBg.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawPaint(paintBg);
            paintBg.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        }
    }

    /**
     * Places each shown logo's ImageView into logoLayout at its mapped size and starts a timer
     * task for it. Returns false only for a null or empty list; entries with no bitmap or isShow
     * false are skipped.
     */
    public static boolean drawImageView(ArrayList<TVKLogoCommonDefine.LogoUIInfo> infos, ViewGroup logoLayout)
    {
        if (infos == null || infos.size() <= 0) {
            TVKLogUtil.e("TVKPlayer", "imageview,logo info is null or empty");
            return false;
        }
        for (int i = 0; i < infos.size(); i++) {
            TVKLogoCommonDefine.LogoUIInfo info = (TVKLogoCommonDefine.LogoUIInfo)infos.get(i);
            if ((info.imageView.getBitmap() == null) ||
                    (!info.isShow)) {
                continue;
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int)info.width, (int)info.height);
            // The margins put the view rightY below the top and rightX left of the right edge,
            // matching the offsets used by drawCanvas.
            params.setMargins(0, (int)info.rightY, (int)info.rightX, 0);
            // 53 is Gravity.TOP | Gravity.RIGHT (48 | 5), which anchors the margins above to the
            // top-right corner.
            params.gravity = 53;
            // The task runs on the shared scheduled executor immediately and then every 20 ms with
            // the logo's alpha, and receives its own ScheduledFuture through setTimer.
            TVKLogoTimerTask task = new TVKLogoTimerTask(info.imageView, info.alpha);
            task.setTimer(TVKThreadUtil.getScheduledExecutorServiceInstance()
                                      .scheduleAtFixedRate(task, 0L, 20L, TimeUnit.MILLISECONDS));
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("logoW=")
                    .append(info.width).append("::logoH")
                    .append(info.height).append("x=")
                    .append(info.rightX).append("y=")
                    .append(info.rightY);
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i("TVKPlayer", builder.toString());

            // An Android view can have only one parent, so it is detached from any current parent
            // before being added here; otherwise addView would throw.
            if (info.imageView.getParent() != null) {
                ((ViewGroup)((ViewGroup)info.imageView.getParent())).removeView(
                        info.imageView);
                logoLayout.addView(info.imageView, params);
            } else {
                logoLayout.addView(info.imageView, params);
            }
        }

        return true;
    }

    /**
     * Extracts logo data from video info. VOD info yields null when it has neither a logo list nor
     * an action URL. Live info always yields a TVKLogo, with fields filled only from a non-empty
     * logo list or dynamic logo. Any other type yields null.
     */
    public static TVKLogoCommonDefine.TVKLogo getLogoInfoFromVideoInfo(TVKNetVideoInfo netVideoInfo)
    {
        TVKLogoCommonDefine.TVKLogo mLogo = null;
        if ((netVideoInfo instanceof TVKVideoInfo)) {
            TVKLogUtil.i("TVKPlayer", "getLogoInfoFromVideoInfo 点播 TVKVideoInfo");
            TVKVideoInfo vodVideoInfo = (TVKVideoInfo)netVideoInfo;
            if (((vodVideoInfo.getLogoList() == null) || (vodVideoInfo.getLogoList().size() <= 0)) &&
                    (TextUtils.isEmpty(vodVideoInfo.getActionUrl()))) {
                return null;
            }
            mLogo = new TVKLogoCommonDefine.TVKLogo();
            // The definition may be null when the video info has no current definition.
            mLogo.defn = (vodVideoInfo.getCurDefinition() != null ? vodVideoInfo.getCurDefinition().getDefn() : null);
            mLogo.logo = vodVideoInfo.getLogoList();
            mLogo.width = vodVideoInfo.getWidth();
            mLogo.height = vodVideoInfo.getHeight();
            mLogo.vid = vodVideoInfo.getVid();

            mLogo.actionUrl = vodVideoInfo.getActionUrl();
        } else if ((netVideoInfo instanceof TVKLiveVideoInfo)) {
            TVKLogUtil.i("TVKPlayer", "getLogoInfoFromVideoInfo 直播 TVKLiveVideoInfo");
            TVKLiveVideoInfo liveVideoInfo = (TVKLiveVideoInfo)netVideoInfo;
            // A live TVKLogo is returned even when it carries no logo list and no dynamic logo, so
            // callers get an object whose fields are still defaults.
            mLogo = new TVKLogoCommonDefine.TVKLogo();
            if ((liveVideoInfo.getLogoList() != null) && (liveVideoInfo.getLogoList().size() > 0)) {
                mLogo.defn = (liveVideoInfo.getCurDefinition() != null ? liveVideoInfo.getCurDefinition().getDefn() : null);
                mLogo.logo = liveVideoInfo.getLogoList();
                mLogo.vid = liveVideoInfo.getVid();
            }
            // The dynamic logo is copied independently of the static logo list, so a live stream
            // can carry one without the other.
            if (liveVideoInfo.getDynamicLogo() != null)
                mLogo.liveDynamicLogo = liveVideoInfo.getDynamicLogo();
        } else {
            TVKLogUtil.i("TVKPlayer", "getLogoInfoFromVideoInfo nothing!");
        }
        return mLogo;
    }
}
