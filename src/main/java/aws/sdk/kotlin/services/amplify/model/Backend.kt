/*
 * Wraps a single nullable stackArn as an immutable value made through a Builder, with invoke,
 * copy, equals, hashCode and toString all based on that one field; Branch keeps one in its backend
 * field.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

public class Backend private constructor(builder: Builder) {
    public val stackArn: String? = builder.stackArn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): Backend = Builder().apply(block).build()
    }

    /**
     * Backend { } prints as Backend(stackArn=null).
     */
    override fun toString(): String = buildString {
        append("Backend(")
        append("stackArn=$stackArn")
        append(")")
    }

    /**
     * The hash is stackArn's own hash, or 0 when it is null, so Backend { } hashes to 0.
     */
    override fun hashCode(): Int {
        var result = stackArn?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Backend &&
            stackArn == other.stackArn
    }

    public inline fun copy(block: Builder.() -> Unit = {}): Backend = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var stackArn: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: Backend) : this() {
            this.stackArn = x.stackArn
        }

        @PublishedApi
        internal fun build(): Backend = Backend(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
