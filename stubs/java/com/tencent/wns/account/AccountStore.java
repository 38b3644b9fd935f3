// Stand-in for the WNS SDK's account store (not in the tree; outside code). The SDK's service,
// which signs accounts in and saves them here, is not in the build either (the app's requests go
// through the loopback stand-in service), so no account is ever saved and none is found.
package com.tencent.wns.account;

import com.tencent.wns.data.AccountInfo;

public final class AccountStore {
    private AccountStore() {
    }

    /** The saved account of this name account: none, as nothing signs in through the SDK's service. */
    public static AccountInfo getAccountInfo(String nameAccount) {
        return null;
    }
}
