/*
 * Holds the two optional string inputs that identify one backend environment of an Amplify app.
 * Callers fill a mutable Builder inside a lambda, either through the companion invoke or through
 * copy, and build then hands that Builder to the private constructor, which reads each field once
 * into a read-only val. equals, hashCode and toString all cover the same two fields, so two
 * requests with equal appId and environmentName compare equal and hash alike.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Gets a backend environment for an Amplify app.
 */
class GetBackendEnvironmentRequest private constructor(builder: Builder) {
    /**
     * The unique ID for an Amplify app.
     */
    val appId: kotlin.String? = builder.appId
    /**
     * The name for the backend environment.
     */
    val environmentName: kotlin.String? = builder.environmentName

    companion object {
        /**
         * Starts from an empty Builder, so any field the block does not set stays null.
         */
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.amplify.model.GetBackendEnvironmentRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetBackendEnvironmentRequest(")
        append("appId=$appId,")
        append("environmentName=$environmentName")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Null fields contribute 0. For example, with both fields null the hash is 0, and with
        // only appId set it is 31 times the appId hash, wrapping on Int overflow.
        var result = appId?.hashCode() ?: 0
        result = 31 * result + (environmentName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.amplify.model.GetBackendEnvironmentRequest

        if (appId != other.appId) return false
        if (environmentName != other.environmentName) return false

        return true
    }

    inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.amplify.model.GetBackendEnvironmentRequest = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        /**
         * The unique ID for an Amplify app.
         */
        var appId: kotlin.String? = null
        /**
         * The name for the backend environment.
         */
        var environmentName: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.amplify.model.GetBackendEnvironmentRequest) : this() {
            this.appId = x.appId
            this.environmentName = x.environmentName
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.amplify.model.GetBackendEnvironmentRequest = GetBackendEnvironmentRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
