/*
 * Describes a job start with eight optional fields: identifiers, a JobType, a reason, and commit
 * details including an Instant. Values go on a mutable Builder inside a lambda, and build calls
 * the private constructor, which reads each builder property once into a read-only field. The
 * companion invoke starts from an empty Builder while copy starts from this request, so copy {
 * jobReason = "retry" } keeps the other seven values. toString, hashCode and equals each list the
 * fields in the same order, from appId to commitTime.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class StartJobRequest private constructor(builder: Builder) {
    public val appId: String? = builder.appId
    public val branchName: String? = builder.branchName
    public val jobId: String? = builder.jobId
    public val jobType: JobType? = builder.jobType
    public val jobReason: String? = builder.jobReason
    public val commitId: String? = builder.commitId
    public val commitMessage: String? = builder.commitMessage
    /**
     * commitTime uses the runtime Instant type rather than a string, so its equality and hash come
     * from Instant.
     */
    public val commitTime: Instant? = builder.commitTime

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): StartJobRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("StartJobRequest(")
        append("appId=$appId,")
        append("branchName=$branchName,")
        append("jobId=$jobId,")
        append("jobType=$jobType,")
        append("jobReason=$jobReason,")
        append("commitId=$commitId,")
        append("commitMessage=$commitMessage,")
        append("commitTime=$commitTime")
        append(")")
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding the next hash. With only jobId set, with hash
        // h, the result after all eight steps is h times 31 to the fifth power, which can overflow
        // and wrap as Int arithmetic does.
        var result = appId?.hashCode() ?: 0
        result = 31 * result + (branchName?.hashCode() ?: 0)
        result = 31 * result + (jobId?.hashCode() ?: 0)
        result = 31 * result + (jobType?.hashCode() ?: 0)
        result = 31 * result + (jobReason?.hashCode() ?: 0)
        result = 31 * result + (commitId?.hashCode() ?: 0)
        result = 31 * result + (commitMessage?.hashCode() ?: 0)
        result = 31 * result + (commitTime?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is StartJobRequest &&
            appId == other.appId &&
            branchName == other.branchName &&
            jobId == other.jobId &&
            jobType == other.jobType &&
            jobReason == other.jobReason &&
            commitId == other.commitId &&
            commitMessage == other.commitMessage &&
            commitTime == other.commitTime
    }

    public inline fun copy(block: Builder.() -> Unit = {}): StartJobRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var appId: String? = null
        public var branchName: String? = null
        public var jobId: String? = null
        public var jobType: JobType? = null
        public var jobReason: String? = null
        public var commitId: String? = null
        public var commitMessage: String? = null
        public var commitTime: Instant? = null

        // PublishedApi exposes this internal constructor to the public inline invoke.
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: StartJobRequest) : this() {
            this.appId = x.appId
            this.branchName = x.branchName
            this.jobId = x.jobId
            this.jobType = x.jobType
            this.jobReason = x.jobReason
            this.commitId = x.commitId
            this.commitMessage = x.commitMessage
            this.commitTime = x.commitTime
        }

        @PublishedApi
        internal fun build(): StartJobRequest = StartJobRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
