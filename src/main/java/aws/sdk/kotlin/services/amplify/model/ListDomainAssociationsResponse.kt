/*
 * Carries a domain-association list and a nextToken string as an immutable result, created from a
 * DSL block through Builder.build. copy starts a Builder from the current values, runs the block
 * on it and builds a new object, leaving the original as it was. Equality and hashing both use
 * domainAssociations and then nextToken, so two results with equal lists and equal tokens compare
 * equal.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListDomainAssociationsResponse private constructor(builder: Builder) {
    public val domainAssociations: List<DomainAssociation>? = builder.domainAssociations
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListDomainAssociationsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListDomainAssociationsResponse(")
        append("domainAssociations=$domainAssociations,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): Int {
        var result = domainAssociations?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        // The same reference returns true at once, without comparing fields.
        if (this === other) return true
        return other is ListDomainAssociationsResponse &&
            domainAssociations == other.domainAssociations &&
            nextToken == other.nextToken
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ListDomainAssociationsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var domainAssociations: List<DomainAssociation>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListDomainAssociationsResponse) : this() {
            // Assigns the list reference itself, so the copy and the original share one list
            // object.
            this.domainAssociations = x.domainAssociations
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListDomainAssociationsResponse = ListDomainAssociationsResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
