/*
 * Holds one optional JobSummary as an immutable value made through a Builder, either by the
 * companion invoke from empty or by copy from this object's current value. equals compares only
 * that field, and hashCode returns its hash, or 0 when it is null, so two responses with the same
 * summary match.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StopJobResponse private constructor(builder: Builder) {
    public val jobSummary: JobSummary? = builder.jobSummary

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): StopJobResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("StopJobResponse(")
        append("jobSummary=$jobSummary")
        append(")")
    }

    override fun hashCode(): Int {
        var result = jobSummary?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is StopJobResponse &&
            jobSummary == other.jobSummary
    }

    public inline fun copy(block: Builder.() -> Unit = {}): StopJobResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var jobSummary: JobSummary? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: StopJobResponse) : this() {
            this.jobSummary = x.jobSummary
        }

        // PublishedApi lets the public inline invoke and copy reach this internal build.
        @PublishedApi
        internal fun build(): StopJobResponse = StopJobResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
