/*
 * Immutable result holding one optional DomainAssociation, created only through its Builder.
 * invoke applies a DSL block to an empty Builder, and copy applies it to a Builder filled from an
 * existing instance. Both then call build, which hands the builder to the private constructor.
 * Equality, hash and text form depend solely on domainAssociation, so two responses with null
 * associations are equal and both hash to 0.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The result structure for the update domain association request.
 */
public class UpdateDomainAssociationResponse private constructor(builder: Builder) {

    /**
     * The domain association for an Amplify app.
     */
    public val domainAssociation: DomainAssociation? = builder.domainAssociation

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateDomainAssociationResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateDomainAssociationResponse(")
        append("domainAssociation=$domainAssociation")
        append(")")
    }

    override fun hashCode(): Int {
        // With a single field the hash is that field's hash directly, with no 31-multiplier step;
        // null maps to 0.
        var result = domainAssociation?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is UpdateDomainAssociationResponse &&
            domainAssociation == other.domainAssociation
    }

    public inline fun copy(block: Builder.() -> Unit = {}): UpdateDomainAssociationResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The domain association for an Amplify app.
         */
        public var domainAssociation: DomainAssociation? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateDomainAssociationResponse) : this() {
            // Assigns the reference, so a copy shares the same DomainAssociation object unless its
            // block replaces it.
            this.domainAssociation = x.domainAssociation
        }

        @PublishedApi
        internal fun build(): UpdateDomainAssociationResponse = UpdateDomainAssociationResponse(this)

        /**
         * The domain association for an Amplify app.
         */
        public fun domainAssociation(block: DomainAssociation.Builder.() -> Unit) {
            // Replaces rather than merges with any association set earlier, so calling this twice
            // keeps only the second block's result.
            this.domainAssociation = awsSdkKotlinServicesAmplifyModelDomainAssociationDslBuilderRef.invoke(block)
        }

        internal fun correctErrors(): Builder {

            return this
        }
    }
}
