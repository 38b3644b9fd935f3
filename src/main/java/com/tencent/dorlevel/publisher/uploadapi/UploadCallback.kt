/*
 * Adapts a Retrofit ResponseBody callback into two hooks: onSuccess with the body text, or
 * onFailure with an integer code and message. Transport failures and unsuccessful HTTP responses
 * both end in the same onFailure(Int, String). HTTP status codes pass through unchanged, and the
 * negative constants mark errors raised locally.
 */
package com.tencent.dorlevel.publisher.uploadapi

import java.io.FileNotFoundException
import java.io.UnsupportedEncodingException
import okhttp3.ResponseBody
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * @Description Retrofit的Callback类的包装类,主要用来传递服务端返回的错误码和错误信息
 */
abstract class UploadCallback : Callback<ResponseBody> {
    companion object {
        const val ERR_EXCEPTION = -9001
        const val ERR_NO_RESP_CODE = -9002
        const val ERR_FILE_NOT_FOUND_CODE = -9003
    }

    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        val code: Int
        val errmsg: String
        // A null throwable falls to the else branch, giving ERR_EXCEPTION with an empty message.
        when (t) {
            is HttpException -> {
                code = t.code()
                errmsg = t.message()
            }
            is FileNotFoundException -> {
                code = ERR_FILE_NOT_FOUND_CODE
                errmsg = t.message ?: ""
            }
            else -> {
                code = ERR_EXCEPTION
                errmsg = t?.toString() ?: ""
            }
        }
        onFailure(code, errmsg)
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        response?.let {
            if (it.isSuccessful) {
                // The body is read as a string here, so an exception thrown while reading it is
                // reported as ERR_EXCEPTION. So is an exception thrown by onSuccess, and no second
                // onSuccess call follows.
                try {
                    val body = if (response.body() != null) response.body()!!.string() else ""
                    onSuccess(body)
                } catch (e: Exception) {
                    onFailure(ERR_EXCEPTION, e.toString())
                }
                return
            }
        }
        // A 404 response arrives here as onFailure(404, its message). A null response gives
        // ERR_NO_RESP_CODE with "unknown response error".
        val code = if (response != null) response.code() else ERR_NO_RESP_CODE
        val errmsg = response?.message() ?: "unknown response error"
        onFailure(code, errmsg)
    }

    @Throws(UnsupportedEncodingException::class, JSONException::class)
    abstract fun onSuccess(result: String)

    abstract fun onFailure(errCode: Int, msg: String)
}
