// Stands in for the kotlinx.android.synthetic compiler plug-in (removed from Kotlin): the view properties
// it generated for layout labels_fragment, each a lookup of the layout's id (only the ids the code uses).
package kotlinx.android.synthetic.main.labels_fragment

import com.tencent.dorlevel.R
import kotlinx.android.synthetic.SyntheticViews

val androidx.fragment.app.Fragment.bottom: android.view.View
    get() = SyntheticViews.find(this, R.id.bottom)

val androidx.fragment.app.Fragment.next: android.widget.TextView
    get() = SyntheticViews.find(this, R.id.next)

val androidx.fragment.app.Fragment.recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = SyntheticViews.find(this, R.id.recyclerView)

val androidx.fragment.app.Fragment.skipBtn: android.widget.TextView
    get() = SyntheticViews.find(this, R.id.skipBtn)

val androidx.fragment.app.Fragment.top: android.view.View
    get() = SyntheticViews.find(this, R.id.top)
