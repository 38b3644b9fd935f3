/*
 * Inflates a layout with this group as parent but attachToRoot false, so the parent supplies
 * layout params without the view being added.
 */
package com.didichuxing.doraemonkit.widget.bravh.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
    return LayoutInflater.from(context).inflate(layoutResId, this, false)
}
