/*
 * Wraps the optional DomainAssociation returned for a domain-association lookup. It uses the same
 * immutable-instance and Builder pattern as the request, through invoke, copy and build(). The
 * Builder can also make the nested DomainAssociation from its own builder lambda, reached through
 * an internal alias of that type's companion. Equality and hashing depend only on that one field.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetDomainAssociationResponse private constructor(builder: Builder) {
    /**
     * The domain association for an Amplify app.
     */
    public val domainAssociation: DomainAssociation? = builder.domainAssociation

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetDomainAssociationResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetDomainAssociationResponse(")
        append("domainAssociation=$domainAssociation")
        append(")")
    }

    override fun hashCode(): Int {
        // With a single field the hash is just that field's hash, or 0 when it is null.
        var result = domainAssociation?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetDomainAssociationResponse

        if (domainAssociation != other.domainAssociation) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): GetDomainAssociationResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The domain association for an Amplify app.
         */
        public var domainAssociation: DomainAssociation? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: GetDomainAssociationResponse) : this() {
            // Assigns the existing value, so a copy keeps the same domainAssociation unless the
            // block replaces it.
            this.domainAssociation = x.domainAssociation
        }

        @PublishedApi
        internal fun build(): GetDomainAssociationResponse = GetDomainAssociationResponse(this)

        /**
         * The domain association for an Amplify app.
         */
        public fun domainAssociation(block: DomainAssociation.Builder.() -> Unit) {
            // Invokes the DomainAssociation companion with the block, building a new value that
            // replaces any one set before.
            this.domainAssociation = awsSdkKotlinServicesAmplifyModelDomainAssociationDslBuilderRef(block)
        }

        internal fun correctErrors(): Builder = apply {
        }
    }
}
