package com.tencent.dorlevel.msgCenter.notice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tencent.dorlevel.BaseActivity

/**
 * The message centre's system notice page (route "notice"): the notices of [NoticeFragment], each
 * with its red point while unread.
 */
class NoticeListActivity : BaseActivity() {

    companion object {
        fun openNoticeList(context: Context) {
            context.startActivity(Intent(context, NoticeListActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, NoticeFragment.newInstance(intent.extras))
                    .commitNow()
        }
    }
}
