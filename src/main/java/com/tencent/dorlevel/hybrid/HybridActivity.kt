package com.tencent.dorlevel.hybrid

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.hybrid.api.HybridWebView
import com.tencent.hybrid.fragment.decorator.titlebar.TitleBar

/**
 * Hosts one BoodoHybridFragment for the intent extras that HybridHelper writes ("url",
 * "title_bar_type", "progress_bar_type", "enterAnimWhenCreate", "exitAnimWhenFinish", "isLandScapeOnly").
 */
open class HybridActivity : BaseActivity() {
    private var hybridFragment: BoodoHybridFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Subclasses rewrite the intent extras here, so this runs before any extra is read.
        doExtraProcess()
        val extras = intent.extras ?: Bundle()
        if (extras.containsKey("enterAnimWhenCreate")) {
            overridePendingTransition(extras.getInt("enterAnimWhenCreate"), 0)
        }
        if (extras.getBoolean("isLandScapeOnly")) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hybrid)
        val restored = supportFragmentManager.findFragmentById(R.id.content) as? BoodoHybridFragment
        val fragment = restored ?: HybridHelper.getHybridFragment(intent.getStringExtra("url") ?: "",
                extras.getInt("title_bar_type"), extras.getInt("progress_bar_type"), extras) as BoodoHybridFragment
        hybridFragment = fragment
        if (restored == null) {
            supportFragmentManager.beginTransaction().add(R.id.content, fragment).commitNowAllowingStateLoss()
        }
    }

    open fun doExtraProcess() {
    }

    /** The hybrid view of the hosted page; null before the page exists. */
    fun getHybridView(): HybridWebView? = hybridFragment?.decorators?.hybridView

    /** The hosted page's title bar (the app's title bar decorator makes it); null before the page exists. */
    fun getTitleBar(): TitleBar? = hybridFragment?.decorators?.titleBarUI

    /**
     * True when the page went back in its own history or a pushed fragment was popped.
     */
    override fun doOnBackPressed(): Boolean {
        return hybridFragment?.doOnBackPressed() == true || super.doOnBackPressed()
    }

    override fun finish() {
        super.finish()
        if (isFinishing && intent.hasExtra("exitAnimWhenFinish")) {
            overridePendingTransition(0, intent.getIntExtra("exitAnimWhenFinish", 0))
        }
    }
}
