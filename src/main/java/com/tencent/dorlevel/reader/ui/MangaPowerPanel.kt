/*
 * A bottom panel that hosts a web voting page for the current comic. show() makes it visible with
 * a slide-in animation, loads the hybrid web fragment into the content container on the first show
 * only, and subscribes to state-sync events. hide() slides the panel out, drops the vote listener
 * and ends the subscription. The page URL, height ratio and extra height are read from common
 * config when the page first loads, with built-in defaults otherwise. comicId, comicName and
 * parentSceneId should be set before the first show, because that is when they are written into
 * the page URL.
 */
package com.tencent.dorlevel.reader.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ScreenUtil
import com.tencent.dorlevel.utils.view.ClassNameUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class MangaPowerPanel : RelativeLayout {
    private var powerContent: View? = null
    var comicId: String
    var comicName: String
    private var disposable: Disposable? = null

    /**漫画投票面板的地址*/
    private var url: String = "https://power-panel.example/gc/pages/app/pgc/comic-reader-power.html?direction=1&asyncMode=3"

    /**漫画投票面板windows比例*/
    private var rate: Double = 1.5

    /**漫画投票面板额外高度*/
    private var extraHeight: Int = 171

    /**
     * Lets loadWebView run once per panel. It is never reset, so a later change to comicId does
     * not reload the page.
     */
    private var isLoaded = false

    /**屏幕密度*/
    private val density: Float = context.resources.displayMetrics.density


    /**
     * Receives the vote value when the page posts "alreadyPower". Every hide() clears it, so
     * callers must set it again before each show().
     */
    var madePowerListener: ((powerValue: Long) -> Unit)? = null

    /** 漫画阅读父场景*/
    var parentSceneId: Int = 0


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        comicId = ""
        comicName = ""
        initView(context)
    }


    private fun initView(context: Context) {
        setBackgroundColor(context.resources.getColor(R.color.manga_power_panel_bg))
        LayoutInflater.from(context).inflate(R.layout.manga_power_panel, this, true)
        powerContent = findViewById(R.id.power_content)
        findViewById<View>(R.id.power_close).setOnClickListener { hide() }
        // A click on the panel's own area outside its children closes it, the same as the close
        // button.
        this.setOnClickListener { hide() }
    }

    private fun initEvent() {
        disposable = RxBus.toFlowable(StateSyncEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { message ->
                    when (message.eventName) {
                        "closePowerPanel" -> hide()
                        "alreadyPower" -> {
                            // Falls back to 0 when the event has no extra or no "powerValue" key.
                            val powerValue = message.extra?.optLong("powerValue", 0L) ?: 0L
                            madePowerListener?.invoke(powerValue)
                        }
                    }
                })
    }

    private fun cancelEvent() {
        disposable?.dispose()
    }


    fun show() {
        visibility = View.VISIBLE
        powerContent?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_bottom_in))
        if (!isLoaded) {
            loadWebView()
        }

        // The subscription starts on each show and ends in hide(), so page events are handled only
        // while the panel is open.
        initEvent()
    }

    fun onDestroy() {
        disposable?.dispose()
    }


    private fun loadWebView() {
        val url = getUrl()
        val tag = ClassNameUtils.getClassName(this)
        val logMessage = StringOptimizer.obtainStringBuilder().append("load url is ").append(url)
        StringOptimizer.recycleStringBuilder(logMessage)
        LogUtil.debug(tag, logMessage.toString())
        val view = findViewById<View>(R.id.power_content)
        val params = view.layoutParams
        // getUrl() has already updated rate and extraHeight from config. Example: a 1080 px wide
        // screen at density 3 is 360 dp, giving a font size of 96, then (1.5 × 96 + 171) × 3 = 945
        // px.
        params.height = ((rate * calculateFontSize(ScreenUtil.getScreenWidth()) + extraHeight) * density).toInt()
        view.layoutParams = params
        val fragment = HybridHelper.getHybridFragment(url, -1, 0, null, false, false)
        (context as? FragmentActivity)?.supportFragmentManager?.beginTransaction()?.add(R.id.power_content, fragment)?.commitAllowingStateLoss()

        isLoaded = true
    }

    private fun getUrl(): String {
        val config = CommonConfig.getJson()
        val powerConfig = config?.optJSONObject("power")?.optJSONObject("manga")
        // Each value falls back to its default when the config, the "power"/"manga" objects, or
        // the key is missing.
        extraHeight = powerConfig?.optInt("extra_height", 171) ?: 171
        url = powerConfig?.optString("url", "https://power-panel.example/gc/pages/app/pgc/comic-reader-power.html?direction=1&asyncMode=3") ?:
                "https://power-panel.example/gc/pages/app/pgc/comic-reader-power.html?direction=1&asyncMode=3"
        rate = powerConfig?.optDouble("rate", 1.5) ?: 1.5
        // The comic identity and layout values are passed as query parameters so the page can size
        // itself to match the container.
        val params = StringOptimizer.obtainStringBuilder().append("id=").append(comicId).append("&name=").append(comicName).append("&screen-rate=").append(rate).append("&extra-height=").append(extraHeight).append("&parentSceneId=").append(parentSceneId)
        StringOptimizer.recycleStringBuilder(params)
        return ImageUrlUtils.buildUrl(url, params.toString())
    }

    /** 按屏幕宽度(dp)计算，超过414时固定为110.4 */
    private fun calculateFontSize(width: Int): Float {
        // Converts pixels to dp. The 414 dp cap equals 414 × 160 / 600 = 110.4, so the result has
        // no jump at the boundary.
        val dpi = width / density
        return if (dpi > 414) {
            110.4f
        } else {
            dpi * (160f / 600)
        }
    }


    private fun hide() {
        // The slide-out animation runs only when the panel was visible. The listener and
        // subscription are cleared either way.
        if (visibility == View.VISIBLE) {
            visibility = View.GONE
            powerContent?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_bottom_out))
        }
        madePowerListener = null
        cancelEvent()
    }

}
