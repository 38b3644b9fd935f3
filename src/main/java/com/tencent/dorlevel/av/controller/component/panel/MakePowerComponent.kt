/*
 * Hosts a hybrid web page fragment as a sized panel. createComponentView builds a container, gets
 * the page address from createUrl, adds the fragment and starts the close-event listener.
 * createUrl also sets screenRate and extraHeight from remote config, and getComponentLayoutParams
 * reads them, so sizing reflects config only after a view has been created. handle() shows or
 * hides the fragment for event 4, subscribing or disposing the listener with it.
 */
package com.tencent.dorlevel.av.controller.component.panel

import android.net.Uri
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.controller.ui.ComponentContext
import com.tencent.dorlevel.av.controller.viewmodel.Message
import com.tencent.dorlevel.av.controller.component.BaseUIComponent
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ScreenUtil
import com.tencent.dorlevel.utils.view.ClassNameUtils
import com.tencent.dorlevel.view.data.PostData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.jetbrains.anko.matchParent

class MakePowerComponent(context: ComponentContext) : BaseUIComponent<FrameLayout>(context) {

  private var url: String = "https://panel.example/gc/pages/app/ugc/video-player-power.html?asyncMode=3&_wv_bgclr=1d1d1d"

  /**
   * Replaced by createUrl with land_rate (default 2.9) or portrait_rate (default 1.82) for the
   * current orientation.
   */
  private var screenRate = 1.82

  private var fragment: androidx.fragment.app.Fragment? = null

  private var disposable: Disposable? = null

  private val density: Float = context.context.resources.displayMetrics.density

  private var extraHeight = 113

  /**
   * Guards against adding or removing the fragment twice when show or hide messages repeat.
   */
  private var isShow = false

  override fun createComponentView(orientation: Int): FrameLayout {
    val content = FrameLayout(getContext().context)
    content.id = R.id.power_content

    val showUrl = createUrl(orientation)
    LogUtil.debug(ClassNameUtils.getTag(this@MakePowerComponent), "PowerComponent show url is $showUrl")

    fragment = com.tencent.dorlevel.hybrid.HybridHelper.getHybridFragment(
        url = showUrl,
        titleBarType = -1
    )

    fragment?.let { hybridFragment ->
      (getContext().context as? FragmentActivity)?.supportFragmentManager?.beginTransaction()?.let { transaction ->
        transaction.add(R.id.power_content, hybridFragment)
      }?.apply {
        // Allowing state loss keeps the commit from throwing after the activity saved its state.
        // No transaction happens at all if the context is not a FragmentActivity.
        commitAllowingStateLoss()
      }
    }

    initDisposable()

    isShow = true

    return content
  }

  private fun initDisposable() {
    disposable = RxBus.toFlowable(StateSyncEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe {
      if (it.eventName == "closePowerPanel") {
        // 17 identifies the power panel, event 4 toggles a panel
        if (getContext().viewModel.getPanelType() == 17) {
          dispatch(4, false, 0)
        }
      }
    }
  }

  private fun removeDisposable() {
    disposable?.dispose()
  }

  override fun getComponentLayoutParams(orientation: Int): FrameLayout.LayoutParams {
    var width = 0
    var height = 0
    // orientation 0 is landscape
    if (orientation == 0) {
      // If the screen width is 2400px at density 3, that is 800dp, which is above 414, so the
      // width is 110.4 × 2.9 × 3 ≈ 960px.
      width = (screenRate * calculateFontSize(ScreenUtil.getScreenWidth()) * density).toInt()
      height = matchParent
    } else {
      width = matchParent
      // Portrait adds extraHeight before converting to pixels. For example, 1080px at density 3 is
      // 360dp, and 360 × 0.4/1.5 = 96. Then 96 × 1.82 + 113 = 287.72, times 3 gives 863px.
      height = ((screenRate * calculateFontSize(ScreenUtil.getScreenWidth()) + extraHeight) * density).toInt()
    }
    return FrameLayout.LayoutParams(width, height)
  }


  private fun calculateFontSize(width: Int): Float {
    // Pixels to dp. Widths above 414dp are capped at 110.4, which equals 414 × 0.4/1.5, so the
    // result rises continuously up to the cap.
    var fontSize = width / density
    val maxFontSize = 414
    val ratio = .4f / 1.5f
    fontSize = if (fontSize > maxFontSize) 110.4f else fontSize * ratio
    return fontSize
  }

  override fun handle(message: Message) {
    when (message.event) {
      4 -> {
        //点击按钮，无论横屏或竖屏，显隐结构不变
        if (message.first<Boolean>() && message.second<Number>().toInt() == 17) {
          LogUtil.debug(ClassNameUtils.getTag(this@MakePowerComponent), "show power component isShow is $isShow")
          if (!isShow) {
            initDisposable()
            fragment?.apply {
              operateFragment(true, this)
            }
            isShow = true
          }
        } else if (!(message.first<Boolean>()) && getContext().viewModel.getPanelType() == 17) {
          LogUtil.debug(ClassNameUtils.getTag(this@MakePowerComponent), "hide power component isShow is $isShow")
          if (isShow) {
            removeDisposable()
            fragment?.apply {
              operateFragment(false, this)
            }
            isShow = false
          }
        }
      }
    }
  }

  /**
   * Re-adds or removes the same fragment instance in power_content.
   */
  private fun operateFragment(isAttach: Boolean, fragment: androidx.fragment.app.Fragment) {
    (getContext().context as? FragmentActivity)?.supportFragmentManager?.beginTransaction()?.let { transaction ->
      if (isAttach) {
        transaction.add(R.id.power_content, fragment)
      } else {
        transaction.remove(fragment)
      }
    }?.apply {
      commitAllowingStateLoss()
    }
  }


  private fun createUrl(orientation: Int): String {
    // Missing config objects or keys fall back to the built-in defaults through the opt defaults
    // and elvis fallbacks.
    val powerObj = CommonConfig.RemoteConfig.getConfig()?.optJSONObject("power")

    val videoObj = powerObj?.optJSONObject("video")

    url = videoObj?.optString("url", "https://panel.example/gc/pages/app/ugc/video-player-power.html?asyncMode=3&_wv_bgclr=1d1d1d") ?: "https://panel.example/gc/pages/app/ugc/video-player-power.html?asyncMode=3&_wv_bgclr=1d1d1d"

    extraHeight = videoObj?.optInt("extra_height", 113) ?: 113

    val ratio = if (orientation == 0) {
      screenRate = videoObj?.optDouble("land_rate", 2.9) ?: 2.9
      2
    } else {
      screenRate = videoObj?.optDouble("portrait_rate", 1.82) ?: 1.82
      1
    }

    val postData = getContext().viewModel.getPostData() as? PostData

    return ImageUrlUtils.appendParams(url, "id=${postData?.postId}&name=${Uri.encode(postData?.title)}&dataType=${postData?.dataType}" +
        "&author=${postData?.author?.uin}&direction=$ratio&screen-rate=$screenRate&extra-height=$extraHeight")
  }
}
