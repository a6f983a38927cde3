/*
 * Records four optional facts about a branch, including an Instant and a status string, as an
 * immutable value. A Builder gathers them, and build passes the Builder to the private
 * constructor, which reads each field once. The companion invoke starts from an empty Builder and
 * copy starts from this object's values; both run the caller's block before building. toString,
 * hashCode and equals each walk branchName, lastDeployTime, status and thumbnailUrl in that order.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class ProductionBranch private constructor(builder: Builder) {
    public val branchName: String? = builder.branchName
    public val lastDeployTime: Instant? = builder.lastDeployTime
    /**
     * status is kept as a plain String, so no set of allowed values is checked here.
     */
    public val status: String? = builder.status
    public val thumbnailUrl: String? = builder.thumbnailUrl

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ProductionBranch = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ProductionBranch(")
        append("branchName=$branchName,")
        append("lastDeployTime=$lastDeployTime,")
        append("status=$status,")
        append("thumbnailUrl=$thumbnailUrl")
        append(")")
    }

    override fun hashCode(): Int {
        // Null fields add 0, so an object with every field null hashes to 0.
        var result = branchName?.hashCode() ?: 0
        result = 31 * result + (lastDeployTime?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ProductionBranch &&
            branchName == other.branchName &&
            lastDeployTime == other.lastDeployTime &&
            status == other.status &&
            thumbnailUrl == other.thumbnailUrl
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ProductionBranch = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var branchName: String? = null
        public var lastDeployTime: Instant? = null
        public var status: String? = null
        public var thumbnailUrl: String? = null

        // This constructor is internal but PublishedApi, so the public inline invoke may call it.
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ProductionBranch) : this() {
            this.branchName = x.branchName
            this.lastDeployTime = x.lastDeployTime
            this.status = x.status
            this.thumbnailUrl = x.thumbnailUrl
        }

        @PublishedApi
        internal fun build(): ProductionBranch = ProductionBranch(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
