package com.tencent.dorlevel.reader.data

/**
 * What a web page or a list item learns about a comic in one answer (MangaProgressHelper.getH5MangaInfo):
 * the comic (id, type, name), where its reading stands (section, page, video seek and player) and
 * the ids of the sections already read.
 */
class H5MangaInfo {
    var id: String = ""
    var type: Int = 0
    var name: String = ""
    var sectionId: String = ""
    var sectionName: String = ""
    var pageId: String = ""
    var seek: Int = 0
    var player: Int = 0
    var sectionReadStatus: ArrayList<String> = arrayListOf()
}
