/*
 * Holds an immutable pair of certificate type and custom ARN, built from a Builder by invoke or
 * copy. equals and hashCode use both fields, so equal settings hash alike.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CertificateSettings private constructor(builder: Builder) {
    public val type: CertificateType? = builder.type
    public val customCertificateArn: String? = builder.customCertificateArn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): CertificateSettings = Builder().apply(block).build()
    }

    /**
     * Prints nulls literally, e.g. CertificateSettings(type=null,customCertificateArn=null) for an
     * empty builder.
     */
    override fun toString(): String = buildString {
        append("CertificateSettings(")
        append("type=$type,")
        append("customCertificateArn=$customCertificateArn")
        append(")")
    }

    override fun hashCode(): Int {
        // With type null and customCertificateArn hashing to a, the first step gives 0 and the
        // result is 0*31 + a = a.
        var result = type?.hashCode() ?: 0
        result = 31 * result + (customCertificateArn?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CertificateSettings &&
            type == other.type &&
            customCertificateArn == other.customCertificateArn
    }

    public inline fun copy(block: Builder.() -> Unit = {}): CertificateSettings = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var type: CertificateType? = null
        public var customCertificateArn: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: CertificateSettings) : this() {
            this.type = x.type
            this.customCertificateArn = x.customCertificateArn
        }

        // Internal but @PublishedApi so the inline invoke and copy can reach it; the constructor
        // reads each builder field once, so later builder changes leave the built object alone.
        @PublishedApi
        internal fun build(): CertificateSettings = CertificateSettings(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
