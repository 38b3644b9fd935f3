/*
 * Debug screen that shows the same remote animated image in two SimpleDraweeViews so they can be
 * compared. The first view loads the URL directly. The second loads it through ImageLoader.loadUri
 * with a GIF_SIZE dp width and height converted to pixels.
 */
package com.tencent.dorlevel.debug.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.utils.loadUri

class FrescoRoundedTestActivity : BaseActivity() {

    companion object {
        /**
         * Starts this screen with an explicit intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, FrescoRoundedTestActivity::class.java))
        }

        /**
         * Size in dp requested for the second view's image, used for both width and height.
         */
        const val GIF_SIZE = 100f
    }

    private val URL = "https://timgsa.baidu" +
        ".com/timg?image&quality=80&size=b9999_10000&sec=1547976147666&di=645546d2755033fc08a4c59425437170&imgtype=0&src=http%3A%2F%2Fphotocdn.sohu.com%2F20160120%2Fmp55441680_1453246634809_6.gif"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = "测试动图圆角"

        setContentView(R.layout.activity_fresco_test)

        findViewById<SimpleDraweeView>(R.id.simpleDraweeView1).setImageURI(URL)

        // ViewUtil.dip2px converts the dp value to pixels, and the single result is passed as both
        // width and height.
        val gifSize = ViewUtil.dip2px(GIF_SIZE)
        ImageLoader.loadUri(findViewById<SimpleDraweeView>(R.id.simpleDraweeView2), Uri.parse(URL), gifSize, gifSize)
    }
}
