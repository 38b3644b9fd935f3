/*
 * Hosts the decorator-based reader screen. openReader launches it with comic, section, source and
 * page extras. onCreate binds the configured decorators and gives them a ReaderLayerFrameLayout
 * root, and init then copies the extras into a PureReaderViewModel and asks the decorators to load
 * comic info. Duration reporting in onPause, the result set in finish and the page-view parameters
 * all depend on init having set viewModel; without it they are skipped or return null. onResume
 * and onPause bracket reading-time recording, and onDestroy unbinds the decorators and clears the
 * source cache.
 */
package com.tencent.dorlevel.pureReader

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.zenvero.ImmersiveConfig
import com.tencent.dorlevel.pureReader.buleprint.ReaderDecoratoredAct
import com.tencent.dorlevel.pureReader.source.SourceInfoCache
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.report.duration.OutSourceDurationHelper
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.setStatusBarFlag
import org.json.JSONObject

/**
 * @Description 纯粹保留阅读入口
 */
class PureReaderActivity : ReaderDecoratoredAct() {
    companion object {
        private const val TAG = "PureReaderActivity"

        /**
         * Does nothing when activity is null; init reads the four extras back under the same keys.
         */
        fun openReader(
            activity: Activity?,
            comicId: String,
            sectionId: String,
            sourceId: Int,
            fromPageId: String
        ) {
            activity?.let {
                LogUtil.info(
                    TAG, "openReader: comic=$comicId, " +
                        "section=$sectionId, " +
                        "source=$sourceId, from=$fromPageId"
                )
                val dest = Intent(activity, PureReaderActivity::class.java)
                dest.putExtra("id", comicId)
                dest.putExtra("sectionId", sectionId)
                dest.putExtra("sourceId", sourceId)
                dest.putExtra("fromPageId", fromPageId)
                activity.startActivity(dest)
            }
        }
    }

    var viewModel: PureReaderViewModel? = null

    /**
     * 绑定启用的装饰器并创建根布局
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The builder is bound before super.onCreate, and init runs only after the root view is
        // set. So triggerComicInfoInit reaches decorators that have already received their root
        // view.
        bind(DecoratorConfig.getPureReaderDecorators())
        super.onCreate(savedInstanceState)
        val rootView = ReaderLayerFrameLayout(this)
        decorators.onRootViewCreated(rootView)
        setContentView(rootView)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        unbind()
        // The source cache is emptied whenever this activity is destroyed.
        SourceInfoCache.clearCache()
        ReadHelper.release(this)
    }

    override fun onResume() {
        super.onResume()
        setSystemUi()
        OutSourceDurationHelper.recordOutSourceStart()
    }

    override fun onPause() {
        super.onPause()
        viewModel?.let {
            // Pairs with recordOutSourceStart in onResume, and is skipped if init never set the
            // view model. A missing source name is sent as an empty string.
            OutSourceDurationHelper.recordOutSourceRead(it.comicId, decorators.currentSectionId, it.sourceInfo?.sourceName ?: "")
        }
    }

    private fun init() {
        val vm = ViewModelProviders.of(this).get(PureReaderViewModel::class.java)
        vm.comicId = intent.getStringExtra("id") ?: ""
        vm.comicName = intent.getStringExtra("sectionId") ?: ""
        vm.savedPureMode = intent.getIntExtra("sourceId", 0)
        // initedSectionId keeps its view model value unless the fromPageId extra is present;
        // openReader always sets that extra.
        if (intent.hasExtra("fromPageId")) {
            vm.initedSectionId = intent.getStringExtra("fromPageId")
        }
        // An extraInfo JSON whose pos is newOtherDetail or otherCollectList then overrides
        // initedSectionId with 138 or 154. Any other pos leaves it as is, and malformed JSON is
        // only logged.
        intent.getStringExtra("extraInfo")?.apply {
            try {
                JSONObject(this).optString("pos").run {
                    when {
                        this == "newOtherDetail" -> vm.initedSectionId = "138"
                        this == "otherCollectList" -> vm.initedSectionId = "154"
                        else -> {}
                    }
                }
            } catch (e: Exception) {
                LogUtil.warn(TAG, "init: parse pos error", e)
            }
        }
        LogUtil.info(
            TAG, "init: comic=${vm.comicId}, " +
                "section=${vm.comicName}, " +
                "source=${vm.savedPureMode}, from=${vm.initedSectionId}"
        )
        viewModel = vm
        // Runs only after viewModel is assigned, with a true argument.
        decorators.triggerComicInfoInit(true)
    }

    fun getReaderMode(): Int {
        return 0
    }

    /**
     * The default true shows only the status bar; false hides the bars.
     */
    fun setSystemUi(isDecorationShowing: Boolean = true) {
        if (isDecorationShowing) {
            setStatusBarFlag(this, ImmersiveConfig.BarFlag.FLAG_SHOW_STATUS_BAR_ONLY, true)
        } else {
            setStatusBarFlag(this, ImmersiveConfig.BarFlag.FLAG_HIDE_BAR, true)
        }
    }

    override fun finish() {
        viewModel?.let {
            // Hands savedPureMode back to the caller under sourceId, the same key openReader sent.
            // No result is set if init never ran.
            val intent = Intent().apply {
                putExtra("sourceId", it.savedPureMode)
            }
            setResult(Activity.RESULT_OK, intent)
        }
        super.finish()
    }

    override fun getPageId(): String {
        return "216"
    }

    override fun getPvParam(): PvExposureParam? {
        // Returns null until init assigns the view model. retId follows the decorators' current
        // section, not the launch extras.
        return viewModel?.let {
            PvExposureParam(
                operObjId = "10139",
                objType = "4",
                objId = it.comicId,
                retId = decorators.currentSectionId,
                ext1 = it.sourceInfo?.sourceName ?: ""
            )
        }
    }
}
