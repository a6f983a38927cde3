/*
 * Reads a Certificate from a JSON object into a builder, looping over keys until none remain. The
 * type key is read as a string and mapped through CertificateType.fromValue. The two other string
 * keys are copied directly, and unknown keys are skipped.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.Certificate
import aws.sdk.kotlin.services.amplify.model.CertificateType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCertificateDocument(deserializer: Deserializer): Certificate {
    val builder = Certificate.Builder()
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("type"))
    val CUSTOMCERTIFICATEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("customCertificateArn"))
    val CERTIFICATEVERIFICATIONDNSRECORD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("certificateVerificationDNSRecord"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TYPE_DESCRIPTOR)
        field(CUSTOMCERTIFICATEARN_DESCRIPTOR)
        field(CERTIFICATEVERIFICATIONDNSRECORD_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The enum is decoded in two steps, string first and then fromValue, so what
                // happens on a string the enum doesn't list is up to fromValue.
                TYPE_DESCRIPTOR.index -> builder.type = CertificateType.fromValue(deserializeString())
                CUSTOMCERTIFICATEARN_DESCRIPTOR.index -> builder.customCertificateArn = deserializeString()
                CERTIFICATEVERIFICATIONDNSRECORD_DESCRIPTOR.index -> builder.certificateVerificationDNSRecord = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // The builder is finalized only after the loop has consumed the whole object.
    builder.correctErrors()
    return builder.build()
}
