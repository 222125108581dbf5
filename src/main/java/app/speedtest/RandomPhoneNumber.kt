/*
 * Builds a masked phone-like string from a random listed prefix, four asterisks and four digits
 * from 0001 to 9100. The digits are zero-padded by adding 10000 and dropping the leading 1.
 */
package app.speedtest

object RandomPhoneNumber {

    /**
     * 133 is listed twice, so it is drawn twice as often.
     */
    val prefixes = "134,135,136,137,138,139,150,151,152,157,158,159,130,131,132,155,156,133,153,186,133,189"
        .split(",")
        .toTypedArray()

    fun generateMaskedPhone(): String {
        // 1. 随机取前缀
        val prefix = prefixes[(Math.random() * prefixes.size).toInt()]

        // 2. 生成中间位（结果不参与拼接）
        val middle = ((888 * Math.random() + 1).toInt() + 10000).toString().substring(1)

        // 4. 生成末 4 位
        val end = ((9100 * Math.random() + 1).toInt() + 10000).toString().substring(1)

        // 5. 拼接返回
        return prefix + "****" + end
    }

}
