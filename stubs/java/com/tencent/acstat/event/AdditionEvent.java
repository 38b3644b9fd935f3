// Stand-in for the statistics SDK (acstat, not served): the user's accounts, reported together.
package com.tencent.acstat.event;

import android.content.Context;

import com.tencent.acstat.StatMultiAccount;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class AdditionEvent extends Event {
    private final Map<StatMultiAccount.AccountType, StatMultiAccount> accounts;

    public AdditionEvent(Context context, int sessionId, Map<StatMultiAccount.AccountType, StatMultiAccount> accounts) {
        super(context, sessionId);
        this.accounts = accounts;
    }

    @Override
    protected String type() {
        return "ad";
    }

    @Override
    protected void fill(JSONObject json) throws JSONException {
        JSONArray array = new JSONArray();
        for (StatMultiAccount account : accounts.values()) {
            array.put(account.toJson());
        }
        json.put("acc", array);
    }
}
