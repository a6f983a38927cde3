/*
 * Holds a list of job summaries and a nextToken string as an immutable value produced from a
 * Builder. Both the companion invoke and copy run a caller lambda on a Builder and then build.
 * copy seeds the Builder from this object, so fields the lambda leaves unset keep their current
 * values. Fields are read once at construction, so editing the Builder afterwards does not change
 * a built response.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListJobsResponse private constructor(builder: Builder) {
    public val jobSummaries: List<JobSummary>? = builder.jobSummaries
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListJobsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListJobsResponse(")
        append("jobSummaries=$jobSummaries,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): Int {
        var result = jobSummaries?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Lists are compared with List equality, so element order and each element's equals decide
        // the result. Two null lists also match.
        return other is ListJobsResponse &&
            jobSummaries == other.jobSummaries &&
            nextToken == other.nextToken
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ListJobsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var jobSummaries: List<JobSummary>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListJobsResponse) : this() {
            this.jobSummaries = x.jobSummaries
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListJobsResponse = ListJobsResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
