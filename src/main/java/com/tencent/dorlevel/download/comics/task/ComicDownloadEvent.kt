/*
 * Pairs one ComicData with an integer download status, both set once at construction.
 */
package com.tencent.dorlevel.download.comics.task

import com.tencent.dorlevel.download.comics.db.ComicData

class ComicDownloadEvent constructor(val comicData: ComicData, val status: Int) {
}
