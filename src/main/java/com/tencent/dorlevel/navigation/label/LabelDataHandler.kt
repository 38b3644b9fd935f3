/*
 * Keeps per-gender lists of tag categories for a cold-start interest picker, seeded from string
 * resources and replaceable by data fetched from the server. The init block builds an interest
 * category (type 0) and a works category (type 1) for keys 1 and 2 of a SparseArray. preloadData
 * fetches tags over WNS and swaps in a new map when canResetData is still true.
 * getLabelDataByGender reads whichever map is current, and clear resets selection status in it.
 * setLabelData sends liked and unliked tags and reports the outcome as a Boolean.
 */
package com.tencent.dorlevel.navigation.label

import android.util.SparseArray
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.community.SColdStartTags
import com.tencent.dorlevel.wns.protocols.community.SGetColdStartTagsReq
import com.tencent.dorlevel.wns.protocols.community.SGetColdStartTagsRsp
import com.tencent.dorlevel.wns.protocols.community.SSetColdStartTagsReq
import com.tencent.dorlevel.wns.protocols.community.SSetColdStartTagsRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers

class LabelDataHandler {
    companion object {
        private const val TAG = "LabelDataHandler"
    }

    /**
     * Category display names, shared by the resource defaults and the server-built lists.
     */
    private val interestTags = BaseApplicationLike.gApplicationLike.application.resources.getString(R.string.interest_tag)
    private val worksTags = BaseApplicationLike.gApplicationLike.application.resources.getString(R.string.works_tag)
    private val defaultManData: ArrayList<LabelCategoryData> = ArrayList()
    private val defaultGirlData: ArrayList<LabelCategoryData> = ArrayList()

    /**
     * Keys are genders 1 and 2, values are category lists. preloadData reassigns the whole map, so
     * a caller holding an earlier list keeps the old objects.
     */
    private var datas: SparseArray<ArrayList<LabelCategoryData>>

    init {
        val interestArray = BaseApplicationLike.gApplicationLike.application.resources.getStringArray(R.array.man_interest_tag)
        defaultManData.add(createLabelCategoryData(interestTags, 0, interestArray.toList()))

        val worksArray = BaseApplicationLike.gApplicationLike.application.resources.getStringArray(R.array.man_works_tag)
        defaultManData.add(createLabelCategoryData(worksTags, 1, worksArray.toList()))

        val interestArray2 = BaseApplicationLike.gApplicationLike.application.resources.getStringArray(R.array.girl_interest_tag)
        defaultGirlData.add(createLabelCategoryData(interestTags, 0, interestArray2.toList()))

        val worksArray2 = BaseApplicationLike.gApplicationLike.application.resources.getStringArray(R.array.girl_works_tag)
        defaultGirlData.add(createLabelCategoryData(worksTags, 1, worksArray2.toList()))

        // Key 1 gets the man defaults and key 2 the girl defaults; getLabelData builds its map
        // under the same keys.
        datas = SparseArray()
        datas.put(1, defaultManData)
        datas.put(2, defaultGirlData)
    }

    /**
     * 是否允许用后台数据覆盖当前数据
     */
    var canResetData = true

    /**
     * Clears the user's choices: every tag of both genders goes back to status 0 (not chosen).
     */
    fun clear() {
        for (i in 0 until datas.size()) {
            datas.valueAt(i)?.forEach { category ->
                category.tags.forEach { it.status = 0 }
            }
        }
    }

    /**
     * 预拉取一次, 无回调
     */
    fun preloadData() {
        LogUtil.instance.debug(TAG, "start preloadData")
        getLabelData { result ->
            LogUtil.instance.debug(TAG, "preloadData complete")
            // Replaces the map wholesale, so tag statuses set on the previous lists are not
            // carried over; because of observeOn this runs on the main thread.
            datas = result
        }
    }

    /**
     * 获取运营数据，失败后，使用本地数据
     */
    fun getLabelDataByGender(gender: Int): ArrayList<LabelCategoryData> {
        // Until preloadData's callback has run, this returns the resource defaults; a gender with
        // no entry gets null from SparseArray.get.
        return datas[gender]
    }

