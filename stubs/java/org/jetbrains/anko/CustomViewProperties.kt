// Stand-in for Anko (org.jetbrains.anko), which is not served: only the members this app calls.
package org.jetbrains.anko

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

internal fun noGetter(): Nothing = throw UnsupportedOperationException("Property does not have a getter")

var View.backgroundDrawable: Drawable?
    get() = background
    set(value) { background = value }

var View.backgroundColorResource: Int
    get() = noGetter()
    set(colorId) = setBackgroundColor(context.resources.getColor(colorId))

var View.leftPadding: Int
    get() = paddingLeft
    set(value) = setPadding(value, paddingTop, paddingRight, paddingBottom)

var View.topPadding: Int
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, paddingBottom)

var View.rightPadding: Int
    get() = paddingRight
    set(value) = setPadding(paddingLeft, paddingTop, value, paddingBottom)

var View.bottomPadding: Int
    get() = paddingBottom
    set(value) = setPadding(paddingLeft, paddingTop, paddingRight, value)

var View.padding: Int
    get() = noGetter()
    set(value) = setPadding(value, value, value, value)

var TextView.textColorResource: Int
    get() = noGetter()
    set(colorId) = setTextColor(context.resources.getColor(colorId))

var TextView.textSizeDimen: Int
    get() = noGetter()
    set(dimenId) = setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(dimenId))
