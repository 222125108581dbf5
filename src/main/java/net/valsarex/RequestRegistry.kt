package net.valsarex

import ext.fullName
import factory.InstanceFactory
import factory.SingletonFactory
import qualifier.Qualifier
import uuid.RandomHolder
import uuid.Uuid

/**
 * Two registries are equal only when they share a sessionId, and every instance draws a new random
 * one.
 */
class RequestRegistry {
    val debugMode: Boolean
    val sessionId: String
    val types: LinkedHashSet<SingletonFactory<*>>
    val handlers: LinkedHashMap<String, InstanceFactory<*>>
    val listeners: LinkedHashSet<Qualifier>
    val items: ArrayList<Any?>

    @JvmOverloads
    constructor(debugMode: Boolean = false) {
        this.debugMode = debugMode
        // Random version 4 UUID: set the version and variant bits
        val bytes = ByteArray(16)
        RandomHolder.random.nextBytes(bytes)
        // Byte 6 keeps its low nibble and gets high nibble 0100, so 0xFF becomes 0x4F. Byte 8 gets
        // top bits 10, so 0xFF becomes 0xBF.
        bytes[6] = (bytes[6].toInt() and 15 or 64).toByte()
        bytes[8] = (bytes[8].toInt() and 63 or 128).toByte()
        val most = com.google.gson.internal.c.b(bytes, 0)
        val least = com.google.gson.internal.c.b(bytes, 8)
        val uuid = if (most == 0L && least == 0L) Uuid.NIL else Uuid(most, least)
        sessionId = uuid.toString()
        types = LinkedHashSet()
        handlers = LinkedHashMap()
        listeners = LinkedHashSet()
        items = ArrayList()
    }

    fun register(handler: InstanceFactory<*>) {
        val info = handler.definition
        val type = info.primaryType
        val kind = fullName(type)
        // Key is "type:qualifier:scope". A missing qualifier leaves the middle empty, for example
        // "a.B::root".
        val key = "$kind:${info.qualifier?.value ?: ""}:${info.scopeQualifier}"
        // A handler with an existing key replaces the earlier one, and the key keeps its first
        // insertion position.
        handlers[key] = handler
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestRegistry) return false
        return sessionId == other.sessionId
    }

    override fun hashCode(): Int {
        return sessionId.hashCode()
    }
}
