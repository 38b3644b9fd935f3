// Stands in for the kotlinx.android.synthetic compiler plug-in (removed from Kotlin): the view properties
// it generated for layout activity_camera, each a lookup of the layout's id (only the ids the code uses).
// Kept beside the code (not in stubs/) because some view types are the project's own classes.
package kotlinx.android.synthetic.main.activity_camera

import com.tencent.dorlevel.R
import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity.cameraMainIndicator: com.tencent.dorlevel.videotool.view.ScrollableViewGroup
    get() = SyntheticViews.find(this, R.id.cameraMainIndicator)

val android.app.Activity.containerViewPager: com.tencent.dorlevel.widget.NoScrollViewpager
    get() = SyntheticViews.find(this, R.id.containerViewPager)

val android.app.Activity.root_view: android.view.View
    get() = SyntheticViews.find(this, R.id.root_view)
