// Stands in for the kotlinx.android.synthetic compiler plug-in (removed from Kotlin): the view properties
// it generated for layout gallery_activity, each a lookup of the layout's id (only the ids the code uses).
// Kept beside the code (not in stubs/) because some view types are the project's own classes.
package kotlinx.android.synthetic.main.gallery_activity

import com.tencent.dorlevel.R
import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity.commentPanel: com.tencent.dorlevel.gallery.view.CommentPanel
    get() = SyntheticViews.find(this, R.id.commentPanel)

val android.app.Activity.gallery: com.tencent.dorlevel.widget.ViewPagerEx
    get() = SyntheticViews.find(this, R.id.gallery)

val android.app.Activity.galleryController: com.tencent.dorlevel.gallery.view.GalleryControllerView
    get() = SyntheticViews.find(this, R.id.galleryController)

val android.app.Activity.rootView: android.view.ViewGroup
    get() = SyntheticViews.find(this, R.id.rootView)

val android.app.Activity.scalePhotoView: com.tencent.dorlevel.gallery.view.ScalePhotoView
    get() = SyntheticViews.find(this, R.id.scalePhotoView)
