/*
 * Holds ten nullable settings, among them stage, framework, build flags and environment variables,
 * as an immutable value filled once from a Builder. Instances come from the companion invoke or
 * from copy. App keeps one in its autoBranchCreationConfig field, so App's equals and hashCode
 * rely on this class's. equals, hashCode and toString cover the same ten fields in declaration
 * order.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Private constructor: Builder.build is the only way to make one, and it reads each var once.
 */
public class AutoBranchCreationConfig private constructor(builder: Builder) {
    public val stage: Stage? = builder.stage
    public val framework: String? = builder.framework
    public val enableAutoBuild: Boolean? = builder.enableAutoBuild
    public val environmentVariables: Map<String, String>? = builder.environmentVariables
    public val basicAuthCredentials: String? = builder.basicAuthCredentials
    public val enableBasicAuth: Boolean? = builder.enableBasicAuth
    public val enablePerformanceMode: Boolean? = builder.enablePerformanceMode
    public val buildSpec: String? = builder.buildSpec
    public val enablePullRequestPreview: Boolean? = builder.enablePullRequestPreview
    public val pullRequestEnvironmentName: String? = builder.pullRequestEnvironmentName

    public companion object {
        /**
         * AutoBranchCreationConfig { enableAutoBuild = true } sets that flag and leaves the other
         * nine fields null.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): AutoBranchCreationConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("AutoBranchCreationConfig(")
        append("stage=$stage,")
        append("framework=$framework,")
        append("enableAutoBuild=$enableAutoBuild,")
        append("environmentVariables=$environmentVariables,")
        append("basicAuthCredentials=$basicAuthCredentials,")
        append("enableBasicAuth=$enableBasicAuth,")
        append("enablePerformanceMode=$enablePerformanceMode,")
        append("buildSpec=$buildSpec,")
        append("enablePullRequestPreview=$enablePullRequestPreview,")
        append("pullRequestEnvironmentName=$pullRequestEnvironmentName")
        append(")")
    }

    /**
     * The same fold with multiplier 31 as in App, starting from stage's hash or 0 and adding 0 for
     * each null field.
     */
    override fun hashCode(): Int {
        var result = stage?.hashCode() ?: 0
        result = 31 * result + (framework?.hashCode() ?: 0)
        result = 31 * result + (enableAutoBuild?.hashCode() ?: 0)
        result = 31 * result + (environmentVariables?.hashCode() ?: 0)
        result = 31 * result + (basicAuthCredentials?.hashCode() ?: 0)
        result = 31 * result + (enableBasicAuth?.hashCode() ?: 0)
        result = 31 * result + (enablePerformanceMode?.hashCode() ?: 0)
        result = 31 * result + (buildSpec?.hashCode() ?: 0)
        result = 31 * result + (enablePullRequestPreview?.hashCode() ?: 0)
        result = 31 * result + (pullRequestEnvironmentName?.hashCode() ?: 0)
        return result
    }

    /**
     * A null field matches only null, so enableAutoBuild false and enableAutoBuild null are
     * unequal; the environmentVariables map compares by content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is AutoBranchCreationConfig &&
            stage == other.stage &&
            framework == other.framework &&
            enableAutoBuild == other.enableAutoBuild &&
            environmentVariables == other.environmentVariables &&
            basicAuthCredentials == other.basicAuthCredentials &&
            enableBasicAuth == other.enableBasicAuth &&
            enablePerformanceMode == other.enablePerformanceMode &&
            buildSpec == other.buildSpec &&
            enablePullRequestPreview == other.enablePullRequestPreview &&
            pullRequestEnvironmentName == other.pullRequestEnvironmentName
    }

    /**
     * Returns a new config carrying the block's changes over this one's values, and this instance
     * stays as it was.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): AutoBranchCreationConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        // All ten vars start null and none is checked before build.
        public var stage: Stage? = null
        public var framework: String? = null
        public var enableAutoBuild: Boolean? = null
        public var environmentVariables: Map<String, String>? = null
        public var basicAuthCredentials: String? = null
        public var enableBasicAuth: Boolean? = null
        public var enablePerformanceMode: Boolean? = null
        public var buildSpec: String? = null
        public var enablePullRequestPreview: Boolean? = null
        public var pullRequestEnvironmentName: String? = null

        // @PublishedApi lets the public inline invoke and copy reach these internal constructors.
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: AutoBranchCreationConfig) : this() {
            this.stage = x.stage
            this.framework = x.framework
            this.enableAutoBuild = x.enableAutoBuild
            this.environmentVariables = x.environmentVariables
            this.basicAuthCredentials = x.basicAuthCredentials
            this.enableBasicAuth = x.enableBasicAuth
            this.enablePerformanceMode = x.enablePerformanceMode
            this.buildSpec = x.buildSpec
            this.enablePullRequestPreview = x.enablePullRequestPreview
            this.pullRequestEnvironmentName = x.pullRequestEnvironmentName
        }

        @PublishedApi
        internal fun build(): AutoBranchCreationConfig = AutoBranchCreationConfig(this)

        // Returns this same builder with no field changed.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
