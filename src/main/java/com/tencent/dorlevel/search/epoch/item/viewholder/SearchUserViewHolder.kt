/*
 * Binds one user row in search results: the avatar, the highlighted nickname, a medal icon, a
 * title or signature, an avatar ring and a follow button, and it supplies the exposure report
 * parameters. onBindData runs the bind steps in a fixed order, and only when data is non-null;
 * each step finds its own child view. Reporting and click handling come from two lifecycle
 * behaviors registered next to the base ones. The follow button passes taps to onButtonClick with
 * this holder, and getExposureParam reads the bound data and the list context's page id.
 */
package com.tencent.dorlevel.search.epoch.item.viewholder

import android.graphics.Color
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
import com.tencent.dorlevel.view.data.UserData
import com.tencent.dorlevel.view.reportValueOf
import com.tencent.dorlevel.view.setUserTitle
import com.tencent.dorlevel.widget.UserNameView
import com.tencent.dorlevel.widget.drawable.HeadCoverDrawable

class SearchUserViewHolder(itemView: View) : BaseFeedViewHolder<UserData>(itemView) {

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        // super runs first so the base behaviors stay registered; when the list is null, nothing
        // is added.
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(SearchUserReportBehavior())
        behaviors?.add(SearchUserClickBehavior())
    }

    override fun onBindData(data: UserData?) {
        // With null data no step runs, so the views keep whatever the previous binding set.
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
        // The avatar view is looked up inside the cover container, not on the item view itself,
        // and is requested at 52dp square.
        findView<View>(R.id.cover).findViewById<DraweeView<*>>(R.id.head).apply {
            ImageLoader.displayImage(this, ImageUrlUtils.getImageUri(data.headUrl),
                    Dimen.dip52, Dimen.dip52)
        }
    }

    private fun bindName(data: UserData) {
        findView<UserNameView>(R.id.name).apply {
            // Occurrences of searchWord inside the nickname are highlighted by StringUtil.
            text = StringUtil.setHighLightText(data.nick, data.searchWord)
        }
    }

    private fun bindMedia(data: UserData) {
        findView<SimpleDraweeView>(R.id.iv_medal).apply {
            // A blank medal URL uses GONE so the icon takes no space; otherwise the icon is shown
            // and loaded at 19dp.
            if (data.medalInfo.medal_lv_img.isBlank()) {
                this.visibility = View.GONE
            } else {
                this.visibility = View.VISIBLE
                ImageLoader.displayImage(this, Uri.parse(data.medalInfo.medal_lv_img)
                        , Dimen.dip19, Dimen.dip19)
            }
        }
    }

    private fun bindTitle(data: UserData) {
        // Only the first title is used; with no titles, the brief line falls back to the signature
        // in grey.
        val titles = data.titleList.firstOrNull()
        if (titles == null) {
            findView<TextView>(R.id.brief).apply {
                text = data.signature
                val color = ColorUtil.parseColor("#666666")
                // parseColor can return null here, and then the text color is left unchanged.
                color?.let {
                    setTextColor(color)
                }
            }
        } else {
            findView<TextView>(R.id.brief).apply {
                setUserTitle(titles)
            }
        }
    }

    private fun bindHeader(data: UserData) {
        val head = findView<View>(R.id.head_cover)
        head.apply {
            // The header never reads data, so every row gets the same white-ringed drawable on a
            // software layer.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            val drawable = HeadCoverDrawable()
            drawable.setRingColor(Color.WHITE)
            background = drawable
        }
    }

    private fun bindFollowButton(data: UserData) {
        findView<SUBaseButton>(R.id.follow).apply {
            // The follow button is hidden on the current user's own entry
            if (data.uin == AccountUtil.LoginState.getUid().toString()) {
                // INVISIBLE keeps the button's space, so the row layout does not shift for the
                // current user.
                this.visibility = View.INVISIBLE
            } else {
                this.visibility = View.VISIBLE
                // Any nonzero followState marks the button selected, and the label is resolved
                // from that same state.
                this.isSelected = data.followState != 0
                this.text = context.resources.getString(data.getFollowStateTextString(data.followState))
            }
            // The listener is set in both branches and replaces any earlier one when the row is
            // rebound.
            this.setOnBaseButtonClickListener(object : SUBaseButton.OnBaseButtonClickListener {

                override fun onBaseButtonClick(view: View) {
                    onButtonClick(view, this@SearchUserViewHolder)
                }
            })
        }
    }

    /**
     * operId is a fixed string, and pageId still goes through reportValueOf when listContext is
     * null.
     */
    override fun getExposureParam(): PvExposureParam? = PvExposureParam(
            operId = "30003",
            objType = data.reportObjType,
            retId = data.reportRetId,
            keyword = data.searchWord,
            position = data.reportPosition,
            pageId = reportValueOf(listContext?.getPageId()))
}
