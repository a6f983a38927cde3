/*
 * Enumerates cache config types; value returns the constant name, and fromValue accepts only that
 * exact name.
 */
package aws.sdk.kotlin.services.amplify.model

public enum class CacheConfigType {
    AMPLIFY_MANAGED,
    AMPLIFY_MANAGED_NO_COOKIES;

    public val value: String get() = name

    public companion object {
        public fun fromValue(value: String): CacheConfigType = valueOf(value)
    }
}
