/*
 * Sends the app's uploads and requests to several remote services. Every request builds a new
 * Retrofit API over OkHttp, with 30-second connect, write and read timeouts. Signature fetches and
 * publishing pass a JSON command string with the app version through sendRequest, while image,
 * zip, picture, log and feedback uploads build their own multipart or JSON bodies. The
 * Retrofit-based methods enqueue their Call asynchronously, so results reach the caller only
 * through an adapter or UploadCallback. Video upload instead hands a publish parameter to
 * TXUGCPublish and forwards its events through UploadListenerAdapter.
 */
package com.tencent.dorlevel.publisher.uploadapi

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import android.content.Context
import android.util.Base64

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.AppSettings
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.imei.ImeiUtil
import com.tencent.ugc.TXUGCPublish
import com.tencent.ugc.TXUGCPublishTypeDef
import com.tencent.dorlevel.utils.AppDirectories
import com.tencent.dorlevel.utils.BitmapUtils
import com.tencent.dorlevel.utils.ImageUtil
import com.tencent.dorlevel.utils.getFileType
import com.tencent.dorlevel.utils.getAssetFilePath
import com.tencent.dorlevel.utils.prepareImage
import com.tencent.dorlevel.utils.RSAUtil
import com.tencent.qgame.component.hotfix.HotFixManager
import com.tencent.qgame.component.hotfix.QgamePatchManager
import com.tencent.tinker.lib.tinker.Tinker

import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Retrofit

object UploadClient {

