/*
 * Shows and dismisses the reader's dialogs: a reusable plain loading dialog, the change-source
 * dialog, the web-mode and cannot-clean alerts, and a loading dialog shown while a source switch
 * runs. A switch starts from onSourceSelected, which is the ChangeSourceDialog callback, or from
 * an alert button, and goes through changeSource. changeSource reports the duration of the section
 * being left, stores the chosen source on the viewModel and asks the decorators to re-init the
 * comic. onSourceChangeEnd later closes that loading dialog and, in pure mode, offers the
 * cannot-clean alert on failure. Each dialog calls readerActivity.setSystemUi() when dismissed.
 */
package com.tencent.dorlevel.pureReader.decorator

import com.tencent.dorlevel.R
import com.tencent.dorlevel.pureReader.buleprint.ReaderDecorator
import com.tencent.dorlevel.pureReader.source.ChangeSourceDialog
import com.tencent.dorlevel.pureReader.source.SourceInfoCache
import com.tencent.dorlevel.pureReader.source.PureComicSourceInfo
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.NetworkUtil
import com.tencent.dorlevel.utils.ResourceUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.widget.BoodoAlertDialog
import com.tencent.dorlevel.widget.ReaderLoadingDialog

/**
 * 阅读器弹窗
 * 1.阅读器loading窗
 * 2.网页模式操作结果弹窗
 */
