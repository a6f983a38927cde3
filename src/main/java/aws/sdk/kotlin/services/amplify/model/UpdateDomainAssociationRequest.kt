package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Holds the CertificateSettings companion so certificateSettings(block) can call its invoke and
 * store the built settings.
 */
private val awsSdkKotlinServicesAmplifyModelCertificateSettingsDslBuilderRef = CertificateSettings

/**
 * The request structure for the update domain association request.
 */
public class UpdateDomainAssociationRequest private constructor(builder: Builder) {

    /**
     * The unique ID for an Amplify app.
     */
    public val appId: String? = builder.appId

    /**
     * A list of custom patterns.
     */
    public val autoSubDomainCreationPatterns: List<String>? = builder.autoSubDomainCreationPatterns

    /**
     * The required AWS Identity and Access Management (IAM) service role for the Amazon Resource Name (ARN) for
     * automatically creating subdomains.
     */
    public val autoSubDomainIamRole: String? = builder.autoSubDomainIamRole

    /**
     * The type of SSL/TLS certificate to use for your custom domain.
     */
    public val certificateSettings: CertificateSettings? = builder.certificateSettings

    /**
     * The name of the domain.
     */
    public val domainName: String? = builder.domainName

    /**
     * Enables the automated creation of subdomains for branches.
     */
    public val enableAutoSubDomain: Boolean? = builder.enableAutoSubDomain

    /**
     * Describes the settings for the subdomain.
     */
    public val subDomainSettings: List<SubDomainSetting>? = builder.subDomainSettings

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateDomainAssociationRequest = Builder().apply(block).build()
    }

    /**
     * Every field is printed, nulls as "null" and lists in their own toString form.
     */
    override fun toString(): String = buildString {
        append("UpdateDomainAssociationRequest(")
        append("appId=$appId,")
        append("autoSubDomainCreationPatterns=$autoSubDomainCreationPatterns,")
        append("autoSubDomainIamRole=$autoSubDomainIamRole,")
        append("certificateSettings=$certificateSettings,")
        append("domainName=$domainName,")
        append("enableAutoSubDomain=$enableAutoSubDomain,")
        append("subDomainSettings=$subDomainSettings")
        append(")")
    }

    /**
     * Folds in the same seven fields equals compares, in order, as 31 * result + hash, with null
     * counting as 0. With only appId set the result is appId.hashCode() * 31^6 (887,503,681),
     * wrapping silently on Int overflow.
     */
    override fun hashCode(): Int {
        var result = appId?.hashCode() ?: 0
        result = 31 * result + (autoSubDomainCreationPatterns?.hashCode() ?: 0)
        result = 31 * result + (autoSubDomainIamRole?.hashCode() ?: 0)
        result = 31 * result + (certificateSettings?.hashCode() ?: 0)
        result = 31 * result + (domainName?.hashCode() ?: 0)
        result = 31 * result + (enableAutoSubDomain?.hashCode() ?: 0)
        result = 31 * result + (subDomainSettings?.hashCode() ?: 0)
        return result
    }

    /**
     * The two lists compare element by element, so requests holding different list instances with
     * equal contents are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is UpdateDomainAssociationRequest &&
            appId == other.appId &&
            autoSubDomainCreationPatterns == other.autoSubDomainCreationPatterns &&
            autoSubDomainIamRole == other.autoSubDomainIamRole &&
            certificateSettings == other.certificateSettings &&
            domainName == other.domainName &&
            enableAutoSubDomain == other.enableAutoSubDomain &&
            subDomainSettings == other.subDomainSettings
    }

    public inline fun copy(block: Builder.() -> Unit = {}): UpdateDomainAssociationRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The unique ID for an Amplify app.
         */
        public var appId: String? = null

        /**
         * A list of custom patterns.
         */
        public var autoSubDomainCreationPatterns: List<String>? = null

        /**
         * The required AWS Identity and Access Management (IAM) service role for the Amazon Resource Name (ARN) for
         * automatically creating subdomains.
         */
        public var autoSubDomainIamRole: String? = null

        /**
         * The type of SSL/TLS certificate to use for your custom domain.
         */
        public var certificateSettings: CertificateSettings? = null

        /**
         * The name of the domain.
         */
        public var domainName: String? = null

        /**
         * Enables the automated creation of subdomains for branches.
         */
        public var enableAutoSubDomain: Boolean? = null

        /**
         * Describes the settings for the subdomain.
         */
        public var subDomainSettings: List<SubDomainSetting>? = null

        @PublishedApi
        internal constructor()

        // Each field takes the source reference as it is. A copy therefore holds the same list
        // instances as the request it came from.
        @PublishedApi
        internal constructor(x: UpdateDomainAssociationRequest) : this() {
            this.appId = x.appId
            this.autoSubDomainCreationPatterns = x.autoSubDomainCreationPatterns
            this.autoSubDomainIamRole = x.autoSubDomainIamRole
            this.certificateSettings = x.certificateSettings
            this.domainName = x.domainName
            this.enableAutoSubDomain = x.enableAutoSubDomain
            this.subDomainSettings = x.subDomainSettings
        }

        // Nothing is checked here, so a request with a null appId or domainName still builds.
        @PublishedApi
        internal fun build(): UpdateDomainAssociationRequest = UpdateDomainAssociationRequest(this)

        /**
         * The type of SSL/TLS certificate to use for your custom domain.
         */
        public fun certificateSettings(block: CertificateSettings.Builder.() -> Unit) {
            this.certificateSettings = awsSdkKotlinServicesAmplifyModelCertificateSettingsDslBuilderRef.invoke(block)
        }

        // Hands back the builder with every field as set; null fields stay null.
        internal fun correctErrors(): Builder {

            return this
        }
    }
}
