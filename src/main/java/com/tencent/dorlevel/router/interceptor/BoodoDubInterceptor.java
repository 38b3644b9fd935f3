/*
 * Handles dub routes, and only when the router can match the request URI. The path, with its
 * slashes trimmed, selects a command. "dubHomePage" passes straight through. "dubPublish" parses
 * the JSON material info held in the extras and rewrites its tag list into a simpler JSON string.
 * For two material types it then starts a download dialog and returns at once, and the dialog's
 * listener proceeds down the chain later, at most once per call, through a flag the listener
 * shares. Every other case proceeds synchronously, and a JSONException is rethrown unchecked.
 */
package com.tencent.dorlevel.router.interceptor;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.dorlevel.recording.RecordingConstants;
import com.tencent.dorlevel.recording.record.download.RecordMaterialDownloadDialog;
import com.tencent.dorlevel.recording.record.view.RecordActivity;
import com.tencent.dorlevel.router.RouteRequest;
import com.tencent.dorlevel.router.RouteResponse;
import com.tencent.dorlevel.router.Router;
import com.tencent.dorlevel.utils.ColorUtil;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.wns.protocols.community.originMaterialPicInfo;
import com.tencent.dorlevel.wns.protocols.community.soundAndBGMItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Route interceptor that can delay the rest of the chain until material files are downloaded.
 */
public final class BoodoDubInterceptor implements RouteInterceptor {

