// Stands in for the kotlinx.android.synthetic compiler plug-in (removed from Kotlin): the view properties
// it generated for layout layout_sub_area_rank, each a lookup of the layout's id (only the ids the code uses).
package kotlinx.android.synthetic.main.layout_sub_area_rank.view

import com.tencent.dorlevel.R
import kotlinx.android.synthetic.SyntheticViews

val android.view.View.rankList: androidx.recyclerview.widget.RecyclerView
    get() = SyntheticViews.find(this, R.id.rankList)
