/*
 * Reads a SubDomainSetting object, made of the two strings "prefix" and "branchName", from the
 * deserializer that deserializeSubDomainDocument passes in. It returns the setting built after
 * correctErrors.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.SubDomainSetting
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSubDomainSettingDocument(deserializer: Deserializer): SubDomainSetting {
    val builder = SubDomainSetting.Builder()
    val PREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("prefix"))
    val BRANCHNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("branchName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PREFIX_DESCRIPTOR)
        field(BRANCHNAME_DESCRIPTOR)
    }

    // The keys may come in either order. Any other key is skipped and an absent one leaves its
    // builder property unset, so {"branchName":"main"} yields a setting with only branchName read.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                PREFIX_DESCRIPTOR.index -> builder.prefix = deserializeString()
                BRANCHNAME_DESCRIPTOR.index -> builder.branchName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
