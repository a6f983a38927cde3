/*
 * Enumerates two source URL types. value and fromValue convert by exact, case-sensitive constant
 * name.
 */
package aws.sdk.kotlin.services.amplify.model

public enum class SourceUrlType {
    ZIP,
    BUCKET_PREFIX;

    public val value: String get() = name

    public companion object {
        public fun fromValue(value: String): SourceUrlType = valueOf(value)
    }
}
