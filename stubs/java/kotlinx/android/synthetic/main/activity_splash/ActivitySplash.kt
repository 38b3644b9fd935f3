// Stands in for the kotlinx.android.synthetic compiler plug-in (removed from Kotlin): the view properties
// it generated for layout activity_splash, each a lookup of the layout's id (only the ids the code uses).
package kotlinx.android.synthetic.main.activity_splash

import com.tencent.dorlevel.R
import kotlinx.android.synthetic.SyntheticViews

val androidx.fragment.app.Fragment.rootLayout: android.view.View
    get() = SyntheticViews.find(this, R.id.rootLayout)
