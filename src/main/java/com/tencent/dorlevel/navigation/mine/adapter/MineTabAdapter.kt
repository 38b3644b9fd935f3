/*
 * Shows the coupon red point in the mine tab list. refreshRedDot picks the coupon entry out of the
 * red point list and walks the adapter's data in order. A welfare-center module gets its matching
 * items flagged and given the red point's subtitle, then is redrawn with a payload. An item-list
 * module that contains the coupon id is redrawn whole. Detaching from the RecyclerView clears the
 * red point view held in the tag of the user-level view.
 */
package com.tencent.dorlevel.navigation.mine.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.list.base.BaseLifecycleAdapter
import com.tencent.dorlevel.navigation.mine.data.MineTabItemData
import com.tencent.dorlevel.navigation.mine.data.MineTabItemListData
import com.tencent.dorlevel.navigation.mine.data.WelfareCenterModuleData
import com.tencent.dorlevel.redpoint.BoodoRedPoint
import com.tencent.dorlevel.redpoint.IRedPointView
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseData
import org.json.JSONObject

class MineTabAdapter : BaseLifecycleAdapter<BaseData>() {

    /**
     * 红点刷新入口
     */
    fun refreshRedDot(list: List<BoodoRedPoint>) {
        // Only the entry with path "tabProfile.myCoupon" is used; if it is absent, nothing is
        // refreshed.
        val couponRedPoint = list.firstOrNull { it.path == "tabProfile.myCoupon" } ?: return
        getDataList().forEachIndexed { index, baseData ->
            if (baseData is WelfareCenterModuleData && refreshWelfareCenterRedPoint(baseData, index, couponRedPoint)) {
                return
            }
            if (baseData is MineTabItemListData) {
                refreshListItemRedPoint(baseData)
            }
        }
    }

    /**
     * 列表的item是否有需要刷新的红点数据
     * @return true 列表中item需要显示红点
     */
    private fun refreshListItemRedPoint(data: MineTabItemListData): Boolean {
        val mineTabPos = getIdPos(data.mineTabItemList, "tabProfile.myCoupon")
        if (mineTabPos != UNFIND) {
            // Finds the position by identity (===), not equals, so only this exact instance is
            // redrawn.
            notifyItemChanged(getDataList().indexOfFirst { it === data })
            return true
        } else {
            return false
        }
    }

    /**
     * 红点刷新逻辑
     * @param data 福利中心数据
     * @param position WelfareCenterModuleData所在的adapter的位置
     * @param redPoint 卡券红点信息
     * @return true 福利中心需要显示红点
     */
    private fun refreshWelfareCenterRedPoint(data: WelfareCenterModuleData, position: Int, redPoint: BoodoRedPoint): Boolean {
        var couponRedDot = false
        try {
            // Malformed json throws and is only logged; the module is still replaced and redrawn
            // below, with couponRedDot left false.
            val jsonObject = JSONObject(redPoint.json)
            // optString yields empty strings for missing keys instead of throwing.
            val subTitle = jsonObject.optString("subtitle")
            val tabId = jsonObject.optString("tabid")
            val newList = mutableListOf<MineTabItemData>()
            //按tabId 查找对应的item 显示红点
            data.itemList.forEach {
                if (it.id == tabId) {
                    it.hasRedPoint = true
                    it.subTitle = subTitle
                    couponRedDot = true
                }
                newList.add(it)
            }
            // Assigns a new list holding the same items, so the module's list reference changes.
            data.itemList = newList
        } catch (ex: Exception) {
            LogUtil.instance.error("NewMineTabAdapter", "convert json fail")
        }
        if (position != UNFIND) {
            replaceAdapterData(position, data, false)
            // The "refresh_configuration_list" payload lets a payload-aware holder update in place
            // instead of fully rebinding.
            notifyItemChanged(position, mutableListOf("refresh_configuration_list"))
        }
        return couponRedDot
    }

    /**
     * 红点 重置
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        (recyclerView.findViewById<View>(R.id.iv_user_level)?.tag as? IRedPointView)?.clear()
    }

    /**
     * Returns the index of the first item with a matching id, or UNFIND; for example, ids [a,
     * tabProfile.myCoupon] give 1.
     */
    private fun getIdPos(list: List<MineTabItemData>, id: String): Int {
        list.forEachIndexed { index, mineTabItemData ->
            if (mineTabItemData.id == id) {
                return index
            }
        }
        return UNFIND
    }

    companion object {
        private const val UNFIND = -1
    }
}
