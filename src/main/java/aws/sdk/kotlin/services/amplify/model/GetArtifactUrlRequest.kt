/*
 * Holds an immutable request carrying one nullable artifactId, built by running a lambda on a
 * Builder through invoke or copy.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetArtifactUrlRequest private constructor(builder: Builder) {
    public val artifactId: String? = builder.artifactId

    public companion object {
        /**
         * Lets callers write GetArtifactUrlRequest { artifactId = ... }; if artifactId is left
         * unset, the request is built with null.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): GetArtifactUrlRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetArtifactUrlRequest(")
        append("artifactId=$artifactId")
        append(")")
    }

    override fun hashCode(): Int {
        // With a single field, the hash is artifactId's hash, or 0 when it is null.
        var result = artifactId?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is GetArtifactUrlRequest &&
            artifactId == other.artifactId
    }

    /**
     * Reuses this request's artifactId unless the lambda reassigns it.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): GetArtifactUrlRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var artifactId: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: GetArtifactUrlRequest) : this() {
            // Seeds the field from an existing request so that copy starts from its value.
            this.artifactId = x.artifactId
        }

        @PublishedApi
        internal fun build(): GetArtifactUrlRequest = GetArtifactUrlRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
