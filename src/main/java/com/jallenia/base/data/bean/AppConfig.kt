package com.jallenia.base.data.bean

/** App settings parsed from JSON. */
class AppConfig {
    /** One slot of the lucky wheel: type 1 gold, 2 phone fragments, and how many. */
    class TurntableDrawParams(val type: Int = 0, val number: Int = 0)
}
