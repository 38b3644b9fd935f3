/*
 * Loads a comic's opening data for the reader: it runs a section query and a source-list query
 * together, then the comic detail query, then adds the starting section's content. The two query
 * callbacks fill the shared viewModel with the starting section id, source id and source info,
 * which the detail callback later reads to build the full section id list, save progress and
 * request section data. A failure from any of the three queries goes through onInitedFailed, which
 * ends the source change and shows the retry view. isFirst, set when loading starts, decides
 * whether a successful load also reports the end of a source change.
 */
package com.tencent.dorlevel.pureReader.decorator

import com.tencent.nijigen.R
import com.tencent.dorlevel.pureReader.buleprint.ReaderDecorator
import com.tencent.dorlevel.pureReader.progress.SaveProgressAction
import com.tencent.dorlevel.pureReader.section.PureComicSectionInfo
import com.tencent.dorlevel.pureReader.comicsection.QueryComicSectionAction
import com.tencent.dorlevel.pureReader.source.PureComicSourceInfo
import com.tencent.dorlevel.pureReader.source.QueryComicSourceListAction
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.reader.ReaderCallback
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ResourceUtil
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodyComicInfo
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodyPageInfo
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryOuterComicReadSourceIndexRsp
import com.tencent.dorlevel.wns.protocols.comic_center.SGetOuterComicSourceListRsp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction

/**
 * 漫画数据加载
 */
