/*
 * Holds one Amplify app as an immutable value of 24 nullable fields, copied once from a Builder.
 * New instances come from the companion invoke, which runs a block on an empty Builder and builds
 * it, or from copy, which first seeds the Builder with an existing instance. equals, hashCode and
 * toString all walk the same 24 fields in declaration order, so apps with equal fields compare
 * equal and hash alike. An App nests an AutoBranchCreationConfig, whose own equals and hashCode
 * feed into App's.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * The constructor is private, so every App passes through Builder.build; each builder var is read
 * once, and later changes to that builder do not reach the built object.
 */
public class App private constructor(builder: Builder) {
    public val appArn: String? = builder.appArn
    public val appId: String? = builder.appId
    public val autoBranchCreationConfig: AutoBranchCreationConfig? = builder.autoBranchCreationConfig
    public val autoBranchCreationPatterns: List<String>? = builder.autoBranchCreationPatterns
    public val basicAuthCredentials: String? = builder.basicAuthCredentials
    public val buildSpec: String? = builder.buildSpec
    public val createTime: Instant? = builder.createTime
    public val customHeaders: String? = builder.customHeaders
    public val customRules: List<CustomRule>? = builder.customRules
    public val defaultDomain: String? = builder.defaultDomain
    public val description: String? = builder.description
    public val enableAutoBranchCreation: Boolean? = builder.enableAutoBranchCreation
    public val enableBasicAuth: Boolean? = builder.enableBasicAuth
    public val enableBranchAutoBuild: Boolean? = builder.enableBranchAutoBuild
    public val enableBranchAutoDeletion: Boolean? = builder.enableBranchAutoDeletion
    public val environmentVariables: Map<String, String>? = builder.environmentVariables
    public val iamServiceRoleArn: String? = builder.iamServiceRoleArn
    public val name: String? = builder.name
    public val platform: Platform? = builder.platform
    public val productionBranch: ProductionBranch? = builder.productionBranch
    public val repository: String? = builder.repository
    public val repositoryCloneMethod: RepositoryCloneMethod? = builder.repositoryCloneMethod
    public val tags: Map<String, String>? = builder.tags
    public val updateTime: Instant? = builder.updateTime

