/*
 * Holds an immutable set of twenty optional settings for updating a branch, made through the
 * nested Builder. The private constructor reads each builder field once, so reassigning builder
 * fields after build does not reach a built request. toString, hashCode and equals walk the same
 * twenty fields in declaration order, and copy seeds a new Builder from this instance before
 * applying the caller's block.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateBranchRequest private constructor(builder: Builder) {
    /**
     * Nothing here requires appId or branchName; both may still be null after build.
     */
    public val appId: String? = builder.appId
    public val branchName: String? = builder.branchName
    public val description: String? = builder.description
    public val framework: String? = builder.framework
    public val stage: Stage? = builder.stage
    public val enableNotification: Boolean? = builder.enableNotification
    public val enableAutoBuild: Boolean? = builder.enableAutoBuild
    public val enableSkewProtection: Boolean? = builder.enableSkewProtection
    /**
     * The map is stored as the same object the builder held; build makes no copy of it.
     */
    public val environmentVariables: Map<String, String>? = builder.environmentVariables
    public val basicAuthCredentials: String? = builder.basicAuthCredentials
    public val enableBasicAuth: Boolean? = builder.enableBasicAuth
    public val enablePerformanceMode: Boolean? = builder.enablePerformanceMode
    public val buildSpec: String? = builder.buildSpec
    /**
     * Kept as a String, so nothing here parses or range-checks it.
     */
    public val ttl: String? = builder.ttl
    public val displayName: String? = builder.displayName
    public val enablePullRequestPreview: Boolean? = builder.enablePullRequestPreview
    public val pullRequestEnvironmentName: String? = builder.pullRequestEnvironmentName
    public val backendEnvironmentArn: String? = builder.backendEnvironmentArn
    /**
     * Nested value compared and hashed through its own equals and hashCode.
     */
    public val backend: Backend? = builder.backend
    public val computeRoleArn: String? = builder.computeRoleArn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): UpdateBranchRequest = Builder().apply(block).build()
    }

    /**
     * Prints every field as name=value separated by commas, with null fields shown as null.
     */
    override fun toString(): String = buildString {
        append("UpdateBranchRequest(")
        append("appId=$appId,")
        append("branchName=$branchName,")
        append("description=$description,")
        append("framework=$framework,")
        append("stage=$stage,")
        append("enableNotification=$enableNotification,")
        append("enableAutoBuild=$enableAutoBuild,")
        append("enableSkewProtection=$enableSkewProtection,")
        append("environmentVariables=$environmentVariables,")
        append("basicAuthCredentials=$basicAuthCredentials,")
        append("enableBasicAuth=$enableBasicAuth,")
        append("enablePerformanceMode=$enablePerformanceMode,")
        append("buildSpec=$buildSpec,")
        append("ttl=$ttl,")
        append("displayName=$displayName,")
        append("enablePullRequestPreview=$enablePullRequestPreview,")
        append("pullRequestEnvironmentName=$pullRequestEnvironmentName,")
        append("backendEnvironmentArn=$backendEnvironmentArn,")
        append("backend=$backend,")
        append("computeRoleArn=$computeRoleArn")
        append(")")
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash, or 0 for
        // null. With only computeRoleArn = "a" set every earlier step stays 0 and the last adds
        // 97, giving 97; setting an earlier field multiplies its hash by 31 once per later field,
        // wrapping on Int overflow.
        var result = appId?.hashCode() ?: 0
        result = 31 * result + (branchName?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (framework?.hashCode() ?: 0)
        result = 31 * result + (stage?.hashCode() ?: 0)
        result = 31 * result + (enableNotification?.hashCode() ?: 0)
        result = 31 * result + (enableAutoBuild?.hashCode() ?: 0)
        result = 31 * result + (enableSkewProtection?.hashCode() ?: 0)
        result = 31 * result + (environmentVariables?.hashCode() ?: 0)
        result = 31 * result + (basicAuthCredentials?.hashCode() ?: 0)
        result = 31 * result + (enableBasicAuth?.hashCode() ?: 0)
        result = 31 * result + (enablePerformanceMode?.hashCode() ?: 0)
        result = 31 * result + (buildSpec?.hashCode() ?: 0)
        result = 31 * result + (ttl?.hashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (enablePullRequestPreview?.hashCode() ?: 0)
        result = 31 * result + (pullRequestEnvironmentName?.hashCode() ?: 0)
        result = 31 * result + (backendEnvironmentArn?.hashCode() ?: 0)
        result = 31 * result + (backend?.hashCode() ?: 0)
        result = 31 * result + (computeRoleArn?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // All twenty fields must match under ==, where two nulls count as equal; && stops at the
        // first field that differs.
        return other is UpdateBranchRequest &&
            appId == other.appId &&
            branchName == other.branchName &&
            description == other.description &&
            framework == other.framework &&
            stage == other.stage &&
            enableNotification == other.enableNotification &&
            enableAutoBuild == other.enableAutoBuild &&
            enableSkewProtection == other.enableSkewProtection &&
            environmentVariables == other.environmentVariables &&
            basicAuthCredentials == other.basicAuthCredentials &&
            enableBasicAuth == other.enableBasicAuth &&
            enablePerformanceMode == other.enablePerformanceMode &&
            buildSpec == other.buildSpec &&
            ttl == other.ttl &&
            displayName == other.displayName &&
            enablePullRequestPreview == other.enablePullRequestPreview &&
            pullRequestEnvironmentName == other.pullRequestEnvironmentName &&
            backendEnvironmentArn == other.backendEnvironmentArn &&
            backend == other.backend &&
            computeRoleArn == other.computeRoleArn
    }

    /**
     * Starts from a builder holding this request's values, so the block only needs to set the
     * fields that change.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): UpdateBranchRequest = Builder(this).apply(block).build()

    /**
     * Mutable counterpart of the request; every field starts null and build may be called more
     * than once.
     */
    @SdkDsl
    public class Builder {
        public var appId: String? = null
        public var branchName: String? = null
        public var description: String? = null
        public var framework: String? = null
        public var stage: Stage? = null
        public var enableNotification: Boolean? = null
        public var enableAutoBuild: Boolean? = null
        public var enableSkewProtection: Boolean? = null
        public var environmentVariables: Map<String, String>? = null
        public var basicAuthCredentials: String? = null
        public var enableBasicAuth: Boolean? = null
        public var enablePerformanceMode: Boolean? = null
        public var buildSpec: String? = null
        public var ttl: String? = null
        public var displayName: String? = null
        public var enablePullRequestPreview: Boolean? = null
        public var pullRequestEnvironmentName: String? = null
        public var backendEnvironmentArn: String? = null
        public var backend: Backend? = null
        public var computeRoleArn: String? = null

        // Internal but marked PublishedApi so the public inline invoke and copy can reach it.
        @PublishedApi
        internal constructor()
        // Copies each field reference from an existing request for copy to build on.
        @PublishedApi
        internal constructor(x: UpdateBranchRequest) : this() {
            this.appId = x.appId
            this.branchName = x.branchName
            this.description = x.description
            this.framework = x.framework
            this.stage = x.stage
            this.enableNotification = x.enableNotification
            this.enableAutoBuild = x.enableAutoBuild
            this.enableSkewProtection = x.enableSkewProtection
            this.environmentVariables = x.environmentVariables
            this.basicAuthCredentials = x.basicAuthCredentials
            this.enableBasicAuth = x.enableBasicAuth
            this.enablePerformanceMode = x.enablePerformanceMode
            this.buildSpec = x.buildSpec
            this.ttl = x.ttl
            this.displayName = x.displayName
            this.enablePullRequestPreview = x.enablePullRequestPreview
            this.pullRequestEnvironmentName = x.pullRequestEnvironmentName
            this.backendEnvironmentArn = x.backendEnvironmentArn
            this.backend = x.backend
            this.computeRoleArn = x.computeRoleArn
        }

        @PublishedApi
        internal fun build(): UpdateBranchRequest = UpdateBranchRequest(this)

        // Has no steps, so it returns this builder unchanged.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
