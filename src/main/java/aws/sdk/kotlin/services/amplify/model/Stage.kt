/*
 * Lists five stages. fromValue("BETA") returns BETA, while "beta" throws because valueOf matches
 * names exactly.
 */
package aws.sdk.kotlin.services.amplify.model

public enum class Stage {
    PRODUCTION,
    BETA,
    DEVELOPMENT,
    EXPERIMENTAL,
    PULL_REQUEST;

    public val value: String get() = name

    public companion object {
        public fun fromValue(value: String): Stage = valueOf(value)
    }
}
