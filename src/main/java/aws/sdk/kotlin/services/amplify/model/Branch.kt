/*
 * Holds one Amplify branch as an immutable value of 30 nullable fields, filled once from a Builder
 * and made only through the companion invoke or copy. It nests a Backend in its backend field, so
 * Branch equality, hashing and printing take in Backend's. equals, hashCode and toString all walk
 * the 30 fields in declaration order. The example program reads branchName, stage and
 * totalNumberOfJobs from the branch in a getBranch response.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Private constructor: each Branch comes from Builder.build, which reads every var once, so later
 * builder changes do not reach it.
 */
public class Branch private constructor(builder: Builder) {
    public val activeJobId: String? = builder.activeJobId
    public val associatedResources: List<String>? = builder.associatedResources
    /**
     * Compared, hashed and printed through Backend's own members.
     */
    public val backend: Backend? = builder.backend
    public val backendEnvironmentArn: String? = builder.backendEnvironmentArn
    public val basicAuthCredentials: String? = builder.basicAuthCredentials
    public val branchArn: String? = builder.branchArn
    public val branchName: String? = builder.branchName
    public val buildSpec: String? = builder.buildSpec
    public val computeRoleArn: String? = builder.computeRoleArn
    public val createTime: Instant? = builder.createTime
    public val customDomains: List<String>? = builder.customDomains
    public val description: String? = builder.description
    public val destinationBranch: String? = builder.destinationBranch
    public val displayName: String? = builder.displayName
    public val enableAutoBuild: Boolean? = builder.enableAutoBuild
    public val enableBasicAuth: Boolean? = builder.enableBasicAuth
    public val enableNotification: Boolean? = builder.enableNotification
    public val enablePerformanceMode: Boolean? = builder.enablePerformanceMode
    public val enablePullRequestPreview: Boolean? = builder.enablePullRequestPreview
    public val enableSkewProtection: Boolean? = builder.enableSkewProtection
    public val environmentVariables: Map<String, String>? = builder.environmentVariables
    public val framework: String? = builder.framework
    public val pullRequestEnvironmentName: String? = builder.pullRequestEnvironmentName
    public val sourceBranch: String? = builder.sourceBranch
    public val stage: Stage? = builder.stage
    public val tags: Map<String, String>? = builder.tags
    public val thumbnailUrl: String? = builder.thumbnailUrl
    /**
     * totalNumberOfJobs and ttl are Strings, not numbers, so counting with them needs an explicit
     * conversion such as toIntOrNull, which gives null for text that is not numeric.
     */
    public val totalNumberOfJobs: String? = builder.totalNumberOfJobs
    public val ttl: String? = builder.ttl
    public val updateTime: Instant? = builder.updateTime

