/*
 * Hosts a single feed page, anime or comic, chosen from the "type" intent extra. onCreate picks
 * the fragment and the title together, sets up the title bar if the layout has one, then adds or
 * shows the fragment in the content container. An unknown type leaves no fragment, and the
 * activity finishes. Clicks on the title bar's left view close the activity, and clicks on its
 * right view open search.
 */
package com.tencent.dorlevel.navigation.feeds.epoch

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.feeds.fragments.ComicFeedsFragment
import com.tencent.dorlevel.navigation.nativetitlebar.BoodoBaseTitleBar
import com.tencent.dorlevel.router.Router
import com.tencent.dorlevel.router.open
import com.tencent.dorlevel.router.param

class FeedsActivity : BaseActivity(), View.OnClickListener {

    var titleBar: BoodoBaseTitleBar = BoodoBaseTitleBar()

    companion object {
        const val FEEDS_TYPE_KEY = "type"
        const val FEEDS_TYPE_COMIC = "comic"
        const val FEEDS_TYPE_ANIM = "anime"
    }

    private var titleBarView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feeds)
        var fragment: Fragment? = null
        // A missing intent, extras or key falls back to comic. For example, type "anime" gives
        // AnimeTabEntrance with the tab_animation title, while any other unknown value gives an
        // empty title and a null fragment.
        val titleName = when(intent?.extras?.getString(FEEDS_TYPE_KEY, FEEDS_TYPE_COMIC) ?: FEEDS_TYPE_COMIC) {
            FEEDS_TYPE_ANIM -> {
                fragment = AnimeTabEntrance.newInstance()
                getString(R.string.tab_animation)
            }
            FEEDS_TYPE_COMIC -> {
                fragment = ComicFeedsFragment.newInstance()
                getString(R.string.tab_manga)
            }
            else -> ""
        }
        //初始化标题栏
        titleBarView = findViewById(R.id.title_bar)
        // The title and buttons are set only when the layout has R.id.title_bar; otherwise init is
        // never called on titleBar.
        titleBarView?.let {
            titleBar.init(this, it)
            titleBar.setTitleText(titleName)
            titleBar.setLeftButton(4, this)
            titleBar.setRightButton(2, this)
        }

        val transaction = supportFragmentManager.beginTransaction()
        fragment?.let {
            // If a fragment is already attached to the container, it is shown instead of added again.
            val attached = if (it.isAdded) it else supportFragmentManager.findFragmentById(R.id.content_container)
            if (attached != null) {
                // After recreation, a restored fragment found in the container is shown and the
                // new instance is dropped.
                transaction.show(attached)
            } else {
                transaction.add(R.id.content_container, it)
            }
        }
        transaction.commitAllowingStateLoss()
        // For an unknown type, the empty transaction is still committed before the activity
        // finishes.
        fragment ?: finish()
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.left_view -> {
                finish()
            }
            R.id.right_view -> {
                Router.build("search")
                        .param("tab", 1)
                        .open(this)
            }
        }
    }
}
