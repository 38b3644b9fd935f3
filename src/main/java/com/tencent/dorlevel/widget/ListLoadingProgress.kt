/*
 * In-list loading view with a failure panel. loadingStart shows the view and hides the panel,
 * loadFail stops the progress and shows the panel, and loadingFinish hides the whole view. Taps on
 * the reload area go only to reloadlistener.
 */
package com.tencent.dorlevel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.reader.ui.readingView.LoadingProgress
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.setVisibility

/**
 *
 * 列表内进度条以及加载失败处理错误视图。
 * 在本类中会对LoadingProgress进行引用控制。
 */
class ListLoadingProgress (context: Context, attrs: AttributeSet? = null): RelativeLayout(context,attrs){

    var loadingProgress: LoadingProgress

    init {
        // Inflating with this as root attaches the layout as children, so later findViewById calls
        // search it.
        LayoutInflater.from(context).inflate(R.layout.layout_list_loading, this).run {
            loadingProgress = findViewById(R.id.loadingView)
            findViewById<LinearLayout>(R.id.reloadLLayout).setOnClickListener {
                // Only notifies the listener and changes no visibility; with a null listener the
                // tap does nothing.
                reloadlistener?.onLoading()
            }
        }
    }

    fun loadFail(errorMsg: String?) {
        // A null message leaves the previous reason text in place.
        errorMsg?.let {
            findViewById<TextView>(R.id.loadFailReason).text = errorMsg
        }
        loadingProgress.loadingFinish()

        findViewById<LinearLayout>(R.id.loadFailLLayout).setVisibility(true)
        this.setVisibility(true)

    }

    fun loadingStart() {

        this.setVisibility(true)

        loadingProgress.loadingStart()
        // Hides any panel left by loadFail, so a retry shows only the progress.
        findViewById<LinearLayout>(R.id.loadFailLLayout).setVisibility(false)
    }

    fun loadingFinish() {

        loadingProgress.loadingFinish()
        this.setVisibility(false)
        LogUtil.info("ListLoadingProgress", "[hybrid progress] loadingFinish")
    }

    interface OnReloadingListener {
        fun onLoading()
    }

    var reloadlistener: OnReloadingListener? = null

    companion object {
    }
}
