/*
 * Carries the app ID and branch name that identify one branch of an Amplify app, both as optional
 * strings. Construction goes only through the Builder. The companion invoke starts from an empty
 * Builder, and copy starts from one seeded with the current values. In both cases the caller's
 * lambda runs before build passes the Builder to the private constructor. equals, hashCode and
 * toString each use both fields.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Retrieves the branch for an Amplify app.
 */
class GetBranchRequest private constructor(builder: Builder) {
    /**
     * The unique ID for an Amplify app.
     */
    val appId: kotlin.String? = builder.appId
    /**
     * The name for the branch.
     */
    val branchName: kotlin.String? = builder.branchName

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.amplify.model.GetBranchRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetBranchRequest(")
        append("appId=$appId,")
        append("branchName=$branchName")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = appId?.hashCode() ?: 0
        result = 31 * result + (branchName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Rejects null and any object of a different runtime class before the cast below, so the
        // cast cannot fail.
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.amplify.model.GetBranchRequest

        if (appId != other.appId) return false
        if (branchName != other.branchName) return false

        return true
    }

    inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.amplify.model.GetBranchRequest = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        /**
         * The unique ID for an Amplify app.
         */
        var appId: kotlin.String? = null
        /**
         * The name for the branch.
         */
        var branchName: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.amplify.model.GetBranchRequest) : this() {
            // Seeds the Builder from an existing request, so copy changes only the fields its
            // block reassigns.
            this.appId = x.appId
            this.branchName = x.branchName
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.amplify.model.GetBranchRequest = GetBranchRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
