package crypto

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The AES step of the backend's wire format: AES/CBC/PKCS5Padding, the key left-padded with '0'
 * to 16 characters and used as the IV too, the cipher text in Base64.
 */
object EncryptUtils {

    fun encrypt(data: String, key: String): String =
        Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.toByteArray()), Base64.NO_WRAP)

    /** Null when the text is not cipher text of this key. */
    fun decrypt(data: String, key: String): String? = try {
        String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.DEFAULT)))
    } catch (e: Exception) {
        null
    }

    private fun cipher(mode: Int, key: String): Cipher {
        val keyBytes = key.padStart(16, '0').toByteArray()
        return Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            init(mode, SecretKeySpec(keyBytes, "AES"), IvParameterSpec(keyBytes))
        }
    }
}
