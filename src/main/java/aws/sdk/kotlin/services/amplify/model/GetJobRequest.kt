/*
 * Holds the three optional identifiers (app, branch, job) that name one job, built only through
 * its nested Builder. Callers pass a lambda to the companion invoke, or to copy to start from an
 * existing request, and build() reads the builder's fields into a new immutable instance. Equality
 * compares the three fields in order, and the hash folds them in the same order. So requests that
 * differ only in which field holds a value still differ.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Fields are captured once from the builder, so mutating the builder after build() does not affect
 * the request.
 */
public class GetJobRequest private constructor(builder: Builder) {
    /**
     * The unique ID for an Amplify app.
     */
    public val appId: String? = builder.appId

    /**
     * The name of the branch.
     */
    public val branchName: String? = builder.branchName

    /**
     * The unique ID for the job.
     */
    public val jobId: String? = builder.jobId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetJobRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetJobRequest(")
        append("appId=$appId,")
        append("branchName=$branchName,")
        append("jobId=$jobId")
        append(")")
    }

    override fun hashCode(): Int {
        // The hash is ((31·a + b)·31 + j), with a null field counting as 0. Example: only jobId
        // set, with hash 5, gives 5, while only appId set, with hash 5, gives 961·5 = 4805, and
        // Int overflow simply wraps.
        var result = appId?.hashCode() ?: 0
        result = 31 * result + (branchName?.hashCode() ?: 0)
        result = 31 * result + (jobId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes rather than using an is-check keeps equals symmetric.
        if (other == null || this::class != other::class) return false

        other as GetJobRequest

        if (appId != other.appId) return false
        if (branchName != other.branchName) return false
        if (jobId != other.jobId) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): GetJobRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The unique ID for an Amplify app.
         */
        public var appId: String? = null

        /**
         * The name of the branch.
         */
        public var branchName: String? = null

        /**
         * The unique ID for the job.
         */
        public var jobId: String? = null

        @PublishedApi
        internal constructor()
        // Pre-fills all three fields so that copy changes only what its block sets.
        @PublishedApi
        internal constructor(x: GetJobRequest) : this() {
            this.appId = x.appId
            this.branchName = x.branchName
            this.jobId = x.jobId
        }

        @PublishedApi
        internal fun build(): GetJobRequest = GetJobRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
