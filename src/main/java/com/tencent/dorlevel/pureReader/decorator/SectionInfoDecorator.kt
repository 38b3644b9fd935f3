/*
 * Tracks the section being read, starting from the comic's comicName after init. Each section
 * change saves progress, and in pure mode it records out-source reading time for the section being
 * left.
 */
package com.tencent.dorlevel.pureReader.decorator

import com.tencent.dorlevel.pureReader.buleprint.ReaderDecorator
import com.tencent.dorlevel.pureReader.progress.SaveProgressAction
import com.tencent.dorlevel.report.duration.OutSourceDurationHelper

/**
 * 当前( 已读)章节信息
 */
class SectionInfoDecorator : BaseReaderDecorator(), ReaderDecorator.InstigateSectionInfo {

    /**
     * Stays empty until onComicInited copies comicName into it.
     */
    private var sectionId: String = ""

    override fun onComicInited() {
        viewModel?.let {
            sectionId = it.comicName
        }
    }

    override fun onSectionChanged(sectionId: String) {
        // Skipped when the same section is reported again, so time is not recorded twice for one
        // section.
        if (sectionId != this.sectionId && viewModel?.pureMode == 1) {
            reportDuration(this.sectionId)
        }
        this.sectionId = sectionId
        viewModel?.also { viewModel ->
            SaveProgressAction(viewModel.comicId, sectionId).save()
        }
    }

    override fun getCurrentSectionId(): String = sectionId

    /**
     * 记录外链漫画章节的阅读时间
     */
    override fun reportDuration(sectionId: String) {
        viewModel?.also {
            // A missing sourceInfo records an empty source name.
            OutSourceDurationHelper.recordOutSourceSectionRead(it.comicId, sectionId, it.sourceInfo?.sourceName
                    ?: "")
        }
    }
}
