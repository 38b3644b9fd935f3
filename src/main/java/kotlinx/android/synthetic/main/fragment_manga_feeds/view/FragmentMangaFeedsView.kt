// Stands in for the kotlinx.android.synthetic compiler plug-in (removed from Kotlin): the view properties
// it generated for layout fragment_manga_feeds, each a lookup of the layout's id (only the ids the code uses).
// Kept beside the code (not in stubs/) because some view types are the project's own classes.
package kotlinx.android.synthetic.main.fragment_manga_feeds.view

import com.tencent.dorlevel.R
import kotlinx.android.synthetic.SyntheticViews

val android.view.View.recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = SyntheticViews.find(this, R.id.recyclerView)

val android.view.View.refreshLayout: com.yan.pullrefreshlayout.PullRefreshLayout
    get() = SyntheticViews.find(this, R.id.refreshLayout)
