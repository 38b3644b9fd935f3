// Stand-in for Anko (org.jetbrains.anko), which is not served: only the members this app calls.
package org.jetbrains.anko

import android.view.View
import android.widget.ImageView
import android.widget.TextView

var View.backgroundColor: Int
    get() = noGetter()
    set(v) = setBackgroundColor(v)

var View.backgroundResource: Int
    get() = noGetter()
    set(v) = setBackgroundResource(v)

var View.minimumHeight: Int
    get() = noGetter()
    set(v) = setMinimumHeight(v)

var ImageView.imageResource: Int
    get() = noGetter()
    set(v) = setImageResource(v)

var TextView.textColor: Int
    get() = noGetter()
    set(v) = setTextColor(v)

var TextView.textResource: Int
    get() = noGetter()
    set(v) = setText(v)

var TextView.textSizeResource: Int
    get() = noGetter()
    set(v) = setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(v))

var TextView.singleLine: Boolean
    get() = noGetter()
    set(v) = setSingleLine(v)
