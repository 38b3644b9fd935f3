package com.tencent.dorlevel.publisher.draft

/** The draft list's order: the draft changed last comes first. */
class DraftComparator : Comparator<DraftData> {
    override fun compare(o1: DraftData, o2: DraftData): Int =
            (o2.updateTime ?: o2.draftId ?: 0L).compareTo(o1.updateTime ?: o1.draftId ?: 0L)
}
