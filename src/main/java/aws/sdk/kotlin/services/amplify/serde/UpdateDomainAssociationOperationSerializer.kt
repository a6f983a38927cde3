/*
 * Builds the HTTP request for UpdateDomainAssociation: a POST whose path carries appId and
 * domainName and whose JSON body carries the other request fields. serialize checks both path
 * labels and writes the encoded segments. It then asks
 * serializeUpdateDomainAssociationOperationBody for the body bytes and adds a JSON Content-Type.
 * The body function writes only fields that are non-null, in the order its statements run.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.UpdateDomainAssociationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class UpdateDomainAssociationOperationSerializer : HttpSerializer.NonStreaming<UpdateDomainAssociationRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateDomainAssociationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Both labels are checked before any encoding or body work, so a missing one fails
            // with IllegalArgumentException and no request is sent.
            require(input.appId != null) { "appId is bound to the URI and must not be null" }
            require(input.domainName != null) { "domainName is bound to the URI and must not be null" }
            // Fixed segments use path encoding, while labels use smithyLabel encoding. A '/'
            // inside a label is therefore escaped and the label stays one segment, so 'feature/x'
            // becomes 'feature%2Fx'.
            path.encodedSegments {
                add(PercentEncoding.path.encode("apps"))
                add(PercentEncoding.smithyLabel.encode(input.appId))
                add(PercentEncoding.path.encode("domains"))
                add(PercentEncoding.smithyLabel.encode(input.domainName))
            }
        }
        val payload = serializeUpdateDomainAssociationOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type already on the builder and only fills an absent one.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * appId and domainName are not written here because they travel in the path.
 */
internal fun serializeUpdateDomainAssociationOperationBody(context: ExecutionContext, input: UpdateDomainAssociationRequest): ByteArray {
    val serializer = JsonSerializer()
    val AUTOSUBDOMAINCREATIONPATTERNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("autoSubDomainCreationPatterns"))
    val AUTOSUBDOMAINIAMROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("autoSubDomainIamRole"))
    val CERTIFICATESETTINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("certificateSettings"))
    val ENABLEAUTOSUBDOMAIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableAutoSubDomain"))
    val SUBDOMAINSETTINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("subDomainSettings"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTOSUBDOMAINCREATIONPATTERNS_DESCRIPTOR)
        field(AUTOSUBDOMAINIAMROLE_DESCRIPTOR)
        field(CERTIFICATESETTINGS_DESCRIPTOR)
        field(ENABLEAUTOSUBDOMAIN_DESCRIPTOR)
        field(SUBDOMAINSETTINGS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list leaves the key out; an empty list is still written, as [].
        if (input.autoSubDomainCreationPatterns != null) {
            listField(AUTOSUBDOMAINCREATIONPATTERNS_DESCRIPTOR) {
                for (el0 in input.autoSubDomainCreationPatterns) {
                    serializeString(el0)
                }
            }
        }
        input.autoSubDomainIamRole?.let { field(AUTOSUBDOMAINIAMROLE_DESCRIPTOR, it) }
        // The nested certificate settings are written by serializeCertificateSettingsDocument
        // inside this object.
        input.certificateSettings?.let { field(CERTIFICATESETTINGS_DESCRIPTOR, it, ::serializeCertificateSettingsDocument) }
        input.enableAutoSubDomain?.let { field(ENABLEAUTOSUBDOMAIN_DESCRIPTOR, it) }
        if (input.subDomainSettings != null) {
            listField(SUBDOMAINSETTINGS_DESCRIPTOR) {
                for (el0 in input.subDomainSettings) {
                    // Each SubDomainSetting is wrapped with serializeSubDomainSettingDocument so
                    // the list writer can emit it as a nested object.
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeSubDomainSettingDocument))
                }
            }
        }
    }
    return serializer.toByteArray()
}