    public static final String TAG = "BoodoDubInterceptor";
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @Override
    public RouteResponse intercept(Chain chain) {
        try {
            // These checks throw if the chain, context, request or URI is null, so nothing below
            // tests them again.
            Intrinsics.checkParameterIsNotNull(chain, "chain");
            Context context = chain.context();
            RouteRequest request = chain.request();
            Router router = Router.INSTANCE;
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            Intrinsics.checkExpressionValueIsNotNull(request, "request");
            Uri uri = request.getUri();
            Intrinsics.checkExpressionValueIsNotNull(uri, "request.uri");
            String command;
            // An unmatched URI skips all special handling and reaches the plain proceed at the
            // end.
            if (router.match(context, uri).isSuccess()) {
                Uri uri4 = request.getUri();
                Intrinsics.checkExpressionValueIsNotNull(uri4, "request.uri");
                String path = uri4.getPath();
                if (path != null) {
                    // Slashes are stripped from both ends, so "/dubPublish/" becomes "dubPublish".
                    command = StringsKt.trim(path, new char[]{'/'});
                } else {
                    command = null;
                }
                if (command != null) {
                    switch (command) {
                        case "dubHomePage": {
                            RouteResponse proceed = chain.proceed(request);
                            Intrinsics.checkExpressionValueIsNotNull(proceed, "chain.proceed(request)");
                            return proceed;
                        }
                        case "dubPublish": {


                            // A null or empty info string skips the parsing and falls through to
                            // the plain proceed.
                            String materialInfo = request.getExtras().getString("dubMaterialInfo");

                            boolean isEmpty = TextUtils.isEmpty(materialInfo);
                            if (!isEmpty) {
                                JSONObject json = new JSONObject(materialInfo);
                                // The id is read as a long, 0 when absent, and kept as its decimal
                                // text, for example 123 becomes "123".
                                String materialId = String.valueOf(json.optLong(""));
                                int materialType = json.optInt("materialType");

                                // Held in a Ref so the anonymous listeners can change it; it
                                // starts true and is cleared just before the delayed proceed.
                                Ref.BooleanRef isProcess = new Ref.BooleanRef();
                                isProcess.element = true;

                                // tagList json -> String
                                JSONArray tags = json.optJSONArray("tags");
                                // Without a tags array, any "tags" extra already in the request is
                                // left unchanged.
                                if (tags != null) {
                                    JSONArray tagsArray = new JSONArray();

                                    int tagsLength = tags.length();

                                    // Each tag is mapped to name, bgColor and textColor, with
                                    // fontColor renamed to textColor. A missing color reads as 0
                                    // before ColorUtil turns it into a string.
                                    for (int i = 0; i < tagsLength; i++) {
                                        JSONObject tag = tags.optJSONObject(i);

                                        JSONObject jsonTag = new JSONObject();

                                        String tagName = tag.optString("tagName");
                                        jsonTag.put("name", tagName);

                                        int tagBgColor = tag.optInt("bgColor");
                                        String tagBgColorStr = ColorUtil.INSTANCE.parseColorToString(tagBgColor);
                                        jsonTag.put("bgColor", tagBgColorStr);

                                        int tagTextColor = tag.optInt("fontColor");
                                        String tagTextColorStr = ColorUtil.INSTANCE.parseColorToString(tagTextColor);
                                        jsonTag.put("textColor", tagTextColorStr);

                                        tagsArray.put(jsonTag);
                                    }
                                    // Stored as one JSON string, replacing any earlier "tags"
                                    // extra.
                                    request.getExtras().putString("tags", tagsArray.toString());
                                }

                                if (materialType == RecordingConstants.Companion.getRECORDING_SOURCE_TYPE_DA_XI()) {
                                    JSONObject daXiMaterial = json.optJSONObject("");
                                    String downloadDaXiMaterial = daXiMaterial.optString("daXiMaterialZip");

                                    // The id built from type, material id and zip URL is the key
                                    // the listener compares callbacks against.
                                    String resUniqueId = RecordActivity.Companion.buildUniqueId(materialType, materialId, downloadDaXiMaterial);
                                    JSONObject userInfo = daXiMaterial.optJSONObject("userInfo");

                                    String headUrl = userInfo.optString("head");
                                    RecordMaterialDownloadDialog dialog = new RecordMaterialDownloadDialog(2, context);
                                    dialog.setDownloadListener(new RecordMaterialDownloadDialog.DownloadListener() {
                                        @Override
                                        public void downloadFinish(String uniqueId, boolean result) {
                                            Intrinsics.checkParameterIsNotNull(uniqueId, "uniqueId");
                                            // Callbacks for any other unique id are ignored, and
                                            // the dialog stays alive for them.
                                            if (Intrinsics.areEqual(uniqueId, resUniqueId)) {
                                                // Proceeds only on a successful download that the
                                                // user did not cancel and that has not already
                                                // proceeded.
                                                if (result && !dialog.isCancel() && isProcess.element) {
                                                    isProcess.element = false;
                                                    request.getExtras().putString("uniqueId", uniqueId);
                                                    request.getExtras().putString("materialId", materialId);
                                                    // "from" is 5 for this material type and 4 in the
                                                    // record branch below.
                                                    request.getExtras().putInt("from", 5);

                                                    // The response from this delayed proceed is
                                                    // discarded, because the caller already received the
                                                    // early response.
                                                    chain.proceed(request);
                                                }
                                                // The dialog is destroyed on every callback for this
                                                // id, whether the download succeeded or not.
                                                dialog.onDestroy();
                                            }
                                        }
                                    });

                                    LogUtil.INSTANCE.i(TAG, "intercept: [daXiSource] uniqueId=" + resUniqueId + ", downloadDaXiMaterial=" + downloadDaXiMaterial + ", headUrl=" + headUrl);

                                    // optString returns an empty string rather than null for a
                                    // missing key, so these checks pass whenever the objects
                                    // exist.
                                    Intrinsics.checkExpressionValueIsNotNull(downloadDaXiMaterial, "downloadUrl");
                                    Intrinsics.checkExpressionValueIsNotNull(headUrl, "headUrl");

                                    dialog.downloadDaXiMaterial(resUniqueId, downloadDaXiMaterial, headUrl);

                                    // Returned before the download finishes; the actual navigation
                                    // happens later in the listener.
                                    return new RouteResponse(true, 0);
                                } else if (materialType == RecordingConstants.Companion.getRECORDING_SOURCE_TYPE_RECORD()) {
                                    // Unlike the other branch, the unique id is built with no
                                    // download URL.
                                    String resUniqueId = RecordActivity.Companion.buildUniqueId(materialType, materialId, null);
                                    List<originMaterialPicInfo> picInfoList = new ArrayList();

                                    JSONObject originExtInfo = json.optJSONObject("originExtInfo");

                                    JSONArray materialPicList = originExtInfo.optJSONArray("materialPicList");
                                    LogUtil.INSTANCE.i(TAG, "intercept: recordSource id=" + materialId + ", materialPicList.size=" + materialPicList.length());
                                    int length = materialPicList.length();

                                    // Each picture entry becomes an originMaterialPicInfo holding
                                    // its URL and its list of word strings.
                                    for (int i = 0; i < length; i++) {
                                        JSONObject pictureInfo = materialPicList.optJSONObject(i);
                                        String pictureUrl = pictureInfo.optString("");

                                        List<String> words = new ArrayList();
                                        JSONArray wordList = pictureInfo.optJSONArray("words");
                                        int wordLength = wordList.length();
                                        // The loop variable indexes the words array; each entry is
                                        // read as a string, empty when not convertible.
                                        for (int category = 0; category < wordLength; category++) {
                                            String content = wordList.optString(category);
                                            words.add(content);
                                        }

                                        originMaterialPicInfo picInfo = new originMaterialPicInfo();
                                        picInfo.pic_url = pictureUrl;
                                        picInfo.words = words;

                                        picInfoList.add(picInfo);
                                    }

                                    // Background music fields are copied one by one from the
                                    // nested JSON into the protocol item passed to the download.
                                    soundAndBGMItem bgMusicInfo = new soundAndBGMItem();
                                    JSONObject bgMusic = originExtInfo.optJSONObject("");
                                    bgMusicInfo.id = bgMusic.optLong("");
                                    bgMusicInfo.name = bgMusic.optString("name");
                                    bgMusicInfo.coverUrl = bgMusic.optString("coverUrl");
                                    bgMusicInfo.downloadUr = bgMusic.optString("downloadUr");

                                    LogUtil.INSTANCE.i("BoodoDubInterceptor", "" + bgMusicInfo.id + ", name=" + bgMusicInfo.name + ", coverUrl=" + bgMusicInfo.coverUrl + ", downloadUrl=" + bgMusicInfo.downloadUr);

                                    RecordMaterialDownloadDialog dialog = new RecordMaterialDownloadDialog(1, context);
                                    dialog.setDownloadListener(new RecordMaterialDownloadDialog.DownloadListener() {
                                        @Override
                                        public void downloadFinish(String uniqueId, boolean result) {
                                            Intrinsics.checkParameterIsNotNull(uniqueId, "uniqueId");
                                            if (Intrinsics.areEqual(uniqueId, resUniqueId)) {
                                                if (result && !dialog.isCancel() && isProcess.element) {
                                                    isProcess.element = false;
                                                    request.getExtras().putString("uniqueId", uniqueId);
                                                    request.getExtras().putString("materialId", materialId);
                                                    request.getExtras().putInt("from", 4);
                                                    chain.proceed(request);
                                                }
                                                dialog.onDestroy();
                                            }
                                        }
                                    });
                                    // Starts the picture and background-music download; the
                                    // listener above decides whether to proceed.
                                    dialog.downloadRecordPicList(resUniqueId, (List) picInfoList, bgMusicInfo);

                                    // As in the other branch, the early response means the chain
                                    // continues only through the listener.
                                    return new RouteResponse(true, 0);
                                }
                            }
                        }
                    }
                }
            }
            // Reached for unmatched URIs, other commands, empty material info and unknown material
            // types.
            RouteResponse proceed2 = chain.proceed(request);
            Intrinsics.checkExpressionValueIsNotNull(proceed2, "chain.proceed(request)");
            return proceed2;
        } catch (JSONException e) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler's flow
            // checks.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked exception is rethrown as is, without
        // wrapping.
        throw (T) thrown;
    }

    /**
     * Empty holder with no members; the public constructor just delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
