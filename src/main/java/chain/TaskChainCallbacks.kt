package chain

import task.TaskCallback

/** What the home page does for each step of its start-up chain (BaseTaskChainFragment). */
interface TaskChainCallbacks {
    fun showRedPacket(callback: RedPacketStep.Callback)

    fun showSignIn(callback: SignInStep.Callback)

    fun showDoubleDialog(callback: DoubleRewardStep.Callback)

    fun showPrivacy(callback: TaskCallback)

    fun requestStepPermission(callback: StepPermissionStep.Callback)

    fun onStartupFinished()
}
