/*
 * Identifies a job to stop by three optional strings: appId, branchName and jobId. A Builder
 * gathers them inside a caller lambda, and build freezes them in a read-only object through the
 * private constructor. copy reuses this request's values as the starting point, so copy { jobId =
 * "j2" } keeps appId and branchName. Equality, hashing and toString all use the three fields in
 * that order.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StopJobRequest private constructor(builder: Builder) {
    public val appId: String? = builder.appId
    public val branchName: String? = builder.branchName
    public val jobId: String? = builder.jobId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): StopJobRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("StopJobRequest(")
        append("appId=$appId,")
        append("branchName=$branchName,")
        append("jobId=$jobId")
        append(")")
    }

    override fun hashCode(): Int {
        // With all three fields null the hash is 0. With only jobId set, the hash equals jobId's
        // own hash, since the earlier zero steps add nothing.
        var result = appId?.hashCode() ?: 0
        result = 31 * result + (branchName?.hashCode() ?: 0)
        result = 31 * result + (jobId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is StopJobRequest &&
            appId == other.appId &&
            branchName == other.branchName &&
            jobId == other.jobId
    }

    public inline fun copy(block: Builder.() -> Unit = {}): StopJobRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var appId: String? = null
        public var branchName: String? = null
        public var jobId: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: StopJobRequest) : this() {
            this.appId = x.appId
            this.branchName = x.branchName
            this.jobId = x.jobId
        }

        @PublishedApi
        internal fun build(): StopJobRequest = StopJobRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
