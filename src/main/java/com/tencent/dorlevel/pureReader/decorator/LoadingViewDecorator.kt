/*
 * Shows a loading layer over the reader, with a progress indicator or a tappable retry panel.
 * onRootViewCreated inflates and attaches the layer and starts it in the progress state. The
 * InstigateLoadingView methods then switch states, and each switch leaves exactly one of the
 * progress view and the state container visible. Tapping the retry panel asks readerDecorators to
 * rerun comic info init, and tapping back finishes the reader activity.
 */
package com.tencent.dorlevel.pureReader.decorator

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tencent.dorlevel.R
import com.tencent.dorlevel.pureReader.ReaderLayerFrameLayout
import com.tencent.dorlevel.pureReader.buleprint.ReaderDecorator
import com.tencent.dorlevel.reader.ui.readingView.LoadingProgress
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.NotchUtils
import com.tencent.dorlevel.utils.view.setVisibility

class LoadingViewDecorator : BaseReaderDecorator(), View.OnClickListener, ReaderDecorator.InstigateLoadingView {

  private var loadingRootView: View? = null
  private var btnBack: View? = null
  private var stateContainer: View? = null
  private var progressView: LoadingProgress? = null

  override fun onRootViewCreated(rootView: ReaderLayerFrameLayout) {
    val loadingView = LayoutInflater.from(rootView.context)
        .inflate(R.layout.reader_decorator_loading_view, rootView, false)

    btnBack = loadingView.findViewById(R.id.btn_back)
    btnBack?.let { back ->
      val layoutParams = back.layoutParams
      // keep the back button below the notch
      (layoutParams as? LinearLayout.LayoutParams)?.let {
        it.topMargin = NotchUtils.getNotchHeight(rootView.context)
      }
      // Reassigning layoutParams makes the view request a new layout, so the changed margin takes
      // effect.
      back.layoutParams = layoutParams
    }
    stateContainer = loadingView.findViewById(R.id.state_container)
    progressView = loadingView.findViewById(R.id.progress_view)

    btnBack?.setOnClickListener(this)
    stateContainer?.setOnClickListener(this)

    rootView.addViewToLayer(loadingView, 4)

    setLoadingViewVisibility(true)
    showProgressView()

    loadingRootView = loadingView
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.btn_back -> readerActivity.finish()
      R.id.state_container -> {
        LogUtil.info(TAG, "onClick: retry load comic info")
        readerDecorators.triggerComicInfoInit(true)
      }
    }
  }

  override fun setLoadingViewVisibility(visible: Boolean) {
    loadingRootView?.setVisibility(visible)
    // Hiding the layer also calls loadingFinish on the progress view; showing it leaves the
    // progress state as it was.
    if (!visible) {
      progressView?.loadingFinish()
    }
  }

  override fun showRetryView() {
    // The progress is ended before the panels are swapped; showProgressView does the reverse and
    // calls loadingStart.
    progressView?.loadingFinish()
    loadingRootView?.setVisibility(true)
    stateContainer?.setVisibility(true)
    progressView?.setVisibility(false)
  }

  override fun showProgressView() {
    progressView?.loadingStart()
    loadingRootView?.setVisibility(true)
    progressView?.setVisibility(true)
    stateContainer?.setVisibility(false)
  }

  companion object {
    private const val TAG = "LoadingViewDecorator"
  }
}
