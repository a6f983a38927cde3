/*
 * Enumerates domain association states; value gives the constant name, and fromValue throws
 * IllegalArgumentException for any other string.
 */
package aws.sdk.kotlin.services.amplify.model

public enum class DomainStatus {
    PENDING_VERIFICATION,
    IN_PROGRESS,
    AVAILABLE,
    PENDING_DEPLOYMENT,
    FAILED,
    CREATING,
    REQUESTING_CERTIFICATE,
    UPDATING;

    public val value: String get() = name

    public companion object {
        public fun fromValue(value: String): DomainStatus = valueOf(value)
    }
}
