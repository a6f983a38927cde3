/*
 * Enumerates build compute sizes, where value gives the exact constant name that fromValue parses
 * back.
 */
package aws.sdk.kotlin.services.amplify.model

public enum class BuildComputeType {
    STANDARD_8GB,
    LARGE_16GB,
    XLARGE_72GB;

    public val value: String get() = name

    public companion object {
        public fun fromValue(value: String): BuildComputeType = valueOf(value)
    }
}