    /**
     * 获取运营数据
     */
    private fun getLabelData(callback: (SparseArray<ArrayList<LabelCategoryData>>) -> Unit) {
        val req = SGetColdStartTagsReq().apply {
            /**
             * gender为0时，access获取所有
             */
            gender = 0
        }

        // Same service object as setLabelData, different method in cmd.
        val toServiceMsg = ToServiceMsg.build {
            cmd = "community.MainPageMtServer.MainPageMtObj/getColdStartTags"
            setRequestPacket(req)
        }

        // The request runs on the wns scheduler and results are delivered on the main thread, so
        // both the callback and the write to datas happen there.
        WnsClient.INSTANCE
            .sendWnsRequest(toServiceMsg, SGetColdStartTagsRsp::class.java)
            .subscribeOn(ThreadManager2.Schedulers.wns)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ msg ->
                val builder = StringOptimizer.obtainStringBuilder()
                        .append("getLabelData complete canResetData is ")
                        .append(canResetData)
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.instance.debug(TAG, builder.toString())
                // If canResetData turns false before the response arrives, the result is dropped
                // and the callback never runs; on error nothing changes either, so local data
                // stays.
                if (canResetData) {
                    SparseArray<ArrayList<LabelCategoryData>>().also {
                        // One response feeds both genders; each picks its own entry from tag_list.
                        it.put(1, createLabelCategoryDatas(1, msg.data))
                        it.put(2, createLabelCategoryDatas(2, msg.data))
                    }.also { data ->
                        callback.invoke(data)
                    }
                }
            }, { t ->
                val builder = StringOptimizer.obtainStringBuilder()
                        .append("getLabelData failed ")
                        .append(t)
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.instance.error(TAG, builder.toString())
            })
    }

    private fun createLabelCategoryDatas(gender: Int, rsp: SGetColdStartTagsRsp): ArrayList<LabelCategoryData> {
        val data = ArrayList<LabelCategoryData>()
        // When the response has no entry for this gender, an empty list is returned and it
        // replaces the defaults instead of falling back to them.
        val mTagList = rsp.tag_list?.get(gender)
        if (mTagList != null) {
            val mInterestTagList = mTagList.interest_tag_list
            val mworksTagList = mTagList.works_tag_list
            /**
             * mInterestTagList为空的处理
             */
            if (mInterestTagList != null && !mInterestTagList.isEmpty()) {
                // A category is added only if it has at least one tag, so the result holds 0, 1 or
                // 2 categories and list position need not match type; with only works tags it is
                // one element of type 1.
                data.add(createLabelCategoryData(interestTags, 0, mInterestTagList))
            }
            if (mworksTagList != null && !mworksTagList.isEmpty()) {
                data.add(createLabelCategoryData(worksTags, 1, mworksTagList))
            }
        }
        return data
    }

    /**
     * Each tag string becomes a LabelData carrying the category's type, e.g. type 1 with ["a","b"]
     * gives two entries of type 1; status keeps LabelData's default.
     */
    private fun createLabelCategoryData(category: String, type: Int, tags: List<String>): LabelCategoryData {
        return LabelCategoryData().apply {
            name = category
            tags.forEach {
                this.tags.add(LabelData().apply {
                    this.name = it
                    this.type = type
                })
            }
        }
    }

    /**
     * 保存偏好数据
     */
    fun setLabelData(gender: Int, likeLabels: SColdStartTags, unLikeLabels: SColdStartTags, callback: (Boolean) -> Unit) {
        // Gender is sent as passed in, whereas the fetch sends 0 to get all genders.
        val req = SSetColdStartTagsReq().apply {
            this.like_list = likeLabels
            this.unlike_list = unLikeLabels
            this.gender = gender
        }
        val toServiceMsg = ToServiceMsg.build {
            cmd = "community.MainPageMtServer.MainPageMtObj/setColdStartTags"
            setRequestPacket(req)
        }

        WnsClient.INSTANCE
                .sendWnsRequest(toServiceMsg, SSetColdStartTagsRsp::class.java)
                .subscribeOn(ThreadManager2.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ msg ->
                    if (msg.data.ret == 0) {
                        LogUtil.instance.debug(TAG, "setLabelData success")
                        callback.invoke(true)
                    } else {
                        LogUtil.instance.error(TAG, "setLabelData failed " + msg.data.ret + " : " + msg.data.errmsg)
                        callback.invoke(false)
                    }
                }, { t ->
                    callback.invoke(false)
                    val builder = StringOptimizer.obtainStringBuilder()
                            .append("setLabelData failed ")
                            .append(t)
                    StringOptimizer.recycleStringBuilder(builder)
                    LogUtil.instance.error(TAG, builder.toString())
                })
    }
}
