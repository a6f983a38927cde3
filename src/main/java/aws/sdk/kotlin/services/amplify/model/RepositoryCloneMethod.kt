/*
 * Names three clone methods. fromValue calls valueOf, so any string that is not an exact constant
 * name throws.
 */
package aws.sdk.kotlin.services.amplify.model

public enum class RepositoryCloneMethod {
    SSH,
    TOKEN,
    SIGV4;

    public val value: String get() = name

    public companion object {
        public fun fromValue(value: String): RepositoryCloneMethod = valueOf(value)
    }
}
