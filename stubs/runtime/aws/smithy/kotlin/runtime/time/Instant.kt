// Replacement written for this project: the timestamp types of the client runtime that the library calls.
package aws.smithy.kotlin.runtime.time

import java.math.BigDecimal

/**
 * Only epoch seconds exist here; the runtime also defines ISO 8601 and RFC 5322.
 */
public enum class TimestampFormat { EPOCH_SECONDS }

public data class Instant(public val value: java.time.Instant) {
    public val epochSecondsText: String
        get() = BigDecimal.valueOf(value.epochSecond).add(BigDecimal.valueOf(value.nano.toLong(), 9)).stripTrailingZeros().toPlainString()

    override fun toString(): String = value.toString()

    public companion object {
        public fun fromEpochSeconds(seconds: String): Instant {
            val decimal = BigDecimal(seconds)
            val whole = decimal.setScale(0, java.math.RoundingMode.FLOOR)
            return Instant(java.time.Instant.ofEpochSecond(whole.longValueExact(), decimal.subtract(whole).movePointRight(9).toLong()))
        }
    }
}
