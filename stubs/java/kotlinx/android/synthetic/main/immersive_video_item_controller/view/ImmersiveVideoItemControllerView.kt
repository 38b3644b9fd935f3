// Stands in for the kotlinx.android.synthetic compiler plug-in (removed from Kotlin): the view properties
// it generated for layout immersive_video_item_controller, each a lookup of the layout's id (only the ids the code uses).
package kotlinx.android.synthetic.main.immersive_video_item_controller.view

import com.tencent.dorlevel.R
import kotlinx.android.synthetic.SyntheticViews

val android.view.View.bgImmersiveVideoBottom: android.view.View
    get() = SyntheticViews.find(this, R.id.bgImmersiveVideoBottom)

val android.view.View.collectContainer: android.view.View
    get() = SyntheticViews.find(this, R.id.collectContainer)

val android.view.View.collectCount: android.widget.TextView
    get() = SyntheticViews.find(this, R.id.collectCount)

val android.view.View.collectIcon: android.widget.ImageView
    get() = SyntheticViews.find(this, R.id.collectIcon)

val android.view.View.gotoDetailPage: android.view.View
    get() = SyntheticViews.find(this, R.id.gotoDetailPage)
