/*
 * The earn page's data. It holds the sign-in streak, the double sign-in flag and its secret, and
 * three task lists that are empty when built without arguments.
 */
package com.jallenia.base.data.bean

/** The earn page: sign-in state and the three task lists. */
data class EarnGoldBean(
    var continuityDays: Int = 0,
    var doubleSigned: Int = 0,
    var doubleSignedSecret: String = "",
    var newbieTaskList: MutableList<NewbieTaskList> = mutableListOf(),
    var pointDailyTaskList: MutableList<PointDailyTaskList> = mutableListOf(),
    var sportsClockInList: MutableList<SportsClockInList> = mutableListOf()
) {
    /**
     * A newbie task whose isComplete is an Int flag, not a Boolean.
     */
    data class NewbieTaskList(
        var id: String = "",
        var type: Int = 0,
        var point: Int = 0,
        var isComplete: Int = 0
    )

    /**
     * A daily gold task whose progress is completeNumber out of total.
     */
    data class PointDailyTaskList(
        var id: String = "",
        var type: Int = 0,
        var point: Int = 0,
        var completeNumber: Int = 0,
        var total: Int = 0,
        var timeSlot: Int = 0,
        var access: Int = 0
    )

    /**
     * A sports clock-in. It has the same counters as PointDailyTaskList, with status where that
     * class has access.
     */
    data class SportsClockInList(
        var id: String = "",
        var type: Int = 0,
        var point: Int = 0,
        var completeNumber: Int = 0,
        var total: Int = 0,
        var timeSlot: Int = 0,
        var status: Int = 0
    )
}
