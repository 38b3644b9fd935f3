/*
 * Manages preloads started by vid or by URL, each backed by its own TVKCacheIml stored by request
 * id. A vid preload first prepares the video info and asks TVKVodInfoGetter for play info. The
 * getter's request id keys the pending instance, the definition and the CacheParam, and the
 * success callback takes them back out and starts the download unless the play info is rejected
 * for preplay. A URL preload starts at once and is keyed by the download id it returns, and
 * stopPreloadById stops an entry and drops it from all three maps.
 */
package com.tencent.qqlive.tvkplayer.preload;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.api.ITVKCacheMgr;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKSDKMgr;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.TVKPlayerLogContext;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.TVKPlayerWrapperHelper;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKVersion;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKPlayerUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKUtils;
import com.tencent.qqlive.tvkplayer.vinfo.TVKVideoInfo;
import com.tencent.qqlive.tvkplayer.vinfo.api.ITVKVodInfoGetter;
import com.tencent.qqlive.tvkplayer.vinfo.vod.TVKVodInfoGetter;

import java.util.HashMap;

/**
 * 缓存管理类
 */
public class TVKCacheMgr implements ITVKCacheMgr {
    private static final String TAG = "TVKPlayer[TVKCacheMgr.java]";
    private static final String TAG_PREFIX = "TVKPlayer_PreLoad";
    // 管理器id基数
    private static volatile int MANAGER_ID_BASE = 1000;
    /**
     * Keyed by the getter request id for vid preloads and by the returned download id for URL
     * preloads; entries stay until stopPreloadById removes them.
     */
    private HashMap<Integer, TVKCacheIml> mPreloadImp = new HashMap<Integer, TVKCacheIml>();
    /**
     * Only vid preloads add entries here, and onSuccess removes the entry when it handles that
     * request.
     */
    private HashMap<Integer, String> mPreloadDefinition = new HashMap<Integer, String>(); // 预加载清晰度
    /**
     * Same keys and lifetime as mPreloadDefinition; a value is null when the caller passed no
     * CacheParam.
     */
    private HashMap<Integer, CacheParam> mPreloadParamMap = new HashMap<Integer, CacheParam>();  // 保存缓存参数

    // getvinfo 回调
    ITVKVodInfoGetter.ITVKVodInfoGetterCallback mCallback = new ITVKVodInfoGetter.ITVKVodInfoGetterCallback() {
        // A failed lookup is only logged: no download starts, and the pending instance, definition
        // and param stay mapped until stopPreloadById.
        @Override
        public void onFailure(int requestId, String errInfo, int errType, int errCode, String errCln) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("preload getvinfo failed, err=").append(errInfo).append(",errCode=").append(errCode).append(",requestId=").append(requestId);
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(TAG, builder.toString());
        }

