/*
 * Stores and reads single values in the default MMKV instance, choosing the typed call from the
 * runtime type of the value or default.
 */
package app.dialog

import com.tencent.mmkv.MMKV

object MmkvStore {
    fun getValue(key: String, default: Any?): Any? {
        // Only String, Int, Boolean and Long are handled; any other default, including null,
        // returns null without reading.
        return when (default) {
            is String -> getStore().decodeString(key, default)
            is Int -> getStore().decodeInt(key, default)
            is Boolean -> getStore().decodeBool(key, default)
            is Long -> getStore().decodeLong(key, default)
            else -> null
        }
    }

    val mmkvLazy = lazy { MMKV.defaultMMKV() }
    fun getStore(): MMKV = mmkvLazy.value

    fun putValue(key: String, value: Any?) {
        // Null or unsupported types are dropped silently.
        when (value) {
            is String -> getStore().encode(key, value)
            is Int -> getStore().encode(key, value)
            is Boolean -> getStore().encode(key, value)
            is Long -> getStore().encode(key, value)
        }
    }
}
