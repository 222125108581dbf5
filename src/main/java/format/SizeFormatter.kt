package format

object SizeFormatter {
    /** A byte count with a unit, in steps of 1024, e.g. 1536 gives "1.50KB". */
    fun formatSize(bytes: Long): String {
        var size = bytes.toDouble()
        for (unit in listOf("B", "KB", "MB")) {
            if (size < 1024) return String.format("%.2f%s", size, unit)
            size /= 1024
        }
        return String.format("%.2fGB", size)
    }
}
