package com.tencent.dorlevel.common.paging

/**
 * The loading state a paging data source reports: what happened, with the error code and message
 * of a failure.
 */
data class PagingLoadState(val state: State, val code: Int = 0, val message: String = "") {

    enum class State {
        REFRESH_START,
        REFRESH_SUCCESS,
        REFRESH_EMPTY,
        REFRESH_ERROR,
        LOAD_START,
        LOAD_SUCCESS,
        LOAD_LAST_PAGE,
        LOAD_ERROR
    }
}
