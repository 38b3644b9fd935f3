/*
 * Keeps each comic's source list in memory, keyed by comic id. The mark methods set flags on the
 * cached objects themselves, so every holder of that list sees the change.
 */
package com.tencent.dorlevel.pureReader.source

object SourceInfoCache {
    private val comicSourceCache = HashMap<String, List<PureComicSourceInfo>>()

    internal fun saveSourceInCache(comicId: String, sources: List<PureComicSourceInfo>) {
        // The first write wins: a later list for the same comic is ignored until clearCache runs.
        if (comicSourceCache.containsKey(comicId).not()) {
            comicSourceCache.put(comicId, sources)
        }
    }

    fun getSource(comicId: String): List<PureComicSourceInfo>? {
        return comicSourceCache.get(comicId)
    }

    internal fun clearCache() {
        comicSourceCache.clear()
    }

    internal fun markSourceHasCleanFailed(comicId: String, sourceId: Int) {
        getSource(comicId)?.forEach {
            if (it.source == sourceId) {
                it.cleanFailed = true
                // Only the first source with a matching id is flagged, because this return exits
                // the whole function.
                return
            }
        }
    }

    internal fun markSourceHasWebFailed(comicId: String, sourceId: Int) {
        getSource(comicId)?.forEach {
            if (it.source == sourceId) {
                it.webFailed = true
                return
            }
        }
    }

    /**
     * Returns the first source, in list order, that matchesRecommend accepts, or null when none
     * matches or nothing is cached.
     */
    internal fun getRecommendSource(comicId: String, needClean: Boolean): PureComicSourceInfo? {
        getSource(comicId)?.forEach {
            if (it.matchesRecommend(needClean)) {
                return it
            }
        }
        return null
    }
}
