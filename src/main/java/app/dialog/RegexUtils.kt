package app.dialog

import java.util.regex.Pattern

object RegexUtils {
    /** A mainland mobile number: 11 digits starting with 1. */
    val phonePattern: Pattern = Pattern.compile("^1\\d{10}$")
}
