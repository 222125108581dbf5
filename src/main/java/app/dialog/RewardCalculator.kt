package app.dialog

/**
 * The gold a reward pays for a base amount: doubled while the user's double mode is on
 * (startDoublePoint == 1). Callers name it by the reward it prices.
 */
object RewardCalculator {
    fun calculate(point: Int, startDoublePoint: Int, amount: Number): Long =
        if (startDoublePoint == 1) amount.toLong() * 2 else amount.toLong()

    fun formatReward(point: Int, startDoublePoint: Int, amount: Long): Long =
        calculate(point, startDoublePoint, amount)

    fun calculateReward(point: Int, startDoublePoint: Int, amount: Int): Int =
        calculate(point, startDoublePoint, amount).toInt()

    fun getSeizeGoldFromAdSceneAmountAddSeizeGoldDayNum(point: Int, startDoublePoint: Int, amount: Int): Int =
        calculate(point, startDoublePoint, amount).toInt()

    fun getTomorrowReward(point: Int, startDoublePoint: Int, amount: Number): Long =
        calculate(point, startDoublePoint, amount)

    fun getGoldFromVideo(point: Int, startDoublePoint: Int, consume: Int): Long =
        calculate(point, startDoublePoint, consume)
}
