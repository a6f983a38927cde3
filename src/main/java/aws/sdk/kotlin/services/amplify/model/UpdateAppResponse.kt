/*
 * Wraps the single app returned by an update, made through the nested Builder like the other
 * models.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateAppResponse private constructor(builder: Builder) {
    public val app: App? = builder.app

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): UpdateAppResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateAppResponse(")
        append("app=$app")
        append(")")
    }

    override fun hashCode(): Int {
        // With one field the hash is just app's hash, or 0 when app is null, so an empty response
        // hashes to 0 and equals any other empty response.
        var result = app?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is UpdateAppResponse &&
            app == other.app
    }

    /**
     * Called with no block it gives an equal response that shares the same App object.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): UpdateAppResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var app: App? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: UpdateAppResponse) : this() {
            this.app = x.app
        }

        @PublishedApi
        internal fun build(): UpdateAppResponse = UpdateAppResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
