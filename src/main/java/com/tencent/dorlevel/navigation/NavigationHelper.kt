package com.tencent.dorlevel.navigation

import android.os.Build
import com.tencent.dorlevel.navigation.dataProvider.BaseCacheProvider
import io.reactivex.Observable

/**
 * Helpers of the main screen for its local caches and its start-up permissions.
 */
object NavigationHelper {

    /** Name of the follow tab's local cache (the QQ friends answer, as JSON). */
    const val CACHE_TAG_FOLLOW = "navigation_follow_local_data"

    /**
     * False while the main screen is paused: caches the main screen fills (the recommend preload)
     * are not refreshed then.
     */
    @Volatile
    var isCacheActive = true
        private set

    fun pauseCache() {
        isCacheActive = false
    }

    fun resumeCache() {
        isCacheActive = true
    }

    /** The follow tab's cached data, read off the main thread; null when there is no cache provider. */
    fun getFollowLocalData(): Observable<String?>? = BaseCacheProvider.getInstance(CACHE_TAG_FOLLOW)?.getData()

    fun saveFollowLocalData(json: String?) {
        BaseCacheProvider.getInstance(CACHE_TAG_FOLLOW)?.saveData(json)
    }

    /**
     * Before Android 10 the device id needs READ_PHONE_STATE, so the recommend preload waits for
     * that permission; from Android 10 on no app can read it and nothing waits.
     */
    fun isNeedPhonePermission(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
}
