// Stands in for the kotlinx.android.synthetic compiler plug-in (removed from Kotlin): the view properties
// it generated for layout gallery_remark_panel, each a lookup of the layout's id (only the ids the code uses).
package kotlinx.android.synthetic.main.gallery_remark_panel

import com.tencent.dorlevel.R
import kotlinx.android.synthetic.SyntheticViews

val android.view.View.commentContainer: android.widget.FrameLayout
    get() = SyntheticViews.find(this, R.id.commentContainer)

val android.view.View.commentLayout: android.view.View
    get() = SyntheticViews.find(this, R.id.commentLayout)

val android.view.View.gestureView: android.view.View
    get() = SyntheticViews.find(this, R.id.gestureView)
