/*
 * Hosts the comic reading view inside the reader layer and drives it from taps, scrolling, section
 * changes and section jumps. Taps on the page either turn pages or toggle the top and bottom bars.
 * When reading reaches the first or last section held by the view, neighbouring sections are
 * checked, loaded and added to its front or end. Every load goes through addSectionData, which
 * uses a request mode to choose between replacing, prepending or appending data, and then reports
 * the result back to the other decorators. The network listener is attached in onResume and
 * detached in onPause.
 */
package com.tencent.dorlevel.pureReader.decorator

import androidx.recyclerview.widget.RecyclerView
import com.tencent.nijigen.R
import com.tencent.dorlevel.reader.ui.readingView.SectionInfo
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.pureReader.ReaderLayerFrameLayout
import com.tencent.dorlevel.pureReader.buleprint.ReaderDecorator
import com.tencent.dorlevel.reader.decoder.MangaImage
import com.tencent.dorlevel.reader.ui.readingView.ReadingContent
import com.tencent.dorlevel.reader.ui.readingView.ReadingView
import com.tencent.dorlevel.reader.ui.readingView.TapRegionListener
import com.tencent.dorlevel.reader.ui.readingView.TapRegionListener.ReadingDirection
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.NetworkState
import com.tencent.dorlevel.utils.ResourceUtil
import com.tencent.dorlevel.utils.ToastUtil2
import kotlin.properties.Delegates

class ComicViewDecorator : BaseReaderDecorator(), ReaderDecorator.InstigateComicView {

    /**
     * Kept in a field so that onPause removes the very same function instance that onResume added;
     * two separate lambda expressions would be different objects.
     */
    private val networkObserver: (NetworkState) -> Unit = { onNetworkChanged(it) }

    /**
     * Reading this before onRootViewCreated has assigned it throws IllegalStateException, so every
     * other method assumes the root view already exists.
     */
    private var readingView: ReadingView by Delegates.notNull()

    companion object {
        private const val TAG = "ComicViewDecorator"
    }

    override fun onResume() {
        super.onResume()
        GlobalEventManager.addNetworkStateListener(networkObserver)
    }

    override fun onPause() {
        super.onPause()
        GlobalEventManager.removeNetworkStateListener(networkObserver)
    }

    /**
     * Builds the view with zoom limited to between 1x and 2x and adds it to the root at index 0.
     * initView must run after the assignment, because it reads readingView.
     */
    override fun onRootViewCreated(rootView: ReaderLayerFrameLayout) {
        readingView = ReadingView(rootView.context).apply {
            zoomMin = 1f
            zoomMax = 2f

        }

        rootView.addLayerView(readingView, 0, null)
        initView()
    }

