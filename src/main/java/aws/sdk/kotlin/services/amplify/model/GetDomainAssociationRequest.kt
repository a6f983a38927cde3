/*
 * Holds the two optional identifiers that select one domain association, as an immutable value
 * that can only be made through its nested Builder. The companion invoke runs the caller's lambda
 * on an empty Builder, and copy runs it on a Builder pre-filled from this instance. In both cases
 * build() then reads the fields into a new instance. Equality, hashing and the string form all use
 * both fields.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Each field is read from the builder once, at construction, so later changes to that builder
 * leave the instance unchanged.
 */
public class GetDomainAssociationRequest private constructor(builder: Builder) {
    /**
     * The unique ID for an Amplify app.
     */
    public val appId: String? = builder.appId

    /**
     * The name of the domain.
     */
    public val domainName: String? = builder.domainName

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetDomainAssociationRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetDomainAssociationRequest(")
        append("appId=$appId,")
        append("domainName=$domainName")
        append(")")
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so a request with both fields null hashes to 0.
        var result = appId?.hashCode() ?: 0
        result = 31 * result + (domainName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetDomainAssociationRequest

        if (appId != other.appId) return false
        if (domainName != other.domainName) return false

        return true
    }

    /**
     * Calling it with no block gives a distinct instance that is equal to this one.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): GetDomainAssociationRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The unique ID for an Amplify app.
         */
        public var appId: String? = null

        /**
         * The name of the domain.
         */
        public var domainName: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: GetDomainAssociationRequest) : this() {
            this.appId = x.appId
            this.domainName = x.domainName
        }

        @PublishedApi
        internal fun build(): GetDomainAssociationRequest = GetDomainAssociationRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
