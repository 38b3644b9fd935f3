// Stand-in for the statistics SDK (acstat, not served): one of the user's accounts, by its kind, as the service
// reports and keeps them.
package com.tencent.acstat;

import org.json.JSONException;
import org.json.JSONObject;

public class StatMultiAccount {
    public enum AccountType {
        QQ_NUM, WECHAT_ID, PHONE_NUM, EMAIL, CUSTOM
    }

    private final AccountType type;
    private final String account;

    public StatMultiAccount(AccountType type, String account) {
        this.type = type;
        this.account = account;
    }

    public AccountType getType() {
        return type;
    }

    public String getAccount() {
        return account;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("t", type.name()).put("a", account);
    }
}
