// Replacement written for this project: the percent-encodings of the client runtime that the library calls.
package aws.smithy.kotlin.runtime.text.encoding

public class PercentEncoding private constructor(private val unescaped: String) {
    public fun encode(decoded: String): String = buildString {
        for (byte in decoded.toByteArray(Charsets.UTF_8)) {
            val c = (byte.toInt() and 0xff).toChar()
            if (c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9' || c in unescaped) append(c) else append("%%%02X".format(c.code))
        }
    }

    public companion object {
        public val path: PercentEncoding = PercentEncoding("-._~!$&'()*+,;=:@")
        public val smithyLabel: PercentEncoding = PercentEncoding("-._~")
    }
}
