// Stands in for the kotlinx.android.synthetic compiler plug-in (removed from Kotlin): the view properties
// it generated for layout fragment_interactive, each a lookup of the layout's id (only the ids the code uses).
package kotlinx.android.synthetic.main.fragment_interactive

import com.tencent.dorlevel.R
import kotlinx.android.synthetic.SyntheticViews

val androidx.fragment.app.Fragment.list: androidx.recyclerview.widget.RecyclerView
    get() = SyntheticViews.find(this, R.id.list)

val androidx.fragment.app.Fragment.refresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = SyntheticViews.find(this, R.id.refresh)