        @Override
        public void onSuccess(int requestId, TVKVideoInfo videoInfo) {
            // Locks the manager so the lookups and removals below do not interleave with the
            // synchronized preload and stop methods.
            synchronized (TVKCacheMgr.this) {
                if (null != videoInfo) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("preload getvinfob success ,vid=").append(videoInfo.getVid()).append(",requestId=").append(requestId);
                    StringOptimizer.recycleStringBuilder(builder);
                    TVKLogUtil.i(TAG, builder.toString());

                    // No instance means the request was already stopped, so the result is ignored.
                    TVKCacheIml tmpCacheIml = mPreloadImp.get(requestId);
                    if (tmpCacheIml != null) {
                        // Definition and param are removed, but the instance stays mapped so
                        // stopPreloadById can still stop the download it starts.
                        String tmpDef = mPreloadDefinition.remove(requestId);
                        CacheParam tmpPreLoadParam = mPreloadParamMap.remove(requestId);
                        TVKPlayerVideoInfo tmpVideoInfo = new TVKPlayerVideoInfo();
                        // 预加载播放类型
                        tmpVideoInfo.setPlayType(2);
                        // If the helper rejects the video for preplay, nothing starts and the
                        // instance stays mapped with no download.
                        if (!TVKPlayerWrapperHelper.NetVideoInfoHelper.isNetVideoInfoPrePlayReject(tmpVideoInfo, videoInfo)) {
                            TVKLogUtil.i(TAG, "cig back, start preload");
                            tmpCacheIml.preload(videoInfo, tmpDef, tmpPreLoadParam);
                        }
                    }
                }
            }
        }
    };

    // 管理器id
    private int mManagerId;

    public TVKCacheMgr() {
        // Pre-increment gives the first manager 1001 and the next 1002; the id is used only to tag
        // the getter's log context.
        mManagerId = ++MANAGER_ID_BASE;
    }

    /**
     * 预加载视频
     *
     * @param context        上下文
     * @param userInfo       用户信息
     * @param videoInfo      视频信息
     * @param currentDefinition    当前定义
     * @param param          缓存参数
     * @param listener       监听接口 回调
     * @return int 请求id
     */
    @Override
    synchronized public int preLoadVideoById(Context context, TVKUserInfo userInfo,
            TVKPlayerVideoInfo videoInfo,
            String currentDefinition,
            CacheParam param,
            ICacheListener listener) {
        // Every early exit returns -1.
        int requestId = -1;

        //未初始化
        if (!TVKSDKMgr.isInit) {
            TVKLogUtil.i(TAG, "preload by vid , not init . ");
            return requestId;
        }
        //空对象
        if (null == videoInfo) {
            TVKLogUtil.i(TAG, "preload by vid , video info is null . ");
            return requestId;
        }
        //用户信息
        if (userInfo == null) {
            // A blank user info is used when none is given.
            userInfo = new TVKUserInfo();
        }
        StringBuilder defBuilder = StringOptimizer.obtainStringBuilder().append("preload by vid , vid:").append(videoInfo.getVid()).append(", def:").append(currentDefinition);
        StringOptimizer.recycleStringBuilder(defBuilder);
        TVKLogUtil.i(TAG, defBuilder.toString());
        StringBuilder paramBuilder = StringOptimizer.obtainStringBuilder().append("preload by vid , vid:").append(videoInfo.getVid()).append(", cacheParam : ").append(null != param ? param.toString() : "null");
        StringOptimizer.recycleStringBuilder(paramBuilder);
        TVKLogUtil.i(TAG, paramBuilder.toString());

        //1、填充lv
        TVKPlayerUtils.dealHevcLvSync(videoInfo, currentDefinition, false);
        //2、预加载 回填videoinfo
        TVKPlayerUtils.dealRequestParams(videoInfo, null, 0);
        //3、hdr相关
        TVKPlayerUtils.dealHdrParams(context.getApplicationContext(), videoInfo, null, false);
        //4、drm联动
        TVKPlayerWrapperHelper.PlayerVideoInfoHelper.configVideoInfoDRM(videoInfo, true);

        // getvinfo b
        TVKVodInfoGetter vodInfoGetter = new TVKVodInfoGetter(context.getApplicationContext());
        // Log entries from the getter are tagged with the preload prefix, this manager's id and
        // the vid.
        vodInfoGetter.logContext(new TVKPlayerLogContext(TAG_PREFIX, String.valueOf(mManagerId), videoInfo.getVid()));
        // Results come back through mCallback, which looks up the map entries added below by the
        // returned request id.
        vodInfoGetter.setOnInfoGetListener(mCallback);
        // 指定format
        final int format = TVKPlayerWrapperHelper.PlayerVideoInfoHelper.configVideoInfoFormat(videoInfo);
        // This request id keys all three maps and is the return value; the download id from the
        // later preload stays inside the instance.
        int tmpRequestId = vodInfoGetter.getPlayInfo(userInfo, videoInfo, currentDefinition, format, 0);

        // The instance and its listener exist before any download starts, so the listener is
        // already attached when onSuccess calls preload.
        TVKCacheIml tmpCachimpl = new TVKCacheIml(context.getApplicationContext(), TVKVersion.getPlatformInteger());
        tmpCachimpl.setCacheListener(listener);
        mPreloadImp.put(tmpRequestId, tmpCachimpl);
        mPreloadDefinition.put(tmpRequestId, currentDefinition);
        mPreloadParamMap.put(tmpRequestId, param);

        StringBuilder idBuilder = StringOptimizer.obtainStringBuilder().append("preload by vid , vid:").append(videoInfo.getVid()).append(", requestId:").append(tmpRequestId);
        StringOptimizer.recycleStringBuilder(idBuilder);
        TVKLogUtil.i(TAG, idBuilder.toString());
        return tmpRequestId;
    }

    /**
     * 预加载视频  点播、直播视频
     *
     * @param context      上下文
     * @param url          预加载url
     * @param dlType       下载类型
     * @param fileId       预下载创建的fileid
     * @param cacheParam   CacheParam
     * @param listener     ICacheListener
     * @return 请求id
     */
    @Override
    synchronized public int preLoadVideoByUrl(
            Context context,
            String url,
            int dlType,
            String fileId,
            CacheParam cacheParam,
            ICacheListener listener
    ) {
        int requestId;
        // Invalid URLs return -1 without creating an instance.
        if (TextUtils.isEmpty(url) || !TVKUtils.isUrl(url)) {
            TVKLogUtil.e(TAG, "preload by url,url is invalid");
            return -1;
        }
        StringBuilder urlBuilder = StringOptimizer.obtainStringBuilder().append("preload by url ,url=").append(url);
        StringOptimizer.recycleStringBuilder(urlBuilder);
        TVKLogUtil.e(TAG, urlBuilder.toString());
        TVKCacheIml tvkCacheIml = new TVKCacheIml(context.getApplicationContext(), TVKVersion.getPlatformInteger());
        tvkCacheIml.setCacheListener(listener);
        // The manager's download id becomes both the map key and the return value; URL preloads
        // store no definition or param entries.
        requestId = tvkCacheIml.preload(url, dlType, fileId,cacheParam);
        mPreloadImp.put(requestId, tvkCacheIml);
        StringBuilder idBuilder = StringOptimizer.obtainStringBuilder().append("preload by url ,url=").append(url).append(", requestId:").append(requestId);
        StringOptimizer.recycleStringBuilder(idBuilder);
        TVKLogUtil.e(TAG, idBuilder.toString());
        return requestId;
    }

    /**
     * 按照已添加的id 删除缓存
     *
     * @param requestId  requestId
     */
    @Override
    synchronized public void stopPreloadById(int requestId) {
        StringBuilder startBuilder = StringOptimizer.obtainStringBuilder().append("stopPreloadById start,requestId=").append(requestId);
        StringOptimizer.recycleStringBuilder(startBuilder);
        TVKLogUtil.i(TAG, startBuilder.toString());
        // Unknown ids are ignored. The definition and param entries are dropped with the instance.
        if (mPreloadImp != null && mPreloadImp.get(requestId) != null) {
            TVKCacheIml tmpCacheIml = mPreloadImp.get(requestId);
            // For a vid request whose lookup has not yet succeeded, the instance still holds -1,
            // so -1 is the id passed on.
            tmpCacheIml.stopPreload();
            // Removing the instance also makes a late onSuccess for this id do nothing.
            mPreloadImp.remove(requestId);
            mPreloadDefinition.remove(requestId);
            mPreloadParamMap.remove(requestId);
        }
        StringBuilder endBuilder = StringOptimizer.obtainStringBuilder().append("stopPreloadById end，requestId=").append(requestId);
        StringOptimizer.recycleStringBuilder(endBuilder);
        TVKLogUtil.i(TAG, endBuilder.toString());
    }

}
