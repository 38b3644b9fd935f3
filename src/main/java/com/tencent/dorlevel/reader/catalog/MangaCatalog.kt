/*
 * Shows a comic's section list as a dialog that slides up from the bottom, as a vertical list in
 * classic mode or a five-column grid otherwise. The dialog is its own lifecycle owner: onCreate
 * moves it to CREATED, onStart to STARTED and dismiss to DESTROYED. The LiveData observers set up
 * in initViewModel therefore receive values only while the dialog is showing. Data flows from an
 * activity-scoped view model into the paged adapter. The list is held back until it contains the
 * current section, then submitted and scrolled to that section once. A sort click is reported,
 * then passed to the view model, and the resulting sort change clears and reloads the list.
 */
package com.tencent.dorlevel.reader.catalog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.widget.BaseDialog

/**
 * comic catalog dialog
 *
 **/
class MangaCatalog(val activity: FragmentActivity,
                   val comicId: String,
                   private val currentSectionId: String,
                   private val isOffLine: Boolean,
                   private val showScene: Int = 0,
                   private val source : Int = 0,
                   val callback :MangaCatalogCallback? = null)
    : BaseDialog (activity,R.style.MenuDialogStyle) , LifecycleOwner{

    /**
     * Cleared after the first successful scroll to the current section, so later submits or
     * re-sorts do not pull the list back to it.
     */
    private var mNeedJumpToSection = true

    /**
     * Observers registered with this owner become active at ON_START and are removed at
     * ON_DESTROY, which dismiss sends.
     */
    private val mLifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle {
        return mLifecycleRegistry
    }

    companion object {
        const val CATALOG_TAG = "catalog"
        const val CATALOG_MODE_CLASSIC = 0 //弹出式目录
        const val CATALOG_MODE_PURE = 1 //纯净模式下的目录
        private const val DURATION = 300L //弹出式动画时长
        private const val TAG = "catalog.MangaCatalog"
    }


    lateinit var adapter: MangaCatalogAdapter //适配器
    lateinit var viewModel: MangaCatalogViewModel
    /**
     * Inflated at construction with no parent, so it exists before onCreate; its height sets the
     * distance of both slide animations.
     */
    var rootView: View = LayoutInflater.from(context).inflate(R.layout.reader_catalog_layout, null) //根View
    lateinit var recyclerView: RecyclerView //列表RecyclerView
    lateinit var comicStatusText : TextView //漫画状态
    lateinit var sectionCountText : TextView //总话数显示Text
    lateinit var sortView : TextView //排序View
    lateinit var refreshStateView : TextView //刷新状态TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtil.debug(TAG, "[ID855385753] onCreate action=onCreate")
        super.onCreate(savedInstanceState)
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        setCanceledOnTouchOutside(false)
        initView() //初始化View
        initViewModel()
    }

    override fun onStart() {
        super.onStart()
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    private fun initView() {
        setContentView(rootView)

        //initialize view
        recyclerView = rootView.findViewById(R.id.catalog_recycler_view)
        comicStatusText = rootView.findViewById(R.id.catalog_comic_status)
        sectionCountText = rootView.findViewById(R.id.catalog_section_count)
        sortView = rootView.findViewById(R.id.catalog_section_order)
        refreshStateView = rootView.findViewById(R.id.catalog_refresh_status)
        val closeView = rootView.findViewById<ImageButton>(R.id.catalog_close)
        val spaceView = rootView.findViewById<View>(R.id.catalog_space)


        // Pure mode pads the grid on all four sides by the adapter's margin, while classic mode
        // keeps the layout's own padding.
        if(showScene == CATALOG_MODE_PURE){
            recyclerView.setPadding(MangaCatalogAdapter.MARGIN, MangaCatalogAdapter.MARGIN, MangaCatalogAdapter.MARGIN, MangaCatalogAdapter.MARGIN)
        }


        //initialize adapter
        adapter = MangaCatalogAdapter(comicId, currentSectionId,showScene)
        adapter.mOnViewClickListener = MangaCatalogClickListener(adapter,this)

        //initialize list
        recyclerView.apply {
            layoutManager = if (showScene == CATALOG_MODE_CLASSIC) LinearLayoutManager(this@MangaCatalog.context, LinearLayoutManager.VERTICAL, false) else GridLayoutManager(this@MangaCatalog.context, 5)
            adapter = this@MangaCatalog.adapter
        }

        //空出点击消失的空间大小,classic 模式下占比 1/5,pure模式下占比1/2
        spaceView.layoutParams = spaceView.layoutParams.apply {
            // For example, on a 2000 px tall screen the tappable space is 400 px in classic mode
            // and 1000 px otherwise.
            height = if (showScene == CATALOG_MODE_CLASSIC) spaceView.context.resources.displayMetrics.heightPixels / 5 else spaceView.context.resources.displayMetrics.heightPixels / 2
        }

        spaceView.setOnClickListener {
            dismiss()
        }

        sortView.setOnClickListener {
            LogUtil.debug(TAG, "[ID855385753] click action=click;name=sortView")
            // The code is chosen before switchSort runs, so it describes the order being left: 3
            // when the sort is 1, and 4 for any other or null value.
            val reportCode = if (viewModel.sort.value == 1) {
                "3"
            } else {
                "4"
            }
            ReportManager2.report(
                    operObjId = reportCode,
                    objId = comicId,
                    secId = currentSectionId)

            viewModel.switchSort()
        }

        closeView.setOnClickListener {
            LogUtil.debug(TAG,"[ID855385753] click action=click;name=closeView")
            dismiss()
            ReportManager2.report(
                    objId = comicId,
                    secId = currentSectionId)
        }

    }

    /**
     * Stays false until a paged list containing the current section arrives; while it is false,
     * lists are not submitted and sort changes do not trigger a reload.
     */
    private var invalidateData = false //数据刷新限制

    private fun initViewModel() {
        // The view model is scoped to the activity, not the dialog, so it outlives a dismissed
        // dialog and is shared with later catalogs from the same activity; setArgument passes this
        // dialog's parameters each time.
        viewModel = ViewModelProviders.of(activity).get(MangaCatalogViewModel::class.java)
        viewModel.setArgument(comicId, currentSectionId, isOffLine, showScene,source)

        viewModel.isRefreshing.observe(this, Observer<Boolean> {
            refreshStateView.visibility = if (it == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        })

        viewModel.sort.observe(this, Observer<Int?> {
            if (it == 1) {
                val orderDrawable = context.resources.getDrawable(R.drawable.reader_catalog_positive_order)
                orderDrawable.setBounds(0, 0, context.resources.getDimensionPixelSize(R.dimen.reader_catalog_sort_drawable_width), context.resources.getDimensionPixelSize(R.dimen.reader_catalog_sort_drawable_height))
                sortView.setCompoundDrawables(null, null, orderDrawable, null)
                sortView.text = context.resources.getText(R.string.reader_catalog_order_positive)
            } else {
                val orderDrawable = context.resources.getDrawable(R.drawable.reader_catalog_inverted_order)
                orderDrawable.setBounds(0, 0, context.resources.getDimensionPixelSize(R.dimen.reader_catalog_sort_drawable_width), context.resources.getDimensionPixelSize(R.dimen.reader_catalog_sort_drawable_height))
                sortView.setCompoundDrawables(null, null, orderDrawable, null)
                sortView.text = context.resources.getText(R.string.reader_catalog_order_inverted)
            }

            // Once data has been shown, a sort change first empties the adapter, so rows in the
            // old order are not left on screen, and then asks the view model to reload.
            if (invalidateData) {
                adapter.submitList(null)
                viewModel.doRefresh()
            }
        })

        viewModel.mangaInfo.observe(this, Observer<TerseMangaInfo> { info ->
            when(info.comicStatus){
                2 -> {
                    comicStatusText.text = ""
                    sectionCountText.text = StringOptimizer.obtainStringBuilder().apply {
                        append('共').append(info.comicSectionCount).append('话')
                    }.also {
                        StringOptimizer.recycleStringBuilder(it)
                    }.toString()
                }
                else -> {
                    comicStatusText.text = ""
                    sectionCountText.text = StringOptimizer.obtainStringBuilder().apply {
                        append("").append(info.comicSectionCount).append('话')
                    }.also {
                        StringOptimizer.recycleStringBuilder(it)
                    }.toString()
                }
            }
        })

        viewModel.pagingLiveData.observe(this, Observer<PagedList<BaseData>?> {
            // The containment check runs only until the flag is set. For example, if an emission
            // holds sections 1 to 20 and the current section is 35, that list is dropped, and the
            // next list containing 35 is the first one shown.
            if (!invalidateData && it?.let { it.any { (it as? MangaCatalogInfo)?.sectionID == currentSectionId } }!!) invalidateData = true
            if (invalidateData) {
                // The scroll runs in the commit callback, after the new list has been applied, so
                // the index found in jumpToSection matches rows the adapter holds.
                adapter.submitList(it, Runnable {
                    jumpToSection(currentSectionId)
                })
                viewModel.isRefreshing.value = false
            }
        })

        viewModel.cacheSectionList.observe(this, Observer<ArrayList<MangaCatalogInfo>> {
            // The cached list is not part of the paged data, so a change to it cannot be diffed,
            // and every row is rebound instead.
            adapter.cacheSectionList = it
            adapter.notifyDataSetChanged()
        })
    }

    override fun show() {
        // Nothing is shown on a destroyed or finishing activity, since attaching a window to it
        // would fail.
        if (!activity.isDestroyed && !activity.isFinishing) {
            super.show()
            // The slide-in moves the root view from one view-height below its place up to zero
            // offset over DURATION, inside a Runnable handed to ThreadManager2.cancel.
            ThreadManager2.cancel(Runnable {
                // 添加动画
                val animator1 = ObjectAnimator.ofFloat(rootView, "translationY", rootView.height.toFloat(), 0f)
                        .setDuration(DURATION)
                animator1.start()
            })
        }
    }

    override fun dismiss() {
        // ON_DESTROY is sent first, so the observers are removed before the slide-out and no late
        // data reaches the closing dialog.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        // Pure mode empties the shared view model, so the next catalog does not start with this
        // one's data.
        if(showScene == CATALOG_MODE_PURE){
            //清空缓存
            viewModel.clearAll()
        }
        if (!activity.isDestroyed && !activity.isFinishing) {
            ThreadManager2.cancel(Runnable {

                ObjectAnimator.ofFloat(rootView, "translationY", 0f, rootView.height.toFloat())
                        .apply {
                            duration = DURATION
                            // The window is removed only in the end or cancel callbacks, so the
                            // slide-out is always allowed to finish or stop first.
                            addListener(object : Animator.AnimatorListener {
                                override fun onAnimationRepeat(animation: Animator?) {}

                                override fun onAnimationEnd(animation: Animator?) {
                                    super@MangaCatalog.dismiss()
                                }

                                override fun onAnimationCancel(animation: Animator?) {
                                    super@MangaCatalog.dismiss()
                                }

                                override fun onAnimationStart(animation: Animator?) {}
                            })
                            start()
                        }
            })
        } else {
            // With the activity gone there is no animation, and the window is removed at once.
            super.dismiss()
        }
    }

    private fun jumpToSection(sectionId: String) {
        // If the section is missing from the current list, the flag stays set and the next
        // submitted list tries again.
        if(mNeedJumpToSection){
            //定位到当前章节
            val index = viewModel.pagingLiveData.value?.indexOfFirst {
                (it as? MangaCatalogInfo)?.sectionID == sectionId
            } ?: -1
            if (index != -1) {
                mNeedJumpToSection = false
                // Classic mode scrolls to two rows above the section, so index 7 gives 5 and index
                // 1 gives 0; the grid scrolls to the index itself.
                val smootIndex = if(showScene == CATALOG_MODE_CLASSIC)if(index-2>=0) index-2 else 0 else index
                recyclerView.scrollToPosition(smootIndex)
            }
        }

    }
}
