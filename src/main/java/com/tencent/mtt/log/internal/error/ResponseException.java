/*
 * Carries a numeric response code and message as a checked exception and renders them as a
 * query-style "rspCode=...&rspMsg=..." string. toRspParams accepts any exception: a
 * ResponseException renders its own code and message, and any other exception is reported under
 * code 8999 with its getMessage text.
 */
package com.tencent.mtt.log.internal.error;

import com.tencent.caster.lib.StringOptimizer;

public class ResponseException extends Exception {
    private int rspCode;
    private String rspParams;

    ResponseException(int rspCode, String rspParams) {
        this.rspCode = rspCode;
        this.rspParams = rspParams;
    }

    /**
     * Example: (404, "x") gives "rspCode=404&rspMsg=x"; a null message is appended by
     * StringBuilder as the text "null".
     */
    public static String buildRspParams(int rspCode, String rspParams) {
        StringBuilder rspMessage = StringOptimizer.obtainStringBuilder();
        rspMessage.append("rspCode=").append(rspCode).append("&rspMsg=").append(rspParams);
        StringOptimizer.recycleStringBuilder(rspMessage);
        return rspMessage.toString();
    }

    public static String toRspParams(Exception e) {
        String rspParamsTxt;
        if (e instanceof ResponseException) {
            ResponseException responseException = (ResponseException) e;
            rspParamsTxt = responseException.getRspParams();
        } else {
            StringBuilder rspParamsBuilder = StringOptimizer.obtainStringBuilder();
            rspParamsBuilder.append("rspCode=8999&rspMsg=").append(e.getMessage());
            StringOptimizer.recycleStringBuilder(rspParamsBuilder);
            rspParamsTxt = rspParamsBuilder.toString();
        }
        return rspParamsTxt;
    }

    public int getRspCode() {
        return rspCode;
    }

    public String getRspParams() {
        // Returns the formatted string, not the raw message stored in the field.
        return buildRspParams(rspCode, rspParams);
    }
}
