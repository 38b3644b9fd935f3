// Stands in for the kotlinx.android.synthetic compiler plug-in (removed from Kotlin): the view properties
// it generated for layout fragment_recommend, each a lookup of the layout's id (only the ids the code uses).
// Kept beside the code (not in stubs/) because some view types are the project's own classes.
package kotlinx.android.synthetic.main.fragment_recommend

import com.tencent.dorlevel.R
import kotlinx.android.synthetic.SyntheticViews

val androidx.fragment.app.Fragment.feedRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = SyntheticViews.find(this, R.id.feedRecyclerView)

val androidx.fragment.app.Fragment.refreshLayout: com.yan.pullrefreshlayout.PullRefreshLayout
    get() = SyntheticViews.find(this, R.id.refreshLayout)

val androidx.fragment.app.Fragment.titleBar: android.view.View
    get() = SyntheticViews.find(this, R.id.titleBar)
