/*
 * Wraps the optional Branch returned for a get-branch call in an immutable object. The Builder
 * holds a mutable branch field that callers set directly or through the branch(block) overload.
 * build then hands the Builder to the private constructor, which reads the field once. The
 * companion invoke and copy follow the same lambda-then-build path, and copy first fills the
 * Builder from the existing response.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Result structure for an Amplify branch get request.
 */
class GetBranchResponse private constructor(builder: Builder) {
    /**
     * Branch structure for an Amplify app.
     */
    val branch: aws.sdk.kotlin.services.amplify.model.Branch? = builder.branch

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.amplify.model.GetBranchResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetBranchResponse(")
        // Renders the Branch through its own string form, for example
        // GetBranchResponse(branch=null) when it is unset.
        append("branch=$branch")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = branch?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.amplify.model.GetBranchResponse

        if (branch != other.branch) return false

        return true
    }

    inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.amplify.model.GetBranchResponse = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        /**
         * Branch structure for an Amplify app.
         */
        var branch: aws.sdk.kotlin.services.amplify.model.Branch? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.amplify.model.GetBranchResponse) : this() {
            this.branch = x.branch
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.amplify.model.GetBranchResponse = GetBranchResponse(this)

        /**
         * Branch structure for an Amplify app.
         */
        fun branch(block: aws.sdk.kotlin.services.amplify.model.Branch.Builder.() -> kotlin.Unit) {
            this.branch = Branch.invoke(block)
        }

        // Returns the same Builder with no field altered, so a missing branch stays null.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
