/*
 * Lets the user pick a transition effect while previewing the photos held in the shared
 * CameraViewModel as a looping slideshow on a TextureView. The view model is fetched from the
 * activity in onViewCreated, after initView. Once the preview surface becomes available, fillPhoto
 * stamps transition time points onto every Transition, builds a TAVSource off the main thread,
 * then creates the TAVPlaySource, attaches the surface and resumes it. Tapping a list item
 * re-links the render chain so the chosen transition filter sits between the play source and the
 * SurfaceRender. The OK button publishes the selection to the view model, and onDestroy tears the
 * player and view-model state down.
 */
package com.tencent.dorlevel.videotool.transition

import android.graphics.SurfaceTexture
import android.os.Bundle
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.aekit.target.filters.SurfaceRender
import com.tencent.camerasdk.kit.TAVPlaySource
import com.tencent.dorlevel.BaseFragment
import com.tencent.dorlevel.R
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.utils.extensions.setVisibility
import com.tencent.dorlevel.videotool.CameraActivity
import com.tencent.dorlevel.videotool.preview.music.MusicSettingPanel
import com.tencent.dorlevel.videotool.viewmodel.CameraViewModel
import com.tencent.tav.coremedia.CGSize
import com.tencent.tav.coremedia.CMTime
import com.tencent.tavkit.CIImage
import com.tencent.tavkit.composition.TAVClip
import com.tencent.tavkit.composition.TAVComposition
import com.tencent.tavkit.composition.TAVSource
import com.tencent.tavkit.composition.builder.TAVCompositionBuilder

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

import org.jetbrains.anko.dip

class TransitionFragment : BaseFragment(), TextureView.SurfaceTextureListener, View.OnClickListener {
    private var transitionListView: RecyclerView? = null
    private var tav: TAVPlaySource? = null
    private var previewTextureView: TextureView? = null
    private var closeButton: ImageView? = null
    private var okButton: ImageView? = null
    private var panelTitle: TextView? = null
    private var previewRender: SurfaceRender? = null
    /**
     * Set only after initRenderChain has attached the preview render; onFragmentVisibilityChanged
     * checks it so resume is never called on a player that is not yet wired up.
     */
    private var tavInitialized = AtomicBoolean(false)
    /**
     * The same Transition objects are shared by the adapter, initTransitionPoints and the
     * selection logic, so the selected flags and time points are mutated in place.
     */
    private var transitionList: List<Transition> = arrayListOf()
    private var adapter: Adapter? = null
    private var viewModel: CameraViewModel? = null
    /**
     * Last surface size reported by the TextureView callbacks; it is reused when the surface is
     * attached and when the preview width is recomputed.
     */
    private var width = 0
    private var height = 0

