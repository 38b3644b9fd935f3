/*
 * On tap, opens the search route with the tag text as the search key, then sends an algorithm
 * report that names the same tag.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.View
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.router.Router
import com.tencent.dorlevel.view.data.PostData
import kotlin.jvm.internal.Ref

internal class FeedTagClickListener(private val tagName: Ref.ObjectRef<String>, private val context: Context, private val data: PostData) : View.OnClickListener {
    override fun onClick(view: View) {
        // The tag is read through the Ref when the tap happens, so whatever the ref holds at that
        // moment is used.
        Router.buildRelative("search").with("searchKey", tagName.element).go(context)
        RecommendUtil.algorithmReportWithExtend(false, 164, tagName.element, data.page_Id, 0, data.postItemType, dispatchId = data.dispatchId, extend = tagName.element)
    }
}
