/*
 * Lists three platform constants whose value is the constant name, mapped back by fromValue.
 */
package aws.sdk.kotlin.services.amplify.model

public enum class Platform {
    WEB,
    WEB_DYNAMIC,
    WEB_COMPUTE;

    public val value: String get() = name

    public companion object {
        public fun fromValue(value: String): Platform = valueOf(value)
    }
}
