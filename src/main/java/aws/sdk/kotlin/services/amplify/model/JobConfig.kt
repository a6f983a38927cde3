/*
 * Holds an immutable job configuration with one nullable BuildComputeType, built by running a
 * lambda on a Builder.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

public class JobConfig private constructor(builder: Builder) {
    public val buildComputeType: BuildComputeType? = builder.buildComputeType

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): JobConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("JobConfig(")
        append("buildComputeType=$buildComputeType")
        append(")")
    }

    override fun hashCode(): Int {
        // Enum hashCode is identity-based, so this value can differ between runs; compare with
        // equals rather than with stored hashes.
        var result = buildComputeType?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Enum constants are singletons, so == here amounts to a reference check.
        return other is JobConfig &&
            buildComputeType == other.buildComputeType
    }

    /**
     * Copies buildComputeType unless the lambda sets it, e.g. copy { buildComputeType =
     * BuildComputeType.LARGE_16GB }.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): JobConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var buildComputeType: BuildComputeType? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: JobConfig) : this() {
            this.buildComputeType = x.buildComputeType
        }

        @PublishedApi
        internal fun build(): JobConfig = JobConfig(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