    private fun initView() {
        readingView.scrollToPage(1, false)

        // When the bars are shown or taps are disabled, every tap is treated as VERTICAL_MIDDLE
        // and toggles the bars. Otherwise displayMode 1 reads the vertical region and any other
        // mode reads the horizontal region. Regions not listed in the when are ignored.
        readingView.setTapRegionListener(object : TapRegionListener(readingView) {
            override fun onTapRegion(vh: RecyclerView.ViewHolder,
                                     regionHorizontal: ReadingDirection,
                                     regionVertical: ReadingDirection) {
                if (getDecorators() == null) {
                    return
                }
                // taps page only while the bars are hidden, otherwise they toggle the bars
                val direction = if (!readingView.isTapDisabled && !getDecorators().isTopBarShown()) {
                    if (readingView.displayMode != 1) {
                        regionHorizontal
                    } else {
                        regionVertical
                    }
                } else {
                    ReadingDirection.VERTICAL_MIDDLE
                }
                when (direction) {
                    ReadingDirection.UP,
                    ReadingDirection.LEFT,
                    ReadingDirection.HORIZONTAL_MIDDLE_UP -> {
                        readingView.prevPage()
                    }

                    ReadingDirection.DOWN,
                    ReadingDirection.RIGHT,
                    ReadingDirection.HORIZONTAL_MIDDLE_DOWN -> {
                        readingView.nextPage()
                    }

                    ReadingDirection.VERTICAL_MIDDLE,
                    ReadingDirection.HORIZONTAL_MIDDLE -> {
                        // Toggles each bar separately, so if only one is shown the two end up in
                        // opposite states.
                        getDecorators().toggleTopBar()
                        getDecorators().toggleBottomBar()
                    }

                    else -> {
                    }
                }
            }
        })

        readingView.mOnContentChanged = object : ReadingView.OnContentChanged{
            // Any scroll hides whichever bars are shown, so they never stay over content that is
            // moving.
            override fun onScroll() {
                if (getDecorators().isTopBarShown()) {
                    getDecorators().hideTopBar()
                }
                if (getDecorators().isBottomBarShown()) {
                    getDecorators().hideBottomBar()
                }
            }

            override fun onSectionChanged(readingContent: ReadingContent) {
                // Clears any error page before the new section is handled.
                getDecorators().showErrorPage(false, "")
                when(readingContent) {
                    is MangaImage -> {
                        viewModel?.let { model ->
                            LogUtil.debug(TAG, "onSectionChanged, ${readingContent.sectionId}")
                            // Compares against the adapter's edges so that preloading only starts
                            // when the reader enters the first or last section the view holds. A
                            // section that is both the first and the last is treated as first,
                            // which gives mode 1 (prepend).
                            val isFirst = readingView.getFirstSectionInAdapter()?.sectionId == readingContent.sectionId
                            val isEnd = readingView.getLastSectionInAdapter()?.sectionId == readingContent.sectionId
                            if (isFirst || isEnd) {
                                val mode = if (isFirst) 1 else 2
                                getDecorators().checkComicSectionExist(isFirst,
                                    readingContent.sectionId,
                                    {
                                        // The section passed in is one the view already holds, so
                                        // this decorator's addSectionData would report success at
                                        // once; its success callback then loads the neighbours
                                        // through onNewSectionNeedAdded.
                                        getDecorators().addSectionData(readingContent.sectionId, model.sectionInfoMap[readingContent.sectionId]?.sectionUrl,
                                            mode,
                                            {
                                                getDecorators().onNewSectionNeedAdded(readingContent.sectionId)
                                            },
                                            {
                                                LogUtil.warn(TAG, "onSectionChanged, error, sectionId=${readingContent.sectionId}, errCode=$it")
                                            }
                                        )
                                    },
                                    {
                                        LogUtil.warn(TAG, "pre load but failed, checkComicSectionExist error, errorCode= $it")
                                    })
                            }
                            // Runs for every MangaImage section change while viewModel is
                            // non-null, whether or not an edge preload was started.
                            getDecorators().onSectionChanged(readingContent.sectionId)
                        }
                    }
                }
            }

            override fun onPageChanged(index: Int) {
                LogUtil.debug(TAG, "onPageChanged, index=$index")
            }

            override fun onReachFirstPage() {

            }

            // Overscrolling past either end retries loading the neighbouring section; reaching an
            // end without overscrolling does nothing.
            override fun onOverScrollFirstPage() {
                LogUtil.debug(TAG, "onOverScrollFirstPage")
                toFirst()
            }

            override fun onReachLastPage() {

            }

            override fun onOverScrollLastPage() {
                LogUtil.debug(TAG, "onOverScrollLastPage")
                tolast()
            }
        }
    }

    /**
     * If either the previous id or the URL is null or blank, it shows the "no more before" toast.
     * Otherwise it checks the section and prepends it with mode 1. A failed load opens the clean
     * error dialog, and a failed check is only logged.
     */
    private fun toFirst() {
        val currentSectionId = getDecorators().currentSectionId
        LogUtil.debug(TAG, "onReachFirstPage, currentSectionId=$currentSectionId")
        val preSectionId = viewModel?.getPreSectionId(currentSectionId)
        val preSectionUrl = viewModel?.getNextSectionUrl(currentSectionId)
        if (preSectionId.isNullOrBlank() || preSectionUrl.isNullOrBlank()) {
            LogUtil.debug(TAG, "onReachFirstPage, really reach first")
            ToastUtil2.show2(readerActivity, ResourceUtil.getString(R.string.no_more_before))
        } else {
            getDecorators().checkComicSectionExist(false, preSectionId, {
                addSectionData(preSectionId, preSectionUrl, 1, {
                    LogUtil.debug(TAG, "reachFirst, but retry success, preId=$preSectionId, preUrl=$preSectionUrl")
                }, {
                    LogUtil.warn(TAG, "onReachFirstPage: load failed")
                    getDecorators().showCleanErrorDialog(null)
                })
            }, {
                LogUtil.error(TAG, "onOverScrollFirstPage, retry but checkComicSectionExist failed, errorCode=$it")
            })
        }
    }

