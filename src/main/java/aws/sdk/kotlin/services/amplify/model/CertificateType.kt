/*
 * Enumerates certificate types; value and fromValue convert between each constant and its exact
 * name.
 */
package aws.sdk.kotlin.services.amplify.model

public enum class CertificateType {
    AMPLIFY_MANAGED,
    CUSTOM;

    public val value: String get() = name

    public companion object {
        public fun fromValue(value: String): CertificateType = valueOf(value)
    }
}
