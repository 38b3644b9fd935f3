// Stand-in for the XG push SDK (outside code, not served). No push service is reached: no message
// arrives unless a test's own call delivers one. Written from the app's calls only.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    private final String token;

    public XGPushRegisterResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult{token=" + token + "}";
    }
}
