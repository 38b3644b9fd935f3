// Stands in for the kotlinx.android.synthetic compiler plug-in (removed from Kotlin): the view properties
// it generated for layout picker_preview_video_fragment, each a lookup of the layout's id (only the ids the code uses).
// Kept beside the code (not in stubs/) because some view types are the project's own classes.
package kotlinx.android.synthetic.main.picker_preview_video_fragment

import com.tencent.dorlevel.R
import kotlinx.android.synthetic.SyntheticViews

val androidx.fragment.app.Fragment.empty: android.view.View
    get() = SyntheticViews.find(this, R.id.empty)

val androidx.fragment.app.Fragment.icon: android.view.View
    get() = SyntheticViews.find(this, R.id.icon)

val androidx.fragment.app.Fragment.message_below: android.widget.TextView
    get() = SyntheticViews.find(this, R.id.message_below)

val androidx.fragment.app.Fragment.picker_fragment: android.view.View
    get() = SyntheticViews.find(this, R.id.picker_fragment)

val androidx.fragment.app.Fragment.play: android.widget.ImageView
    get() = SyntheticViews.find(this, R.id.play)

val androidx.fragment.app.Fragment.play_pause: android.widget.ImageView
    get() = SyntheticViews.find(this, R.id.play_pause)

val androidx.fragment.app.Fragment.preview_video: android.view.View
    get() = SyntheticViews.find(this, R.id.preview_video)

val androidx.fragment.app.Fragment.progress: android.widget.TextView
    get() = SyntheticViews.find(this, R.id.progress)

val androidx.fragment.app.Fragment.seeker: android.widget.SeekBar
    get() = SyntheticViews.find(this, R.id.seeker)

val androidx.fragment.app.Fragment.take_photo: android.widget.TextView
    get() = SyntheticViews.find(this, R.id.take_photo)

val androidx.fragment.app.Fragment.thumbnail: com.facebook.drawee.view.SimpleDraweeView
    get() = SyntheticViews.find(this, R.id.thumbnail)

val androidx.fragment.app.Fragment.video_view: com.tencent.dorlevel.widget.SimpleVideoView
    get() = SyntheticViews.find(this, R.id.video_view)
