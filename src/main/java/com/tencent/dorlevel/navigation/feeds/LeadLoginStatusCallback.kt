package com.tencent.dorlevel.navigation.feeds

/**
 * Error callback of the lead login status query; the result is ignored.
 */
object LeadLoginStatusCallback : (Int, String?) -> Unit {

    /**
     * Both the code and the message are discarded without logging.
     */
    override fun invoke(code: Int, message: String?) {
    }
}
