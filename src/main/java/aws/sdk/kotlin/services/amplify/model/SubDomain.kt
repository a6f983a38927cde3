/*
 * Holds an immutable subdomain record of a setting, a verified flag and a DNS record string, made
 * only through the nested Builder. Callers fill the builder inside the lambda given to invoke or
 * copy, then build passes it to the private constructor, which reads each field once; equality and
 * hashing then go field by field.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SubDomain private constructor(builder: Builder) {
    public val subDomainSetting: SubDomainSetting? = builder.subDomainSetting
    public val verified: Boolean? = builder.verified
    public val dnsRecord: String? = builder.dnsRecord

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): SubDomain = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("SubDomain(")
        append("subDomainSetting=$subDomainSetting,")
        append("verified=$verified,")
        append("dnsRecord=$dnsRecord")
        append(")")
    }

    override fun hashCode(): Int {
        var result = subDomainSetting?.hashCode() ?: 0
        // Boolean hashes follow the JVM, so with only verified = true set the result runs 0, then
        // 1231, then 31 * 1231 = 38161.
        result = 31 * result + (verified?.hashCode() ?: 0)
        result = 31 * result + (dnsRecord?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SubDomain &&
            subDomainSetting == other.subDomainSetting &&
            verified == other.verified &&
            dnsRecord == other.dnsRecord
    }

    /**
     * Seeds the builder from this instance, so fields the block leaves alone carry over and the
     * original object is never changed.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): SubDomain = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var subDomainSetting: SubDomainSetting? = null
        public var verified: Boolean? = null
        public var dnsRecord: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: SubDomain) : this() {
            this.subDomainSetting = x.subDomainSetting
            this.verified = x.verified
            this.dnsRecord = x.dnsRecord
        }

        @PublishedApi
        internal fun build(): SubDomain = SubDomain(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
