// Stands in for the kotlinx.android.synthetic compiler plug-in (removed from Kotlin): the view properties
// it generated for layout navigation_activity, each a lookup of the layout's id (only the ids the code uses).
// Kept beside the code (not in stubs/) because some view types are the project's own classes.
package kotlinx.android.synthetic.main.navigation_activity

import com.tencent.dorlevel.R
import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity.loginGuideContainer: com.tencent.dorlevel.base.tips.SUBaseStrongTips
    get() = SyntheticViews.find(this, R.id.loginGuideContainer)

val android.app.Activity.loginGuideGif: com.facebook.drawee.view.SimpleDraweeView
    get() = SyntheticViews.find(this, R.id.loginGuideGif)

val android.app.Activity.loginGuideView: android.view.View
    get() = SyntheticViews.find(this, R.id.loginGuideView)
