package com.tencent.dorlevel.publisher.draft

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R

/**
 * The draft box of the "DraftBox" route (the Me tab's drafts entry): a tab for each page of drafts that
 * [DraftFragment] lists (posts, videos, dubs), each page its fragment.
 */
class DraftActivity : BaseActivity() {

    private val draftTypes = intArrayOf(1, 2, 3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_draft)
        findViewById<TextView>(R.id.left_txt).apply {
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_title_bar_back, 0, 0, 0)
            setOnClickListener { finish() }
        }
        findViewById<TextView>(R.id.center_txt).setText(R.string.mine_tab_item_draft)
        val tabs = findViewById<TabLayout>(R.id.draft_tabs)
        for (title in intArrayOf(R.string.draft_tab_post, R.string.draft_tab_video, R.string.draft_tab_dub)) {
            tabs.addTab(tabs.newTab().setText(title), false)
        }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showPage(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        tabs.getTabAt(0)?.select()
    }

    private fun showPage(position: Int) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.draft_page, DraftFragment.newInstance(draftTypes[position]))
                .commitNowAllowingStateLoss()
    }
}