    public companion object {
        /**
         * Branch { branchName = "main"; enableAutoBuild = true } sets those two fields and leaves
         * the other 28 null.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): Branch = Builder().apply(block).build()
    }

    /**
     * Prints all 30 fields as name=value with a comma after each but the last; a null backend
     * prints as backend=null, and a set one through Backend's toString, for example
     * backend=Backend(stackArn=null).
     */
    override fun toString(): String = buildString {
        append("Branch(")
        append("activeJobId=$activeJobId,")
        append("associatedResources=$associatedResources,")
        append("backend=$backend,")
        append("backendEnvironmentArn=$backendEnvironmentArn,")
        append("basicAuthCredentials=$basicAuthCredentials,")
        append("branchArn=$branchArn,")
        append("branchName=$branchName,")
        append("buildSpec=$buildSpec,")
        append("computeRoleArn=$computeRoleArn,")
        append("createTime=$createTime,")
        append("customDomains=$customDomains,")
        append("description=$description,")
        append("destinationBranch=$destinationBranch,")
        append("displayName=$displayName,")
        append("enableAutoBuild=$enableAutoBuild,")
        append("enableBasicAuth=$enableBasicAuth,")
        append("enableNotification=$enableNotification,")
        append("enablePerformanceMode=$enablePerformanceMode,")
        append("enablePullRequestPreview=$enablePullRequestPreview,")
        append("enableSkewProtection=$enableSkewProtection,")
        append("environmentVariables=$environmentVariables,")
        append("framework=$framework,")
        append("pullRequestEnvironmentName=$pullRequestEnvironmentName,")
        append("sourceBranch=$sourceBranch,")
        append("stage=$stage,")
        append("tags=$tags,")
        append("thumbnailUrl=$thumbnailUrl,")
        append("totalNumberOfJobs=$totalNumberOfJobs,")
        append("ttl=$ttl,")
        append("updateTime=$updateTime")
        append(")")
    }

    /**
     * A fold with multiplier 31 from activeJobId through updateTime, where a null field adds 0.
     * With only branchName set, hashing to h, the result is h after branchName, the seventh field,
     * and then 23 more steps give h * 31^23, wrapped to Int.
     */
    override fun hashCode(): Int {
        var result = activeJobId?.hashCode() ?: 0
        result = 31 * result + (associatedResources?.hashCode() ?: 0)
        result = 31 * result + (backend?.hashCode() ?: 0)
        result = 31 * result + (backendEnvironmentArn?.hashCode() ?: 0)
        result = 31 * result + (basicAuthCredentials?.hashCode() ?: 0)
        result = 31 * result + (branchArn?.hashCode() ?: 0)
        result = 31 * result + (branchName?.hashCode() ?: 0)
        result = 31 * result + (buildSpec?.hashCode() ?: 0)
        result = 31 * result + (computeRoleArn?.hashCode() ?: 0)
        result = 31 * result + (createTime?.hashCode() ?: 0)
        result = 31 * result + (customDomains?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (destinationBranch?.hashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (enableAutoBuild?.hashCode() ?: 0)
        result = 31 * result + (enableBasicAuth?.hashCode() ?: 0)
        result = 31 * result + (enableNotification?.hashCode() ?: 0)
        result = 31 * result + (enablePerformanceMode?.hashCode() ?: 0)
        result = 31 * result + (enablePullRequestPreview?.hashCode() ?: 0)
        result = 31 * result + (enableSkewProtection?.hashCode() ?: 0)
        result = 31 * result + (environmentVariables?.hashCode() ?: 0)
        result = 31 * result + (framework?.hashCode() ?: 0)
        result = 31 * result + (pullRequestEnvironmentName?.hashCode() ?: 0)
        result = 31 * result + (sourceBranch?.hashCode() ?: 0)
        result = 31 * result + (stage?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + (totalNumberOfJobs?.hashCode() ?: 0)
        result = 31 * result + (ttl?.hashCode() ?: 0)
        result = 31 * result + (updateTime?.hashCode() ?: 0)
        return result
    }

    /**
     * A non-Branch or null returns false at once. Otherwise all 30 fields must match by ==, so
     * lists and maps compare by content, backend goes through Backend.equals, and a null field
     * matches only a null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Branch &&
            activeJobId == other.activeJobId &&
            associatedResources == other.associatedResources &&
            backend == other.backend &&
            backendEnvironmentArn == other.backendEnvironmentArn &&
            basicAuthCredentials == other.basicAuthCredentials &&
            branchArn == other.branchArn &&
            branchName == other.branchName &&
            buildSpec == other.buildSpec &&
            computeRoleArn == other.computeRoleArn &&
            createTime == other.createTime &&
            customDomains == other.customDomains &&
            description == other.description &&
            destinationBranch == other.destinationBranch &&
            displayName == other.displayName &&
            enableAutoBuild == other.enableAutoBuild &&
            enableBasicAuth == other.enableBasicAuth &&
            enableNotification == other.enableNotification &&
            enablePerformanceMode == other.enablePerformanceMode &&
            enablePullRequestPreview == other.enablePullRequestPreview &&
            enableSkewProtection == other.enableSkewProtection &&
            environmentVariables == other.environmentVariables &&
            framework == other.framework &&
            pullRequestEnvironmentName == other.pullRequestEnvironmentName &&
            sourceBranch == other.sourceBranch &&
            stage == other.stage &&
            tags == other.tags &&
            thumbnailUrl == other.thumbnailUrl &&
            totalNumberOfJobs == other.totalNumberOfJobs &&
            ttl == other.ttl &&
            updateTime == other.updateTime
    }

    /**
     * Leaves this branch untouched: branch.copy { description = "x" } builds a new Branch that
     * differs from it in description alone.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): Branch = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var activeJobId: String? = null
        // Lists and maps assigned here are kept by reference, so changing a mutable collection
        // after build changes what the built Branch holds.
        public var associatedResources: List<String>? = null
        public var backend: Backend? = null
        public var backendEnvironmentArn: String? = null
        public var basicAuthCredentials: String? = null
        public var branchArn: String? = null
        public var branchName: String? = null
        public var buildSpec: String? = null
        public var computeRoleArn: String? = null
        public var createTime: Instant? = null
        public var customDomains: List<String>? = null
        public var description: String? = null
        public var destinationBranch: String? = null
        public var displayName: String? = null
        public var enableAutoBuild: Boolean? = null
        public var enableBasicAuth: Boolean? = null
        public var enableNotification: Boolean? = null
        public var enablePerformanceMode: Boolean? = null
        public var enablePullRequestPreview: Boolean? = null
        public var enableSkewProtection: Boolean? = null
        public var environmentVariables: Map<String, String>? = null
        public var framework: String? = null
        public var pullRequestEnvironmentName: String? = null
        public var sourceBranch: String? = null
        public var stage: Stage? = null
        public var tags: Map<String, String>? = null
        public var thumbnailUrl: String? = null
        public var totalNumberOfJobs: String? = null
        public var ttl: String? = null
        public var updateTime: Instant? = null

        // @PublishedApi is needed because the public inline invoke and copy call these internal
        // constructors from inside callers' code.
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: Branch) : this() {
            this.activeJobId = x.activeJobId
            this.associatedResources = x.associatedResources
            this.backend = x.backend
            this.backendEnvironmentArn = x.backendEnvironmentArn
            this.basicAuthCredentials = x.basicAuthCredentials
            this.branchArn = x.branchArn
            this.branchName = x.branchName
            this.buildSpec = x.buildSpec
            this.computeRoleArn = x.computeRoleArn
            this.createTime = x.createTime
            this.customDomains = x.customDomains
            this.description = x.description
            this.destinationBranch = x.destinationBranch
            this.displayName = x.displayName
            this.enableAutoBuild = x.enableAutoBuild
            this.enableBasicAuth = x.enableBasicAuth
            this.enableNotification = x.enableNotification
            this.enablePerformanceMode = x.enablePerformanceMode
            this.enablePullRequestPreview = x.enablePullRequestPreview
            this.enableSkewProtection = x.enableSkewProtection
            this.environmentVariables = x.environmentVariables
            this.framework = x.framework
            this.pullRequestEnvironmentName = x.pullRequestEnvironmentName
            this.sourceBranch = x.sourceBranch
            this.stage = x.stage
            this.tags = x.tags
            this.thumbnailUrl = x.thumbnailUrl
            this.totalNumberOfJobs = x.totalNumberOfJobs
            this.ttl = x.ttl
            this.updateTime = x.updateTime
        }

        @PublishedApi
        internal fun build(): Branch = Branch(this)

        // Returns this same builder with no field changed.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