    /**
     * Builds a new OkHttpClient and Retrofit instance on each call, so clients are not shared
     * between requests. Each one carries ClientInterceptor, Gson conversion and the RxJava2 call
     * adapter.
     */
    private fun createApi(baseUrl: String): UploadApi {

        val cacheClient = OkHttpClient.Builder().addInterceptor(ClientInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()

        val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(cacheClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        return retrofit.create(UploadApi::class.java)
    }

    /**
     * The signature handed over by GetSignatureAdapter is nullable, so implementations must handle
     * a missing value.
     */
    interface GetSignatureCallback {
        fun onGetSignature(signature: String?)
    }

    /**
     * isVideo picks the command: only video commands use width, height and type. For example,
     * getSignature(false, 1280, 720, "mp4", cb) sends the same plain command as any other
     * non-video call.
     */
    fun getSignature(isVideo: Boolean, videoWidth: Int, videoHeight: Int, videoType: String, callback: GetSignatureCallback) {
        val baseUrl = "https://app.example/"
        val cmd = if (isVideo) UploadApi.getVideoSignatureCmd(videoWidth, videoHeight, videoType) else UploadApi.getSignatureCmd()

        sendRequest(baseUrl, cmd, GetSignatureAdapter(callback))
    }

    /**
     * Receives progress and completion of a TXUGCPublish upload through UploadListenerAdapter;
     * uploadFile also calls onError directly when publishing cannot start.
     */
    interface FileUploadCallback {
        companion object

        fun onSuccess(id: String, url: String)
        fun onProgress(progress: Int)
        fun onError(code: Int, result: String?)
    }

    /**
     * Publishing starts immediately, and the publisher is returned so the caller can keep a handle
     * on it. A non-zero start code goes to onError, but the publisher is still returned in that
     * case.
     */
    fun uploadFile(param: TXUGCPublishTypeDef.TXPublishParam, callback: FileUploadCallback): TXUGCPublish {
        val context = BaseApplicationLike.getBaseApplication().application as Context
        val publish = TXUGCPublish(context, "UploadClient")
        publish.setListener(UploadListenerAdapter(callback))
        val startRet = publish.startPublish(param)
        if (startRet != 0)
            callback.onError(startRet, "start to upload failed.")
        return publish
    }

    /**
     * Resolves the path, runs the image through rotation and preparation, then posts a multipart
     * request with a fixed JSON part and the prepared file. Returns the enqueued call, or null
     * when an asset path resolves to null, in which case onFailure has already run with code 99999
     * and an empty realPath.
     */
    fun uploadImage(path: String, addWatermark: Boolean, callback: ImageUploadCallback): Call<ResponseBody>? {
        val bytes: String?
        if (path.startsWith("asset")) {
            // The asset name is whatever follows the marker text plus one separator character. If
            // the marker is absent, indexOf gives -1, so the substring starts at exactly the
            // marker's length.
            val index = path.indexOf("com.facebook.drawee.backends.pipeline") + "com.facebook.drawee.backends.pipeline".length
            val assetPath = path.substring(index + 1)
            bytes = BitmapUtils.getAssetFilePath(assetPath)
        } else {
            bytes = path
        }
        if (bytes == null) {
            callback.onFailure(path, "", 99999, "realPath is null")
            return null
        }
        // Runs before prepareImage, so whatever rotation it saves is in the file that gets
        // prepared and uploaded.
        ImageUtil.rotateBitmapFileAndSave(bytes)
        val fileName = BitmapUtils.prepareImage(bytes)
        val version = AppSettings.appVersion
        // Watermarked uploads send this uid value; otherwise an empty string is passed.
        val uid = if (addWatermark) "community_daren" else ""
        val baseUrl = "https://images.example/"
        val bodyJson = "{\"upload\":{\"param\":{\"str_bid\":\"comic\",\"str_img_id\":\"\",\"is_base64_encode\":false,\"str_img_data\":\"\"},\"module\":\"pgg_comm_mt_svr\",\"method\":\"store_img\"}}"
        val body = RequestBody.create(MediaType.parse("multipart/form-data"), bodyJson)

        // The detected extension, with "jpeg" passed as the fallback argument, builds the part's
        // media type; for example, png gives image/png.
        val extension = AppDirectories.getFileType(fileName, "jpeg")

        val file = File(fileName)
        val sb = StringOptimizer.obtainStringBuilder().append("image/").append(extension)
        StringOptimizer.recycleStringBuilder(sb)
        val mediaType = MediaType.parse(sb.toString())
        val fileBody = RequestBody.create(mediaType, file)

        val part = MultipartBody.Part.createFormData("image", file.name, fileBody)

        val api = createApi(baseUrl)
        val call = api.uploadImage(version, uid, body, part)
        // The adapter gets both the caller's path and the prepared fileName, so it can report the
        // two separately.
        call.enqueue(ImageUploadAdapter(path, callback, fileName))
        return call
    }

    /**
     * path is what the caller passed to uploadImage; realPath is the second path the adapter
     * reports, empty when resolution failed.
     */
    interface ImageUploadCallback {
        @Throws(JSONException::class)
        fun onSuccess(path: String, realPath: String, id: String?, url: String)
        fun onFailure(path: String, realPath: String, code: Int, msg: String?)
    }

    /**
     * Shared by getSignature and publish: the app version and command go through
     * UploadApi.request, and the returned Call lets callers cancel it.
     */
    private fun sendRequest(baseUrl: String, cmd: String, callback: UploadCallback): Call<ResponseBody> {
        val api = createApi(baseUrl)
        val call = api.request(AppSettings.appVersion, cmd)
        call.enqueue(callback)
        return call
    }

    interface PublishCallback {
        fun onSuccess(resp: JSONObject, uid: Long, timestamp: Long)
        fun onFailure(errCode: Int, msg: String?)
    }

    /**
     * params must parse as a JSON object, which replaces the empty param under key 0 of the fixed
     * command. Invalid params throw JSONException here, before any request is sent.
     */
    fun publish(params: String, callback: PublishCallback): Call<ResponseBody> {
        val cmd = "{\"0\":{\"module\":\"community.PublishMtServer.PublishMtObj\",\"method\":\"publish\",\"param\":{}}}"
        val jsonCmd = JSONObject(cmd)
        val jsonParam = JSONObject(params)
        jsonCmd.optJSONObject("0").put("param", jsonParam)
        val newCmd = jsonCmd.toString()
        val baseUrl = "https://app.example/"

        return sendRequest(baseUrl, newCmd, PublishAdapter(callback))
    }

    /**
     * Sends the file as the uploadfile part alongside a _json part that repeats the descriptive
     * fields. The same fields are also passed one by one to UploadApi.uploadFile. The JSON stores
     * filePath under fileObj.
     */
    @Throws(JSONException::class)
    fun uploadFile(username: String, password: String, version: String, manu: String, device: String, api_ver: String, plugin_ver: String, client_identify: String, platform: String, plugin: String,
                   p_id: String, rdmuuid: String, os: String, uin: String, deviceid: String, a: String,
                   filePath: String, callback: UploadCallback) {

        val file = File(filePath)
        val fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val bodyPart = MultipartBody.Part.createFormData("uploadfile", file.name, fileBody)

        val cmd = JSONObject()
        cmd.put("username", username)
        cmd.put("password", password)
        cmd.put("version", version)
        cmd.put("manu", manu)
        cmd.put("device", device)
        cmd.put("api_ver", api_ver)
        cmd.put("plugin_ver", plugin_ver)
        cmd.put("client_identify", client_identify)
        cmd.put("platform", platform)
        cmd.put("plugin", plugin)
        cmd.put("p_id", p_id)
        cmd.put("rdmuuid", rdmuuid)
        cmd.put("os", os)
        cmd.put("uin", uin)
        cmd.put("deviceid", deviceid)
        cmd.put("fileObj", filePath)
        cmd.put("a", "1")

        val cmdString = cmd.toString()

        val cmdPart = MultipartBody.Part.createFormData("_json", cmdString)
        val api = createApi("https://monitor.example/")
        val call = api.uploadFile(username, password, version, manu, device, api_ver, plugin_ver, client_identify, platform, plugin, p_id, rdmuuid, os, uin, deviceid, filePath, a, bodyPart, cmdPart)
        call.enqueue(callback)
    }

    /**
     * Sends the file as a single part named picture and returns nothing, so the outcome is known
     * only through the callback.
     */
    fun uploadFile(filePath: String, callback: UploadCallback) {

        val file = File(filePath)
        val fileBody = RequestBody.create(MediaType.parse("text/plain"), file)
        val bodyPart = MultipartBody.Part.createFormData("picture", file.name, fileBody)

        val api = createApi("https://photos.example/")
        val call = api.uploadPicture(bodyPart)
        call.enqueue(callback)
    }

    /**
     * Sends the archive as one application/zip part named file and returns the call so it can be
     * cancelled.
     */
    fun uploadZip(filePath: String, callback: UploadCallback): Call<ResponseBody> {

        val file = File(filePath)
        val fileBody = RequestBody.create(MediaType.parse("application/zip"), file)
        val bodyPart = MultipartBody.Part.createFormData("file", file.name, fileBody)

        val api = createApi("https://images.example/")
        val call = api.uploadZip(bodyPart)
        call.enqueue(callback)
        return call
    }

    /**
     * The request body is a JSON object whose custom field is itself a JSON string holding the log
     * path, IMEI, version code and, when a patch is loaded, its patchId. A token built from the
     * current time and id is sent with it.
     */
    @Throws(UnsupportedEncodingException::class, JSONException::class)
    fun insertFilePathToBills(filePath: String, id: String, callback: UploadCallback) {
        val info = JSONObject()
        info.put("log", filePath)
        info.put("IMEI", ImeiUtil.getIMEI(BaseApplicationLike.gApplicationLike.application))
        info.put("versionCode", AppSettings.appVersion)
        // patchId is added only when Tinker is installed and the patch loaded successfully;
        // otherwise the key is absent.
        if (Tinker.isTinkerInstalled()) {
            val hotFixManager = HotFixManager.getInstance()
            if (hotFixManager.isPatchLoadSuccess) {
                val manager = QgamePatchManager.getInstance(HotFixManager.getInstance().application)
                val loadedInfo = manager.loadedPatchInfo
                // Falls back to 0 when no loaded patch info is available.
                val patchId = if (loadedInfo != null) loadedInfo.patchId else 0
                info.put("patchId", patchId)
            }
        }
        val body = JSONObject()
        body.put("custom", info.toString())
        val bodyString = body.toString()
        val sb = StringOptimizer.obtainStringBuilder()
                .append("t=").append(System.currentTimeMillis())
                .append("&fid=").append(id)
        StringOptimizer.recycleStringBuilder(sb)
        // The query t=<millis>&fid=<id> is URL-decoded before encryption, so an id of a%20b
        // becomes "a b" in the encrypted bytes.
        val content = URLDecoder.decode(sb.toString(), "utf-8").toByteArray()
        // the query string is RSA-encrypted with the service's public key and sent Base64-encoded
        val publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkANYlJ9" +
                "0JlyIHKqr/sMsyN6Wy9acW0OLQhjhaXsedPdw02PL1Alx2BI7TWyl6xNl9CWq4cc8X" +
                "vQRVWtZA+YXpNylc+Xt9Nf1YTNkaEGfZWkQ+fapRTcrQft8WODwnzvDyDDe9Spuek" +
                "FnnHxbucJkVmXWDjdLcC14XZ0b4EYWvvcpMV5BIFgBTJ7+O0rNw2WPYSXDmzDRIzy" +
                "6VOVYvALRYUfWbDtn5wHWQpsECFl090Jt2IWzyQOejVvcUVrdO9q1IELUAqvzabA1" +
                "fEFzfxZc+NQecryCxngSqFRTC8o1lRfJ8yz5UvbzXnJpXCumr0iJr9vpEnJOXueQw" +
                "hXrv0ugQQIDAQAB"
        val data = RSAUtil.encryptByPublicKey(content, publicKey)
        // Base64.NO_WRAP keeps the output on one line, and the token is sent in that form.
        val token = Base64.encodeToString(data, Base64.NO_WRAP)
        val api = createApi("https://feedback.example")
        // The JSON body is sent as application/json, with the token passed as a separate argument
        // to uploadFeedback.
        val json = RequestBody.create(MediaType.parse("application/json"), bodyString)
        val call = api.uploadFeedback("<APP_ID>", "1", token, json)
        call.enqueue(callback)
    }
}
