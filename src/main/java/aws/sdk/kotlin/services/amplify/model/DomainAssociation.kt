/*
 * Holds an immutable snapshot of a domain association: nine nullable fields, two of them lists and
 * one a nested Certificate, filled by a Builder that invoke or copy configures. The constructor
 * reads every builder field once. equals, hashCode and toString walk the fields in the same order,
 * so equal objects hash alike.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DomainAssociation private constructor(builder: Builder) {
    public val domainAssociationArn: String? = builder.domainAssociationArn
    public val domainName: String? = builder.domainName
    public val enableAutoSubDomain: Boolean? = builder.enableAutoSubDomain
    /**
     * The list is kept as the builder's reference, not copied, so mutating a mutable list that was
     * passed in would change this object's equality and hash.
     */
    public val autoSubDomainCreationPatterns: List<String>? = builder.autoSubDomainCreationPatterns
    public val autoSubDomainIamRole: String? = builder.autoSubDomainIamRole
    public val domainStatus: DomainStatus? = builder.domainStatus
    public val statusReason: String? = builder.statusReason
    public val subDomains: List<SubDomain>? = builder.subDomains
    public val certificate: Certificate? = builder.certificate

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DomainAssociation = Builder().apply(block).build()
    }

    /**
     * Lists render through their own toString, e.g. subDomains=[...] when set, or subDomains=null
     * when unset.
     */
    override fun toString(): String = buildString {
        append("DomainAssociation(")
        append("domainAssociationArn=$domainAssociationArn,")
        append("domainName=$domainName,")
        append("enableAutoSubDomain=$enableAutoSubDomain,")
        append("autoSubDomainCreationPatterns=$autoSubDomainCreationPatterns,")
        append("autoSubDomainIamRole=$autoSubDomainIamRole,")
        append("domainStatus=$domainStatus,")
        append("statusReason=$statusReason,")
        append("subDomains=$subDomains,")
        append("certificate=$certificate")
        append(")")
    }

    override fun hashCode(): Int {
        // Null fields add 0; if only certificate, the last field, is set, every earlier step stays
        // 0 and the result is certificate's own hash.
        var result = domainAssociationArn?.hashCode() ?: 0
        result = 31 * result + (domainName?.hashCode() ?: 0)
        result = 31 * result + (enableAutoSubDomain?.hashCode() ?: 0)
        result = 31 * result + (autoSubDomainCreationPatterns?.hashCode() ?: 0)
        result = 31 * result + (autoSubDomainIamRole?.hashCode() ?: 0)
        result = 31 * result + (domainStatus?.hashCode() ?: 0)
        result = 31 * result + (statusReason?.hashCode() ?: 0)
        result = 31 * result + (subDomains?.hashCode() ?: 0)
        result = 31 * result + (certificate?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // List fields compare element by element through List equality, and certificate compares
        // through Certificate.equals.
        return other is DomainAssociation &&
            domainAssociationArn == other.domainAssociationArn &&
            domainName == other.domainName &&
            enableAutoSubDomain == other.enableAutoSubDomain &&
            autoSubDomainCreationPatterns == other.autoSubDomainCreationPatterns &&
            autoSubDomainIamRole == other.autoSubDomainIamRole &&
            domainStatus == other.domainStatus &&
            statusReason == other.statusReason &&
            subDomains == other.subDomains &&
            certificate == other.certificate
    }

    /**
     * Because the Builder copies references, a copy shares the original's lists and Certificate
     * until the lambda assigns new ones.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): DomainAssociation = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var domainAssociationArn: String? = null
        public var domainName: String? = null
        public var enableAutoSubDomain: Boolean? = null
        public var autoSubDomainCreationPatterns: List<String>? = null
        public var autoSubDomainIamRole: String? = null
        public var domainStatus: DomainStatus? = null
        public var statusReason: String? = null
        public var subDomains: List<SubDomain>? = null
        public var certificate: Certificate? = null

        @PublishedApi
        internal constructor()
        // Copies all nine fields by reference; any field added to the class must also be added
        // here, or copy would drop it.
        @PublishedApi
        internal constructor(x: DomainAssociation) : this() {
            this.domainAssociationArn = x.domainAssociationArn
            this.domainName = x.domainName
            this.enableAutoSubDomain = x.enableAutoSubDomain
            this.autoSubDomainCreationPatterns = x.autoSubDomainCreationPatterns
            this.autoSubDomainIamRole = x.autoSubDomainIamRole
            this.domainStatus = x.domainStatus
            this.statusReason = x.statusReason
            this.subDomains = x.subDomains
            this.certificate = x.certificate
        }

        @PublishedApi
        internal fun build(): DomainAssociation = DomainAssociation(this)

        // Returns the Builder as is; no field gets a default, so unset fields stay null after
        // build.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
