package com.tencent.dorlevel.download.comics.data

/**
 * A section another account holds (download/common/Utils' cache of them, by comic): its id. Written
 * from its caller.
 */
class SimpleSectionData(val sectionId: String)
