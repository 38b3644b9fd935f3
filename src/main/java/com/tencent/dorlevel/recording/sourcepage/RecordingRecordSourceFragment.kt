/*
 * Shows one tab of recording materials as a list and lets the user download one and open the
 * record page with it. The fragment builds the adapter, presenter and download dialog once the
 * activity exists, then asks the presenter for data only after the tab is visible and the view is
 * ready. The presenter reports back through updateFeedsData, loadFail and the load-more callbacks.
 * A button click saves the chosen material in the cur* fields and starts a download.
 * downloadFinish reads those same fields to launch RecordActivity.
 */
package com.tencent.dorlevel.recording.sourcepage

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.BaseFragment
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.OnRVVerticalScrollListener
import com.tencent.dorlevel.recording.RecordingConstants
import com.tencent.dorlevel.recording.protocol.IRecordingSourceContract
import com.tencent.dorlevel.recording.record.download.RecordMaterialDownloadDialog
import com.tencent.dorlevel.recording.record.download.RecordMaterialHelper
import com.tencent.dorlevel.recording.record.view.RecordActivity
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.community.dubMaterial
import kotlinx.android.synthetic.main.fragment_recording_source.*
import kotlin.properties.Delegates
import org.json.JSONArray
import org.json.JSONObject

class RecordingRecordSourceFragment : BaseFragment(), View.OnClickListener,
  IRecordingSourceContract.IRecordingBaseSourceView,
  RecordMaterialDownloadDialog.DownloadListener,
  RecordingSourceFragmentAdapter.BtnClickListener {

  /**
   * Both are assigned only in onActivityCreated, and reading them earlier throws
   * IllegalStateException.
   */
  private var sourcePresenter: IRecordingSourceContract.IRecordingBaseSourcePresenter by Delegates.notNull()
  private var adapter: RecordingSourceFragmentAdapter by Delegates.notNull()
  /**
   * The three flags together gate lazyGetFeedsData so that the first page is requested once per
   * created view.
   */
  private var hasActivityCreated: Boolean = false
  private var isVisibleToUser: Boolean = false
  private var hasReqData: Boolean = false
  private var tabId: Int = 0
  private var tabType: Int = 0
  private var tabName: String = ""


  /**
   * These describe the last clicked material and are overwritten on every click, so downloadFinish
   * only acts on the newest download.
   */
  private var curDownloadUniqueId: String = ""
  private var curDownloadMaterialId: String = ""
  private var curExampleId: Long = 0
  private var curCoverUrl: String ?= null
  private var curTags = ""
  private var curSourceFrom: Int = 0
  private var downloadDialog: RecordMaterialDownloadDialog by Delegates.notNull<RecordMaterialDownloadDialog>()

  /**
   * Reaching the bottom of the list asks the presenter for the next page.
   */
  private val mScrollListener = object : OnRVVerticalScrollListener("RecordingSourceBaseFragment") {
    override fun onScrolledUpToBottomByTargetPosition4ExposureReport() {
      sourcePresenter.loadMore()
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_recording_source, container, false)
  }

  override fun onResume() {
    super.onResume()
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    activity?.let { activity ->
      recycler_view.layoutManager = LinearLayoutManager(activity)
      adapter = RecordingSourceFragmentAdapter(activity)
      adapter.clickListener = this // 给item添加点击响应
      recycler_view.adapter = adapter

      val context: Context = activity
      // tabId is already read from the arguments in onAttach, which runs before onActivityCreated.
      sourcePresenter = RecordingRecordSourcePresenter(tabId, this)
      downloadDialog = RecordMaterialDownloadDialog(3, context)
      downloadDialog.downloadListener = this
    }
    adapter.visibleContainer = this
    recycler_view.addOnScrollListener(mScrollListener)
    // The layout's own refresh and load-more are disabled, and paging comes from mScrollListener
    // and the adapter instead.
    refresh_layout.run {
      setRefreshEnable(false)
      setLoadMoreEnable(false)
    }
    retry.setOnClickListener(this)
    val builder = Fresco.newDraweeControllerBuilder()
      .setAutoPlayAnimations(true)
      .setUri(Uri.parse("res://${activity?.packageName}/${R.drawable.recording_source_loading}"))
      .build()
    loading_image.controller = builder
    loading.visibility = View.VISIBLE
    // This is set before the lazy call so the request goes out at once if the tab is already
    // visible.
    hasActivityCreated = true
    lazyGetFeedsData()
  }

  /**
   * This can arrive before the view exists, and in that case lazyGetFeedsData waits for
   * onActivityCreated.
   */
  override fun setUserVisibleHint(isVisible: Boolean) {
    super.setUserVisibleHint(isVisible)
    isVisibleToUser = isVisible
    lazyGetFeedsData()
  }

  companion object {
    /**
     * The values go into the arguments Bundle so they survive recreation, and onAttach reads them
     * back.
     */
    fun newInstance(tabId: Int, tabType: Int, tabName: String): RecordingRecordSourceFragment {
      val fragment = RecordingRecordSourceFragment()
      val args = Bundle()
      args.putInt("tabId", tabId)
      args.putInt("tabType", tabType)
      args.putString("tabName", tabName)
      fragment.arguments = args
      return fragment
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // getInt yields 0 when the key is absent.
    tabId = arguments?.getInt("tabId") ?: 0
    tabType = arguments?.getInt("tabType") ?: 0
    tabName = arguments?.getString("tabName") ?: ""
  }

  // 页面可见且视图已创建后，只请求一次数据
  private fun lazyGetFeedsData() {
    // For example, if the hint turns true before the view exists, nothing happens;
    // onActivityCreated then sends the request, and later hint toggles do not repeat it because
    // hasReqData stays true.
    if (!hasReqData && isVisibleToUser && hasActivityCreated) {
      hasReqData = true
      sourcePresenter.getFeedsData()
    }
  }

  override fun updateFeedsData(dataList: MutableList<RecordingSourceItemData>) {
    // Clears the listener's target-position flag before new items arrive.
    mScrollListener.setMScrolledToTargetPositionApartFromBottom4Exposure(false)
    // An empty page is only logged, so the loading view stays visible.
    if (dataList.isEmpty()) {
      LogUtil.instance.debug("recordinLogUtil_RecordingRecordSourceFragment","updateFeedsData: dataList is empty")
    } else {
      load_fail.visibility = View.GONE
      loading.visibility = View.GONE
      adapter.addData(dataList, tabName)
    }
  }

  override fun loadFail() {
    loading.visibility = View.GONE
    load_fail.visibility = View.VISIBLE
  }

  override fun loadMoreComplete() {
    adapter.setLoadMoreComplete()
  }

  override fun stopLoadMore() {
    adapter.stopLoadMore()
  }

  override fun startLoadMore() {
    adapter.startLoadMore()
  }

  override fun downloadFinish(uniqueId: String, success: Boolean) {
    // A failed download or a finish for an earlier uniqueId is ignored, and a dialog the user
    // cancelled does not open the record page.
    if (uniqueId == curDownloadUniqueId && success) {
      if (!downloadDialog.isCancel) {
        activity?.let {
          // recordingPageFrom comes from the host activity's intent and defaults to 0.
          RecordActivity.startRecordPage(it, "", curDownloadUniqueId, curDownloadMaterialId, curSourceFrom, curCoverUrl, null, null, false, it.intent.getIntExtra("recordingPageFrom",0), curTags, curExampleId)
        }
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    downloadDialog.onDestroy()
  }

  override fun onClick(view: View) {
    when (view.id) {
      // Retry requests data again whatever hasReqData is, and it swaps the failure view for the
      // loading view.
      R.id.retry -> {
        sourcePresenter.getFeedsData()
        load_fail.visibility = View.GONE
        loading.visibility = View.VISIBLE
      }
    }
  }

  override fun onBtnClick(materialData: dubMaterial) {
    val materialId = materialData.id.toString()
    LogUtil.instance.debug("recordinLogUtil_RecordingRecordSourceFragment","onBtnClick, materialId=${materialId}")
    // A material that is still publishing is not downloaded, and the user sees a toast instead.
    if (RecordMaterialHelper.checkIsPublishing(materialId)) {
      com.tencent.dorlevel.utils.ToastUtil2.instance.showResource(BaseApplicationLike.gApplicationLike.application, R.string.is_recording_publishing)
    } else {
      curDownloadMaterialId = materialId
      curExampleId = materialData.exampleFeedsId
      curCoverUrl = materialData.coverUrl
      curTags = ""
      // Each tag becomes an object with name, bgColor and textColor, for example
      // [{"name":"a","bgColor":…,"textColor":…}], and null tags give "[]".
      var tagsJsonArray = JSONArray()
      materialData.tags?.forEach {tag ->
        val tagJsonObject = JSONObject()
        tagJsonObject.put("name", tag.tagName)
        tagJsonObject.put("bgColor", ColorUtil.parseColorToString(tag.bgColor))
        tagJsonObject.put("textColor", ColorUtil.parseColorToString(tag.fontColor))
        tagsJsonArray.put(tagJsonObject)
      }
      curTags = tagsJsonArray.toString()
      // Record materials set curSourceFrom to 1 and DaXi materials set it to 2. Any other type
      // updates the ids and tags but starts no download.
      if (materialData.materialType == RecordingConstants.MaterialType.RECORD_TYPE) {
        curDownloadUniqueId = RecordActivity.getMaterialUniqueId(RecordingConstants.MaterialType.RECORD_TYPE, curDownloadMaterialId, null)
        downloadDialog.downloadRecordPicList(curDownloadUniqueId, materialData.originExtInfo.materialPicList, materialData.originExtInfo.bgmInfo)
        curSourceFrom = 1
      } else if (materialData.materialType == RecordingConstants.MaterialType.DA_XI_TYPE) {
        val url = materialData.daXiExtInfo.daXiMaterialZip
        val headUrl = materialData.daXiExtInfo.userInfo.head
        LogUtil.instance.info("recordinLogUtil_RecordingRecordSourceFragment","onBtnClick: downloadDaxi: url=$url, headUrl=$headUrl")
        // Unlike the record branch, the DaXi unique id also depends on the zip URL.
        curDownloadUniqueId = RecordActivity.getMaterialUniqueId(RecordingConstants.MaterialType.DA_XI_TYPE, curDownloadMaterialId, url)
        downloadDialog.downloadDaXiMaterial(curDownloadUniqueId, url, headUrl)
        curSourceFrom = 2
      }
    }
  }

  /**
   * Fixed identifiers for page reports, and the PV parameters carry tabName as the category list.
   */
  fun getPageId(): String = "185"

  fun getPvParam(): PvExposureParam = PvExposureParam(subAction = "10096", pageTitle = "素材选择页面", categoryList = tabName)

  override fun onDestroyView() {
    super.onDestroyView()
    // Resetting the flags lets a recreated view request its data again.
    hasActivityCreated = false
    hasReqData = false
  }
}
