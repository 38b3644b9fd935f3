package com.tencent.dorlevel.feedback

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The feedback back end as the comicApp plug-in's uploadFeedBack calls it (written from that call): the page's
 * url parameters go in the query, the app's version and the feedback post (a gateway command) in the form.
 */
interface FeedbackApi {

    @FormUrlEncoded
    @POST("feedback")
    fun uploadFeedback(@Query("_bdwv") bdwv: String?, @Query("_secondWebView") secondWebView: String?,
                       @Query("fromWeb") fromWeb: String?, @Query("platId") platId: String?,
                       @Query("mqqVersion") mqqVersion: String?, @Query("merge") merge: String?,
                       @Query("_t") t: String?, @Query("g_tk") gTk: String?, @Query("p_tk") pTk: String?,
                       @Field("version") version: String, @Field("data") data: String): Call<ResponseBody>

    companion object {
        const val UPLOAD_CGI = "https://app.example/"
    }
}
