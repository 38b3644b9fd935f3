/*
 * Wraps a LoadingProgress view in a dialog and keeps its start and finish calls in step with
 * whether the dialog is showing. Because of the isShowing checks, repeated showLoading or
 * dismissLoading calls do nothing, so loadingStart and loadingFinish each run at most once per
 * show cycle.
 */
package com.tencent.dorlevel.widget

import android.content.Context
import android.view.View

import com.tencent.dorlevel.R
import com.tencent.dorlevel.reader.ui.readingView.LoadingProgress
import com.tencent.dorlevel.utils.LogUtil

class DefaultLoadingDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) : BaseDialog(context, themeResId) {

    companion object {
        private var TAG = "LoadingDialog"
    }

    private val mContext: Context = context

    private var mLoading: LoadingProgress? = null

    init {
        initView()
    }

    private fun initView() {
        val rootView = View.inflate(mContext, R.layout.default_loading_dialog, null)
        setContentView(rootView)

        // If no view with this id is found, the nullable cast leaves mLoading null, and every
        // later call on it is skipped.
        mLoading = rootView.findViewById(R.id.progress) as LoadingProgress?

        window?.decorView?.setBackgroundColor(mContext.resources.getColor(R.color.transparent))
    }

    fun showLoading() {
        if (!isShowing) {
            mLoading?.loadingStart()
            show()
        }
    }

    fun dismissLoading() {
        if (isShowing) {
            mLoading?.loadingFinish()
            dismiss()
            LogUtil.instance.debug(TAG,"死循环修复版本 2.0 test")
        }
    }
}
