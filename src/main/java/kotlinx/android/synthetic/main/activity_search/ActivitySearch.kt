// Stands in for the kotlinx.android.synthetic compiler plug-in (removed from Kotlin): the view properties
// it generated for layout activity_search, each a lookup of the layout's id (only the ids the code uses).
// Kept beside the code (not in stubs/) because some view types are the project's own classes.
package kotlinx.android.synthetic.main.activity_search

import com.tencent.dorlevel.R
import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity.search_cancel_btn: android.widget.TextView
    get() = SyntheticViews.find(this, R.id.search_cancel_btn)

val android.app.Activity.search_container_layout: android.view.View
    get() = SyntheticViews.find(this, R.id.search_container_layout)

val android.app.Activity.search_edt: android.widget.EditText
    get() = SyntheticViews.find(this, R.id.search_edt)

val android.app.Activity.search_edt_clear: android.view.View
    get() = SyntheticViews.find(this, R.id.search_edt_clear)

val android.app.Activity.search_tab_layout: com.tencent.dorlevel.widget.tablayout.TabLayoutEx
    get() = SyntheticViews.find(this, R.id.search_tab_layout)

val android.app.Activity.search_view_pager: androidx.viewpager.widget.ViewPager
    get() = SyntheticViews.find(this, R.id.search_view_pager)
