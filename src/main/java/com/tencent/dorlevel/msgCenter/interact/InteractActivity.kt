package com.tencent.dorlevel.msgCenter.interact

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.msgCenter.interact.collect.InteractCollectAllFragment
import com.tencent.dorlevel.msgCenter.interact.fans.InteractFansFragment
import com.tencent.dorlevel.navigation.nativetitlebar.BoodoBaseTitleBar

/**
 * The message centre's interactions page (route "interact"): the list of what others did with the
 * user's works and posts (comments, collects, likes, new fans), shown by [InteractiveFragment];
 * opened with an action ([openInteract]) it shows that tab instead: "fans" the user's new fans,
 * "collect" the collects of the user's posts.
 */
class InteractActivity : BaseActivity() {

    companion object {
        const val KEY_ACTION = "interactAction"

        fun openInteract(context: Context, action: String) {
            context.startActivity(Intent(context, InteractActivity::class.java).putExtra(KEY_ACTION, action))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pages hide their own title bars: the screen's title bar (title, back) is FeedsActivity's.
        setContentView(R.layout.activity_feeds)
        BoodoBaseTitleBar().apply {
            init(this@InteractActivity, findViewById(R.id.title_bar))
            setTitleText(getString(R.string.uikit_msg_interact))
            setLeftButton(4, android.view.View.OnClickListener { finish() })
        }
        if (savedInstanceState == null) {
            val fragment = when (intent.getStringExtra(KEY_ACTION)) {
                "fans" -> InteractFansFragment.newInstance(AccountUtil.getUid())
                "collect" -> InteractCollectAllFragment.newInstance()
                else -> InteractiveFragment.newInstance(intent.extras)
            }
            supportFragmentManager.beginTransaction()
                    .replace(R.id.content_container, fragment)
                    .commitNow()
        }
    }
}
