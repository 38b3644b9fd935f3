package com.tencent.dorlevel.av.business.anim

/**
 * What to start playing of an anime: the anime and, when known, its section.
 */
class AnimePlayData(val animeId: String, val sectionId: String? = null)
