/*
 * Writes a CertificateSettings as a JSON object holding the type enum's value string and
 * customCertificateArn. Each key is written only when its property is non-null.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.CertificateSettings
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCertificateSettingsDocument(serializer: Serializer, input: CertificateSettings) {
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("type"))
    val CUSTOMCERTIFICATEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("customCertificateArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TYPE_DESCRIPTOR)
        field(CUSTOMCERTIFICATEARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Key order follows call order, type then customCertificateArn. If both properties are
        // null the result is an empty JSON object, and setting only customCertificateArn writes
        // just that key.
        input.type?.let { field(TYPE_DESCRIPTOR, it.value) }
        input.customCertificateArn?.let { field(CUSTOMCERTIFICATEARN_DESCRIPTOR, it) }
    }
}
