/*
 * A debug screen that shows the theme state held by ThemeManager: the last fetch time, a summary
 * of the current theme, a summary of every listed theme, and the current theme's raw config behind
 * a show/hide toggle. bindView reads all of this from ThemeManager and fills the views. It runs
 * once in onCreate and again each time the observer registered there reports a theme change. The
 * fetch button shows a loading dialog and asks ThemeManager for themes, and the change callback
 * dismisses that dialog. The observer is kept in a field so that onDestroy can unregister it.
 */
package com.tencent.dorlevel.theme

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.TimeUtils
import com.tencent.dorlevel.utils.formatTime
import com.tencent.dorlevel.widget.CustomLoadingDialog
import java.util.Observer

class ThemeDebugActivity : BaseActivity(), View.OnClickListener {

    companion object {

        fun open(context: Context) {
            context.startActivity(Intent(context, ThemeDebugActivity::class.java))
        }
    }

    private var detailView: TextView? = null
    private var openDetailView: TextView? = null
    private var mLoadingDialog: CustomLoadingDialog? = null
    /**
     * Set only when ThemeManager reports a current theme; the expanded detail view shows this
     * theme's configJson.
     */
    private var mValidThemeData: ThemeData? = null
    /**
     * Kept so onDestroy unregisters the same instance that onCreate registered.
     */
    private var mThemeObserver: Observer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_theme_debug)
        bindView()
        // On each change, closes any loading dialog left open by the fetch button and rebuilds the
        // whole screen from ThemeManager.
        mThemeObserver = ThemeManager.registerThemeChange { _: ThemeData? ->
            mLoadingDialog?.dismiss()
            mLoadingDialog = null
            bindView()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mThemeObserver?.let {
            ThemeManager.unregisterThemeChange(it)
        }
    }

    /**
     * Built to run again after a change: it looks up the views again and sets the click listeners
     * again on each call.
     */
    private fun bindView() {
        detailView = findViewById(R.id.theme_debug_theme_detail)
        val leftText = findViewById<TextView>(R.id.left_txt)
        val centerText = findViewById<TextView>(R.id.center_txt)
        val fetchTimeText = findViewById<TextView>(R.id.theme_debug_fetch_time)
        val currentInfoText = findViewById<TextView>(R.id.theme_debug_theme_info)
        openDetailView = findViewById(R.id.theme_debug_theme_detail_btn)
        val themeListText = findViewById<TextView>(R.id.theme_debug_theme_list)
        val fetchThemeBtn = findViewById<Button>(R.id.theme_debug_fetch_theme)

        leftText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_title_bar_back, 0, 0, 0)
        centerText.text = this.resources.getString(R.string.theme_debug_title)

        // The last fetch time goes to formatTime unscaled, while the theme start and end times
        // below are multiplied by 1000 first.
        val lastFetchTime = TimeUtils.formatTime(ThemeManager.getLastFetchTime())
        fetchTimeText.text = this.resources.getString(R.string.theme_debug_last_fetch_time, lastFetchTime)

        val current = ThemeManager.getCurrentTheme()
        if (null == current) {
            currentInfoText.text = this.resources.getString(R.string.theme_debug_current_theme_info, "无")
            bindThemeDetail(false)
        } else {
            mValidThemeData = current
            currentInfoText.text = this.resources.getString(R.string.theme_debug_current_theme_info,
                    generateThemeBrief(current))
            // Rebinding shows the toggle and keeps the detail collapsed, so a theme change also
            // closes an open detail view.
            bindThemeDetail(true, true)
        }

        val themeList = ThemeManager.getThemeList()
        var listInfo = ""
        // Each summary ends with a blank line. A null or empty list leaves the string empty, and
        // the next line then puts the placeholder in its place.
        themeList?.forEach {
            listInfo = listInfo.plus(generateThemeBrief(it)).plus("\n\n")
        }
        listInfo = if (listInfo.isBlank()) "无" else listInfo
        themeListText.text = this.resources.getString(R.string.theme_debug_theme_list, listInfo)

        leftText.setOnClickListener(this)
        openDetailView?.setOnClickListener(this)
        fetchThemeBtn.setOnClickListener(this)
    }

    /**
     * Shows or hides the detail toggle; when [fold] is true the theme detail is collapsed.
     */
    private fun bindThemeDetail(visible: Boolean, fold: Boolean = true) {
        if (visible) {
            openDetailView?.visibility = View.VISIBLE
            if (fold) {
                openDetailView?.text = this.resources.getString(R.string.theme_debug_open_detail)
                detailView?.visibility = View.GONE
            } else {
                openDetailView?.text = this.resources.getString(R.string.theme_debug_fold_detail)
                detailView?.visibility = View.VISIBLE
                // Shows an empty string when there is no stored theme or it has no config.
                detailView?.text = mValidThemeData?.configJson ?: ""
            }
        } else {
            openDetailView?.visibility = View.GONE
            detailView?.visibility = View.GONE
        }
    }

    private fun generateThemeBrief(themeData: ThemeData): String {
        val themeId = this.resources.getString(R.string.theme_debug_current_theme_id, themeData.themeId)
        val title = this.resources.getString(R.string.theme_debug_current_theme_title, themeData.title)
        val start = this.resources.getString(R.string.theme_debug_current_theme_start_time,
                TimeUtils.formatTime(themeData.validStartTime * 1000L))
        val end = this.resources.getString(R.string.theme_debug_current_theme_end_time,
                TimeUtils.formatTime(themeData.validEndTime * 1000L))

        // Joins the ID, title, start and end lines with newlines and adds no trailing newline;
        // bindView adds the spacing between themes.
        return StringOptimizer.obtainStringBuilder().apply {
            append(themeId).append('\n').append(title).append('\n').append(start).append('\n').append(end)
        }.run {
            StringOptimizer.recycleStringBuilder(this)
            toString()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.left_txt -> {
                finish()
            }

            R.id.theme_debug_theme_detail_btn -> {
                // The expanded or collapsed state is read from the button's own label: the fold
                // label means the detail is open, so it is collapsed; any other label expands it.
                val text = (v as? TextView)?.text
                if (text == this.resources.getString(R.string.theme_debug_fold_detail)) {
                    bindThemeDetail(true, true)
                } else {
                    bindThemeDetail(true, false)
                }
            }

            R.id.theme_debug_fetch_theme -> {
                // Stored in a field so the theme-change callback can dismiss it when results
                // arrive.
                mLoadingDialog = CustomLoadingDialog(this).apply {
                    show()
                }
                ThemeManager.fetchThemes(false)
            }

            else -> {
            }
        }
    }

}
