/*
 * Starts the A/B test SDK once an IMEI is known, then fetches each auto-refresh experiment and
 * reads cached experiment values. init either runs setup at once or waits on an IMEI listener;
 * setup hands the IMEI and application to the SDK, passes the debug flag, then requests each
 * experiment in autoRefreshExps. The two expIs checks compare the cached value of one experiment.
 */
package com.tencent.dorlevel.tabsdk

import com.tencent.mtt.abtestsdk.entity.ExpEntity
import com.tencent.dorlevel.AppSettingProxy
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.imei.ImeiUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager

object TabManager {
  private var isTestMode by SpConfigManager.instance.createPreference("debug_setting_sp", "tab_sdk_debug_test", false)

  /**
   * Experiments requested right after setup; the expIs checks read one of them.
   */
  private val autoRefreshExps = arrayListOf("exp_boodo_app_use_cache_and_refresh")

  fun init() {
    val imei = ImeiUtil.getIMEI()
    if (imei.isNotEmpty()) {
      LogUtil.instance.debug("TabManager","TabManager init, imei is ${imei}")
      doTabInit()
    } else {
      // With an empty IMEI, setup waits for the listener callback, so no experiment is requested
      // before then.
      LogUtil.instance.debug("TabManager","imei is null , add listener for listening the callback ")
      ImeiUtil.addOnImeiSuccessListener(object : ImeiUtil.OnImeiSuccessListener {
        override fun onImeiSuccess() {
          doTabInit()
        }
      })
    }

  }

  private fun doTabInit() {
    val loginInfo = com.tencent.mtt.abtestsdk.entity.O000000o_2()
    loginInfo.O00000o0(ImeiUtil.getIMEI())
    com.tencent.mtt.abtestsdk.O000000o_2.O000000o(BaseApplicationLike.getBaseApplication().application, loginInfo)
    com.tencent.mtt.abtestsdk.O00000o.O000000o_2.O000000o(AppSettingProxy.isDebugVersion())
    autoRefreshExps.forEach {
      getExp(it)
    }
  }

  fun getExpFromCache(expName: String): String? {
    val expEntity = com.tencent.mtt.abtestsdk.O000000o_2.O000000o(expName)
    LogUtil.instance.debug("TabManager","[getExpFromCache] expEntity:$expEntity, params:${expEntity.O00000o0()}")
    return expEntity.O000000o()
  }

  fun getExp(expName: String) {
    LogUtil.instance.debug("TabManager","[getExp]: $expName" )
    // Results are only logged; values are read through getExpFromCache.
    com.tencent.mtt.abtestsdk.O000000o_2.O000000o(expName, object : com.tencent.mtt.abtestsdk.O00000Oo.O000000o_2 {
      override fun O000000o(romaExpEntities: MutableList<ExpEntity>?) {
        LogUtil.instance.debug("TabManager","[getExp] getExperimentSucceed, romaExpEntities:$romaExpEntities" )
      }

      override fun O000000o(errorCode: Int, errMsg: String?) {
        LogUtil.instance.debug("TabManager","[getExp] getExperimentFailed, errorCode:$errorCode, errMsg:$errMsg" )
      }

    }, 0)
  }

  // Checks the cached experiment value against the matching group ids
  fun expIsAutoRefresh(): Boolean {
    val expUseCacheAndRefresh = getExpFromCache("exp_boodo_app_use_cache_and_refresh")
    // Any other value, null included, gives false.
    return expUseCacheAndRefresh == "322525" || expUseCacheAndRefresh == "322526"
  }

  fun expIsNoUseCache(): Boolean {
    val expUseCacheAndRefresh = getExpFromCache("exp_boodo_app_use_cache_and_refresh")
    // Value 322526 makes both checks true; 322525 makes only expIsAutoRefresh true; 322527 makes
    // only this one true.
    return expUseCacheAndRefresh == "322526" || expUseCacheAndRefresh == "322527"
  }

}
