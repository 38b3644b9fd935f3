package com.tencent.dorlevel.pureReader.decorator

import com.tencent.dorlevel.reader.ui.readingView.SectionInfo

/**
 * Names the callback through which ReaderDecorator.InstigateDataLoader.loadSectionData hands back
 * a section's pages, or null with an error code.
 */
class DataLoaderDecorator {
    interface SectionDataCallback {
        fun onSectionDataGet(sectionInfo: SectionInfo?, errorCode: Int)
    }
}
