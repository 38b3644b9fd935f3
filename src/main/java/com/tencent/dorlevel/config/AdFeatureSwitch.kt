package com.tencent.dorlevel.config

import com.tencent.dorlevel.config.data.CommonConfig

/**
 * Written from its callers (the reader's section-tail ads: StManager, GdtDataManager, StCacheManager), missing from
 * both versions: the switches of the in-app ads, from the app's common config ("ad_config"); ads are on unless the
 * config turns them off, and the GDT ads also stay off on a device the SDK config blacklists.
 */
object AdFeatureSwitch {
    private const val OBJECT_NAME = "ad_config"

    fun isDisabled(): Boolean = CommonConfig.instance.optBoolean(OBJECT_NAME, "disable_ad", false)

    fun isGdtDisabled(): Boolean = isDisabled() || CommonConfig.instance.optBoolean(OBJECT_NAME, "disable_gdt", false) ||
            CommonConfig.instance.isBlackApi("sdk_config", "gdt_common_api_forbidden_list")

    /** How many sections' ads the reader keeps. */
    fun getAdCacheSize(): Int = CommonConfig.instance.optInt(OBJECT_NAME, "cache_size", 10)
}
