package com.tencent.dorlevel.reader.catalog

/**
 * What the catalog data sources page by: the comic, the index of the first section to load, the
 * sort (1 positive, 2 inverted) and, for the pure reader, the outer source and its section ids.
 * Written from its callers (MangaCatalogViewModel, MangaCatalogDataSource).
 */
class MangaCatalogParam(
        val comicId: String,
        val beginIndex: Int,
        val sort: Int,
        val source: Int = 0,
        val sectionIds: List<String> = emptyList()
)
