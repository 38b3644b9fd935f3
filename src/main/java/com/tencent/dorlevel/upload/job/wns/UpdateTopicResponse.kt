package com.tencent.dorlevel.upload.job.wns

/**
 * The answer to an edit of a published post: errCode is the server's ret (0 = updated), errMsg its
 * message ("" when it sent none).
 */
data class UpdateTopicResponse(val errCode: Int, val errMsg: String)
