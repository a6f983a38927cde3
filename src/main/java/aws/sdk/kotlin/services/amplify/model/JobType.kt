/*
 * Enumerates job types; value returns the constant name, and fromValue parses exactly that name.
 */
package aws.sdk.kotlin.services.amplify.model

public enum class JobType {
    RELEASE,
    RETRY,
    MANUAL,
    WEB_HOOK;

    public val value: String get() = name

    public companion object {
        public fun fromValue(value: String): JobType = valueOf(value)
    }
}
