package com.tencent.msdk.dns.lookup;

/** Stand-in (the HTTP DNS SDK, not served): hears a lookup's end; the provider interface names it, nothing asks it anything. */
public interface LookupCallback<LookupExtra extends LookupProvider.ExtraInfo> {
}
