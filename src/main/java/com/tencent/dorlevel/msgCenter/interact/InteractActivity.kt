package com.tencent.dorlevel.msgCenter.interact

import android.os.Bundle
import com.tencent.dorlevel.BaseActivity

/**
 * The message centre's interactions page (route "interact"): the list of what others did with the
 * user's works and posts (comments, collects, likes, new fans), shown by [InteractiveFragment].
 */
class InteractActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, InteractiveFragment.newInstance(intent.extras))
                    .commitNow()
        }
    }
}