    /**
     * Checks run in order: a missing id or URL gives the "no more after" toast; a known permission
     * other than 1 gives the pay toast; anything else, including a null permission, is checked and
     * appended with mode 2.
     */
    private fun tolast() {
        val currentSectionId = getDecorators().currentSectionId
        LogUtil.debug(TAG, "onReachLastPage, currentSectionId=$currentSectionId")
        viewModel?.let {
            val nextSectionId = it.getNextSectionId(currentSectionId)
            val nextSectionUrl = it.getPreSectionUrl(currentSectionId)
            val nextSectionPermission = it.sectionInfoMap?.get(nextSectionId)?.permission
            when {
                nextSectionId.isNullOrBlank() || nextSectionUrl.isNullOrBlank() -> {
                    LogUtil.debug(TAG, "onReachFirstPage, really reach first")
                    ToastUtil2.show2(readerActivity, ResourceUtil.getString(R.string.no_more_after))
                }
                //需要付费
                nextSectionPermission != null && nextSectionPermission != 1 -> {
                    getDecorators().showPayToast()
                }
                else -> {
                    getDecorators().checkComicSectionExist(false, nextSectionId, {
                        addSectionData(nextSectionId, nextSectionUrl, 2, {
                            LogUtil.debug(TAG, "reachLast, but retry success, nextId=$nextSectionId, nextUrl=$nextSectionUrl")
                        }, {
                            // Error code -100 from the load leads to the pay toast, as in
                            // jumpToSectionId; any other code opens the clean error dialog.
                            if (it == -100) {
                                getDecorators().showPayToast()
                            } else {
                                LogUtil.warn(TAG, "onReachLastPage: load failed")
                                getDecorators().showCleanErrorDialog(null)
                            }
                        })
                    }, {
                        // A failed check, unlike a failed load, shows the request-failed toast
                        // instead of a dialog.
                        ToastUtil2.show2(readerActivity, ResourceUtil.getString(R.string.pure_section_info_request_failed))
                        LogUtil.error(TAG, "onOverScrolLastPage, retry but checkComicSectionExist failed, errorCode=$it")
                    })
                }
            }
        }
    }

    /**
     * Requests the previous section (mode 1) and the next section (mode 2) on their own, with no
     * callbacks, so each can succeed or fail separately and failures are only logged.
     * addSectionData adds a section only next to a matching edge, so a neighbour that does not
     * border the view's current first or last section is logged and not inserted.
     */
    override fun onNewSectionNeedAdded(sectionId: String) {
        readerActivity.viewModel?.let {
            val sectionUrl = it.sectionInfoMap[sectionId]?.sectionUrl ?: ""
            val ruleUrl = it.sourceInfo?.rulerUrl ?: ""
            val password = it.sourceInfo?.encryptSource ?: ""

            // A non-empty password shows in the log only as asterisks, and an empty one as an
            // empty string.
            LogUtil.debug(TAG, "onSectionChanged, sectionUrl=$sectionUrl, sourceId=${it.savedPureMode}, ruleUrl=$ruleUrl, password=${if (password.isEmpty()) "" else "***"}")

            getDecorators().checkComicSectionExist(false, it.getPreSectionId(sectionId), {
                addSectionData(it.getPreSectionId(sectionId), it.getNextSectionUrl(sectionId), 1, null, null)
            }, {
                LogUtil.warn(TAG, "onNewSectionNeedAdded, may try to add pre section, but failed, errorCode=$it")
            })

            getDecorators().checkComicSectionExist(false, it.getNextSectionId(sectionId), {
                addSectionData(it.getNextSectionId(sectionId), it.getPreSectionUrl(sectionId), 2, null, null)
            }, {
                LogUtil.warn(TAG, "onNewSectionNeedAdded, may try to add next section, but failed, errorCode=$it")
            })
        }
    }

