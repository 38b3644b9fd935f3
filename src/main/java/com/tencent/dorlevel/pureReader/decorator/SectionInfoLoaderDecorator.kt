/*
 * Moves the reader to a neighbouring section and makes sure a section's details are cached before
 * they are used. triggerSectionChange steps one position through the view model's ordered
 * sectionIds and passes the neighbour to decorators.jumpToSectionId, or shows a toast at either
 * end. checkComicSectionExist answers from sectionInfoMap when it can; otherwise it runs a
 * QueryComicSectionAction and fills that map, so a later check for the same id needs no query.
 */
package com.tencent.dorlevel.pureReader.decorator

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.pureReader.buleprint.ReaderDecorator
import com.tencent.dorlevel.pureReader.comicsection.QueryComicSectionAction
import com.tencent.dorlevel.pureReader.section.PureComicSectionInfo
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ResourceUtil
import com.tencent.dorlevel.utils.ToastUtil2

/**
 * 此装饰器会检查缓存读取对应的SectionInfo, 拿到详细信息. 如果缓存中没有, 就会发起请求.
 */
class SectionInfoLoaderDecorator : BaseReaderDecorator(), ReaderDecorator.InstigateViewModel, ReaderDecorator.InstigateComicSection {

    override fun triggerSectionChange(isNext: Boolean) {
        val currentSectionId: String = decorators.currentSectionId
        // An unknown current id, or a missing view model or list, gives -1, and then the method
        // does nothing, not even a toast.
        var currentIndex = viewModel?.sectionIds?.indexOf(currentSectionId) ?: -1
        if (currentIndex != -1) {
            if (isNext) {
                currentIndex++
            } else {
                currentIndex--
            }
            // getOrNull returns null when the step leaves the list, for example index 0 going back
            // to -1, and that case takes the toast branch.
            viewModel?.sectionIds?.getOrNull(currentIndex)?.also {
                decorators.jumpToSectionId(it, if (isNext) 2 else 1, true, true)
            } ?: let {
                ToastUtil2.show2(readerActivity, ResourceUtil.getString(if (isNext) R.string.no_more_after else R.string.no_more_before))
            }
        }
    }

    override fun triggerComicInfoInit(isFirst: Boolean) {
    }

    override fun checkComicSectionExist(isFirst: Boolean, sectionId: String?, sucessCallback: (() -> Unit)?, errorCallback: ((errorCode: Int) -> Unit)?) {
        // A null id means there is nothing to check, so success is reported at once without
        // looking at the cache.
        if (sectionId == null) {
            sucessCallback?.invoke()
            return
        }
        val sectionInfo = viewModel?.sectionInfoMap?.get(sectionId)
        if (sectionInfo != null) {
            sucessCallback?.invoke()
            return
        }
        QueryComicSectionAction(isFirst, viewModel?.comicId!!, viewModel?.savedPureMode!!, sectionId, object : QueryComicSectionAction.Callback {
            override fun onQuerySectionSuccess(section: PureComicSectionInfo, errorCode: Int) {
                // The map is keyed by the id carried in the returned section, not by the requested
                // sectionId.
                viewModel?.sectionInfoMap?.put(section.sectionId, section)
                sucessCallback?.invoke()
            }

            override fun onQuerySectionFailure(errorCode: Int) {
                val builder = StringOptimizer.obtainStringBuilder().append("onQuerySectionFailure, errorcode=").append(errorCode)
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.error(TAG, builder.toString())
                errorCallback?.invoke(errorCode)
            }
        }).execute()
    }

    companion object {
        private const val TAG = "SectionInfoLoaderDecorator"
    }

}
