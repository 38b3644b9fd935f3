package com.tencent.dorlevel.upload.job.wns

/**
 * The answer to a publish request: errCode is the server's ret (0 = published), msg its message,
 * postId the id of the new post (valid only when errCode is 0).
 */
data class PublishResponse(val errCode: Int, val msg: String?, val postId: String)