    private fun onNetworkChanged(networkState: NetworkState) {
        LogUtil.debug(TAG, "network isConnected=${networkState.isConnected} type=${networkState.type}")
        if (networkState.isConnected) {

            viewModel?.let {
            }
        }
    }

    /**
     * A section the view already holds skips the load, invokes success and notifies at once.
     * Otherwise the loaded data is placed by requestMode: 0 replaces all content, 1 prepends, 2
     * appends, and any other value throws inside the callback. A null sectionInfo calls
     * errCallback with the error code and notifies failure. If viewModel is null, nothing runs and
     * no callback is invoked.
     */
    override fun addSectionData(sectionId: String?, sectionUrl: String?, requestMode: Int, sucessCallback: (() -> Unit)?, errCallback: ((errCode: Int) -> Unit)?) {
        LogUtil.debug(TAG, "addSectionData, sectionId=$sectionId, sectionUrl=$sectionUrl, requestMode=$requestMode")
        if (readingView.containsSection(sectionId)) {
            LogUtil.debug(TAG, "readingView hass contained $sectionId")
            sucessCallback?.invoke()
            notifySourceChangeEnd(sectionId, true)
        } else {
            // sectionId and its section info are passed as they are, and a null id becomes an
            // empty string for the loader.
            readerActivity.viewModel?.let { model ->
                getDecorators().loadSectionData(
                        model.comicId,
                        sectionId ?: "",
                        model.sourceInfo,
                        model.sectionInfoMap[sectionId],
                        object : DataLoaderDecorator.SectionDataCallback {
                            override fun onSectionDataGet(sectionInfo: SectionInfo?, errorCode: Int) {
                                LogUtil.debug(TAG, "onSectionDataGet sectionInfo size = ${sectionInfo?.size}, section=${sectionInfo?.sectionId}, errorCode=$errorCode")
                                if (sectionInfo != null) {
                                    when (requestMode) {
                                        0 -> readingView.setReadingData(mutableListOf(sectionInfo))
                                        1 -> {
                                            // Prepends only when the section after the loaded one
                                            // in sectionIds is the adapter's current first
                                            // section. For example, with ids [a, b, c] and the
                                            // view starting at b, loading a finds nextId b and
                                            // prepends it; if the view starts at c, it only logs.
                                            // An id missing from sectionIds does nothing.
                                            val firstSection = readingView.getFirstSectionInAdapter()
                                            model.sectionIds?.let { ids ->
                                                ids.indexOf(sectionInfo.sectionId).takeIf { it != -1 }?.let { sectionIndex ->
                                                    val nextId = model.sectionIds?.getOrNull(sectionIndex + 1)
                                                    if (readingView.containsSection(nextId) && firstSection?.sectionId == nextId) {
                                                        readingView.addSectionToFront(sectionInfo)
                                                    } else {
                                                        LogUtil.error(TAG, "addSectionData, first section id= ${firstSection?.sectionId}, nextId=$nextId, nextIdcontain=${readingView.containsSection(nextId)}")
                                                    }
                                                }
                                            }
                                        }

                                        2 -> {
                                            // Mirror of mode 1: appends only when the section
                                            // before the loaded one in sectionIds is the adapter's
                                            // current last section. With ids [a, b, c] and the
                                            // view ending at b, loading c appends it.
                                            val lastSection = readingView.getLastSectionInAdapter()
                                            model.sectionIds?.let { ids ->
                                                ids.indexOf(sectionInfo.sectionId).takeIf { it != -1 }?.let { sectionIndex ->
                                                    val preId = model.sectionIds?.getOrNull(sectionIndex - 1)
                                                    if (readingView.containsSection(preId) && lastSection?.sectionId == preId) {
                                                        readingView.addSectionToEnd(sectionInfo)
                                                    } else {
                                                        LogUtil.error(TAG, "addSectionData, last section id= ${lastSection?.sectionId}, nextId=$preId, preIdcontain=${readingView.containsSection(preId)}")
                                                    }
                                                }
                                            }
                                        }

                                        else -> {
                                            throw IllegalArgumentException("error requestMode $requestMode")
                                        }
                                    }
                                    // Success is reported even when the section was not inserted
                                    // because the edge did not match.
                                    sucessCallback?.invoke()
                                    notifySourceChangeEnd(sectionInfo.sectionId, true)
                                } else {
                                    LogUtil.debug(TAG, "WARNING:净化失败，sectionId=${sectionInfo?.sectionId}, errorCode=$errorCode")
                                    errCallback?.invoke(errorCode)
                                    notifySourceChangeEnd(sectionId, false)
                                }
                            }
                        }
                )
            }
        }
    }

