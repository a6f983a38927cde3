/*
 * Writes a SubDomainSetting as a JSON object under the same two names that
 * deserializeSubDomainSettingDocument reads.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.SubDomainSetting
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeSubDomainSettingDocument(serializer: Serializer, input: SubDomainSetting) {
    val PREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("prefix"))
    val BRANCHNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("branchName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PREFIX_DESCRIPTOR)
        field(BRANCHNAME_DESCRIPTOR)
    }

    // A null prefix or branchName is omitted rather than written as null; with both null, an
    // object with no members is written.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.prefix?.let { field(PREFIX_DESCRIPTOR, it) }
        input.branchName?.let { field(BRANCHNAME_DESCRIPTOR, it) }
    }
}
