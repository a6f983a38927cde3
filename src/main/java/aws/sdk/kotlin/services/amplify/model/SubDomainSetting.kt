/*
 * Holds an immutable pair of a prefix and a branch name, made through its Builder either from
 * scratch by invoke or from an existing value by copy; equals and hashCode use both fields in the
 * same order.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SubDomainSetting private constructor(builder: Builder) {
    public val prefix: String? = builder.prefix
    public val branchName: String? = builder.branchName

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): SubDomainSetting = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("SubDomainSetting(")
        append("prefix=$prefix,")
        append("branchName=$branchName")
        append(")")
    }

    override fun hashCode(): Int {
        var result = prefix?.hashCode() ?: 0
        // A null field adds 0, so prefix = null with branchName = "a" hashes to 31 * 0 + 97 = 97.
        result = 31 * result + (branchName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SubDomainSetting &&
            prefix == other.prefix &&
            branchName == other.branchName
    }

    public inline fun copy(block: Builder.() -> Unit = {}): SubDomainSetting = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var prefix: String? = null
        public var branchName: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: SubDomainSetting) : this() {
            this.prefix = x.prefix
            this.branchName = x.branchName
        }

        @PublishedApi
        internal fun build(): SubDomainSetting = SubDomainSetting(this)

        // Has no steps, so calling it returns the same builder unchanged.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
