package com.tencent.dorlevel.feeds.history

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.tencent.dorlevel.base.R

/**
 * The row of a read work in the history list (type 41 of HistoryListItemRegister, bound by MangaHistoryViewHolder):
 * cover, name, progress, label, read time and the continue-reading button. Written from its callers; in neither
 * version.
 */
class HistoryHeaderView(context: Context?) : LinearLayout(context) {
    init {
        LayoutInflater.from(context).inflate(R.layout.su_itemview_manga_history, this, true)
    }
}
