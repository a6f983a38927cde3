/*
 * Enumerates job lifecycle states; value gives the constant name, and fromValue accepts only that
 * exact spelling.
 */
package aws.sdk.kotlin.services.amplify.model

public enum class JobStatus {
    CREATED,
    PENDING,
    PROVISIONING,
    RUNNING,
    FAILED,
    SUCCEED,
    CANCELLING,
    CANCELLED;

    public val value: String get() = name

    public companion object {
        public fun fromValue(value: String): JobStatus = valueOf(value)
    }
}
