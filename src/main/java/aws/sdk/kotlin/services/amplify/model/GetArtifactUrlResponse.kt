/*
 * Holds an immutable response pairing an artifactId with its artifactUrl, both nullable. The
 * Builder collects them, and build passes it to the private constructor.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetArtifactUrlResponse private constructor(builder: Builder) {
    public val artifactId: String? = builder.artifactId
    /**
     * Kept as a plain String; no URL parsing or validation happens here.
     */
    public val artifactUrl: String? = builder.artifactUrl

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetArtifactUrlResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetArtifactUrlResponse(")
        append("artifactId=$artifactId,")
        // No comma follows the last field, giving e.g.
        // GetArtifactUrlResponse(artifactId=a,artifactUrl=null).
        append("artifactUrl=$artifactUrl")
        append(")")
    }

    override fun hashCode(): Int {
        var result = artifactId?.hashCode() ?: 0
        // With artifactId hashing to 2 and artifactUrl null, the result is 2*31 + 0 = 62.
        result = 31 * result + (artifactUrl?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Both fields must match; identical references return true early without comparing them.
        return other is GetArtifactUrlResponse &&
            artifactId == other.artifactId &&
            artifactUrl == other.artifactUrl
    }

    public inline fun copy(block: Builder.() -> Unit = {}): GetArtifactUrlResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var artifactId: String? = null
        public var artifactUrl: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: GetArtifactUrlResponse) : this() {
            this.artifactId = x.artifactId
            this.artifactUrl = x.artifactUrl
        }

        @PublishedApi
        internal fun build(): GetArtifactUrlResponse = GetArtifactUrlResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
