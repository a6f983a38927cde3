/*
 * Describes one step with eleven optional fields: several URL strings, a context, start and end
 * Instants, a screenshot map, a JobStatus, a status reason and a step name. A Builder collects
 * them, and build passes it to the private constructor, which copies each property once into a
 * read-only field. The companion invoke starts with all fields null, while copy seeds the Builder
 * from this step and applies the caller's block before building. toString, hashCode and equals all
 * go through the fields in alphabetical order, from artifactsUrl to testConfigUrl.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class Step private constructor(builder: Builder) {
    public val artifactsUrl: String? = builder.artifactsUrl
    public val context: String? = builder.context
    public val endTime: Instant? = builder.endTime
    public val logUrl: String? = builder.logUrl
    /**
     * A string-to-string map whose equality and hash come from Map equality, so entry order does
     * not matter.
     */
    public val screenshots: Map<String, String>? = builder.screenshots
    public val startTime: Instant? = builder.startTime
    /**
     * Typed as JobStatus, unlike the plain String status in ProductionBranch.
     */
    public val status: JobStatus? = builder.status
    public val statusReason: String? = builder.statusReason
    public val stepName: String? = builder.stepName
    public val testArtifactsUrl: String? = builder.testArtifactsUrl
    public val testConfigUrl: String? = builder.testConfigUrl

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): Step = Builder().apply(block).build()
    }

    /**
     * Prints every field, including the screenshot map in its standard toString form and nulls as
     * null.
     */
    override fun toString(): String = buildString {
        append("Step(")
        append("artifactsUrl=$artifactsUrl,")
        append("context=$context,")
        append("endTime=$endTime,")
        append("logUrl=$logUrl,")
        append("screenshots=$screenshots,")
        append("startTime=$startTime,")
        append("status=$status,")
        append("statusReason=$statusReason,")
        append("stepName=$stepName,")
        append("testArtifactsUrl=$testArtifactsUrl,")
        append("testConfigUrl=$testConfigUrl")
        append(")")
    }

    override fun hashCode(): Int {
        // Eleven fields feed this chain, so early fields are multiplied by 31 up to ten times and
        // the Int result wraps on overflow. An all-null step hashes to 0.
        var result = artifactsUrl?.hashCode() ?: 0
        result = 31 * result + (context?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (logUrl?.hashCode() ?: 0)
        result = 31 * result + (screenshots?.hashCode() ?: 0)
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (statusReason?.hashCode() ?: 0)
        result = 31 * result + (stepName?.hashCode() ?: 0)
        result = 31 * result + (testArtifactsUrl?.hashCode() ?: 0)
        result = 31 * result + (testConfigUrl?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Step &&
            artifactsUrl == other.artifactsUrl &&
            context == other.context &&
            endTime == other.endTime &&
            logUrl == other.logUrl &&
            screenshots == other.screenshots &&
            startTime == other.startTime &&
            status == other.status &&
            statusReason == other.statusReason &&
            stepName == other.stepName &&
            testArtifactsUrl == other.testArtifactsUrl &&
            testConfigUrl == other.testConfigUrl
    }

    public inline fun copy(block: Builder.() -> Unit = {}): Step = Builder(this).apply(block).build()

    /**
     * Every property is a public var, so the same Builder can be changed between build calls
     * without affecting steps already built.
     */
    @SdkDsl
    public class Builder {
        public var artifactsUrl: String? = null
        public var context: String? = null
        public var endTime: Instant? = null
        public var logUrl: String? = null
        public var screenshots: Map<String, String>? = null
        public var startTime: Instant? = null
        public var status: JobStatus? = null
        public var statusReason: String? = null
        public var stepName: String? = null
        public var testArtifactsUrl: String? = null
        public var testConfigUrl: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: Step) : this() {
            this.artifactsUrl = x.artifactsUrl
            this.context = x.context
            this.endTime = x.endTime
            this.logUrl = x.logUrl
            // Assigns the map reference, so the copy and its source share one map.
            this.screenshots = x.screenshots
            this.startTime = x.startTime
            this.status = x.status
            this.statusReason = x.statusReason
            this.stepName = x.stepName
            this.testArtifactsUrl = x.testArtifactsUrl
            this.testConfigUrl = x.testConfigUrl
        }

        @PublishedApi
        internal fun build(): Step = Step(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
