package com.tencent.msdk.dns.lookup;

/** Stand-in (the HTTP DNS SDK, not served): a lookup's host and settings; the provider interface names it, nothing asks it anything. */
public class LookupParams<LookupExtra extends LookupProvider.ExtraInfo> {
}
