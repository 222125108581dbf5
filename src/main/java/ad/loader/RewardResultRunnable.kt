/*
 * Branches on a result code: 200 runs onReward, and any other value is passed to onInvalid.
 */
package ad.loader

class RewardResultRunnable(
    private val code : Int,
    private val onReward : () -> Unit,
    private val onInvalid : (Int) -> Unit

) : Runnable {

    override fun run() {
        // 验证结果
        if (code == 200) {
            onReward.invoke()
        } else {
            onInvalid.invoke(code)
        }
    }
}
