/*
 * Shows a guide image only while UserTypeManager reports a new user, and opens a hybrid page taken
 * from CommonConfig when it is tapped. createView registers a user-type observer before it builds
 * the view, so each later notification reports exposure again and updates the visibility.
 * onDestroy removes that same observer.
 */
package com.tencent.dorlevel.navigation.framework.component

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.navigation.UserTypeManager
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.view.setVisibility
import java.util.Observer

class NewUserFloatingModule(context: Context) : AbstractViewModule(context) {
    private var userTypeObserver: Observer? = null

    override fun createView(context: Context, parentView: ViewGroup?): View {
        // The stored handle is the one onDestroy removes; without that removal the callback would
        // keep running against this module's view after it is destroyed.
        userTypeObserver = UserTypeManager.addObserver {
            reportExposure()
            getView(null).setVisibility(UserTypeManager.isNewUser())
        }
        return ImageView(context).apply {
            setImageResource(R.drawable.new_user_guide)
            setVisibility(UserTypeManager.isNewUser())
            reportExposure()
            setOnClickListener {
                ReportHelper.report(ReportManager2, "", null, null, null, "", "")
                val hybridUrl = CommonConfig.instance.optString("user", "new_user_guide", "")
                // The page address comes from the "user"/"new_user_guide" config entry each time
                // the image is tapped.
                HybridHelper.openHybridActivity(context, hybridUrl)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        userTypeObserver?.also {
            UserTypeManager.removeObserver(it)
        }
    }

    /**
     * Exposure is reported only for new users, once when the view is built and again on each
     * user-type notification.
     */
    private fun reportExposure() {
        if (UserTypeManager.isNewUser()) {
            ReportHelper.report(ReportManager2, "", null, null, null, "", "")
        }
    }
}
