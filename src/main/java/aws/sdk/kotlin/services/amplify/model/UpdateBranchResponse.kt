/*
 * Immutable result holding one optional Branch, created only through its Builder. invoke runs a
 * DSL block on an empty Builder, and copy runs it on a Builder pre-filled from an existing
 * instance. Both then call build, whose private constructor reads the builder's field once, so
 * later changes to that builder do not reach the built object. Equality, hash and text form depend
 * solely on branch, and a null branch hashes to 0.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

private val awsSdkKotlinServicesAmplifyModelBranchDslBuilderRef = Branch

/**
 * Result structure for update branch request.
 */
public class UpdateBranchResponse private constructor(builder: Builder) {

    /**
     * The branch structure.
     */
    public val branch: Branch? = builder.branch

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateBranchResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateBranchResponse(")
        append("branch=$branch")
        append(")")
    }

    override fun hashCode(): Int {
        var result = branch?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is UpdateBranchResponse &&
            branch == other.branch
    }

    public inline fun copy(block: Builder.() -> Unit = {}): UpdateBranchResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The branch structure.
         */
        public var branch: Branch? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateBranchResponse) : this() {
            this.branch = x.branch
        }

        @PublishedApi
        internal fun build(): UpdateBranchResponse = UpdateBranchResponse(this)

        /**
         * The branch structure.
         */
        public fun branch(block: Branch.Builder.() -> Unit) {
            // Replaces any branch set earlier instead of merging with it, so a second call keeps
            // only the second block's result.
            this.branch = awsSdkKotlinServicesAmplifyModelBranchDslBuilderRef.invoke(block)
        }

        internal fun correctErrors(): Builder {

            return this
        }
    }
}
