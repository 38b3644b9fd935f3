/*
 * Full-screen dialog around the layout's LoadingProgress. showLoading and dismissLoading pair its
 * loadingStart and loadingFinish calls with show and dismiss, so callers should use them instead
 * of the bare dialog methods.
 */
package com.tencent.dorlevel.widget

import android.content.Context
import android.view.ViewGroup
import com.tencent.dorlevel.R
import com.tencent.dorlevel.reader.ui.readingView.LoadingProgress

class HybridLoadingDialog(context: Context) : BaseDialog(context, R.style.loadingDialog) {

    private var loadingView: LoadingProgress? = null

    init {
        setContentView(R.layout.hybrid_loading_dialog_layout)
        window?.let { window ->
            window.attributes = window.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        initView()
    }

    private fun initView() {
        // Stays null if the layout lacks this id, and then both methods below only show or
        // dismiss.
        loadingView = findViewById(R.id.loadingView)
    }


    fun showLoading() {
        loadingView?.loadingStart()
        show()
    }

    fun dismissLoading() {
        loadingView?.loadingFinish()
        dismiss()
    }
}
