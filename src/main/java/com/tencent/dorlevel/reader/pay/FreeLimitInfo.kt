package com.tencent.dorlevel.reader.pay

/**
 * Written from its caller (ChapterBuyInfo.chapterFreeLimitMap, missing from both versions): a chapter's
 * limited-time free offer, kept by chapter id; no caller reads a member of it.
 */
class FreeLimitInfo
