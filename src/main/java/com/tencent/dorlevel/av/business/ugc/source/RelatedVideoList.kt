package com.tencent.dorlevel.av.business.ugc.source

import com.tencent.dorlevel.view.data.PostData

/**
 * The video posts recommended after a post's video; null videos when none were loaded.
 */
class RelatedVideoList(val videos: List<PostData>?)