class ComicDataLoaderDecorator : BaseReaderDecorator(), QueryComicSectionAction.Callback, ReaderDecorator.InstigateViewModel,
        QueryComicSourceListAction.Callback, ReaderCallback<SQueryComicDetailBodyComicInfo> {

    /**
     * Written by triggerComicInfoInit and read in onSuccess; when false and pureMode is 0, a
     * successful load calls onSourceChangeEnd.
     */
    var isFirst = false

    override fun triggerComicInfoInit(isFirst: Boolean) {
        this.isFirst = isFirst
        val viewModel = viewModel ?: return
        // A first load keeps the existing starting section id; any other load resets it to an
        // empty string before it is passed to the section query.
        viewModel.initedSectionId = if (isFirst) viewModel.initedSectionId else ""
        // zip waits for both the section query and the source list before the detail query starts.
        // The detail query only starts when the combiner reports that both queries succeeded.
        Observable.zip(QueryComicSectionAction(true, viewModel.comicId, viewModel.sourceId, viewModel.initedSectionId, this).execute(),
                QueryComicSourceListAction(viewModel.comicId, this).execute(),
                BiFunction<SQueryOuterComicReadSourceIndexRsp, SGetOuterComicSourceListRsp, Boolean> { first, second ->
                    first.ret == 0 && second.ret == 0
                })
                .subscribeOn(ThreadManager2.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { success ->
                    if (!success) return@subscribe
                    LogUtil.info(TAG, "queryComicDetail: comic=${viewModel.comicId}, source=${viewModel.sourceId}")
                    // Runs on the main thread and reads the viewModel's comicId and sourceId as
                    // they stand at that moment; the result comes back to this object through
                    // onSuccess or onError.
                    ReadHelper.getInstance(readerActivity).queryComicDetail(viewModel.comicId, 0, SQueryComicDetailBodyPageInfo(1, 1, 1), false, viewModel.sourceId, this)
                }
    }

    override fun triggerSectionChange(isNext: Boolean) {
    }

    override fun onQuerySourceSuccess(sources: List<PureComicSourceInfo>) {
        val viewModel = viewModel ?: return
        val target = sources.find { it.source == viewModel.sourceId }
        // Prefer the source matching the current sourceId, then any sourceInfo already set, then
        // the first listed source. With an empty list and no sourceInfo already set, sourceInfo
        // stays null.
        if (null != target) {
            viewModel.sourceInfo = target
        }
        if (null == viewModel.sourceInfo) {
            viewModel.sourceInfo = sources.firstOrNull()
        }
        viewModel.sourceInfo?.let {
            // Keeps sourceId in step with the chosen sourceInfo. For example, with listed sources
            // 2 and 5, a current sourceId of 7 and no sourceInfo set, sourceInfo becomes source 2
            // and sourceId becomes 2.
            viewModel.sourceId = it.source
        }
        LogUtil.info(TAG, "onQuerySourceSuccess: sourceId=${viewModel.sourceId}")
    }

    override fun onQuerySourceFailure(errorCode: Int) {
        LogUtil.debug(TAG, "onQuerySourceFailure: err=$errorCode")
        onInitedFailed()
    }

    override fun onQuerySectionSuccess(section: PureComicSectionInfo, sourceId: Int) {
        val viewModel = viewModel ?: return
        LogUtil.debug(TAG, "onQuerySectionSuccess, section=$section")
        viewModel.initedSectionId = section.sectionId
        viewModel.sourceId = sourceId
        // Cached by section id so that onSuccess can look up this section's URL for
        // addSectionData.
        viewModel.sectionInfoMap[section.sectionId] = section
        LogUtil.info(TAG, "onQuerySectionSuccess: initedSectionId=${viewModel.initedSectionId}, source=${viewModel.sourceId}")
    }

    override fun onQuerySectionFailure(errorCode: Int) {
        LogUtil.debug(TAG, "onQuerySectionFailure: err=$errorCode")
        onInitedFailed()
    }

    override fun onSuccess(data: SQueryComicDetailBodyComicInfo) {
        val viewModel = viewModel ?: return

        // 全部章节id集合
        val list = arrayListOf<String>()
        // With split chapters, the ids of every split are appended in order; splits [a, b] and [c]
        // give [a, b, c].
        if (data.chapterSplit) {
            data.comicChapterSplit.map { it.sectionIds }.forEach { it -> list.addAll(it) }
        } else {
            list.addAll(data.sectionIds)
        }
        viewModel.comicName = data.comicName
        viewModel.coverUrl = data.comicCoverUrl

        viewModel.sectionIds = list

        LogUtil.debug(TAG, "sectionIds is ${list.toTypedArray().contentToString()}")

        // The logged index is -1 when initedSectionId is not in the list.
        LogUtil.info(TAG, "onSuccess: id count=${list.size}, index=${list.indexOf(viewModel.initedSectionId)}")

        // 非首次初始化时，通知换源结束
        if (!isFirst && this.viewModel?.pureMode == 0) {
            readerDecorators.onSourceChangeEnd(viewModel.initedSectionId, true)
        }

        // Progress is saved before the section content loads, so it is stored even if
        // addSectionData later fails.
        SaveProgressAction(viewModel.comicId, viewModel.initedSectionId).save()
        readerDecorators.onComicInited()
        readerDecorators.setLoadingViewVisibility(false)

        // The URL comes from the map filled in onQuerySectionSuccess and is null when that map has
        // no entry for initedSectionId.
        readerDecorators.addSectionData(viewModel.initedSectionId,
                viewModel.sectionInfoMap[viewModel.initedSectionId]?.sectionUrl, 0,
                {
                    LogUtil.info(TAG, "addSectionData sucess, section=${viewModel.initedSectionId}")
                    // On success, listeners first learn that a new section was added, then that
                    // the current section changed, and only then is the error page hidden.
                    readerDecorators.onNewSectionNeedAdded(viewModel.initedSectionId)
                    readerDecorators.onSectionChanged(viewModel.initedSectionId)
                    readerDecorators.showErrorPage(false, "")
                }, { errCode ->
            LogUtil.error(TAG, "addSectionData error, section=${viewModel.initedSectionId}, errCode=$errCode")
            readerDecorators.showErrorPage(true, ResourceUtil.getString(R.string.reader_error_tip))
        })
    }

    override fun onError(errCode: Int, errMsg: String) {
        LogUtil.debug(TAG, "onQueryComicDetailError: err=$errCode, msg=$errMsg")
        onInitedFailed()
    }

    /**
     * Shared failure path for the source, section and detail queries. The source change is ended
     * only when a viewModel exists, but the retry view is shown in every case.
     */
    private fun onInitedFailed() {
        viewModel?.let {
            readerDecorators.onSourceChangeEnd(it.initedSectionId, true)
        }
        readerDecorators.showRetryView()
    }

    companion object {
        private const val TAG = "ComicDataLoaderDecorator"
    }

}
