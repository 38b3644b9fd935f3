/*
 * Reads player switches and limits from the "video_player" then "tvk_player_cfg" JSON of
 * CommonConfig and turns them into booleans and numbers for the player. Boolean switches come from
 * passing a config JSON array to CommonConfig.isInBlackList, and numeric limits fall back to the
 * constants below when a key is absent. Results go into nullable private fields: some methods
 * compute once and return that value afterwards, while the getFirstNotNull-based ones run the
 * lookup again on every call and overwrite the field.
 */
package com.tencent.dorlevel.av.player

import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.utils.view.toArrayList
import org.json.JSONObject

/**
 * Player configuration center
 */
object PlayerConfig {
    private const val TAG = "PlayerConfig"
    private const val VIDEO_PRELOAD_MAX_NUM = 2
    private const val VIDEO_PRELOAD_QUEUE_MAX_NUM = 3
    /**
     * One hour: 1 * 60 * 60 * 1000 = 3,600,000 ms, returned when no valid time is configured.
     */
    private const val VID_EXCHANGE_VALID_TIME_MS = 1 * 60 * 60 * 1000L

    /**
     * Null means not yet computed; the matching getter below fills each field.
     */
    private var isVideoPreloadEnabled: Boolean? = null
    private var videoPreloadMaxNum: Int? = null
    private var videoPreloadQueueMaxNum: Int? = null
    private var forceStandalonePlayMasterPlaylistCache: Boolean? = null
    private var canPlayOriginVideoCache: Boolean? = null
    private var vidExchangeValidTime: Long? = null
    private var supportHttpdnsCache: Boolean? = null

    /**
     * These lookups walk the tree again on every call and yield null as soon as a level is
     * missing, which callers turn into an empty list or a default.
     */
    private fun getVideoPlayerCfg(): JSONObject? =
            CommonConfig.instance.getJson()?.optJSONObject("video_player")

    private fun getTvkPlayerCfg(): JSONObject? =
            getVideoPlayerCfg()?.optJSONObject("tvk_player_cfg")

    private fun getPlayerPreloadCfg(): JSONObject? =
            getTvkPlayerCfg()?.optJSONObject("preload_cfg")

    fun disableDownloadProxy(): Boolean {
        val cfg = CommonConfig.instance
        // A missing tvk_player_cfg or array gives an empty list, and the result is not cached, so
        // every call reads the config again and logs.
        val disableDownloadProxy = cfg.isInBlackList(getTvkPlayerCfg()?.optJSONArray("disable_download_proxy")?.toArrayList()
                ?: emptyList())
        LogUtil.instance.info(TAG, "enable ${"download proxy server"} : $disableDownloadProxy")
        return disableDownloadProxy
    }

    /**
     * 是否需要展示广告
     */
    fun needShowTvkAd(): Boolean {
        val cfg = CommonConfig.instance
        // Same lookup as disableDownloadProxy but on the open_ad array, also run again and logged
        // on every call.
        val useAd = cfg.isInBlackList(getTvkPlayerCfg()?.optJSONArray("open_ad")?.toArrayList()
                ?: emptyList())
        LogUtil.instance.info(TAG, "useAd ${"server"} : $useAd")
        return useAd
    }

    /**
     * true when matched by the white list and not by the black list; cached after the first call
     */
    fun canPlayOriginVideo(): Boolean {
        // Once computed, the value is kept for the life of the object, so config changes after the
        // first call are not seen.
        return if (canPlayOriginVideoCache != null) {
            canPlayOriginVideoCache!!
        } else {
            val json = getTvkPlayerCfg()?.optJSONObject("origin_video")
            val whiteList = json?.optJSONArray("white_list")?.toArrayList<JSONObject>() ?: emptyList()
            val blackList = json?.optJSONArray("black_list")?.toArrayList<JSONObject>() ?: emptyList()
            (CommonConfig.instance.isInBlackList(whiteList) && !CommonConfig.instance.isInBlackList(blackList))
                    .also { canPlayOriginVideoCache = it }
        }
    }


    /**
     * get forceStandalonePlayMasterPlaylist flag
     */
    fun forceStandalonePlayMasterPlaylist(): Boolean {
        return if (forceStandalonePlayMasterPlaylistCache != null) {
            forceStandalonePlayMasterPlaylistCache!!
        } else {
            val cfg = CommonConfig.instance
            val v = getTvkPlayerCfg()
            val forceStandalonePlayMasterPlaylist = cfg.isInBlackList(v?.optJSONArray("force_standalone_play_master_playlist")?.
                    toArrayList() ?: emptyList())
            // Stored before logging, so the log line appears only on the first call.
            forceStandalonePlayMasterPlaylistCache = forceStandalonePlayMasterPlaylist
            LogUtil.instance.info(TAG, "forceStandalonePlayMasterPlaylist${" : "}$forceStandalonePlayMasterPlaylist")
            return forceStandalonePlayMasterPlaylist
        }
    }

