/*
 * Chooses the view type for each collected item and wires the retry button on error rows.
 * getItemViewType maps PostData by its type field to fixed view types, and falls back to the base
 * adapter for other data or unmatched types. doOnBindViewHolder runs the base binding first, then
 * links an ErrorViewHolder's retry button to the callback passed in at construction.
 */
package com.tencent.nijigen.navigation.profile.adapter

import android.view.View
import com.tencent.nijigen.R
import com.tencent.dorlevel.base.SUBaseButton
import com.tencent.dorlevel.list.base.BaseLifecycleAdapter
import com.tencent.dorlevel.list.framework.AbstractViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.item.viewholder.ErrorViewHolder
import com.tencent.dorlevel.navigation.profile.ProfileCollectFragmentRetryCallback
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostData

class ProfileCollectRecyclerViewAdapter<T : BaseData>(
		val retryCallback: ProfileCollectFragmentRetryCallback
		) : BaseLifecycleAdapter<T>() {
	companion object

	// Post entries are mapped to their own view types; everything else uses the base adapter's type
	override fun getItemViewType(i: Int): Int {
		val obj = getItem(i)
		if (obj is PostData) {
			when (obj.type) {
				2 -> {
					return 2061
				}
				1, 6 -> {
					// Types 1 and 6 get view type 72 only when FeedDataConverter returns a result.
					// A null conversion sends them to 2061, the same view type as type 2.
					return if(FeedDataConverter.convert(obj) == null) {
						2061
					} else {
						72
					}
				}
				3 -> {
					return 73
		        }
				4 -> {
						return 74
		        }
			}
		}
		return super.getItemViewType(i)
	}

	override fun doOnBindViewHolder(holder: AbstractViewHolder, position: Int, payloads: MutableList<Any>) {
		super.doOnBindViewHolder(holder, position, payloads)
		val oo = holder as? ErrorViewHolder
		if(oo != null) {
			if(oo.itemView == null) {
				return
			}
			(holder as ErrorViewHolder).findView<SUBaseButton>(R.id.btn_retry).setOnBaseButtonClickListener(object : SUBaseButton.OnBaseButtonClickListener {
				override fun onBaseButtonClick(v: View) {
					retryCallback.onRetryClick()
				}
			})
		}
	}
}
