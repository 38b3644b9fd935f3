// Stands in for the kotlinx.android.synthetic compiler plug-in (removed from Kotlin): the view properties
// it generated for layout dialog_couponlist, each a lookup of the layout's id (only the ids the code uses).
// Kept beside the code (not in stubs/) because some view types are the project's own classes.
package kotlinx.android.synthetic.main.dialog_couponlist

import com.tencent.dorlevel.R
import kotlinx.android.synthetic.SyntheticViews

val android.app.Dialog.backImg: android.widget.ImageView
    get() = SyntheticViews.find(this, R.id.backImg)

val android.app.Dialog.booCoinList: androidx.recyclerview.widget.RecyclerView
    get() = SyntheticViews.find(this, R.id.booCoinList)

val android.app.Dialog.listLoadingView: com.tencent.dorlevel.widget.ListLoadingProgress
    get() = SyntheticViews.find(this, R.id.listLoadingView)
