package com.tencent.dorlevel.power

/**
 * Holds the app's [PowerProvider] (set by StandardUiStep at start): the post views of the feeds
 * take their audio layout, video view and web opener from it.
 */
object PostMediaInfoProvider {

    @JvmStatic
    var provider: PowerProvider? = null

    @JvmStatic
    fun setPowerProvider(powerProvider: PowerProvider?) {
        provider = powerProvider
    }

    @JvmStatic
    fun getPowerProvider(): PowerProvider? = provider
}
