/*
 * Holds one backend environment as an immutable value of six nullable fields: an ARN, environment
 * and stack names, deployment artifacts and two Instant timestamps. It is filled once from a
 * Builder, reached through the companion invoke or copy, and equals, hashCode and toString all
 * cover the same six fields in declaration order.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Private constructor; Builder.build is the only way in, and it reads each var once.
 */
public class BackendEnvironment private constructor(builder: Builder) {
    public val backendEnvironmentArn: String? = builder.backendEnvironmentArn
    public val environmentName: String? = builder.environmentName
    public val stackName: String? = builder.stackName
    public val deploymentArtifacts: String? = builder.deploymentArtifacts
    public val createTime: Instant? = builder.createTime
    public val updateTime: Instant? = builder.updateTime

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): BackendEnvironment = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("BackendEnvironment(")
        append("backendEnvironmentArn=$backendEnvironmentArn,")
        append("environmentName=$environmentName,")
        append("stackName=$stackName,")
        append("deploymentArtifacts=$deploymentArtifacts,")
        append("createTime=$createTime,")
        append("updateTime=$updateTime")
        append(")")
    }

    /**
     * A fold with multiplier 31 starting from backendEnvironmentArn. With only environmentName
     * set, hashing to h, the steps give h, 31h, 31²h, 31³h and end at h * 31⁴, wrapped to Int.
     */
    override fun hashCode(): Int {
        var result = backendEnvironmentArn?.hashCode() ?: 0
        result = 31 * result + (environmentName?.hashCode() ?: 0)
        result = 31 * result + (stackName?.hashCode() ?: 0)
        result = 31 * result + (deploymentArtifacts?.hashCode() ?: 0)
        result = 31 * result + (createTime?.hashCode() ?: 0)
        result = 31 * result + (updateTime?.hashCode() ?: 0)
        return result
    }

    /**
     * Instants compare through their own equals, so two environments that differ only in
     * updateTime are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is BackendEnvironment &&
            backendEnvironmentArn == other.backendEnvironmentArn &&
            environmentName == other.environmentName &&
            stackName == other.stackName &&
            deploymentArtifacts == other.deploymentArtifacts &&
            createTime == other.createTime &&
            updateTime == other.updateTime
    }

    /**
     * The block edits a Builder seeded with this instance's six values, and a new instance is
     * returned while this one is unchanged.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): BackendEnvironment = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var backendEnvironmentArn: String? = null
        public var environmentName: String? = null
        public var stackName: String? = null
        public var deploymentArtifacts: String? = null
        public var createTime: Instant? = null
        public var updateTime: Instant? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: BackendEnvironment) : this() {
            this.backendEnvironmentArn = x.backendEnvironmentArn
            this.environmentName = x.environmentName
            this.stackName = x.stackName
            this.deploymentArtifacts = x.deploymentArtifacts
            this.createTime = x.createTime
            this.updateTime = x.updateTime
        }

        @PublishedApi
        internal fun build(): BackendEnvironment = BackendEnvironment(this)

        // Returns this same builder with no field changed.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
