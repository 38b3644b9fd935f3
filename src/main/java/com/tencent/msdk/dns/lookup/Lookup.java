/*
 * Declares a lookup that reports a type and accepts result callbacks.
 */
package com.tencent.msdk.dns.lookup;

public interface Lookup {
    int getType();

    void setListener(LookupCallback lookupCallback);

    <LookupExtra extends LookupProvider.ExtraInfo> void addListener(LookupCallback<LookupExtra> lookupCallback);
}
