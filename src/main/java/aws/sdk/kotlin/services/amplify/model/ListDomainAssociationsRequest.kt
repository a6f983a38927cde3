/*
 * Holds the three optional inputs of a domain-association listing request as an immutable value
 * built through a mutable Builder. The companion invoke and copy both fill a Builder through a
 * lambda and then call build. build calls the private constructor, which reads each builder field
 * once, so later changes to the Builder do not reach the built object. equals, hashCode and
 * toString all walk the same three fields in the same order.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListDomainAssociationsRequest private constructor(builder: Builder) {
    public val appId: String? = builder.appId
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListDomainAssociationsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListDomainAssociationsRequest(")
        append("appId=$appId,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): Int {
        // Null fields count as 0. With only maxResults = 5 set, the steps give 0, then 31*0+5 = 5,
        // then 31*5+0 = 155.
        var result = appId?.hashCode() ?: 0
        result = 31 * result + (maxResults?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ListDomainAssociationsRequest &&
            appId == other.appId &&
            maxResults == other.maxResults &&
            nextToken == other.nextToken
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ListDomainAssociationsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var appId: String? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null

        // PublishedApi lets the public inline invoke and copy call these internal members.
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListDomainAssociationsRequest) : this() {
            this.appId = x.appId
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListDomainAssociationsRequest = ListDomainAssociationsRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
