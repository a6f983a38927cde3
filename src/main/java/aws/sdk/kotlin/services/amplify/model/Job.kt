/*
 * Holds an immutable job record joining a JobSummary with its list of Step entries, built by a
 * Builder through invoke or copy.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

public class Job private constructor(builder: Builder) {
    public val summary: JobSummary? = builder.summary
    /**
     * Keeps the builder's list reference as is, so equality follows that list's current contents.
     */
    public val steps: List<Step>? = builder.steps

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): Job = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Job(")
        append("summary=$summary,")
        append("steps=$steps")
        append(")")
    }

    override fun hashCode(): Int {
        var result = summary?.hashCode() ?: 0
        // With summary null and steps an empty list, whose hash is 1, the result is 0*31 + 1 = 1.
        result = 31 * result + (steps?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // summary compares via JobSummary.equals and steps element by element, both null-safe
        // through ==.
        return other is Job &&
            summary == other.summary &&
            steps == other.steps
    }

    public inline fun copy(block: Builder.() -> Unit = {}): Job = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var summary: JobSummary? = null
        public var steps: List<Step>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: Job) : this() {
            this.summary = x.summary
            this.steps = x.steps
        }

        @PublishedApi
        internal fun build(): Job = Job(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
