/*
 * Holds an immutable set of twenty-two optional settings for updating an app, made through the
 * nested Builder. A caller sets only the fields it wants inside the invoke lambda; the rest stay
 * null, and the private constructor copies each builder field once into a read-only property.
 * toString, hashCode and equals each walk the same twenty-two fields in declaration order, and
 * copy rebuilds from this instance through the copying Builder constructor.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateAppRequest private constructor(builder: Builder) {
    /**
     * No property is checked at build time, so a request with appId left null still builds.
     */
    public val appId: String? = builder.appId
    public val accessToken: String? = builder.accessToken
    public val autoBranchCreationConfig: AutoBranchCreationConfig? = builder.autoBranchCreationConfig
    /**
     * Lists and maps are held by the same reference the builder had; build and copy make no copies
     * of them.
     */
    public val autoBranchCreationPatterns: List<String>? = builder.autoBranchCreationPatterns
    public val basicAuthCredentials: String? = builder.basicAuthCredentials
    public val buildSpec: String? = builder.buildSpec
    public val cacheConfig: CacheConfig? = builder.cacheConfig
    public val computeRoleArn: String? = builder.computeRoleArn
    public val customHeaders: String? = builder.customHeaders
    public val customRules: List<CustomRule>? = builder.customRules
    public val description: String? = builder.description
    /**
     * The flags are nullable, so null is a third state apart from true and false, and equals tells
     * all three apart.
     */
    public val enableAutoBranchCreation: Boolean? = builder.enableAutoBranchCreation
    public val enableBasicAuth: Boolean? = builder.enableBasicAuth
    public val enableBranchAutoBuild: Boolean? = builder.enableBranchAutoBuild
    public val enableBranchAutoDeletion: Boolean? = builder.enableBranchAutoDeletion
    public val environmentVariables: Map<String, String>? = builder.environmentVariables
    public val iamServiceRoleArn: String? = builder.iamServiceRoleArn
    public val jobConfig: JobConfig? = builder.jobConfig
    public val name: String? = builder.name
    public val oauthToken: String? = builder.oauthToken
    public val platform: Platform? = builder.platform
    public val repository: String? = builder.repository

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): UpdateAppRequest = Builder().apply(block).build()
    }

    /**
     * Each field prints as name=value with commas between them and none after the last; a null
     * field prints as null, and nested objects print through their own toString.
     */
    override fun toString(): String = buildString {
        append("UpdateAppRequest(")
        append("appId=$appId,")
        append("accessToken=$accessToken,")
        append("autoBranchCreationConfig=$autoBranchCreationConfig,")
        append("autoBranchCreationPatterns=$autoBranchCreationPatterns,")
        append("basicAuthCredentials=$basicAuthCredentials,")
        append("buildSpec=$buildSpec,")
        append("cacheConfig=$cacheConfig,")
        append("computeRoleArn=$computeRoleArn,")
        append("customHeaders=$customHeaders,")
        append("customRules=$customRules,")
        append("description=$description,")
        append("enableAutoBranchCreation=$enableAutoBranchCreation,")
        append("enableBasicAuth=$enableBasicAuth,")
        append("enableBranchAutoBuild=$enableBranchAutoBuild,")
        append("enableBranchAutoDeletion=$enableBranchAutoDeletion,")
        append("environmentVariables=$environmentVariables,")
        append("iamServiceRoleArn=$iamServiceRoleArn,")
        append("jobConfig=$jobConfig,")
        append("name=$name,")
        append("oauthToken=$oauthToken,")
        append("platform=$platform,")
        append("repository=$repository")
        append(")")
    }

    override fun hashCode(): Int {
        // Starts from appId's hash, or 0 when null, then for each later field multiplies by 31 and
        // adds that field's hash or 0. With only name = "a" set, name adds 97 and the three later
        // fields each multiply by 31, giving 97 * 29791 = 2889727; Int arithmetic wraps on
        // overflow, so results can be negative.
        var result = appId?.hashCode() ?: 0
        result = 31 * result + (accessToken?.hashCode() ?: 0)
        result = 31 * result + (autoBranchCreationConfig?.hashCode() ?: 0)
        result = 31 * result + (autoBranchCreationPatterns?.hashCode() ?: 0)
        result = 31 * result + (basicAuthCredentials?.hashCode() ?: 0)
        result = 31 * result + (buildSpec?.hashCode() ?: 0)
        result = 31 * result + (cacheConfig?.hashCode() ?: 0)
        result = 31 * result + (computeRoleArn?.hashCode() ?: 0)
        result = 31 * result + (customHeaders?.hashCode() ?: 0)
        result = 31 * result + (customRules?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (enableAutoBranchCreation?.hashCode() ?: 0)
        result = 31 * result + (enableBasicAuth?.hashCode() ?: 0)
        result = 31 * result + (enableBranchAutoBuild?.hashCode() ?: 0)
        result = 31 * result + (enableBranchAutoDeletion?.hashCode() ?: 0)
        result = 31 * result + (environmentVariables?.hashCode() ?: 0)
        result = 31 * result + (iamServiceRoleArn?.hashCode() ?: 0)
        result = 31 * result + (jobConfig?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (oauthToken?.hashCode() ?: 0)
        result = 31 * result + (platform?.hashCode() ?: 0)
        result = 31 * result + (repository?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares all twenty-two fields with ==, which treats two nulls as equal and stops at the
        // first mismatch; lists and maps compare by content rather than identity.
        return other is UpdateAppRequest &&
            appId == other.appId &&
            accessToken == other.accessToken &&
            autoBranchCreationConfig == other.autoBranchCreationConfig &&
            autoBranchCreationPatterns == other.autoBranchCreationPatterns &&
            basicAuthCredentials == other.basicAuthCredentials &&
            buildSpec == other.buildSpec &&
            cacheConfig == other.cacheConfig &&
            computeRoleArn == other.computeRoleArn &&
            customHeaders == other.customHeaders &&
            customRules == other.customRules &&
            description == other.description &&
            enableAutoBranchCreation == other.enableAutoBranchCreation &&
            enableBasicAuth == other.enableBasicAuth &&
            enableBranchAutoBuild == other.enableBranchAutoBuild &&
            enableBranchAutoDeletion == other.enableBranchAutoDeletion &&
            environmentVariables == other.environmentVariables &&
            iamServiceRoleArn == other.iamServiceRoleArn &&
            jobConfig == other.jobConfig &&
            name == other.name &&
            oauthToken == other.oauthToken &&
            platform == other.platform &&
            repository == other.repository
    }

    /**
     * With the default empty block this yields a new instance equal to this one; the builder
     * copies references, so nested objects and collections are shared with the original.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): UpdateAppRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var appId: String? = null
        public var accessToken: String? = null
        public var autoBranchCreationConfig: AutoBranchCreationConfig? = null
        public var autoBranchCreationPatterns: List<String>? = null
        public var basicAuthCredentials: String? = null
        public var buildSpec: String? = null
        public var cacheConfig: CacheConfig? = null
        public var computeRoleArn: String? = null
        public var customHeaders: String? = null
        public var customRules: List<CustomRule>? = null
        public var description: String? = null
        public var enableAutoBranchCreation: Boolean? = null
        public var enableBasicAuth: Boolean? = null
        public var enableBranchAutoBuild: Boolean? = null
        public var enableBranchAutoDeletion: Boolean? = null
        public var environmentVariables: Map<String, String>? = null
        public var iamServiceRoleArn: String? = null
        public var jobConfig: JobConfig? = null
        public var name: String? = null
        public var oauthToken: String? = null
        public var platform: Platform? = null
        public var repository: String? = null

        // Internal but marked PublishedApi so the public inline invoke and copy can call it from
        // inlined caller code.
        @PublishedApi
        internal constructor()
        // Copies every field from an existing request, which copy relies on to keep the values its
        // block does not set.
        @PublishedApi
        internal constructor(x: UpdateAppRequest) : this() {
            this.appId = x.appId
            this.accessToken = x.accessToken
            this.autoBranchCreationConfig = x.autoBranchCreationConfig
            this.autoBranchCreationPatterns = x.autoBranchCreationPatterns
            this.basicAuthCredentials = x.basicAuthCredentials
            this.buildSpec = x.buildSpec
            this.cacheConfig = x.cacheConfig
            this.computeRoleArn = x.computeRoleArn
            this.customHeaders = x.customHeaders
            this.customRules = x.customRules
            this.description = x.description
            this.enableAutoBranchCreation = x.enableAutoBranchCreation
            this.enableBasicAuth = x.enableBasicAuth
            this.enableBranchAutoBuild = x.enableBranchAutoBuild
            this.enableBranchAutoDeletion = x.enableBranchAutoDeletion
            this.environmentVariables = x.environmentVariables
            this.iamServiceRoleArn = x.iamServiceRoleArn
            this.jobConfig = x.jobConfig
            this.name = x.name
            this.oauthToken = x.oauthToken
            this.platform = x.platform
            this.repository = x.repository
        }

        @PublishedApi
        internal fun build(): UpdateAppRequest = UpdateAppRequest(this)

        // Has no steps, so it returns this builder as is.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
