/*
 * Prefetches the images and videos named in a page layout JSON so that they are cached before the
 * page is shown. A preload call checks the URL and asks the shared JSON loader for the document,
 * and it registers this object as the listener only when a positive page count is given. When the
 * load finishes, the subviews of the body scroll view are walked recursively, and each matching
 * http or https resource URL is handed to the shared resource loader. The page count passes from
 * the request to the callback through one mutable field.
 */
package com.tencent.qqlive.qadcore.canvasad.legonative.loader;

import android.text.TextUtils;
import android.util.SparseArray;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PreLoader implements JsonLoader.LoadListener {

    /**
     * Log tag for every message this class writes.
     */
    private static final String TAG = PreLoader.class.getSimpleName();
    /**
     * Holds the page count between the preload call and onLoadFinish; it is one field for all
     * requests, so whatever value was set last before a load finishes is the one applied to it.
     */
    private int resPage = 1;

    /**
     * Maps true to 1, which preloads resources of the first subview only, and false to 0, which
     * only loads the JSON.
     */
    public void preload(String url, boolean preFirstPage) {
        preload(url, preFirstPage ? 1 : 0);
    }

    public void preload(String url, int page) {
        StringBuilder stringBuilderWrapper = StringOptimizer.obtainStringBuilder();
        stringBuilderWrapper.append("preload: ").append(url).append(", page: ").append(page);
        StringOptimizer.recycleStringBuilder(stringBuilderWrapper);
        Log.d(TAG, stringBuilderWrapper.toString());

        // URLs that are null, empty or not starting with http are dropped silently, and no loader
        // call is made.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return;
        }
        // A page of zero or less loads the JSON with no listener, so no onLoadFinish reaches this
        // class and no resources are prefetched.
        if (page <= 0) {
            JsonLoader.getInstance().loadJson(url, null);
        } else {
            resPage = page;
            JsonLoader.getInstance().loadJson(url, this);
        }
    }

    @Override
    public void onLoadStart(String url) {
        StringBuilder stringBuilderWrapper = StringOptimizer.obtainStringBuilder();
        stringBuilderWrapper.append("onLoadStart: ").append(url);
        StringOptimizer.recycleStringBuilder(stringBuilderWrapper);
        Log.d(TAG, stringBuilderWrapper.toString());
    }

    @Override
    public void onLoadFinish(String url, JSONObject json) {
        StringBuilder stringBuilderWrapper = StringOptimizer.obtainStringBuilder();
        stringBuilderWrapper.append("onLoadFinish: ").append(url);
        StringOptimizer.recycleStringBuilder(stringBuilderWrapper);
        Log.d(TAG, stringBuilderWrapper.toString());
        // A null JSON result skips resource prefetching and is only logged.
        if (json != null) {
            preloadResource(json, resPage);
        }
    }

    @Override
    public void onLoadFailed(String url, String message) {
        StringBuilder stringBuilderWrapper = StringOptimizer.obtainStringBuilder();
        stringBuilderWrapper.append("onLoadFailed: ").append(url);
        StringOptimizer.recycleStringBuilder(stringBuilderWrapper);
        Log.d(TAG, stringBuilderWrapper.toString());
    }

    @SuppressWarnings("WeakerAccess")
    private void preloadResource(JSONObject json, int page) {
        SparseArray<List<PreloadResource>> resourceSparseArray = pickResourceByPageFromBody(json.optJSONObject("body"), page);
        // Returns quietly when the body is missing or invalid, or when it yields no subviews to
        // preload.
        if (resourceSparseArray == null || resourceSparseArray.size() <= 0) {
            return;
        }
        List<PreloadResource> preloadResourceList;
        for (int i = 0; i < resourceSparseArray.size(); i++) {
            // Entries are visited by position; the key is the subview index used in
            // pickResourceByPageFromBody.
            preloadResourceList = resourceSparseArray.valueAt(i);
            if (preloadResourceList == null) {
                continue;
            }
            for (PreloadResource preloadResource : preloadResourceList) {
                // Passes no callbacks, so the outcome of each file load is not observed here.
                ResourceLoader.getInstance().loadFile(preloadResource.type, preloadResource.url, null, null);
                StringBuilder stringBuilderWrapper = StringOptimizer.obtainStringBuilder();
                stringBuilderWrapper.append("preloadResource(pageIndex - ").append(resourceSparseArray.keyAt(i)).append(") : ").append(preloadResource.url);
                StringOptimizer.recycleStringBuilder(stringBuilderWrapper);
                Log.d(TAG, stringBuilderWrapper.toString());
            }
        }
    }

    /**
     * 从子页面body中找到预加载资源信息。
     *
     * @param bodyJson      从body开始的json object
     * @param preloadIndex  从第一个子页面开始寻找预加载资源，只处理序号小于该值的子页面。
     * @return 子页面资源列表，body无效时返回null
     */
    private SparseArray<List<PreloadResource>> pickResourceByPageFromBody(JSONObject bodyJson,
                                                                int preloadIndex) {
        if (bodyJson == null) {
            return null;
        }

        SparseArray<List<PreloadResource>> result = new SparseArray<>();

        // 检测body是否为scrollView，并取其第一层子divs
        if (!"scrollView".equals(bodyJson.opt("view"))) {
            Log.w(TAG, "body is not a scrollview, cancel preload");
            return null;
        }

        // The subviews array holds the top-level divs, and each index is treated as one page.
        JSONArray divsJsonArray = bodyJson.optJSONArray("subviews");
        if (divsJsonArray == null) {
            Log.w(TAG, "has no subviews, cancel preload");
            return null;
        }

        try {
            JSONObject divJsonObject;
            for (int i = 0; i < divsJsonArray.length(); i++) {
                // Stops before index preloadIndex, so page 2 collects subviews 0 and 1, and page 1
                // collects only subview 0.
                if (i == preloadIndex) {
                    break;
                }
                // Non-object entries are skipped without a map key, so the keys in the result can
                // have gaps.
                divJsonObject = divsJsonArray.optJSONObject(i);
                if (divJsonObject != null) {
                    ArrayList<PreloadResource> preloadResourceList = new ArrayList<>();
                    pickResourceFromeNode(divJsonObject, preloadResourceList);
                    result.put(i, preloadResourceList);
                }
            }
        } catch (Throwable t) {
            // A failure partway through keeps the pages collected so far, and they are still
            // returned.
            Log.e(TAG, t);
        }

        return result;
    }

    @SuppressWarnings("WeakerAccess")
    private void pickResourceFromeNode(JSONObject nodeJson, ArrayList<PreloadResource> preloadResources) {
        if (nodeJson == null || preloadResources == null) {
            return;
        }

        Iterator<String> keys = nodeJson.keys();

        String k;
        Object v;

        // Visits every key in depth-first order, so one subview can contribute any number of
        // resources from nested objects and arrays.
        while (keys.hasNext()) {
            k = keys.next();
            v = nodeJson.opt(k);
            if (v instanceof JSONObject) {
                pickResourceFromeNode((JSONObject) v, preloadResources);
            } else if (v instanceof JSONArray) {
                for (int i = 0; i < ((JSONArray) v).length(); i++) {
                    Object element = ((JSONArray) v).opt(i);
                    if (element instanceof JSONObject) {
                        pickResourceFromeNode((JSONObject) element, preloadResources);
                    } else if (element instanceof String && i == 0) {
                        pickResourceUrl(nodeJson, k, (String) element, preloadResources);
                    } else {
                        break;
                    }
                }
            } else if (v instanceof String) {
                pickResourceUrl(nodeJson, k, (String) v, preloadResources);
            }
        }
    }

    /**
     * For videoUrl keys, the stream check reads videoType from the same node that holds the key.
     */
    private void pickResourceUrl(JSONObject divJsonObject, String k, String v,
                                 List<PreloadResource> preloadResourceList) {
        if (checkResourceUrl(k, v)) {
            if (preloadResourceList == null) {
                return;
            }
            PreloadResource preloadResource = new PreloadResource();
            // Because checkResourceUrl already required one of the three prefixes, every resource
            // that is added gets type 0 or 1.
            if (k != null && (k.startsWith("imgUrl")
                    || k.startsWith("videoCover"))) {
                preloadResource.type = 0;
            } else if (k != null && k.startsWith("videoUrl")) {
                // A node whose videoType is "stream" is not preloaded, but its image keys, such as
                // videoCover, are still collected.
                if ("stream".equals(divJsonObject.optString("videoType"))) {
                    StringBuilder stringBuilderWrapper = StringOptimizer.obtainStringBuilder();
                    stringBuilderWrapper.append("pickResourceUrl -> find video url but is stream video, not join to preload, url:").append(v);
                    StringOptimizer.recycleStringBuilder(stringBuilderWrapper);
                    Log.d(TAG, stringBuilderWrapper.toString());
                    return;
                }
                preloadResource.type = 1;
            }
            preloadResource.url = v;
            preloadResourceList.add(preloadResource);
        } else {
            StringBuilder stringBuilderWrapper = StringOptimizer.obtainStringBuilder();
            stringBuilderWrapper.append("pickResourceUrl -> cancel, invalid k(").append(k).append(") or v(").append(v).append(")");
            StringOptimizer.recycleStringBuilder(stringBuilderWrapper);
            Log.w(TAG, stringBuilderWrapper.toString());
        }
    }

    private boolean checkResourceUrl(String k, String v) {
        return (v.startsWith("http://") || v.startsWith("https://"))
                && (k.startsWith("imgUrl")
                || k.startsWith("videoCover")
                || k.startsWith("videoUrl"));
    }

    @SuppressWarnings("WeakerAccess")
    private static class PreloadResource {
        /**
         * 0 marks an image or cover and 1 marks a video file. The value -1 stays only if no type
         * is assigned.
         */
        int type = -1;
        String url;
    }

}
