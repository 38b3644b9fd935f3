package com.tencent.dorlevel.download.comic

import java.io.File

/**
 * The download item id of one section of this comic: the relative directory `<comicId>/<sectionId>`
 * under the download root, where the section's pages are stored.
 */
fun String.getComicItemId(sectionId: String): String = this + File.separator + sectionId
