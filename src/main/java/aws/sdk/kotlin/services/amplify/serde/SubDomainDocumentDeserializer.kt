/*
 * Reads a SubDomain object from a shared JSON deserializer. The nested "subDomainSetting" object
 * is delegated to deserializeSubDomainSettingDocument on the same deserializer, while "verified"
 * is read as a boolean and "dnsRecord" as a string.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.SubDomain
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSubDomainDocument(deserializer: Deserializer): SubDomain {
    val builder = SubDomain.Builder()
    val SUBDOMAINSETTING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("subDomainSetting"))
    val VERIFIED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("verified"))
    val DNSRECORD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dnsRecord"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SUBDOMAINSETTING_DESCRIPTOR)
        field(VERIFIED_DESCRIPTOR)
        field(DNSRECORD_DESCRIPTOR)
    }

    // Missing keys stay unset, unknown keys are skipped, and a repeated key keeps its last value.
    // correctErrors then runs before build.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested read uses the same deserializer, so this loop resumes with whatever
                // key follows the inner object.
                SUBDOMAINSETTING_DESCRIPTOR.index -> builder.subDomainSetting = deserializeSubDomainSettingDocument(deserializer)
                VERIFIED_DESCRIPTOR.index -> builder.verified = deserializeBoolean()
                DNSRECORD_DESCRIPTOR.index -> builder.dnsRecord = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
