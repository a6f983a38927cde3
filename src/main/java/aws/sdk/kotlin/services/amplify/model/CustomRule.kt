/*
 * Holds an immutable rule of four nullable strings (source, target, status and condition), built
 * by running a lambda on a Builder. The strings are stored exactly as given, with no checks.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CustomRule private constructor(builder: Builder) {
    public val source: String? = builder.source
    public val target: String? = builder.target
    public val status: String? = builder.status
    public val condition: String? = builder.condition

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): CustomRule = Builder().apply(block).build()
    }

    /**
     * Prints every field, so a rule with nothing set reads
     * CustomRule(source=null,target=null,status=null,condition=null).
     */
    override fun toString(): String = buildString {
        append("CustomRule(")
        append("source=$source,")
        append("target=$target,")
        append("status=$status,")
        append("condition=$condition")
        append(")")
    }

    override fun hashCode(): Int {
        // Each later field multiplies the running sum by 31; if only source is set with hash s,
        // the result is 29791*s (31 cubed), wrapping on Int overflow.
        var result = source?.hashCode() ?: 0
        result = 31 * result + (target?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (condition?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares all four strings by content, matching hashCode's fields, so equal rules always
        // hash alike.
        return other is CustomRule &&
            source == other.source &&
            target == other.target &&
            status == other.status &&
            condition == other.condition
    }

    public inline fun copy(block: Builder.() -> Unit = {}): CustomRule = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var source: String? = null
        public var target: String? = null
        public var status: String? = null
        public var condition: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: CustomRule) : this() {
            this.source = x.source
            this.target = x.target
            this.status = x.status
            this.condition = x.condition
        }

        @PublishedApi
        internal fun build(): CustomRule = CustomRule(this)

        // Returns this Builder unchanged, leaving missing fields null.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