    public companion object {
        /**
         * For example, App { appId = "app1"; name = "demo" } yields an App with those two fields
         * set and the other 22 null.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): App = Builder().apply(block).build()
    }

    /**
     * Fields print in declaration order as name=value, with a comma after each but the last. Null
     * fields print as null, and nested values and collections use their own toString.
     */
    override fun toString(): String = buildString {
        append("App(")
        append("appArn=$appArn,")
        append("appId=$appId,")
        append("autoBranchCreationConfig=$autoBranchCreationConfig,")
        append("autoBranchCreationPatterns=$autoBranchCreationPatterns,")
        append("basicAuthCredentials=$basicAuthCredentials,")
        append("buildSpec=$buildSpec,")
        append("createTime=$createTime,")
        append("customHeaders=$customHeaders,")
        append("customRules=$customRules,")
        append("defaultDomain=$defaultDomain,")
        append("description=$description,")
        append("enableAutoBranchCreation=$enableAutoBranchCreation,")
        append("enableBasicAuth=$enableBasicAuth,")
        append("enableBranchAutoBuild=$enableBranchAutoBuild,")
        append("enableBranchAutoDeletion=$enableBranchAutoDeletion,")
        append("environmentVariables=$environmentVariables,")
        append("iamServiceRoleArn=$iamServiceRoleArn,")
        append("name=$name,")
        append("platform=$platform,")
        append("productionBranch=$productionBranch,")
        append("repository=$repository,")
        append("repositoryCloneMethod=$repositoryCloneMethod,")
        append("tags=$tags,")
        append("updateTime=$updateTime")
        append(")")
    }

    /**
     * A fold over the fields with multiplier 31, in declaration order, where a null field adds 0.
     * If appArn is null and appId hashes to h, the result after the second step is 31 * 0 + h = h,
     * and each later field multiplies by 31 again. Int arithmetic wraps silently on overflow.
     */
    override fun hashCode(): Int {
        var result = appArn?.hashCode() ?: 0
        result = 31 * result + (appId?.hashCode() ?: 0)
        result = 31 * result + (autoBranchCreationConfig?.hashCode() ?: 0)
        result = 31 * result + (autoBranchCreationPatterns?.hashCode() ?: 0)
        result = 31 * result + (basicAuthCredentials?.hashCode() ?: 0)
        result = 31 * result + (buildSpec?.hashCode() ?: 0)
        result = 31 * result + (createTime?.hashCode() ?: 0)
        result = 31 * result + (customHeaders?.hashCode() ?: 0)
        result = 31 * result + (customRules?.hashCode() ?: 0)
        result = 31 * result + (defaultDomain?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (enableAutoBranchCreation?.hashCode() ?: 0)
        result = 31 * result + (enableBasicAuth?.hashCode() ?: 0)
        result = 31 * result + (enableBranchAutoBuild?.hashCode() ?: 0)
        result = 31 * result + (enableBranchAutoDeletion?.hashCode() ?: 0)
        result = 31 * result + (environmentVariables?.hashCode() ?: 0)
        result = 31 * result + (iamServiceRoleArn?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (platform?.hashCode() ?: 0)
        result = 31 * result + (productionBranch?.hashCode() ?: 0)
        result = 31 * result + (repository?.hashCode() ?: 0)
        result = 31 * result + (repositoryCloneMethod?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (updateTime?.hashCode() ?: 0)
        return result
    }

    /**
     * The identity test is only a shortcut. A null or a non-App returns false before any field is
     * read, and otherwise all 24 fields must match by ==, so lists and maps compare by content and
     * a null field matches only a null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is App &&
            appArn == other.appArn &&
            appId == other.appId &&
            autoBranchCreationConfig == other.autoBranchCreationConfig &&
            autoBranchCreationPatterns == other.autoBranchCreationPatterns &&
            basicAuthCredentials == other.basicAuthCredentials &&
            buildSpec == other.buildSpec &&
            createTime == other.createTime &&
            customHeaders == other.customHeaders &&
            customRules == other.customRules &&
            defaultDomain == other.defaultDomain &&
            description == other.description &&
            enableAutoBranchCreation == other.enableAutoBranchCreation &&
            enableBasicAuth == other.enableBasicAuth &&
            enableBranchAutoBuild == other.enableBranchAutoBuild &&
            enableBranchAutoDeletion == other.enableBranchAutoDeletion &&
            environmentVariables == other.environmentVariables &&
            iamServiceRoleArn == other.iamServiceRoleArn &&
            name == other.name &&
            platform == other.platform &&
            productionBranch == other.productionBranch &&
            repository == other.repository &&
            repositoryCloneMethod == other.repositoryCloneMethod &&
            tags == other.tags &&
            updateTime == other.updateTime
    }

    /**
     * The block edits a Builder seeded with this app's values and a new App is built, leaving this
     * one untouched; app.copy { description = "x" } differs from app in description alone.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): App = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var appArn: String? = null
        public var appId: String? = null
        public var autoBranchCreationConfig: AutoBranchCreationConfig? = null
        // Lists and maps assigned here are kept by reference, so changing a mutable collection
        // after build changes what the built App holds.
        public var autoBranchCreationPatterns: List<String>? = null
        public var basicAuthCredentials: String? = null
        public var buildSpec: String? = null
        public var createTime: Instant? = null
        public var customHeaders: String? = null
        public var customRules: List<CustomRule>? = null
        public var defaultDomain: String? = null
        public var description: String? = null
        public var enableAutoBranchCreation: Boolean? = null
        public var enableBasicAuth: Boolean? = null
        public var enableBranchAutoBuild: Boolean? = null
        public var enableBranchAutoDeletion: Boolean? = null
        public var environmentVariables: Map<String, String>? = null
        public var iamServiceRoleArn: String? = null
        public var name: String? = null
        public var platform: Platform? = null
        public var productionBranch: ProductionBranch? = null
        public var repository: String? = null
        public var repositoryCloneMethod: RepositoryCloneMethod? = null
        public var tags: Map<String, String>? = null
        public var updateTime: Instant? = null

        // @PublishedApi is needed because the public inline invoke and copy call these internal
        // constructors from inside callers' code.
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: App) : this() {
            this.appArn = x.appArn
            this.appId = x.appId
            this.autoBranchCreationConfig = x.autoBranchCreationConfig
            this.autoBranchCreationPatterns = x.autoBranchCreationPatterns
            this.basicAuthCredentials = x.basicAuthCredentials
            this.buildSpec = x.buildSpec
            this.createTime = x.createTime
            this.customHeaders = x.customHeaders
            this.customRules = x.customRules
            this.defaultDomain = x.defaultDomain
            this.description = x.description
            this.enableAutoBranchCreation = x.enableAutoBranchCreation
            this.enableBasicAuth = x.enableBasicAuth
            this.enableBranchAutoBuild = x.enableBranchAutoBuild
            this.enableBranchAutoDeletion = x.enableBranchAutoDeletion
            this.environmentVariables = x.environmentVariables
            this.iamServiceRoleArn = x.iamServiceRoleArn
            this.name = x.name
            this.platform = x.platform
            this.productionBranch = x.productionBranch
            this.repository = x.repository
            this.repositoryCloneMethod = x.repositoryCloneMethod
            this.tags = x.tags
            this.updateTime = x.updateTime
        }

        @PublishedApi
        internal fun build(): App = App(this)

        // Returns this same builder with no field changed.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
