/*
 * Describes a deployment start with five optional fields, among them a sourceUrl string and a
 * SourceUrlType enum. Values are set on a Builder inside a lambda and frozen when build calls the
 * private constructor. The companion invoke begins with every field null and copy begins with this
 * request's values, so copy { jobId = "j2" } changes jobId alone. No field is checked or required
 * at this level, and any of them may be null in a built request.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StartDeploymentRequest private constructor(builder: Builder) {
    public val appId: String? = builder.appId
    public val branchName: String? = builder.branchName
    public val jobId: String? = builder.jobId
    public val sourceUrl: String? = builder.sourceUrl
    /**
     * Holds a SourceUrlType constant, so only ZIP, BUCKET_PREFIX or null can appear.
     */
    public val sourceUrlType: SourceUrlType? = builder.sourceUrlType

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): StartDeploymentRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("StartDeploymentRequest(")
        append("appId=$appId,")
        append("branchName=$branchName,")
        append("jobId=$jobId,")
        append("sourceUrl=$sourceUrl,")
        append("sourceUrlType=$sourceUrlType")
        append(")")
    }

    override fun hashCode(): Int {
        var result = appId?.hashCode() ?: 0
        result = 31 * result + (branchName?.hashCode() ?: 0)
        result = 31 * result + (jobId?.hashCode() ?: 0)
        result = 31 * result + (sourceUrl?.hashCode() ?: 0)
        // Enum hashCode is identity-based, so this step can differ between runs even for equal
        // requests.
        result = 31 * result + (sourceUrlType?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is StartDeploymentRequest &&
            appId == other.appId &&
            branchName == other.branchName &&
            jobId == other.jobId &&
            sourceUrl == other.sourceUrl &&
            sourceUrlType == other.sourceUrlType
    }

    public inline fun copy(block: Builder.() -> Unit = {}): StartDeploymentRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var appId: String? = null
        public var branchName: String? = null
        public var jobId: String? = null
        public var sourceUrl: String? = null
        public var sourceUrlType: SourceUrlType? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: StartDeploymentRequest) : this() {
            this.appId = x.appId
            this.branchName = x.branchName
            this.jobId = x.jobId
            this.sourceUrl = x.sourceUrl
            this.sourceUrlType = x.sourceUrlType
        }

        @PublishedApi
        internal fun build(): StartDeploymentRequest = StartDeploymentRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
