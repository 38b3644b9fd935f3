/*
 * Shows dubbing materials in a RecyclerView, followed by one load-more footer row once any data
 * exists. Callers append pages through addData and drive the footer through startLoadMore,
 * stopLoadMore and setLoadMoreComplete. Binding fills each row from a dubMaterial, switching the
 * button text, picture count and author block by materialType. It stores the adapter position in
 * the tags of the row, its button and its cover image, and sends an exposure report. The adapter
 * handles clicks on those three views itself: it reads the position back from the tag, drops
 * clicks that come within one second of the previous click, and then opens a hybrid page, calls
 * clickListener or launches the picture picker.
 */
package com.tencent.dorlevel.recording.sourcepage

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.base.SUBaseButton
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.hybrid.page.HybridPageOpener
import com.tencent.dorlevel.picker.PickerActivity
import com.tencent.dorlevel.publisher.audio.LabelFactory
import com.tencent.dorlevel.recording.RecordingConstants
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.view.toIntOrDefault
import com.tencent.dorlevel.widget.AutoBreakLayout
import com.tencent.dorlevel.widget.visible.VisibleContainer
import com.tencent.dorlevel.wns.protocols.createTraceId
import com.tencent.dorlevel.wns.protocols.community.daXiMaterialExtInfo
import com.tencent.dorlevel.wns.protocols.community.dubMaterial
import org.jetbrains.anko.dip