    /**
     * The end of a source change is forwarded only when pureMode equals 1, with a null id passed
     * as an empty string.
     */
    private fun notifySourceChangeEnd(sectionId: String?, isSuccess: Boolean) {
        LogUtil.debug(TAG, "notifySourceChangeEnd: section=$sectionId, isSuccess=$isSuccess, mode=${viewModel?.pureMode}")
        if (viewModel?.pureMode == 1) {
            getDecorators().onSourceChangeEnd(sectionId ?: "", isSuccess)
        }
    }

    /**
     * A section already in the view is jumped to at once, with no loading dialog. Otherwise it is
     * checked, gated by permission, loaded with the given requestMode, jumped to, and its
     * neighbours are then loaded. The loading dialog is hidden on every path, even when
     * needLoading was false.
     */
    override fun jumpToSectionId(targetSectionId: String, requestMode: Int, needToastIfNoPermission: Boolean, needLoading: Boolean) {
        LogUtil.info(TAG, "jumpToSectionId, targetSectionId=$targetSectionId, requestMode=$requestMode,needToastIfNoPermission=$needToastIfNoPermission,needLoading=$needLoading")
        if (readingView.containsSection(targetSectionId)) {
            jumpToSectionIdIfExist(targetSectionId)
        } else {
            if (needLoading) {
                getDecorators().showNormalLoadingDialog()
            }
            LogUtil.info(TAG, "jumpToSectionId, readingView has no $targetSectionId")
            getDecorators().checkComicSectionExist(false, targetSectionId,
                    {
                        val permission = viewModel?.sectionInfoMap?.get(targetSectionId)?.permission
                        LogUtil.info(TAG, "jumpToSectionId, checkComicSectionExist, permission=$permission")
                        // A null permission counts as allowed, the same as 1.
                        if (permission == null || permission == 1) {
                            getDecorators().addSectionData(targetSectionId, viewModel?.sectionInfoMap?.get(targetSectionId)?.sectionUrl, requestMode, {
                                getDecorators().hideNormalLoadingDialog()
                                jumpToSectionIdIfExist((targetSectionId))
                                getDecorators().onNewSectionNeedAdded(targetSectionId)
                            }, {
                                // Error code -100 from the load shows the pay toast only when
                                // toasts were asked for; other load errors just close the dialog
                                // silently.
                                if (needToastIfNoPermission) {
                                    if (it == -100) {
                                        getDecorators().showPayToast()
                                    }
                                }
                                getDecorators().hideNormalLoadingDialog()
                            })
                        } else {
                            // section needs to be paid for
                            if (needToastIfNoPermission) {
                                getDecorators().showPayToast()
                            }
                            getDecorators().hideNormalLoadingDialog()
                        }
                    },
                    {
                        LogUtil.error(TAG, "jumpToSectionId, targetSectionId=$targetSectionId, checkComicSectionExist, but failed, errorCode=$it")
                        getDecorators().hideNormalLoadingDialog()
                        ToastUtil2.show2(readerActivity, ResourceUtil.getString(R.string.pure_section_info_request_failed))
                    })
        }
    }

    /**
     * getSectionPosition returns -1 for an unknown section, and then neither the scroll nor the
     * section-change notice happens.
     */
    private fun jumpToSectionIdIfExist(targetSectionId: String) {
        val index = readingView.getSectionPosition(targetSectionId)
        LogUtil.info(TAG, "jumpToSectionId, just jump to $index")
        if (index != -1) {
            readingView.scrollToPage(index, 0)
            getDecorators().onSectionChanged(targetSectionId)
        }
    }

    /**
     * Counts the child views currently held by mReadingList, not the sections in the adapter.
     */
    override fun isComicViewEmpty(): Boolean {
        return readingView.mReadingList.childCount == 0
    }
}
