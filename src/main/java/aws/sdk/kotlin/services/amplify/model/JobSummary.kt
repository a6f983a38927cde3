/*
 * Holds an immutable summary of one job: identifiers, commit details, start and end Instants,
 * status, type and source URL, all nullable. A Builder gathers the eleven fields, and build passes
 * it to the private constructor, which reads each one once. copy reseeds a Builder from an
 * existing summary. equals, hashCode and toString cover all eleven fields in one order, so equal
 * summaries hash alike.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class JobSummary private constructor(builder: Builder) {
    public val jobArn: String? = builder.jobArn
    public val jobId: String? = builder.jobId
    public val commitId: String? = builder.commitId
    public val commitMessage: String? = builder.commitMessage
    /**
     * Times are Instant values; nothing here checks that startTime precedes endTime or that
     * endTime is present.
     */
    public val commitTime: Instant? = builder.commitTime
    public val startTime: Instant? = builder.startTime
    public val status: JobStatus? = builder.status
    public val endTime: Instant? = builder.endTime
    public val jobType: JobType? = builder.jobType
    public val sourceUrl: String? = builder.sourceUrl
    public val sourceUrlType: SourceUrlType? = builder.sourceUrlType

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): JobSummary = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("JobSummary(")
        append("jobArn=$jobArn,")
        append("jobId=$jobId,")
        append("commitId=$commitId,")
        append("commitMessage=$commitMessage,")
        // Instants print through Instant.toString, and unset ones print null.
        append("commitTime=$commitTime,")
        append("startTime=$startTime,")
        append("status=$status,")
        append("endTime=$endTime,")
        append("jobType=$jobType,")
        append("sourceUrl=$sourceUrl,")
        append("sourceUrlType=$sourceUrlType")
        append(")")
    }

    override fun hashCode(): Int {
        // Null fields add 0; if only sourceUrlType, the last field, is set, the result is its hash
        // alone, while earlier fields are scaled by powers of 31 with Int wraparound.
        var result = jobArn?.hashCode() ?: 0
        result = 31 * result + (jobId?.hashCode() ?: 0)
        result = 31 * result + (commitId?.hashCode() ?: 0)
        result = 31 * result + (commitMessage?.hashCode() ?: 0)
        result = 31 * result + (commitTime?.hashCode() ?: 0)
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (jobType?.hashCode() ?: 0)
        result = 31 * result + (sourceUrl?.hashCode() ?: 0)
        result = 31 * result + (sourceUrlType?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Instants compare through Instant equality and enums by identity; every field must match
        // for the result to be true.
        return other is JobSummary &&
            jobArn == other.jobArn &&
            jobId == other.jobId &&
            commitId == other.commitId &&
            commitMessage == other.commitMessage &&
            commitTime == other.commitTime &&
            startTime == other.startTime &&
            status == other.status &&
            endTime == other.endTime &&
            jobType == other.jobType &&
            sourceUrl == other.sourceUrl &&
            sourceUrlType == other.sourceUrlType
    }

    /**
     * Keeps all eleven fields unless they are reassigned, e.g. copy { status = JobStatus.SUCCEED }
     * changes only status.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): JobSummary = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var jobArn: String? = null
        public var jobId: String? = null
        public var commitId: String? = null
        public var commitMessage: String? = null
        public var commitTime: Instant? = null
        public var startTime: Instant? = null
        public var status: JobStatus? = null
        public var endTime: Instant? = null
        public var jobType: JobType? = null
        public var sourceUrl: String? = null
        public var sourceUrlType: SourceUrlType? = null

        @PublishedApi
        internal constructor()
        // Must copy every field listed on the class; any field left out here would revert to null
        // on copy.
        @PublishedApi
        internal constructor(x: JobSummary) : this() {
            this.jobArn = x.jobArn
            this.jobId = x.jobId
            this.commitId = x.commitId
            this.commitMessage = x.commitMessage
            this.commitTime = x.commitTime
            this.startTime = x.startTime
            this.status = x.status
            this.endTime = x.endTime
            this.jobType = x.jobType
            this.sourceUrl = x.sourceUrl
            this.sourceUrlType = x.sourceUrlType
        }

        @PublishedApi
        internal fun build(): JobSummary = JobSummary(this)

        // Returns this unchanged, so no field gets a default before build.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