    /**
     * 默认1小时; the config value is given in minutes
     */
    fun getVidExchangeValidTimeMs() = getFirstNotNull(vidExchangeValidTime, getTvkPlayerCfg()
            ?.takeIf { it.has("vid_exchange_valid_time") }?.optLong("vid_exchange_valid_time")
            ?.let {
                // Minutes to milliseconds: 30 becomes 30 * 60 * 1000 = 1,800,000 ms. All arguments
                // to getFirstNotNull are evaluated before it runs, so this block runs on every
                // call while tvk_player_cfg holds vid_exchange_valid_time.
                vidExchangeValidTime = it * 60 * 1000
                LogUtil.instance.info(TAG, "vidExchangeValidTime: $vidExchangeValidTime ms")
                vidExchangeValidTime
            }, VID_EXCHANGE_VALID_TIME_MS) ?: VID_EXCHANGE_VALID_TIME_MS

    fun supportHttpdns(): Boolean {
        return if (supportHttpdnsCache != null) {
            supportHttpdnsCache!!
        } else {
            val cfg = CommonConfig.instance
            val json = getTvkPlayerCfg()
            // Decided by the use_httpdns array; like the other cached switches it is computed and
            // logged only once.
            return cfg.isInBlackList(json?.optJSONArray("use_httpdns")?.toArrayList() ?: emptyList())
                    .also {
                        supportHttpdnsCache = it
                        LogUtil.instance.info(TAG, "supportHttpdns${" : "}$it")
                    }
        }
    }

    /**
     * also requires the debug setting switch to be on
     */
    fun isPreloadVideoEnabled(): Boolean {
        // The field is read before the lookup runs, and the lookup then runs anyway and overwrites
        // it on every call, so from the second call on the value returned is the one stored by the
        // call before; with no preload_cfg the list is empty.
        return (getFirstNotNull(isVideoPreloadEnabled, CommonConfig.instance.isInBlackList(getPlayerPreloadCfg()
                ?.optJSONArray("preload_enabled")?.toArrayList() ?: emptyList())
                .apply {
                    isVideoPreloadEnabled = this
                    LogUtil.instance.info(TAG, "isVideoPreloadEnabled: $this")
                }) ?: false
                ).run {
            // The config result is ANDed with the enable_preload_video debug flag, which defaults
            // to true, so with no stored flag the config alone decides; the flag is read only when
            // the config part is true.
            this && SpConfigManager.instance.getValue("debug_setting_sp", "enable_preload_video",
                    true, isMultiProcess = false) as Boolean
        }
    }

    fun getPreloadVideoMaxNum(): Int {
        // This is null when preload_cfg or its preload_max_num key is absent. The cached field is
        // then set to null and the result falls back to 2.
        return getFirstNotNull(videoPreloadMaxNum,
                (getPlayerPreloadCfg()?.takeIf { it.has("preload_max_num") }?.optInt("preload_max_num")).also {
                    videoPreloadMaxNum = it
                    LogUtil.instance.info(TAG, "videoPreloadMaxNum: $videoPreloadMaxNum")
                },
                VIDEO_PRELOAD_MAX_NUM) ?: VIDEO_PRELOAD_MAX_NUM
    }

    /**
     * Worked through: preload_queue_max_num 5 returns 5 on the first call; without the key the
     * field becomes null and 3 is returned.
     */
    fun getPreloadVideoMaxQueueNum(): Int {
        return getFirstNotNull(videoPreloadQueueMaxNum,
                (getPlayerPreloadCfg()?.takeIf { it.has("preload_queue_max_num") }?.optInt("preload_queue_max_num")).also {
                    videoPreloadQueueMaxNum = it
                    LogUtil.instance.info(TAG, "videoPreloadQueueMaxNum: $videoPreloadQueueMaxNum")
                },
                VIDEO_PRELOAD_QUEUE_MAX_NUM) ?: VIDEO_PRELOAD_QUEUE_MAX_NUM
    }


    /**
     * Returns the first non-null argument in order, or null when all are null.
     */
    private fun <T> getFirstNotNull(vararg list: T?): T? = list.find { it != null }
}
