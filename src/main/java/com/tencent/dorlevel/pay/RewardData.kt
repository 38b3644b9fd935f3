package com.tencent.dorlevel.pay

/**
 * What a watched reward video earned (ReportVideoAction): the reward videos left, the read tickets
 * got and the comic (name, id) the tickets are for. The gain popup reads the comic's name and the
 * ticket count.
 */
class RewardData {
    var advRemain = 0
    var readTicket = 0
    var name = ""
    var comicId = ""

    val comicName: String
        get() = name

    val ticketCount: Int
        get() = readTicket

    /** What the reward is: 1 read tickets (the section may be read with one), 0 nothing. */
    val rewardType: Int
        get() = if (readTicket > 0) 1 else 0
}
