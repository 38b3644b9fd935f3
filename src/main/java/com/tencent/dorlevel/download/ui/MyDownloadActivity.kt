package com.tencent.dorlevel.download.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.download.comics.db.ComicDBHelper
import com.tencent.dorlevel.download.comics.db.ComicData
import com.tencent.dorlevel.download.comics.db.SectionData
import com.tencent.dorlevel.download.ui.adapter.BaseAdapter
import com.tencent.dorlevel.download.ui.adapter.EditAbleData
import com.tencent.dorlevel.download.ui.adapter.MyDownloadFragment
import com.tencent.dorlevel.download.ui.adapter.MyDownloadedSectionAdapter
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.router.RouteTable
import com.tencent.dorlevel.router.Router
import com.tencent.dorlevel.router.open
import com.tencent.dorlevel.thread.ThreadManager2

/**
 * My downloads (route MyDownload): the account's downloaded comics and animations in three tabs
 * (all, comics, animations: MyDownloadFragment each); a tap on one lists its downloaded sections,
 * and a tap on a comic's section opens it in the reader. Written from its callers (the route,
 * MyDownloadFragment, MyDownloadedSectionAdapter).
 */
class MyDownloadActivity : BaseActivity(), MyDownloadFragment.OnItemOperateListener, BaseAdapter.OnItemOperateListener {

    /** A downloaded comic (or animation) with its downloaded sections (data.sectionList). */
    class MyComicDownloadedData(data: ComicData) : EditAbleData<ComicData>(data) {
        override fun getType(): Int = data.comicOrAnimationType

        override fun getComicId(): String = data.comicId
    }

    private val fragments = arrayListOf(
            MyDownloadFragment().apply { sesId = MyDownloadFragment.SES_ALL },
            MyDownloadFragment().apply { sesId = MyDownloadFragment.SES_COMIC },
            MyDownloadFragment().apply { sesId = MyDownloadFragment.SES_ANIMATION; reportObjId = MyDownloadFragment.OBJ_TYPE_ANIM })
    private val sections = ArrayList<EditAbleData<SectionData>>()
    private var sectionList: RecyclerView? = null
    private var pager: CustomViewPager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_download)
        val viewPager = findViewById<CustomViewPager>(R.id.view_pager)
        pager = viewPager
        fragments.indices.forEach { i ->
            (supportFragmentManager.findFragmentByTag("android:switcher:${R.id.view_pager}:$i") as? MyDownloadFragment)?.let { fragments[i] = it }
        }
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getCount(): Int = fragments.size
        }
        fragments.forEach { it.itemOperateListener = this }
        MyDownloadSubTabHelper().bindView(findViewById<LinearLayout>(R.id.my_download_sub_tab), viewPager, object : MyDownloadSubTabClickCallback {
            override fun onTabClick(index: Int) {
            }
        })
        sectionList = findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(this@MyDownloadActivity)
            adapter = MyDownloadedSectionAdapter(this@MyDownloadActivity).also { it.setOnItemOperateListener(this@MyDownloadActivity) }
        }
        loadDownloaded()
    }

    /** The account's comics with at least one downloaded section (status 2), each with those sections only. */
    private fun loadDownloaded() {
        ComicDBHelper().loadComicData(AccountUtil.getUid().toString()) { comics ->
            val downloaded = ArrayList<MyComicDownloadedData>()
            comics.forEach { comic ->
                val done = comic.sectionList?.filter { it.status == 2 }?.sorted() ?: emptyList()
                if (done.isNotEmpty()) {
                    comic.sectionList = ArrayList(done)
                    downloaded.add(MyComicDownloadedData(comic))
                }
            }
            ThreadManager2.runOnMainThread {
                fragments[0].bindData(ArrayList(downloaded))
                fragments[1].bindData(ArrayList(downloaded.filter { it.getType() == 0 }))
                fragments[2].bindData(ArrayList(downloaded.filter { it.getType() != 0 }))
            }
        }
    }

    override fun onItemClick(position: Int, data: MyComicDownloadedData, fragment: MyDownloadFragment) {
        sections.clear()
        data.data.sectionList?.forEach { sections.add(EditAbleData(it)) }
        (sectionList?.adapter as? MyDownloadedSectionAdapter)?.setData(sections)
        sectionList?.visibility = View.VISIBLE
        pager?.visibility = View.GONE
    }

    override fun onItemLongClick(position: Int, data: MyComicDownloadedData, fragment: MyDownloadFragment) {
    }

    override fun onItemChooseStatusChanged(isChoose: Boolean, position: Int, data: MyComicDownloadedData, fragment: MyDownloadFragment) {
    }

    /** A tap on a downloaded comic section opens it in the reader (which reads it from its files). */
    override fun onItemClick(itemView: View, position: Int) {
        val section = sections.getOrNull(position)?.data ?: return
        if (section.comicOrAnimationType == 0) {
            Router.build(RouteTable.addScheme("reader?cid=${section.comicId}&sectionId=${section.sectionId}&pageId=")).open(this)
        }
    }

    override fun onItemLongClick(itemView: View, position: Int) {
    }

    override fun onItemChooseStatusChanged(position: Int, isChoose: Boolean) {
    }

    /** Back from a comic's sections returns to the comics. */
    override fun onBackPressed() {
        if (sectionList?.visibility == View.VISIBLE) {
            sectionList?.visibility = View.GONE
            pager?.visibility = View.VISIBLE
        } else {
            super.onBackPressed()
        }
    }
}
