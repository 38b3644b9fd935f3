package com.tencent.dorlevel.publisher.data

import java.io.Serializable

/**
 * A work picked on the "related works" page (result extra "keyProduction"), added to the post as a
 * RelatedOriginalItemData.
 */
class ProductInfo : Serializable {
    var name: String = ""
    var contentId: String = ""
    var type: Int = 1
    var tags: ArrayList<String> = ArrayList()
    var coverUrl: String = ""
    var originalType: Int = 0
}
