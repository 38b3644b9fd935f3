/*
 * Turns the active theme's configuration into the shared tab style and the status bar text colour.
 * applyTheme reads the current theme from ThemeManager. With a theme, it decodes the background
 * and tab images from the config's "image" object and copies parsed colours from its "color"
 * object onto defaultTabStyle. Without one, it resets that style to the built-in defaults and asks
 * for dark status bar text. defaultTabStyle is one mutable instance shared by all callers, so a
 * theme that lacks a key leaves whatever value an earlier call set.
 */
package com.tencent.dorlevel.theme

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import com.tencent.dorlevel.navigation.feeds.data.TabData.TabStyle
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.setStatusBarFontDarkColor
import org.json.JSONObject

/**
 * 使用皮肤信息的帮助类，把皮肤信息转换为TabStyle
 */
object ThemeHelper {

    /**
     * Baseline values that are never changed here; they are only read when defaultTabStyle is
     * reset.
     */
    private val DEFAULT_TAB_STYLE = TabStyle(
        bgColor = Color.WHITE,
        tabTextSelectedColor = Color.BLACK,
        tabTextNormalColor = Color.BLACK,
        searchColor = Color.BLACK,
        indicatorColor = Color.BLACK,
        hoverColor = Color.RED,
        searchHintColor = Color.parseColor("#999999"),
        bgHeight = 0
    )
    /**
     * Live style that every applyTheme call writes into, so readers see the latest theme's bitmaps
     * and colours.
     */
    val defaultTabStyle = TabStyle(DEFAULT_TAB_STYLE)

    fun applyTheme(activity: Activity?, isEpoch: Boolean) {
        val theme = ThemeManager.currentThemeData()
        if (theme != null) {
            updateImageInfo(theme, isEpoch)
            updateColorInfo(theme, activity)
        } else {
            // With no theme, restore the baseline values from DEFAULT_TAB_STYLE and switch the
            // status bar to dark text.
            defaultTabStyle.copyFrom(DEFAULT_TAB_STYLE)
            changeStatusBarTextColor(activity, Color.BLACK)
        }
    }

    private fun updateImageInfo(theme: ThemeData, isEpoch: Boolean) {
        // A config without an "image" object leaves both bitmaps untouched; decodeFile yields null
        // for an unreadable file, and that null is then stored.
        theme.configFirst?.optJSONObject("image")?.let { imgs ->
            imgs.optString("bgImg")?.let { bgImg ->
                BaseItemBuilder.resolvePath(theme, bgImg)?.let { bgImgPath ->
                    defaultTabStyle.bgBitmap = BitmapFactory.decodeFile(bgImgPath)
                    // In epoch mode the full background is kept and croppedBgBitmap is not
                    // refreshed.
                    if (!isEpoch) {
                        cropBackground()
                    }
                }
            }
            imgs.optString("tabImg")?.let { tabImg ->
                BaseItemBuilder.resolvePath(theme, tabImg)?.let { tabImgPath ->
                    defaultTabStyle.tabBitmap = BitmapFactory.decodeFile(tabImgPath)
                }
            }
        }
    }

    private fun cropBackground() {
        defaultTabStyle.bgBitmap?.let { bitmap ->
            // keep the vertically centred part of the background, in the ratio of the old to the new height
            val newH = (bitmap.height * 0.4888889F).toInt()
            // For example, a 900-pixel-tall image gives newH 440 and startX 230, so rows 230 to
            // 669 are kept.
            val startX = (bitmap.height - newH) / 2
            LogUtil.info("ThemeHelper", "applyTheme: newH=$newH, startY=$startX, totalH=${bitmap.height}")
            // startX serves as the top row offset, and the crop always spans the full width of the
            // bitmap.
            defaultTabStyle.croppedBgBitmap = Bitmap.createBitmap(bitmap, 0, startX, bitmap.width, newH)
        }
    }

    /**
     * Each key is applied on its own; a key whose parse gives null keeps the current field, and
     * only statusBarColor acts on the window rather than the style.
     */
    private fun updateColorInfo(theme: ThemeData, activity: Activity?) {
        theme.configFirst?.optJSONObject("color")?.let {
            getColor(it, "footColor")?.let {
                defaultTabStyle.footColor = it
            }
            getColor(it, "searchColor")?.let {
                defaultTabStyle.searchColor = it
            }
            getColor(it, "hoverColor")?.let {
                defaultTabStyle.hoverColor = it
            }
            getColor(it, "textColor")?.let {
                defaultTabStyle.tabTextNormalColor = it
            }
            getColor(it, "statusBarColor")?.let {
                changeStatusBarTextColor(activity, it)
            }
            getColor(it, "bgColor")?.let {
                defaultTabStyle.bgColor = it
            }
            getColor(it, "funEntryTextColor")?.let {
                defaultTabStyle.funEntryTextColor = it
            }
            getColor(it, "opEntryTitleColor")?.let {
                defaultTabStyle.opEntryTitleColor = it
            }
            getColor(it, "opEntrySubtitleColor")?.let {
                defaultTabStyle.opEntrySubtitleColor = it
            }
            getColor(it, "opEntryBorderColor")?.let {
                defaultTabStyle.opEntryBorderColor = it
            }
        }
    }

    /**
     * optString never returns null, so a null here comes only from ColorUtil.parseColor.
     */
    private fun getColor(json: JSONObject, name: String?): Int? {
        return ColorUtil.parseColor(json.optString(name))
    }

    private fun changeStatusBarTextColor(activity: Activity?, color: Int) {
        // This runs only from API 23 (M) and only with an activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity != null) {
            // Only exact opaque black or white changes the font; any other colour, such as
            // 0xFF333333, leaves the status bar as it is.
            when (color) {
                Color.BLACK -> {
                    setStatusBarFontDarkColor(activity, true)
                }
                Color.WHITE -> {
                    setStatusBarFontDarkColor(activity, false)
                }
            }
        }
    }
}
