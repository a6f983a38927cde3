/*
 * Wraps the optional Job returned for a job lookup, built through a nested Builder via the
 * companion invoke or copy. The Builder can also create the Job from a Job.Builder lambda using an
 * internal alias of Job's companion. Equality and hashing depend only on job.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetJobResponse private constructor(builder: Builder) {
    /**
     * The result structure for the get job request.
     */
    public val job: Job? = builder.job

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetJobResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetJobResponse(")
        append("job=$job")
        append(")")
    }

    override fun hashCode(): Int {
        // The hash is job's hash, or 0 when job is null.
        var result = job?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetJobResponse

        if (job != other.job) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): GetJobResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The result structure for the get job request.
         */
        public var job: Job? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: GetJobResponse) : this() {
            this.job = x.job
        }

        @PublishedApi
        internal fun build(): GetJobResponse = GetJobResponse(this)

        /**
         * The result structure for the get job request.
         */
        public fun job(block: Job.Builder.() -> Unit) {
            // Builds a fresh Job from the block through the companion alias, overwriting any job
            // set earlier.
            this.job = awsSdkKotlinServicesAmplifyModelJobDslBuilderRef(block)
        }

        internal fun correctErrors(): Builder = apply {
        }
    }
}
