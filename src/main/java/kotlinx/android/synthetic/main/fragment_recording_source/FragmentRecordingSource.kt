// Stands in for the kotlinx.android.synthetic compiler plug-in (removed from Kotlin): the view properties
// it generated for layout fragment_recording_source, each a lookup of the layout's id (only the ids the code uses).
// Kept beside the code (not in stubs/) because some view types are the project's own classes.
package kotlinx.android.synthetic.main.fragment_recording_source

import com.tencent.dorlevel.R
import kotlinx.android.synthetic.SyntheticViews

val androidx.fragment.app.Fragment.load_fail: android.view.View
    get() = SyntheticViews.find(this, R.id.load_fail)

val androidx.fragment.app.Fragment.loading: android.view.View
    get() = SyntheticViews.find(this, R.id.loading)

val androidx.fragment.app.Fragment.loading_image: com.facebook.drawee.view.SimpleDraweeView
    get() = SyntheticViews.find(this, R.id.loading_image)

val androidx.fragment.app.Fragment.recycler_view: androidx.recyclerview.widget.RecyclerView
    get() = SyntheticViews.find(this, R.id.recycler_view)

val androidx.fragment.app.Fragment.refresh_layout: com.yan.pullrefreshlayout.PullRefreshLayout
    get() = SyntheticViews.find(this, R.id.refresh_layout)

val androidx.fragment.app.Fragment.retry: android.view.View
    get() = SyntheticViews.find(this, R.id.retry)