    /**
     * Render, adapter and list are created here, before any view exists, so initView and the
     * surface callbacks can rely on them being non-null until onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        previewRender = SurfaceRender()
        adapter = Adapter()
        transitionList = TransitionManager.INSTANCE.transitionListWithEmpty
        ReportManager.reportBizData("244", viewEvent = "1", customReportField0 = "10186")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        activity?.let {
            viewModel = ViewModelProviders.of(it).get(CameraViewModel::class.java)
        }
        LogUtil.buryPoint(TAG, "[ID64753587] onViewCreated action=onViewCreated")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_album_transition, null)
    }


    private fun initView(view: View) {
        transitionListView = view.findViewById(R.id.transition_list)
        previewTextureView = view.findViewById(R.id.preview_image)
        closeButton = view.findViewById(R.id.btn_close)
        okButton = view.findViewById(R.id.btn_ok)
        panelTitle = view.findViewById(R.id.panel_title)
        panelTitle?.setText(R.string.ae_transition)
        okButton?.setOnClickListener(this)
        closeButton?.setOnClickListener(this)
        previewTextureView?.surfaceTextureListener = this
        // Preselects the first entry; getOrNull in setSelectedData makes an empty list leave the
        // selection null.
        adapter?.setSelectedData(0)
        transitionListView?.adapter = adapter
        transitionListView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        transitionListView?.addItemDecoration(MusicSettingPanel.SpaceItemDecoration(view.context.dip(10)))
        //由于TextureView需要保持 屏幕宽高比 调整到 全方面填充布局，因此需要在下一次UI调度重新layout
        ThreadManager.postOnUiThread(Runnable {
            previewTextureView?.apply {
                val lp = this.layoutParams as? RelativeLayout.LayoutParams
                // Width follows the screen aspect ratio applied to the stored height, e.g. a
                // 1080x1920 screen and height 960 gives 0.5625 * 960 = 540.
                lp?.let { it.width = ViewUtil.screenWidth.toFloat().div(ViewUtil.screenHeight).times(height).toInt() }
                layoutParams = lp
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_ok -> {
                LogUtil.buryPoint(TAG, "[ID64753587] R.id.btn_ok action=onClick")
                // Hands the chosen Transition, which may be null, to the view model before
                // switching screens so the next screen can read it.
                viewModel?.transition?.value = adapter?.selectedData
                (activity as? CameraActivity)?.openAfterEffects()
                ReportManager.reportBizData("244", viewEvent = "2", customReportField0 = "200375")
            }
            R.id.btn_close -> {
                LogUtil.buryPoint(TAG, "[ID64753587] R.id.btn_close action=onClick")
                activity?.onBackPressed()
                ReportManager.reportBizData("244", viewEvent = "2", customReportField0 = "200376")
            }
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture?, width: Int, height: Int) {
        LogUtil.d(TAG, "player surface size changed to $width x $height")
        this.width = width
        this.height = height
        previewRender?.updateSurfaceSize(width, height)
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture?) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?): Boolean {
        LogUtil.d(TAG, "player surface destroyed")
        // Returning true lets the TextureView release the SurfaceTexture itself once this callback
        // returns.
        return true
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        LogUtil.d(TAG, "player surface get available with $width x $height")
        this.width = width
        this.height = height
        // Playback setup starts only here because attachOutputSurface needs a live SurfaceTexture.
        fillPhoto(surface)
    }

    override fun onFragmentVisibilityChanged(isVisible: Boolean) {
        super.onFragmentVisibilityChanged(isVisible)
        if (isVisible) {
            // Resume is skipped until the render chain exists; pause below needs no such check
            // because a null player is simply skipped.
            if (tavInitialized.get()) {
                tav?.resume()
                LogUtil.d(TAG, "tav play source resume.")
            }
        } else {
            tav?.pause()
            LogUtil.d(TAG, "tav play source pause.")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.d(TAG, "on destroy.")
        // Cleared first so that a visibility change arriving during teardown cannot resume the
        // player that is about to be destroyed.
        tavInitialized.set(false)
        tav?.destroy()
        tav = null
        // Photo list, transition and decoded images are reset in the shared view model, so a later
        // screen starts without this session's data.
        viewModel?.photoList?.value = null
        viewModel?.transition?.value = null
        viewModel?.destroyPhotoImages()
        viewModel = null
        transitionListView = null
        previewTextureView = null
        closeButton = null
        okButton = null
        panelTitle = null
        adapter = null
        previewRender = null
    }

    private fun fillPhoto(surface: SurfaceTexture) {
        viewModel?.photoList?.value?.let { photos ->
            initTransitionPoints(photos)
            // With no photos the transition points are still reset, but no source is built and the
            // surface stays empty.
            if (photos.isNotEmpty()) {
                val sourceDisposable = buildSource(photos)
                        .subscribeOn(ThreadManager.Schedulers.background)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { source ->
                            initRenderChain(source)
                            // This runs on the main thread after createSource has finished, so the
                            // player is created, attached and resumed in that order.
                            tav?.attachOutputSurface(surface)
                            previewRender?.updateSurfaceSize(width, height)
                            tav?.resume()
                        }
                // Registering the subscription lets BaseFragment dispose of it, so the callback
                // does not touch a torn-down fragment.
                addDisposable(sourceDisposable)
            }
        }
    }

    private fun initRenderChain(source: TAVSource) {
        tav = TAVPlaySource(source)
        tav?.init()
        // If the render is already gone, the play source is created but left unwired and
        // tavInitialized stays false.
        previewRender?.let {
            tav?.addTarget(it)
            tavInitialized.set(true)
        }
    }

    private fun rebuildRenderChain() {
        // Chain becomes play source to filter to render when the selected transition has a filter,
        // and play source to render otherwise, such as for a null selection.
        previewRender?.let { render ->
            adapter?.selectedData?.transitionFilter?.let {
                tav?.isolated()?.addTarget(it)
                it.isolated().addTarget(render)
            } ?: tav?.isolated()?.addTarget(render)
        }
    }

    private fun initTransitionPoints(images: List<String>) {
        val transitionPoints = arrayListOf<Long>()
        // Each point falls TRANSITION_POINT_DELTA ms before the end of an image, e.g. three photos
        // give 2400, 4900, 7400 and after the removal below 2400, 4900.
        images.indices.forEach { delta ->
            transitionPoints.add(MILLISECONDS_PER_IMAGE * (delta + 1) - TRANSITION_POINT_DELTA)
        }
        if (transitionPoints.isNotEmpty()) {
            transitionPoints.removeAt(transitionPoints.size - 1) //移除末尾特效时间点（对应视频末尾）
        }

        // Every transition receives the same list instance, so whichever is selected later already
        // knows where to play.
        transitionList.forEach {
            it.transitionPoints = transitionPoints
        }
    }

    private fun buildSource(photos: List<String>): Observable<TAVSource> =
            Observable.create<TAVSource> { it.onNext(createSource(photos)) }

    private fun createSource(photos: List<String>): TAVSource {
        val composition = TAVComposition()
        // Only weak references are kept in the view model, so it can reach the decoded images for
        // destroyPhotoImages without extending their lifetime through that list.
        val images = arrayListOf<WeakReference<CIImage>>()
        val videoSize = CGSize(ViewUtil.screenWidth, ViewUtil.screenHeight)
        // Each photo becomes a SECONDS_PER_IMAGE clip sized to the full screen, placed one after
        // another on a single video channel.
        val clips = photos.map {
            val imageData = CIImage(it, videoSize)
            images.add(WeakReference(imageData))
            TAVClip(imageData, CMTime(SECONDS_PER_IMAGE))
        }
        composition.addVideoChannel(clips)
        viewModel?.photoImages = images
        return TAVCompositionBuilder(composition).buildSource()
    }

    companion object {
        private const val TAG = "TransitionFragment"
        private const val TRANSITION_POINT_DELTA = 100L
        /**
         * SECONDS_PER_IMAGE and MILLISECONDS_PER_IMAGE describe the same 2.5 s duration and must
         * be changed together, or the transition points will drift from the clip boundaries.
         */
        const val SECONDS_PER_IMAGE = 2.5F
        const val MILLISECONDS_PER_IMAGE = 2500L
    }


    /**
     * Holds one list cell; the mask view is shown only for the selected transition.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(R.id.transition_name)
        val imageView: SimpleDraweeView = itemView.findViewById(R.id.transition_image)
        val mask: View = itemView.findViewById(R.id.selected_mask)
    }

    inner class Adapter : RecyclerView.Adapter<ViewHolder>() {
        /**
         * Current choice; read by rebuildRenderChain and by the OK button.
         */
        var selectedData: Transition? = null

        fun setSelectedData(index: Int) {
            // The previous item's flag is cleared before the new one is set, but only the new
            // index is redrawn, so this assumes nothing was shown as selected before.
            selectedData?.selected = false
            selectedData = transitionList.getOrNull(index)
            selectedData?.selected = true
            notifyItemChanged(index)
            LogUtil.buryPoint(TAG, "[ID64753587] setSelectedData data.name=[${selectedData?.name}]")
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_transition, null))
        }

        override fun getItemCount(): Int {
            return transitionList.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val transition = transitionList[position]
            with(holder) {
                imageView.setImageResource(transition.image)
                nameText.setText(transition.name)
                // Mask visibility comes from the Transition's own flag, so rebinding always
                // reflects the current selection.
                mask.setVisibility(transition.selected)

                itemView.setOnClickListener {
                    // Tapping the item that is already selected does nothing, so the chain is not
                    // rebuilt and nothing is reported again.
                    if (!transition.selected) {
                        transition.selected = true
                        selectedData?.selected = false
                        // The old transition is cleared before the chain is re-linked to the new
                        // one.
                        selectedData?.clear()
                        selectedData = transition
                        rebuildRenderChain()
                        // Redraws every cell because both the old and the new item's masks change
                        // and the old position is not tracked.
                        notifyDataSetChanged()
                        LogUtil.buryPoint(TAG, "[ID64753587] onBindViewHolder data.name=[${transition.name}]")
                        ReportManager.reportBizData("244", viewEvent = "2", customReportField0 = "200374", customReportField10 = transition.name)
                    }
                }
            }
        }
    }
}
