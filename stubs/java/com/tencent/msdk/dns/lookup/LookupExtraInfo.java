package com.tencent.msdk.dns.lookup;

/** Stand-in (the HTTP DNS SDK, not served): a provider's protocol and kind; the provider interface names it, nothing asks it anything. */
public class LookupExtraInfo {
}
