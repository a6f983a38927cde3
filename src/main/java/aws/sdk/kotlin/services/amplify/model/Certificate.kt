/*
 * Holds an immutable certificate description of three nullable fields, created only through a
 * Builder that invoke, copy and build pass along. equals, hashCode and toString all cover the same
 * three fields in the same order, so equal objects share a hash.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

public class Certificate private constructor(builder: Builder) {
    public val type: CertificateType? = builder.type
    public val customCertificateArn: String? = builder.customCertificateArn
    public val certificateVerificationDNSRecord: String? = builder.certificateVerificationDNSRecord

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): Certificate = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Certificate(")
        append("type=$type,")
        append("customCertificateArn=$customCertificateArn,")
        append("certificateVerificationDNSRecord=$certificateVerificationDNSRecord")
        append(")")
    }

    override fun hashCode(): Int {
        // Folds the fields with the multiplier 31, with null counting as 0; with only type set to
        // a value hashing to h, the result is 961*h.
        var result = type?.hashCode() ?: 0
        result = 31 * result + (customCertificateArn?.hashCode() ?: 0)
        result = 31 * result + (certificateVerificationDNSRecord?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Certificate &&
            type == other.type &&
            customCertificateArn == other.customCertificateArn &&
            certificateVerificationDNSRecord == other.certificateVerificationDNSRecord
    }

    /**
     * Starting from Builder(this) keeps every field the lambda does not assign, so copy {} yields
     * an equal but distinct object.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): Certificate = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var type: CertificateType? = null
        public var customCertificateArn: String? = null
        public var certificateVerificationDNSRecord: String? = null

        @PublishedApi
        internal constructor()
        // @PublishedApi lets the public inline copy call this internal constructor once it is
        // inlined at call sites.
        @PublishedApi
        internal constructor(x: Certificate) : this() {
            this.type = x.type
            this.customCertificateArn = x.customCertificateArn
            this.certificateVerificationDNSRecord = x.certificateVerificationDNSRecord
        }

        @PublishedApi
        internal fun build(): Certificate = Certificate(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
