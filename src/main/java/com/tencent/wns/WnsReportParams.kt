/*
 * Collects the outcome of one network request (command, result status, payload sizes, cost, start
 * time and sequence number) into a report object that outside code can only read. Values are first
 * staged through chained setters on the companion object. Then `build()` freezes them into a new
 * instance, whose `init` block copies every staged field. Because staging lives in the companion,
 * a `build()` also picks up values an earlier caller set and nobody overwrote, so set every field
 * you care about before each `build()`. `toString` renders a subset of the fields for logging.
 */
package com.tencent.wns

class WnsReportParams(builder: Builder) {
    private var netChannel: String = WnsManager.NETWORK_CHANNEL_WNS

    private var httpUrl: String = ""
    var cmd: String = ""
        private set
    var errMsg: String = ""
        private set
    /**
     * Holds one of the companion codes: 0 for fail, 1 for logic failure, 2 for success. The staged
     * default is 0, so a report built without `setResultInfo` reads as failed.
     */
    var result: Int = 0
        private set
    var resultCode: Int = 0
        private set
    private var requestSize: Long = 0
    private var responseSize: Long = 0
    var cost: Long = 0
        private set
    private var startTime: Long = 0
    private var seqNum: Int = 0
    private var exception: Exception? = null

    // Values set through the builder are shared state; each new instance copies them.
    companion object Builder {
        private val RESULT_FAIL = 0
        private var RESULT_LOGIC_FAILURE = 1
        private var RESULT_SUCCESS = 2
        private var defaultResult = 0
        private var defaultRequestSize: Long = 0
        private var defaultCmd: String = ""
        private var defaultResultCode = 0
        private var defaultResponseSize: Long = 0
        private var defaultErrMsg: String = ""
        private var defaultStartTime: Long = 0
        private var defaultSeqNum = 0
        private var defaultCost: Long = 0
        /**
         * The channel, URL and exception have no setter in the companion, so every built report
         * keeps these initial values.
         */
        private var defaultNetChannel: String = WnsManager.NETWORK_CHANNEL_WNS
        private var defaultHttpUrl: String = "";
        private var defaultException: Exception? = null

        fun getResultFail(): Int {
            return RESULT_FAIL
        }

        fun getResultLogicFailure(): Int {
            return RESULT_LOGIC_FAILURE
        }

        fun getResultSuccess(): Int {
            return RESULT_SUCCESS
        }

        fun setCmd(cmd: String): Builder {
            defaultCmd = cmd
            return this
        }

        /**
         * Writes status, code and message in one call, so a new status is not paired with a code
         * or message left over from an earlier report.
         */
        fun setResultInfo(result: Int, resultCode: Int, errMsg: String): Builder {
            defaultResult = result
            defaultResultCode = resultCode
            defaultErrMsg = errMsg
            return this
        }

        fun setRequestSize(requestSize: Long): Builder {
            defaultRequestSize = requestSize
            return this
        }

        fun setResponseSize(responseSize: Long): Builder {
            defaultResponseSize = responseSize
            return this
        }

        fun setCost(cost: Long): Builder {
            defaultCost = cost
            return this
        }

        fun setStartTime(startTimeMillis: Long): Builder {
            defaultStartTime = startTimeMillis
            return this
        }

        fun setSeq(seqNum: Int): Builder {
            defaultSeqNum = seqNum
            return this
        }

        fun build(): WnsReportParams {
            return WnsReportParams(this)
        }

        /**
         * Returns the companion itself rather than a fresh builder, so values from the previous
         * report are still staged.
         */
        fun builder(): Builder {
            return Builder
        }
    }

    /**
     * Runs after the property initializers above, so the staged values replace them. Setter calls
     * made after construction do not change this instance.
     */
    init {
        netChannel = defaultNetChannel
        httpUrl = defaultHttpUrl
        cmd = defaultCmd
        errMsg = defaultErrMsg
        result = defaultResult
        resultCode = defaultResultCode
        requestSize = defaultRequestSize
        responseSize = defaultResponseSize
        cost = defaultCost
        startTime = defaultStartTime
        seqNum = defaultSeqNum
        exception = defaultException
    }

    /**
     * Leaves out start time, sequence number, channel, URL and exception. Example output:
     * `cmd=x,result=2,resultCode=0,reqSize=10,rspSize=20,cost=5,errMsg=`.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("cmd=").append(cmd)
        sb.append(",result=").append(result)
        sb.append(",resultCode=").append(resultCode)
        sb.append(",reqSize=").append(requestSize)
        sb.append(",rspSize=").append(responseSize)
        sb.append(",cost=").append(cost)
        sb.append(",errMsg=").append(errMsg)

        return sb.toString()
    }
}
