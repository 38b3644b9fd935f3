package com.tencent.dorlevel.view.helper

/**
 * What the topic rank card group leaves in [TopicRankHelper.cardGroupCacheItem] for a visitor (not
 * logged in) — the card list view holder hands its provider in; no reader needs more than the item.
 */
interface TopicRankCardGroupCacheItem
