/*
 * Stores a webhook list and a nextToken string as an immutable result, built from a Builder
 * through the companion invoke or copy. Unlike ListJobsResponse, nextToken comes first here, and
 * toString, hashCode and equals all follow that order.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListWebhooksResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    public val webhooks: List<Webhook>? = builder.webhooks

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListWebhooksResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListWebhooksResponse(")
        append("nextToken=$nextToken,")
        append("webhooks=$webhooks")
        append(")")
    }

    override fun hashCode(): Int {
        // If both fields are null the hash is 0. If only the list is null, the result is 31 times
        // the token's hash.
        var result = nextToken?.hashCode() ?: 0
        result = 31 * result + (webhooks?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ListWebhooksResponse &&
            nextToken == other.nextToken &&
            webhooks == other.webhooks
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ListWebhooksResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var nextToken: String? = null
        public var webhooks: List<Webhook>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListWebhooksResponse) : this() {
            // The list reference is assigned, not duplicated, so the Builder and its source share
            // it.
            this.nextToken = x.nextToken
            this.webhooks = x.webhooks
        }

        @PublishedApi
        internal fun build(): ListWebhooksResponse = ListWebhooksResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
