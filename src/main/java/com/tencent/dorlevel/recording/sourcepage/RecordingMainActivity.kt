package com.tencent.dorlevel.recording.sourcepage

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.tencent.dorlevel.recording.protocol.IRecordingSourceContract
import com.tencent.dorlevel.utils.LogUtil

/**
 * The recording (dubbing) home page, opened from the navigation bar, the picker and the publish
 * guide with "recordingPageFrom" (1 navigation, 0 picker, other values the opener's own source).
 * It asks RecordingRecordMainPresenter for the material tabs and shows each tab's material list
 * (RecordingRecordSourceFragment) in a pager under the tab names.
 */
class RecordingMainActivity : AppCompatActivity(), IRecordingSourceContract.IRecordingBaseMainView {

    companion object {
        private const val TAG = "RecordingMainActivity"
        const val KEY_PAGE_FROM = "recordingPageFrom"
    }

    private lateinit var tabs: LinearLayout
    private lateinit var pager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val from = intent.getIntExtra(KEY_PAGE_FROM, -1)
        LogUtil.i(TAG, "open recording page, from = $from")
        title = "配音"
        tabs = LinearLayout(this)
        pager = ViewPager(this).apply { id = View.generateViewId() }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs)
            addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        RecordingRecordMainPresenter(this).getTabInfo()
    }

    override fun updateTabView(list: List<RecordingSourceTabData>) {
        tabs.removeAllViews()
        list.forEachIndexed { index, tab ->
            tabs.addView(TextView(this).apply {
                text = tab.data.tabName
                setPadding(24, 16, 24, 16)
                setOnClickListener { pager.currentItem = index }
            })
        }
        pager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount() = list.size
            override fun getItem(position: Int): Fragment = list[position].data.let {
                RecordingRecordSourceFragment.newInstance(it.tabId, it.type, it.tabName)
            }
        }
    }
}
