/*
 * Binds one user search result: an avatar with a cover overlay, a highlighted nickname, an
 * optional medal and introduction, a fan count, a follow button, a nested list of the user's
 * posts, and a separator style read from the item's config. onBindData runs the bind steps only
 * when data is non-null, so a null item leaves the views as they were. Report and click behaviours
 * are attached through lifecycle registration. getExposureParam builds the exposure record from
 * the bound data and the page name.
 */
package com.tencent.dorlevel.search.epoch.item.viewholder

import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.base.SUBaseButton
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.search.epoch.EpochSearchAdapter
import com.tencent.dorlevel.search.epoch.item.behavior.ComplexUserClickBehavior
import com.tencent.dorlevel.search.epoch.item.behavior.ComplexUserReportBehavior
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.StringUtil
import com.tencent.dorlevel.view.reportValueOf
import com.tencent.dorlevel.view.data.ComplexUserData
import com.tencent.dorlevel.widget.drawable.HeadCoverDrawable

class ComplexUserViewHolder(itemView: View) : BaseFeedViewHolder<ComplexUserData>(itemView) {
    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        // Report behaviour is added before click behaviour, after whatever the base class
        // registers; when the list is null nothing is added.
        behaviors?.add(ComplexUserReportBehavior())
        behaviors?.add(ComplexUserClickBehavior())
    }

    override fun onBindData(data: ComplexUserData?) {
        if (data != null) {
            // The info area is registered for clicks through the base class before the field
            // bindings run.
            bindViewClick(R.id.complex_user_info)
            bindCover(data)
            bindVip(data)
            bindName(data)
            bindMedal(data)
            bindIntroduce(data)
            bindFanCount(data)
            bindFollowBtn(data)
            bindPostList(data)
            bindSeparation(data)
        }
    }

    private fun bindCover(data: ComplexUserData) {
        // The avatar is requested at 50dp by 50dp, converted to pixels.
        ImageLoader.loadImage(
            drawee = findView(R.id.head) as SimpleDraweeView,
            imgUri = ImageUrlUtils.getImageUri(data.headUrl),
            imgWidth = ConvertUtil.dp2px(50.0f),
            imgHeight = ConvertUtil.dp2px(50.0f)
        )
    }

    private fun bindVip(data: ComplexUserData) {
        val coverView = findView<View>(R.id.head_cover)
        coverView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        coverView.background = HeadCoverDrawable().apply {
            setColor(Color.argb(255, 255, 255, 255))
            // Only vFlag 2 gets the 18dp by 20dp size and a visible tag. Any other value keeps the
            // drawable's default size and tag state, with only the white colour set.
            if (data.vFlag == 2) {
                val coverSize = Point(ConvertUtil.dp2px(18.0f), ConvertUtil.dp2px(20.0f))
                setSize(coverSize)
                setShowTag(true)
            }
        }
    }

    private fun bindName(data: ComplexUserData) {
        (findView(R.id.complex_user_name) as TextView).text = StringUtil.setHighLightText(data.nick, data.keyword)
    }

    private fun bindMedal(data: ComplexUserData) {
        val imageView = findView(R.id.complex_user_medal) as SimpleDraweeView
        // A blank or whitespace-only medal URL hides the view with GONE, so it takes no space.
        // Otherwise the image is loaded as a 19dp square.
        if (data.medalInfo.medal_lv_img.isNotBlank()) {
            imageView.visibility = View.VISIBLE
            val medalWidth = ConvertUtil.dp2px(19.0f)
            ImageLoader.loadImage(
                drawee = imageView,
                imgUri = Uri.parse(data.medalInfo.medal_lv_img),
                imgWidth = medalWidth,
                imgHeight = medalWidth
            )
        } else {
            imageView.visibility = View.GONE
        }
    }

    private fun bindIntroduce(data: ComplexUserData) {
        (findView(R.id.complex_user_brief) as TextView).apply {
            // A blank introduction hides the view without clearing its old text; text is set only
            // when it is shown.
            if (data.introduce.isNotBlank()) {
                text = data.introduce
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun bindFanCount(data: ComplexUserData) {
        // The count is widened to Long and formatted by number2String, then shown after the fan
        // label.
        val fans = ConvertUtil.number2String(data.fansCount.toLong())
        (findView(R.id.complex_user_fan) as TextView).apply {
            val builder = StringOptimizer.obtainStringBuilder().append("粉丝：").append(fans)
            StringOptimizer.recycleStringBuilder(builder)
            text = builder.toString()
        }
    }

    private fun bindFollowBtn(data: ComplexUserData) {
        (findView(R.id.follow) as SUBaseButton).apply {
            // On the current user's own card, INVISIBLE hides the button but keeps its layout
            // space. The check compares data.uin with the login uin converted to a string.
            if (data.uin == AccountUtil.LoginState.getUin().toString()) {
                visibility = View.INVISIBLE
            } else {
                visibility = View.VISIBLE
                // Any non-zero followState selects the button; the label resource comes from
                // getFollowStateTextString for that state.
                isSelected = data.followState != 0
                text = context.resources.getString(data.getFollowStateTextString(data.followState))
            }

            // The listener is set on every bind, whether or not the button is visible.
            setOnBaseButtonClickListener(object : SUBaseButton.OnBaseButtonClickListener {
                override fun onBaseButtonClick(v: View) {
                    onItemShown(v, this@ComplexUserViewHolder)
                }
            })
        }
    }

    private fun bindPostList(data: ComplexUserData) {
        // Posts are bound only if the nested list's adapter is an EpochSearchAdapter; otherwise
        // that list is left untouched. Page status is passed on only when listContext is non-null.
        val adapter = (findView(R.id.complex_user_post_list) as RecyclerView).adapter
        val searchAdapter = adapter as? EpochSearchAdapter
        searchAdapter?.apply {
            setData(data.postList)
            listContext?.let { searchAdapter.bindPageStatus(it) }
        }
    }

    // 1: regular separator, 2: separator of the last item, otherwise none
    private fun bindSeparation(data: ComplexUserData) {
        val separatorViews = listOf<View>(
            findView(R.id.complex_user_separator),
            findView(R.id.complex_user_last_separator)
        )
        // A config without the key falls back to 1. For example, a value of 2 hides the regular
        // separator and shows the last-item one, while 0 hides both.
        when (data.config.optInt("showSeparationType", 1)) {
            1 -> {
                separatorViews[0].visibility = View.VISIBLE
                separatorViews[1].visibility = View.GONE
            }
            2 -> {
                separatorViews[0].visibility = View.GONE
                separatorViews[1].visibility = View.VISIBLE
            }
            else -> {
                separatorViews[0].visibility = View.GONE
                separatorViews[1].visibility = View.GONE
            }
        }
    }

    companion object {}

    override fun getExposureParam(): PvExposureParam? {
        // The page's name stands for the tid: the exposure's third id.
        val tid = reportValueOf(listContext?.getPageName())
        // data here is the holder's bound item, not a parameter.
        val keywords = data.keyword
        val entityId = data.reportObjType
        val traceId = data.reportRetId
        val position = data.reportPosition
        // The oper id is fixed; object type, ret id, keyword and position come from the bound
        // item's report fields.
        return PvExposureParam(operId = "30003", objType = entityId, retId = traceId, keyword = keywords,
                position = position, thirdId = tid)
    }
}
