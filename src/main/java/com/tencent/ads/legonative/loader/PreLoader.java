/*
 * Prefetches the image and video files named in a page layout's JSON. preload fetches the layout
 * through JsonLoader and, when given a positive page count, registers this object as the listener.
 * onLoadFinish then scans the first pages of a scrollView body for URLs under keys that begin
 * imgUrl, videoCover or videoUrl, and hands each one to ResourceLoader. The page count is kept in
 * a field between the request and its callback.
 */
package com.tencent.ads.legonative.loader;

import android.text.TextUtils;
import android.util.SparseArray;

import com.tencent.ads.legonative.utils.Log;
import com.tencent.caster.lib.StringOptimizer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PreLoader implements JsonLoader.LoadListener{

    private static final String TAG = PreLoader.class.getSimpleName();
    
    /**
     * Number of leading subviews to scan when the JSON arrives. It is set by the latest preload
     * call with a positive count and read in onLoadFinish.
     */
    private int resPage = 1;
    
    private static class PreloadResource {
        int type = -1;
        String url;
    }
    
    /**
     * true maps to 1 page. false maps to 0, which fetches the JSON without scanning it for
     * resources.
     */
    public void preload(String url, boolean preVideo) {
        preload(url, preVideo ? 1 : 0);
    }
    
    /**
     * Only URLs that begin with "http" are fetched, which also covers https. A resPage of 0 or
     * less loads the JSON with no listener, so it is only fetched and, on success, cached by
     * JsonLoader; a positive value makes this object the listener and stores the count.
     */
    public void preload(String url, int resPage) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("preload: ")
                .append(url)
                .append(", page: ")
                .append(resPage);
        StringOptimizer.recycleStringBuilder(builder);
        Log.d(TAG, builder.toString());
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            if (resPage <= 0) {
                JsonLoader.getInstance().loadJson(url, null);
            } else {
                this.resPage = resPage;
                JsonLoader.getInstance().loadJson(url, this);
            }
        }
    }
    
    @Override
    public void onLoadStart(String url) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("onLoadStart: ")
                .append(url);
        StringOptimizer.recycleStringBuilder(builder);
        Log.d(TAG, builder.toString());
    }

    @Override
    public void onLoadFinish(String url, JSONObject json) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("onLoadFinish: ")
                .append(url);
        StringOptimizer.recycleStringBuilder(builder);
        Log.d(TAG, builder.toString());
        if(json != null) {
            preloadResource(json, resPage);
        }
    }

    @Override
    public void onLoadFailed(String url, String error) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("onLoadFailed: ")
                .append(url);
        StringOptimizer.recycleStringBuilder(builder);
        Log.d(TAG, builder.toString());
    }
    
    /**
     * Each collected resource is queued with ResourceLoader with no callbacks, using type 0 for
     * images and 1 for videos as set by pickResourceUrl. For example, a pageNumber of 2 queues
     * resources from subviews 0 and 1.
     */
    public void preloadResource(JSONObject json, int pageNumber) {
        SparseArray<List<PreloadResource>> resArray = pickResourceByPageFromBody(json.optJSONObject("body"), pageNumber);
        if (resArray != null && resArray.size() > 0) {
            for (int i = 0; i < resArray.size(); i++) {
                // Subviews that were not JSON objects have no entry, so they are never visited
                // and are skipped.
                List<PreloadResource> array = resArray.valueAt(i);
                if(array != null) {
                    for(PreloadResource res : array) {
                        ResourceLoader.getInstance().loadFile(res.type, res.url, null, null);
                        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                                .append("preloadResource(pageIndex - ")
                                .append(resArray.keyAt(i))
                                .append(") : ")
                                .append(res.url);
                        StringOptimizer.recycleStringBuilder(builder);
                        Log.d(TAG, builder.toString());
                    }
                }
            }
        }
    }
    
    /**
     * Returns null when body is missing, its "view" is not "scrollView", or "subviews" is not an
     * array. Otherwise it maps subview index to that subview's resources for indices below
     * pageNumber. With 5 subviews and pageNumber 2 it gives indices 0 and 1, a pageNumber of 0
     * breaks at i = 0 and gives an empty array, and a negative pageNumber never matches i, so
     * every subview is scanned.
     */
    private SparseArray<List<PreloadResource>> pickResourceByPageFromBody(JSONObject body, int pageNumber) {
        if(body != null) {
            SparseArray<List<PreloadResource>> resArray = new SparseArray<List<PreloadResource>>();
            if(!"scrollView".equals(body.opt("view"))) {
                Log.w(TAG, "body is not a scrollview, cancel preload");
                return null;
            }
            JSONArray subviews = body.optJSONArray("subviews");
            if(subviews == null) {
                Log.w(TAG, "has no subviews, cancel preload");
                return null;
            }
            try{
                for(int i=0; i<subviews.length(); i++) {
                    if(i == pageNumber) {
                        break;
                    }
                    JSONObject view = subviews.optJSONObject(i);
                    if(view != null) {
                        List<PreloadResource> resList = new ArrayList<PreloadResource>();
                        pickResourceFromeNode(view, resList);
                        resArray.put(i, resList);
                    }
                }
            } catch(Throwable e) {
                Log.e(TAG, e);
            }
            return resArray;
        }
        return null;
    }
    
    private void pickResourceFromeNode(JSONObject jsonObject, List<PreloadResource> list) {
        if(jsonObject != null && list != null) {
            Iterator<String> keys = jsonObject.keys();
            while(keys.hasNext()) {
                String k = keys.next();
                Object v = jsonObject.opt(k);
                if(v instanceof JSONObject) {
                    pickResourceFromeNode((JSONObject) v, list);
                } else if(v instanceof JSONArray) {
                    JSONArray jsonArray = (JSONArray) v;
                    for(int i=0; i<jsonArray.length(); i++) {
                        Object o = jsonArray.opt(i);
                        if(o instanceof JSONObject) {
                            pickResourceFromeNode((JSONObject) o, list);
                        } else if (o instanceof String && i == 0) {
                            pickResourceUrl(jsonObject, k, (String)o, list);
                        } else {
                            break;
                        }
                    }
                } else if(v instanceof String) {
                    pickResourceUrl(jsonObject, k, (String) v, list);
                } else {
                    continue;
                }
            }
        }
    }
    
    private boolean checkResourceUrl(String k, String v) {
        if((v.startsWith("http://") ||v.startsWith("https://"))
                && (k.startsWith("imgUrl")
                        || k.startsWith("videoCover")
                        || k.startsWith("videoUrl"))){
            return true;
        }
        return false;
    }
    
    /**
     * Keys beginning imgUrl or videoCover give type 0. A videoUrl key gives type 1, unless the
     * enclosing object's videoType is "stream", in which case the URL is not added. Every string
     * that fails the check is logged as a warning.
     */
    private void pickResourceUrl(JSONObject parent, String k, String v, List<PreloadResource> list) {
        if(checkResourceUrl(k, v)) {
            if(list != null) {
                PreloadResource resource = new PreloadResource();
                if (k != null && (k.startsWith("imgUrl") || k.startsWith("videoCover"))) {
                    resource.type = 0;
                } else if(k != null && k.startsWith("videoUrl")) {
                    if("stream".equals(parent.optString("videoType"))) {
                        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                                .append("pickResourceUrl -> find video url but is stream video, not join to preload, url:")
                                .append(v);
                        StringOptimizer.recycleStringBuilder(builder);
                        Log.d(TAG, builder.toString());
                        return;
                    }
                    resource.type = 1;
                }
                resource.url = v;
                list.add(resource);
            }
        } else {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("pickResourceUrl -> cancel, invalid k(")
                    .append(k)
                    .append(") or v(")
                    .append(v)
                    .append(")");
            StringOptimizer.recycleStringBuilder(builder);
            Log.w(TAG, builder.toString());
        }
    }
    
}
