package com.tencent.dorlevel.navigation.mine.history.viewholder

import android.view.View

/**
 * The history row of a text-only post (1043, on SUItemViewPostHistory's text-only layout): written from its caller
 * HistoryListItemRegister, in neither version. It binds as the text post row does: header, title, content, tags and
 * bottom bar.
 */
class HistoryTextHolder(itemView: View) : PostHistoryTextViewHolder(itemView)
