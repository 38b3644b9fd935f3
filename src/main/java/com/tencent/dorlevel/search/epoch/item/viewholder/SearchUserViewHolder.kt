package com.tencent.dorlevel.search.epoch.item.viewholder

import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.DraweeView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.base.SUBaseButton
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.search.epoch.item.behavior.SearchUserClickBehavior
import com.tencent.dorlevel.search.epoch.item.behavior.SearchUserReportBehavior
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.StringUtil
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.UserData
import com.tencent.dorlevel.view.setUserTitle
import com.tencent.dorlevel.widget.UserNameView
import com.tencent.dorlevel.widget.drawable.HeadCoverDrawable

class SearchUserViewHolder(itemView: View) : BaseFeedViewHolder<UserData>(itemView) {

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(SearchUserReportBehavior())
        behaviors?.add(SearchUserClickBehavior())
    }

    /**
     * A null item leaves every view showing what it was last bound to.
     */
    override fun onBindData(data: UserData?) {
        data?.run {
            bindCover(this)
            bindName(this)
            bindMedia(this)
            bindTitle(this)
            bindHeader(this)
            bindFollowButton(this)
        }
    }

    private fun bindCover(data: UserData) {
        mFindView(R.id.cover).findViewById<DraweeView>(R.id.head).apply {
            ImageLoader.display(this, ImageUrlUtils.getImageUri(data.avatar),
                    Dimen.dip52, Dimen.dip52)
        }
    }

    private fun bindName(data: UserData) {
        (mFindView(R.id.name) as UserNameView).apply {
            text = StringUtil.setHighLightText(data.nickName, data.keyword)
        }
    }

    private fun bindMedia(data: UserData) {
        (mFindView(R.id.iv_medal) as SimpleDraweeView).apply {
            // A blank medal URL hides the medal with GONE, so it takes no space in the row.
            if (data.medal.iconUrl.isBlank()) {
                this.visibility = View.GONE
            } else {
                this.visibility = View.VISIBLE
                ImageLoader.display(this, Uri.parse(data.medal.iconUrl)
                        , Dimen.dip19, Dimen.dip19, null, true)
            }
        }
    }

    private fun bindTitle(data: UserData) {
        // Only the first title is shown. An empty list falls back to the plain brief.
        val titles = data.titleList.firstOrNull()
        if (titles == null) {
            (mFindView(R.id.brief) as TextView).apply {
                text = data.brief
                val color = ColorUtil.parseColor("#666666")
                // If parsing returns null, the brief keeps whatever text color it already had.
                color?.let {
                    setTextColor(color)
                }
            }
        } else {
            (mFindView(R.id.brief) as TextView).apply {
                setUserTitle(this, titles)
            }
        }
    }

    private fun bindHeader(data: UserData) {
        val head = mFindView(R.id.head_cover)
        head.apply {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            val drawable = HeadCoverDrawable()
            drawable.setRingColor(Color.WHITE)
            if (2 == data.gender) {
                drawable.setMarkSize(Point(Dimen.dip18, Dimen.dip20))
                drawable.setShowMark(true)
            }
            // A new drawable is built on every bind, so a mark shown for a recycled row does not
            // carry over to the next one.
            background = drawable
        }
    }

    private fun bindFollowButton(data: UserData) {
        (mFindView(R.id.follow) as SUBaseButton).apply {
            // The follow button is hidden on the current user's own entry
            if (data.uin == AccountUtil.LoginState.uin.toString()) {
                // INVISIBLE rather than GONE keeps the button's space, so the row lays out the
                // same as others. The click listener below is still attached.
                this.visibility = View.INVISIBLE
            } else {
                this.visibility = View.VISIBLE
                // Any non-zero follow state counts as selected, not just one particular value.
                this.isSelected = data.followState != 0
                this.text = context.resources.getString(data.getFollowStateTextString(data.followState))
            }
            this.onBaseButtonClickListener = object : SUBaseButton.OnBaseButtonClickListener {

                override fun onBaseButtonClick(view: View) {
                    // Clicks go through the shared handler with this holder, so the registered
                    // click behavior can see which row was hit.
                    mClickHandle(view, this@SearchUserViewHolder)
                }
            }
        }
    }

    override fun getExposureParam(): PvExposureParam?
            = PvExposureParam("30003",
            module = FeedDataConverter.getReportModule(host?.getName()),
            reportObjType = data.reportObjType,
            reportTraceId = data.reportRetId,
            objectId = data.keyword,
            indexInnerGroup = data.reportPosition)
}
