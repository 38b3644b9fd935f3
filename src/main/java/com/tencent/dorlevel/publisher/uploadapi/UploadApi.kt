package com.tencent.dorlevel.publisher.uploadapi

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The upload back end as UploadClient calls it. Gateway commands (request) are JSON of the form
 * {"0": {"module": ..., "method": ..., "param": {...}}}; the answer carries, per key, retCode and
 * retBody.data (see UploadResponses). The base url of each call is given by UploadClient.
 */
interface UploadApi {

    @FormUrlEncoded
    @POST("gateway")
    fun request(@Field("version") version: String, @Field("data") cmd: String): Call<ResponseBody>

    @Multipart
    @POST("upload/image")
    fun uploadImage(@Part("version") version: String, @Part("uid") uid: String,
                    @Part("data") body: RequestBody, @Part image: MultipartBody.Part): Call<ResponseBody>

    @Multipart
    @POST("upload/log")
    fun uploadFile(@Part("username") username: String, @Part("password") password: String,
                   @Part("version") version: String, @Part("manu") manu: String, @Part("device") device: String,
                   @Part("api_ver") apiVer: String, @Part("plugin_ver") pluginVer: String,
                   @Part("client_identify") clientIdentify: String, @Part("platform") platform: String,
                   @Part("plugin") plugin: String, @Part("p_id") pId: String, @Part("rdmuuid") rdmuuid: String,
                   @Part("os") os: String, @Part("uin") uin: String, @Part("deviceid") deviceid: String,
                   @Part("fileObj") fileObj: String, @Part("a") a: String,
                   @Part file: MultipartBody.Part, @Part json: MultipartBody.Part): Call<ResponseBody>

    @Multipart
    @POST("upload/picture")
    fun uploadPicture(@Part picture: MultipartBody.Part): Call<ResponseBody>

    @Multipart
    @POST("upload/zip")
    fun uploadZip(@Part file: MultipartBody.Part): Call<ResponseBody>

    @POST("feedback/log")
    fun uploadFeedback(@Query("appid") appId: String, @Query("type") type: String,
                       @Header("token") token: String, @Body json: RequestBody): Call<ResponseBody>

    companion object {
        private const val SIGNATURE_MODULE = "community.UploadMtServer.UploadMtObj"

        /** The command asking for an upload signature (pictures, audio). */
        fun getSignatureCmd(): String = signatureCmd("GetUploadSignature", "{}")

        /** The command asking for a video upload signature; it tells the back end the video's size and mime type. */
        fun getVideoSignatureCmd(videoWidth: Int, videoHeight: Int, videoType: String): String =
                signatureCmd("GetVideoUploadSignature", org.json.JSONObject().apply {
                    put("width", videoWidth)
                    put("height", videoHeight)
                    put("mimeType", videoType)
                }.toString())

        private fun signatureCmd(method: String, param: String): String =
                "{\"0\":{\"module\":\"$SIGNATURE_MODULE\",\"method\":\"$method\",\"param\":$param}}"
    }
}
