package com.tencent.dorlevel.reader.data

/**
 * The extension data of a comic held by BaseMangaInfo.extendInfo. Nothing in the app reads or
 * writes any of its fields yet, so it carries none.
 */
class ExtendInfo
