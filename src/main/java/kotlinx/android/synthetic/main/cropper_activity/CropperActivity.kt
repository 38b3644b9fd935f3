// Stands in for the kotlinx.android.synthetic compiler plug-in (removed from Kotlin): the view properties
// it generated for layout cropper_activity, each a lookup of the layout's id (only the ids the code uses).
// Kept beside the code (not in stubs/) because some view types are the project's own classes.
package kotlinx.android.synthetic.main.cropper_activity

import com.tencent.dorlevel.R
import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity.zoomableView: com.tencent.dorlevel.widget.DragZoomImageView
    get() = SyntheticViews.find(this, R.id.zoomableView)
