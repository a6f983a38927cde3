/*
 * Wraps the single optional BackendEnvironment returned for a get-backend-environment call in an
 * immutable object built from a mutable Builder. The companion invoke and copy both run a caller
 * lambda against a Builder and then call build, which passes the Builder to the private
 * constructor. Inside the lambda, the backendEnvironment(block) overload lets the value be built
 * in place instead of assigned. equals and hashCode compare only that one field.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Represents the output for a <code>GetBackendEnvironment</code> request.
 */
class GetBackendEnvironmentResponse private constructor(builder: Builder) {
    /**
     * Describes the backend environment for an Amplify app.
     */
    val backendEnvironment: aws.sdk.kotlin.services.amplify.model.BackendEnvironment? = builder.backendEnvironment

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.amplify.model.GetBackendEnvironmentResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetBackendEnvironmentResponse(")
        append("backendEnvironment=$backendEnvironment")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // With no other fields to mix in, the hash is just the field's hash, or 0 when it is null.
        var result = backendEnvironment?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.amplify.model.GetBackendEnvironmentResponse

        if (backendEnvironment != other.backendEnvironment) return false

        return true
    }

    /**
     * Starts the Builder from this object's current field, so an empty block yields a response
     * equal to this one.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.amplify.model.GetBackendEnvironmentResponse = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        /**
         * Describes the backend environment for an Amplify app.
         */
        var backendEnvironment: aws.sdk.kotlin.services.amplify.model.BackendEnvironment? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.amplify.model.GetBackendEnvironmentResponse) : this() {
            this.backendEnvironment = x.backendEnvironment
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.amplify.model.GetBackendEnvironmentResponse = GetBackendEnvironmentResponse(this)

        /**
         * Describes the backend environment for an Amplify app.
         */
        fun backendEnvironment(block: aws.sdk.kotlin.services.amplify.model.BackendEnvironment.Builder.() -> kotlin.Unit) {
            // Each call replaces any value set earlier, whether it came from this overload or from
            // direct assignment.
            this.backendEnvironment = BackendEnvironment.invoke(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
