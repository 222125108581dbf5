package app.dialog

import com.tencent.mmkv.MMKV

object MmkvStore {
    fun getValue(key: String, default: Any?): Any? {
        // The runtime type of the default picks the reader. Any other type, including null,
        // returns null.
        return when (default) {
            is String -> getStore().decodeString(key, default)
            is Int -> getStore().j(default, key)
            is Boolean -> getStore().decodeBool(key, default)
            is Long -> getStore().l(default, key)
            else -> null
        }
    }

    /**
     * Opens the default MMKV on first use.
     */
    val mmkvLazy = lazy { MMKV.defaultMMKV() }
    fun getStore(): MMKV = mmkvLazy.value

    fun putValue(key: String, value: Any?) {
        // Values that are not String, Int, Boolean or Long are not stored.
        when (value) {
            is String -> getStore().encode(key, value)
            is Int -> getStore().w(value, key)
            is Boolean -> getStore().encode(key, value)
            is Long -> getStore().x(value, key)
        }
    }
}
