// Stand-in for the partner comic content SDK (com.qq.ac.sdk, not served): only the members the app calls.
package com.qq.ac.sdk.api;

public final class AcUser {
    private AcUser() {
    }

    public enum AccountType { QQ, WECHAT }

    public enum UserType { UNKNOWN }
}
