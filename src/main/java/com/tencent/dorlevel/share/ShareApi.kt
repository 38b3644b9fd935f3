/*
 * Declares a Retrofit endpoint that requests a combined share picture and returns the raw response
 * body, leaving decoding to the caller.
 */
package com.tencent.dorlevel.share

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ShareApi {
    companion object

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null coverUrl sends no
     * cover_url key.
     */
    @GET("boodo-cgi-bin/comboSharePic")
    fun getComboShareImage(
            @Query("type")
            imageType: Int,
            @Query("share_type")
            shareType: Int,
            @Query("id")
            id: String,
            @Query("cover_url")
            coverUrl: String?,
            @Query("get_type")
            getType: Int,
            @Query("time")
            timestamp: Long
    ): Call<ResponseBody>
}
