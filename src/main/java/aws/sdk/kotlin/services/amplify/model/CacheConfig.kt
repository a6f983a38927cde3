/*
 * Holds an immutable cache setting assembled through a mutable Builder. invoke or copy runs a
 * lambda on a Builder, then build hands it to the private constructor, which reads type once.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CacheConfig private constructor(builder: Builder) {
    public val type: CacheConfigType? = builder.type

    public companion object {
        /**
         * Operator invoke lets callers write CacheConfig { type = ... }, and the result has a null
         * type if the lambda leaves it unset.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): CacheConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CacheConfig(")
        append("type=$type")
        append(")")
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CacheConfig &&
            type == other.type
    }

    /**
     * copy seeds the Builder from this instance, so the lambda changes only what it assigns.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): CacheConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var type: CacheConfigType? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: CacheConfig) : this() {
            this.type = x.type
        }

        @PublishedApi
        internal fun build(): CacheConfig = CacheConfig(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
