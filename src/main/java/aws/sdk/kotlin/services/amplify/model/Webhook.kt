/*
 * Holds an immutable webhook record of identifiers, a URL, a description and create and update
 * times, made through the nested Builder. The private constructor copies each of the eight builder
 * fields once; toString, hashCode and equals go over them in the same order, and copy seeds a
 * Builder from this instance before applying the caller's block.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class Webhook private constructor(builder: Builder) {
    public val appId: String? = builder.appId
    public val branchName: String? = builder.branchName
    /**
     * Times use the runtime's Instant type; this class does not check that updateTime is at or
     * after createTime.
     */
    public val createTime: Instant? = builder.createTime
    public val description: String? = builder.description
    public val updateTime: Instant? = builder.updateTime
    public val webhookArn: String? = builder.webhookArn
    public val webhookId: String? = builder.webhookId
    public val webhookUrl: String? = builder.webhookUrl

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): Webhook = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Webhook(")
        append("appId=$appId,")
        append("branchName=$branchName,")
        append("createTime=$createTime,")
        append("description=$description,")
        append("updateTime=$updateTime,")
        append("webhookArn=$webhookArn,")
        append("webhookId=$webhookId,")
        append("webhookUrl=$webhookUrl")
        append(")")
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash or 0; with only webhookUrl =
        // "a" set the result is 97, while only appId = "a" gives 97 times 31 to the seventh power,
        // wrapped to Int.
        var result = appId?.hashCode() ?: 0
        result = 31 * result + (branchName?.hashCode() ?: 0)
        result = 31 * result + (createTime?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (updateTime?.hashCode() ?: 0)
        result = 31 * result + (webhookArn?.hashCode() ?: 0)
        result = 31 * result + (webhookId?.hashCode() ?: 0)
        result = 31 * result + (webhookUrl?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equal only when all eight fields match, times included, so two records that differ only
        // in updateTime are not equal.
        return other is Webhook &&
            appId == other.appId &&
            branchName == other.branchName &&
            createTime == other.createTime &&
            description == other.description &&
            updateTime == other.updateTime &&
            webhookArn == other.webhookArn &&
            webhookId == other.webhookId &&
            webhookUrl == other.webhookUrl
    }

    /**
     * Rebuilds from this webhook's values, changing only what the block sets.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): Webhook = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var appId: String? = null
        public var branchName: String? = null
        public var createTime: Instant? = null
        public var description: String? = null
        public var updateTime: Instant? = null
        public var webhookArn: String? = null
        public var webhookId: String? = null
        public var webhookUrl: String? = null

        @PublishedApi
        internal constructor()
        // Copies all eight field references from an existing webhook, which copy depends on.
        @PublishedApi
        internal constructor(x: Webhook) : this() {
            this.appId = x.appId
            this.branchName = x.branchName
            this.createTime = x.createTime
            this.description = x.description
            this.updateTime = x.updateTime
            this.webhookArn = x.webhookArn
            this.webhookId = x.webhookId
            this.webhookUrl = x.webhookUrl
        }

        @PublishedApi
        internal fun build(): Webhook = Webhook(this)

        // Has no steps, so it returns the builder unchanged.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
