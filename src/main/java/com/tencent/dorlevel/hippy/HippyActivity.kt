/*
 * Shows a Hippy page by handing the intent's HippyData extra to a HippyFragment. When the fragment
 * invokes its degradation callback, it switches to the hybrid page at that extra's defaultUrl.
 */
package com.tencent.dorlevel.hippy

import android.os.Bundle
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.hybrid.HybridHelper

/**
 * activity presenting hippy page
 */
class HippyActivity : BaseActivity() {

    private var defaultUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hybrid)
        initHippy()
    }

    private fun initHippy() {
        // When the activity is recreated, the fragment manager already holds the fragment, so it
        // is reused and no duplicate is added.
        val restored = supportFragmentManager.findFragmentById(R.id.content) as? HippyFragment
        val fragment = restored ?: HippyFragment()
        val arg = Bundle()
        // A missing or non-HippyData extra leaves defaultUrl empty, and the extra is still put
        // into the bundle as it is.
        intent.getSerializableExtra("hippyData").apply {
            defaultUrl = (this as? HippyData)?.defaultUrl ?: ""
            arg.putSerializable("hippyData", this)
        }
        // When the Hippy page has no module to show it swaps to the hybrid page at defaultUrl and
        // finishes this activity.
        fragment.degrationFunction = {
            toDefaultHybridPage()
        }
        if (restored == null) {
            fragment.arguments = arg
            supportFragmentManager
                .beginTransaction()
                .add(R.id.content, fragment)
                .commitAllowingStateLoss()
        }
    }

    private fun toDefaultHybridPage() {
        // Finishing right after starting the hybrid page means back does not return to this
        // activity.
        HybridHelper.openHybridActivityForResult(this, -1, defaultUrl)
        finish()
    }
}