class RecordingSourceFragmentAdapter(mContext: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * Pixel size of the cover image, read once from dimension resources in init and passed to
     * ImageLoader when the cover is loaded.
     */
    private val imageWidth: Int
    private val imageHeight: Int

    private var mContext = mContext

    /**
     * Tab name from the latest addData call, sent as recommendId or tabName in every report; it
     * stays empty until the first addData.
     */
    private var tabName: String = ""

    var visibleContainer: VisibleContainer? = null

    /**
     * Receives the material when a row's enter_dub button is clicked; if null, the click is still
     * reported but nothing else happens.
     */
    var clickListener: BtnClickListener? = null

    private val dataList = ArrayList<RecordingSourceItemData>()
    /**
     * One footer view per adapter, wrapped by every LoadMoreViewHolder; the load-more methods
     * below forward to it.
     */
    private val loadMoreView = RecordingSourceFooterView(mContext, null)
    private val daXiItemSize = ConvertUtil.dp2px(98F)

    /**
     * Time of the last click on any row view, shared by all rows and updated on every click,
     * including clicks rejected as too fast.
     */
    private var lastClickTime: Long = 0L

    init {
        imageWidth = mContext.resources.getDimensionPixelSize(R.dimen.item_recording_source_fragment_image_width)
        imageHeight = mContext.resources.getDimensionPixelSize(R.dimen.item_recording_source_fragment_image_height)
    }

    companion object {
        private const val TYPE_FOOTER = 1
        private const val TYPE_DATA = 2
    }

    interface BtnClickListener {
        fun onBtnClick(materialData: dubMaterial)
    }

    /**
     * Footer rows wrap the shared loadMoreView. Data rows inflate the item layout and register
     * this adapter on the root and on enter_dub once here, while the image listener is set during
     * binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_FOOTER -> {
                LoadMoreViewHolder(loadMoreView)
            }
            else -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_recording_source_fragment_data, parent, false)
                view.setOnClickListener(this)
                view.findViewById<SUBaseButton>(R.id.enter_dub).setOnClickListener(this)
                RecordingSourceItemViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer holders are skipped, as are items whose data is not a dubMaterial; those rows
        // keep whatever the recycled view last showed.
        if (holder is RecordingSourceItemViewHolder) {
            val data = dataList[position]
            val materialData = data.data
            val context = holder.itemView.context
            if (materialData is dubMaterial) {
                val descTags = materialData.descTags
                // Labels are cleared before new ones are added, so a recycled row does not keep
                // the previous material's tags.
                holder.labels?.removeAllViews()
                if (descTags != null) {
                    for (item in descTags) {
                        holder.labels?.addView(LabelFactory.createLabelView(context, item, 11F, "#8EAAEF",
                                "", 1, "#8EAAEF", context.dip(2)))
                    }
                }
                val daXiExtInfo: daXiMaterialExtInfo? = materialData.daXiExtInfo
                // The daXi type takes its picture count from the extension's picture list, or 0
                // when the extension or the list is null, and shows the author avatar, nick and
                // divider. Other types use picTotal and hide that block. Both branches set
                // visibility, so a recycled row never keeps the other type's layout.
                if (materialData.materialType == RecordingConstants.daXiMaterialType) {
                    holder.enter_dub?.text = BaseApplicationLike.gApplicationLike.application.getString(R.string.recording_together)
                    holder.pic_num?.text = (daXiExtInfo?.materialPicList?.size ?: 0).toString()
                    holder.head?.visibility = View.VISIBLE
                    daXiExtInfo?.userInfo?.head?.let {
                        ImageLoader.loadImage(holder.head, Uri.parse(it), context.dip(30), context.dip(30))
                    }
                    holder.name?.visibility = View.VISIBLE
                    holder.name?.text = daXiExtInfo?.userInfo?.nick ?: ""
                    holder.divider?.visibility = View.VISIBLE
                } else {
                    holder.enter_dub?.text = BaseApplicationLike.gApplicationLike.application.getString(R.string.recording_dub)
                    holder.pic_num?.text = "${materialData.picTotal}"
                    holder.head?.visibility = View.GONE
                    holder.name?.visibility = View.GONE
                    holder.divider?.visibility = View.GONE
                }
                ImageLoader.loadImage(holder.image, Uri.parse(materialData.coverUrl), imageWidth, imageHeight)
                holder.image?.setOnClickListener(this)

                // Hides the separator only on the last data row; with 5 items, position 4 hides it
                // and positions 0 to 3 show it.
                if (position == dataList.size - 1) {
                    holder.divider_line?.visibility = View.GONE
                } else {
                    holder.divider_line?.visibility = View.VISIBLE
                }

                if (materialData.newFlag == 1) {
                    holder.img_new_online?.visibility = View.VISIBLE
                } else {
                    holder.img_new_online?.visibility = View.GONE
                }

                // onClick gets no holder and reads the row index back from view.tag, so the
                // position is stored on all three clickable views.
                holder.itemView.tag = position
                holder.enter_dub?.tag = position
                holder.image?.tag = position
                holder.title?.text = materialData.title
                holder.dub_num?.text = materialData.dubCount
                // Exposure report. subPosition is 1-based, so position 0 reports "1", and d6 is
                // "1" for new materials and "2" otherwise.
                ReportManager2.report(topMid = "185", subPosition = "${position + 1}", objType = "3", reportType = "30308", materialType = materialData.materialType.toString(),
                        materialId = materialData.id.toString(), recommendId = tabName, d6 = if (materialData.newFlag == 1) "1" else "2", page = "\u7d20\u6750\u9009\u62e9\u9875\u9762")
            }
        }
    }

    override fun onClick(view: View) {
        val position = view.tag.toIntOrDefault()
        val data = dataList[position]
        val materialData = data.data
        val curClickTime = System.currentTimeMillis()
        // A click less than 1000 ms after the previous one on any row is ignored. For clicks at
        // 10,000, 10,600 and 11,300 ms, the second is dropped and moves lastClickTime to 10,600,
        // so the third is dropped too, because 700 < 1000.
        val isFastClick = curClickTime - lastClickTime < 1000
        lastClickTime = curClickTime
        if (!isFastClick) {
            if (materialData is dubMaterial) {
                when (view.id) {
                    // A row click opens dubProductListUrl. A BaseActivity context goes through
                    // HybridPageOpener with a trace id and topMid, and any other activity goes
                    // through HybridHelper. The click is reported with type 29801.
                    R.id.root -> {
                        val activity = mContext as? BaseActivity
                        if (activity != null) {
                            HybridPageOpener.openHybridActivity(mContext = activity, url = materialData.dubProductListUrl,
                                    traceId = createTraceId(materialData), topMid = "185")
                        } else {
                            HybridHelper.openHybridActivity(mContext, materialData.dubProductListUrl)
                        }
                        ReportManager2.report(subPosition = "${position + 1}", objType = "2",
                                materialId = materialData.id.toString(), recommendId = tabName,
                                reportType = "29801", page = "\u7d20\u6750\u9009\u62e9\u9875\u9762",
                                materialType = materialData.materialType.toString(), topMid = "185",
                                d6 = if (materialData.newFlag == 1) {
                                    "1"
                                } else {
                                    "2"
                                })
                    }
                    // A button click hands the material to clickListener and is reported with type
                    // 29800.
                    R.id.enter_dub -> {
                        clickListener?.onBtnClick(materialData)
                        ReportManager2.report(subPosition = "${position + 1}", objType = "2",
                                materialId = materialData.id.toString(), recommendId = tabName,
                                reportType = "29800", page = "\u7d20\u6750\u9009\u62e9\u9875\u9762",
                                materialType = materialData.materialType.toString(), topMid = "185",
                                d6 = if (materialData.newFlag == 1) {
                                    "1"
                                } else {
                                    "2"
                                })
                    }
                    R.id.image -> {
                        // An image click acts only when the context is a BaseActivity; otherwise
                        // nothing is launched or reported.
                        val activity = mContext as? BaseActivity
                        if (activity != null) {
                            // The daXi type uses the extension's list of URL strings as it is,
                            // while other types copy pic_url from each origin picture entry. The
                            // picker opens only when at least one URL is found, but the report is
                            // sent either way.
                            var urlList: ArrayList<String> = arrayListOf()
                            if (materialData.materialType == RecordingConstants.daXiMaterialType) {
                                materialData.daXiExtInfo?.materialPicList?.let {
                                    urlList = it
                                }
                            } else {
                                materialData.originExtInfo?.materialPicList?.let {
                                    for (item in it) {
                                        urlList.add(item.pic_url)
                                    }
                                }
                            }
                            if (urlList.size > 0) {
                                PickerActivity.launch(activity, 0, urlList, 0, source = "188")
                            }
                            ReportManager2.report(objType = "2", reportType = "200098", page = "\u7d20\u6750\u9009\u62e9\u9875\u9762",
                                    materialType = materialData.materialType.toString(), materialId = materialData.id.toString(),
                                    topMid = "185", d6 = if (materialData.newFlag == 1) {
                                "1"
                            } else {
                                "2"
                            }, tabName = tabName)
                        }
                    }
                }
            }
        }
    }

    /**
     * The three load-more methods act on the shared footer view whether or not its row is
     * currently bound.
     */
    fun setLoadMoreComplete() {
        loadMoreView.setLoadMoreComplete()
    }

    fun startLoadMore() {
        loadMoreView.startLoadMore()
    }

    fun stopLoadMore() {
        loadMoreView.stopLoadMore()
    }

    /**
     * The footer exists only when there is data and sits at index dataList.size; with 3 items,
     * positions 0 to 2 are data and 3 is the footer.
     */
    private fun isFooter(position: Int): Boolean {
        return dataList.isNotEmpty() && position >= dataList.size
    }

    /**
     * An empty list gives 0 rows, so no footer appears before the first page; otherwise there is
     * one extra row for the footer.
     */
    override fun getItemCount() = if (dataList.isEmpty()) 0 else dataList.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (isFooter(position)) TYPE_FOOTER else TYPE_DATA
    }

    /**
     * The first non-empty page triggers a full refresh, because the footer appears along with the
     * rows. Later pages insert only the new range ahead of the footer; with 10 existing items and
     * 5 new ones, positions 10 to 14 are inserted and the footer moves to 15. tabName is updated
     * even when the list is empty.
     */
    fun addData(list: List<RecordingSourceItemData>, tabName: String) {
        if (list.isNotEmpty()) {
            if (dataList.isNotEmpty()) {
                val start = dataList.size
                dataList.addAll(list)
                notifyItemRangeInserted(start, list.size)
            } else {
                dataList.addAll(list)
                notifyDataSetChanged()
            }
        }
        this.tabName = tabName
    }

    /**
     * Looks up each row view once; every field is nullable, so binding uses safe calls and skips
     * any view the layout lacks.
     */
    class RecordingSourceItemViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val enter_dub: Button? = rootView.findViewById(R.id.enter_dub)
        val pic_num: TextView? = rootView.findViewById(R.id.pic_num)
        val head: SimpleDraweeView? = rootView.findViewById(R.id.head)
        val name: TextView? = rootView.findViewById(R.id.name)
        val divider: View? = rootView.findViewById(R.id.divider)
        val image: SimpleDraweeView? = rootView.findViewById(R.id.image)
        val divider_line: View? = rootView.findViewById(R.id.divider_line)
        val img_new_online: ImageView? = rootView.findViewById(R.id.img_new_online)
        val title: TextView? = rootView.findViewById(R.id.title)
        val dub_num: TextView? = rootView.findViewById(R.id.dub_num)
        val labels: AutoBreakLayout? = rootView.findViewById(R.id.labels)
    }

    /**
     * Footer holder with no bound state of its own.
     */
    class LoadMoreViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)

}
