package com.tencent.dorlevel.hybrid.errorview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.dorlevel.R

/**
 * The web page's error view, written from its callers (the page's error view decorator, the comicApp
 * plug-in): an image, a description and a retry button that runs the reload operator. offset keeps it
 * below the title bar.
 */
class ErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, offset: Int = 0) :
        LinearLayout(context, attrs, defStyle) {
    private val image = ImageView(context).apply { setImageResource(R.drawable.net_error) }
    private val description = TextView(context)
    private val reload = Button(context).apply { setText(R.string.retry) }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(-0x1)
        setPadding(0, offset, 0, 0)
        addView(image)
        addView(description)
        addView(reload)
    }

    fun setErrorImage(resId: Int) = image.setImageResource(resId)

    fun setDescription(text: String) {
        description.text = text
    }

    fun setReloadOperator(operator: (android.view.View) -> Unit) = reload.setOnClickListener(operator)
}