class DialogDecorator : BaseReaderDecorator(),
        ReaderDecorator.InstigateSource,
        ReaderDecorator.InstigateDialog,
        ChangeSourceDialog.Callback {

    /**
     * Set by changeSource and cleared in onSourceChangeEnd, so non-null means a source switch is
     * still waiting for its initial section to load.
     */
    private var loadingDialog: ReaderLoadingDialog? = null
    private var webErrorDialog: BoodoAlertDialog? = null
    private var normalLoadingDialog: ReaderLoadingDialog? = null
    private var cleanErrorDialog: BoodoAlertDialog? = null

    override fun showNormalLoadingDialog() {
        // Created lazily once and reused on later calls, so the dismiss listener is attached only
        // once.
        if (normalLoadingDialog == null) {
            normalLoadingDialog = ReaderLoadingDialog(readerActivity)
            normalLoadingDialog?.setOnDismissListener {
                readerActivity.setSystemUi()
            }
        }
        normalLoadingDialog?.show()
    }

    override fun hideNormalLoadingDialog() {
        normalLoadingDialog?.dismiss()
    }

    /**
     * 显示换源弹窗
     */
    override fun showSourceDialog() {
        // Nothing is shown when viewModel or comicId is null; a missing savedPureMode is passed as
        // 0, and a new dialog instance is built on every call.
        viewModel?.comicId?.let {
            ChangeSourceDialog(readerActivity, it, viewModel?.savedPureMode ?: 0).also {
                it.callback = this
                it.show()
                it.setOnDismissListener {
                    readerActivity.setSystemUi()
                }
            }
        }
    }

    /**
     * 显示网页模式出错弹窗
     */
    override fun showWebErrorDialog() {
        viewModel?.also {
            // Looked up before the checks so the right button can switch straight to the
            // recommended source.
            val sourceInfo = SourceInfoCache.getRecommendSource(it.comicId, false)
            // The alert is built only when none is already showing, a recommended source exists
            // and pureMode is 0; the other two cases just log.
            if (webErrorDialog?.isShowing == true) {
                LogUtil.info(TAG, "showWebErrorDialog: comic=${it.comicId}, web error dialog is showing")
            } else if (sourceInfo == null) {
                LogUtil.info(TAG, "showWebErrorDialog: comic=${it.comicId}, no recommend source")
            } else if (it.pureMode == 0) {
                webErrorDialog = BoodoAlertDialog(readerActivity,
                        R.string.reader_alert_title, R.string.reader_alert_web_err_info,
                        R.string.reader_alert_web_err_left_btn,
                        R.string.reader_alert_web_err_right_btn,
                        object : BoodoAlertDialog.OnButtonClickListener {
                            override fun onLeftButtonClick() {
                                showSourceDialog()
                                decorators.report("2", "200654")
                            }

                            override fun onRightButtonClick() {
                                changeSource(sourceInfo)
                                decorators.report("2", "200655")
                            }
                        }).also {
                    it.setOnDismissListener { readerActivity.setSystemUi() }
                }
                webErrorDialog?.show()
                decorators.report("3", "39752")
            }
        }
    }

    /**
     * The guard keeps at most one cannot-clean alert visible; with null data the left button only
     * returns to web mode without switching source.
     */
    override fun showCleanErrorDialog(data: PureComicSourceInfo?) {
        if (cleanErrorDialog?.isShowing == true) {
            return
        }
        LogUtil.debug(TAG, "showCleanErrorDialog: ")
        cleanErrorDialog = BoodoAlertDialog(readerActivity, R.string.reader_alert_title,
                R.string.reader_alert_cannot_clean_info,
                R.string.reader_alert_cannot_clean_left_btn,
                R.string.reader_alert_cannot_clean_right_btn,
                object : BoodoAlertDialog.OnButtonClickListener {
                    override fun onLeftButtonClick() {
                        //回到网页模式
                        decorators.gotoWebMode()
                        if (data != null) {
                            changeSource(data)
                        }
                        decorators.report("2", "200657")
                    }

                    override fun onRightButtonClick() {
                        showSourceDialog()
                        decorators.report("2", "200656")
                    }
                }).also {
            it.setOnDismissListener { readerActivity.setSystemUi() }
        }
        cleanErrorDialog?.show()
        decorators.report("3", "39753")
    }

    /**
     * 切换到新的源
     */
    private fun changeSource(data: PureComicSourceInfo) {
        // The duration goes to the section being left: pureMode 1 reads the section id from
        // getCurrentSectionId, any other mode reads the web section id.
        viewModel?.also { viewModel ->
            if (viewModel.pureMode == 1) {
                decorators.reportDuration(decorators.getCurrentSectionId())
            } else {
                decorators.reportDuration(decorators.getCurrentWebSectionId())
            }
        }
        // A new loading dialog replaces the stored reference each time; an earlier one is not
        // dismissed here.
        loadingDialog = ReaderLoadingDialog(readerActivity, ResourceUtil.getString(R.string.reader_change_source_doing)).also {
            it.setOnDismissListener { readerActivity.setSystemUi() }
        }
        loadingDialog?.show()
        LogUtil.debug(TAG, "changeSource: show loading..sourceId=${data.source}, name=${data.sourceName}")
        // onSourceSelected later compares a picked source with this value, so choosing the same
        // source again is ignored.
        viewModel?.savedPureMode = data.source
        viewModel?.sourceInfo = data
        // The re-init result comes back through onSourceChangeEnd, which closes the loading dialog
        // shown above.
        decorators.triggerComicInfoInit(false)
    }

    /**
     * Only the callback whose sectionId equals viewModel.comicName, used here as the initial
     * section, closes the dialog; showTopTip runs only if a switch's loading dialog existed.
     */
    override fun onSourceChangeEnd(sectionId: String, success: Boolean) {
        LogUtil.debug(TAG, "onSourceChangeEnd: initId=${viewModel?.comicName}, sectionId=$sectionId, success=$success")
        //初始章节加载结束
        if (viewModel?.comicName == sectionId) {
            //隐藏弹窗
            loadingDialog?.also {
                it.dismiss()
                decorators.showTopTip()
            }
            loadingDialog = null
            if (!success && viewModel?.pureMode == 1) {
                //加载失败,显示无法净化的弹窗
                showCleanErrorDialog(null)
            }
        }
    }

    override fun onSourceSelected(comicId: String, data: PureComicSourceInfo) {
        LogUtil.info(TAG, "onSourceSelected: ${data.source}")
        // Offline, a toast is shown and no viewModel state changes.
        if (!NetworkUtil.isNetworkAvailable(readerActivity)) {
            ToastUtil2.show2(readerActivity, ResourceUtil.getString(R.string.read_state_load_failed))
            return
        }
        viewModel?.let {
            //选择的源与当前源相同
            if (data.source == it.savedPureMode) {
                return
            }
            //净化模式下选择了类型为0的源,显示无法净化的弹窗
            if (data.cleanLevel == 0 && it.pureMode == 1) {
                showCleanErrorDialog(data)
            } else {
                changeSource(data)
            }
        }
    }

    companion object {
        private const val TAG = "SourceChangeDecorator"
    }
}
