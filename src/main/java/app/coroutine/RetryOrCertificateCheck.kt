package app.coroutine

import android.app.Dialog
import com.jallenia.base.base.BaseTaskChainFragment
import chain.SignStepCallback
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import app.toast.ToastUtil
import java.security.cert.Certificate

/**
 * kind selects the action and how target, arg1 and arg2 are cast; any value other than 0 takes the
 * certificate branch.
 */
class RetryOrCertificateCheck(
    private val kind: Int,
    private val target: Any?,
    private val arg1: Any?,
    private val arg2: Any?
) : () -> Any? {
    override fun invoke(): Any {
        return when (kind) {
            // For kind 0, target is the dialog, arg1 the fragment and arg2 the chain callback.
            0 -> {
                val dialog = target as Dialog
                val roadThen = arg1 as BaseTaskChainFragment<*, *>
                val chainCallback = arg2 as SignStepCallback
                dialog.dismiss()
                roadThen.launchCoroutine(
                    // 2. 业务请求（挂起函数）
                    RedPacketRequest(1),
                    // 3. 成功
                    onSuccess = RedPacketDoubleCoroutine(roadThen,chainCallback),
                    // 4. 失败
                    onError = {
                        ToastUtil.show("当前网络不稳定，请重新操作")
                    },

                    )
                // Returning Unit keeps this branch non-null.
                Unit
            }

            else -> {
                val checker = target as CertificatePinner
                val handshake = arg1 as Handshake
                val address = arg2 as Address
                @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
                val cleaner = checker.certificateChainCleaner!!
                val certs: List<Certificate> = handshake.peerCertificates()
                // Returns whatever the cleaner returns for this host and the peer certificates.
                cleaner.a(address.url().host(), certs)
            }
        }
    }
}
