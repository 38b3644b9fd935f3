// Stands in for the kotlinx.android.synthetic compiler plug-in (removed from Kotlin): the view properties
// it generated for layout activity_un_attention_chat_list, each a lookup of the layout's id (only the ids the code uses).
// Kept beside the code (not in stubs/) because some view types are the project's own classes.
package kotlinx.android.synthetic.main.activity_un_attention_chat_list

import com.tencent.dorlevel.R
import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity.center_txt: android.widget.TextView
    get() = SyntheticViews.find(this, R.id.center_txt)

val android.app.Activity.chat_list: androidx.recyclerview.widget.RecyclerView
    get() = SyntheticViews.find(this, R.id.chat_list)

val android.app.Activity.error_view: com.tencent.dorlevel.widget.NativeErrorView
    get() = SyntheticViews.find(this, R.id.error_view)

val android.app.Activity.left_txt: android.widget.TextView
    get() = SyntheticViews.find(this, R.id.left_txt)
