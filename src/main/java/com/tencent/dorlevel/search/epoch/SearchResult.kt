package com.tencent.dorlevel.search.epoch

import com.tencent.dorlevel.view.data.BaseData

/**
 * One page of search results.
 *
 * @param mPage the page these items are
 * @param mDataList the items to show
 * @param mIsLastPage no page follows
 * @param mMangaCount works found in all
 * @param mUserCount users found in all
 * @param mCircleCount posts found in all
 * @param mLabelCount tags found in all
 * @param mKeyword what was searched for
 */
class SearchResult(
    val mPage: Int,
    val mDataList: ArrayList<BaseData>,
    val mIsLastPage: Boolean,
    val mMangaCount: Int,
    val mUserCount: Int,
    val mCircleCount: Int,
    val mLabelCount: Int,
    val mKeyword: String
) {
    /** Everything found in all: works, users, posts and tags. */
    val mTotalCount: Int
        get() = mMangaCount + mUserCount + mCircleCount + mLabelCount

    override fun toString(): String =
        "SearchResult(page=$mPage, size=${mDataList.size}, last=$mIsLastPage, manga=$mMangaCount, user=$mUserCount, post=$mCircleCount, label=$mLabelCount)"
}
