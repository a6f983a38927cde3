/*
 * Builds the HTTP request for updating an app: a POST to apps/{appId} whose body is a JSON object
 * of the request's settings. serializeUpdateAppOperationBody describes each member with a
 * descriptor that gives its JSON key and kind. It then writes only the members that are non-null,
 * so unset settings are left out instead of sent as null. The serializer class calls that function
 * and adds a JSON content type when the body is not empty.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.UpdateAppRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class UpdateAppOperationSerializer : HttpSerializer.NonStreaming<UpdateAppRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateAppRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // appId becomes the second path segment, so a null value throws
            // IllegalArgumentException here. For appId "d1" the path is /apps/d1.
            requireNotNull(input.appId) { "appId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.path.encode("apps"))
                add(PercentEncoding.smithyLabel.encode(input.appId))
            }
        }
        // The JSON body is built before the Content-Type decision below, which depends on whether
        // the resulting body is empty.
        val payload = serializeUpdateAppOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing leaves a Content-Type already present on the builder in place and only fills
        // the header when it is absent.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

/**
 * Descriptors are rebuilt on each call. They are registered and written in alphabetical order of
 * their JSON keys, so a new member should follow the same order in all three places.
 */
internal fun serializeUpdateAppOperationBody(context: ExecutionContext, input: UpdateAppRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor pairs a JSON key with a SerialKind. The kind must agree with how the value
    // is written below: Struct members take a serializer function, List members use listField and
    // the Map member uses mapField.
    val ACCESSTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("accessToken"))
    val AUTOBRANCHCREATIONCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("autoBranchCreationConfig"))
    val AUTOBRANCHCREATIONPATTERNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("autoBranchCreationPatterns"))
    val BASICAUTHCREDENTIALS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("basicAuthCredentials"))
    val BUILDSPEC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("buildSpec"))
    val CACHECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("cacheConfig"))
    val COMPUTEROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("computeRoleArn"))
    val CUSTOMHEADERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("customHeaders"))
    val CUSTOMRULES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("customRules"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ENABLEAUTOBRANCHCREATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableAutoBranchCreation"))
    val ENABLEBASICAUTH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableBasicAuth"))
    val ENABLEBRANCHAUTOBUILD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableBranchAutoBuild"))
    val ENABLEBRANCHAUTODELETION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableBranchAutoDeletion"))
    val ENVIRONMENTVARIABLES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("environmentVariables"))
    val IAMSERVICEROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("iamServiceRoleArn"))
    val JOBCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("jobConfig"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OAUTHTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("oauthToken"))
    // platform is declared as Enum but is written as the enum's value string where it is used.
    val PLATFORM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("platform"))
    val REPOSITORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("repository"))
    
    // Lists every member the body can hold, in the same order as the writes below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCESSTOKEN_DESCRIPTOR)
        field(AUTOBRANCHCREATIONCONFIG_DESCRIPTOR)
        field(AUTOBRANCHCREATIONPATTERNS_DESCRIPTOR)
        field(BASICAUTHCREDENTIALS_DESCRIPTOR)
        field(BUILDSPEC_DESCRIPTOR)
        field(CACHECONFIG_DESCRIPTOR)
        field(COMPUTEROLEARN_DESCRIPTOR)
        field(CUSTOMHEADERS_DESCRIPTOR)
        field(CUSTOMRULES_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ENABLEAUTOBRANCHCREATION_DESCRIPTOR)
        field(ENABLEBASICAUTH_DESCRIPTOR)
        field(ENABLEBRANCHAUTOBUILD_DESCRIPTOR)
        field(ENABLEBRANCHAUTODELETION_DESCRIPTOR)
        field(ENVIRONMENTVARIABLES_DESCRIPTOR)
        field(IAMSERVICEROLEARN_DESCRIPTOR)
        field(JOBCONFIG_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OAUTHTOKEN_DESCRIPTOR)
        field(PLATFORM_DESCRIPTOR)
        field(REPOSITORY_DESCRIPTOR)
    }
    
    // Each member is written only when it is non-null. A request with only name = "x" set
    // serializes as {"name":"x"}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.accessToken?.let { field(ACCESSTOKEN_DESCRIPTOR, it) }
        // Struct members are written through a serializer function for their type.
        // autoBranchCreationConfig and cacheConfig use function objects, and jobConfig uses a
        // function reference.
        input.autoBranchCreationConfig?.let { field(AUTOBRANCHCREATIONCONFIG_DESCRIPTOR, it, AutoBranchCreationConfigSerializerFunction) }
        // Lists are guarded by a plain null check. An empty but non-null list still reaches
        // listField, so the key is written.
        if (input.autoBranchCreationPatterns != null) {
            listField(AUTOBRANCHCREATIONPATTERNS_DESCRIPTOR, AutoBranchCreationPatternsSerializer(input))
        }
        input.basicAuthCredentials?.let { field(BASICAUTHCREDENTIALS_DESCRIPTOR, it) }
        input.buildSpec?.let { field(BUILDSPEC_DESCRIPTOR, it) }
        input.cacheConfig?.let { field(CACHECONFIG_DESCRIPTOR, it, CacheConfigSerializerFunction) }
        input.computeRoleArn?.let { field(COMPUTEROLEARN_DESCRIPTOR, it) }
        input.customHeaders?.let { field(CUSTOMHEADERS_DESCRIPTOR, it) }
        if (input.customRules != null) {
            listField(CUSTOMRULES_DESCRIPTOR, CustomRulesSerializer(input))
        }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.enableAutoBranchCreation?.let { field(ENABLEAUTOBRANCHCREATION_DESCRIPTOR, it) }
        input.enableBasicAuth?.let { field(ENABLEBASICAUTH_DESCRIPTOR, it) }
        input.enableBranchAutoBuild?.let { field(ENABLEBRANCHAUTOBUILD_DESCRIPTOR, it) }
        input.enableBranchAutoDeletion?.let { field(ENABLEBRANCHAUTODELETION_DESCRIPTOR, it) }
        // Entries are written in the map's own iteration order. An empty but non-null map still
        // reaches mapField with no entries.
        if (input.environmentVariables != null) {
            mapField(ENVIRONMENTVARIABLES_DESCRIPTOR) {
                for ((key0, value) in input.environmentVariables) {
                    entry(key0, value)
                }
            }
        }
        input.iamServiceRoleArn?.let { field(IAMSERVICEROLEARN_DESCRIPTOR, it) }
        input.jobConfig?.let { field(JOBCONFIG_DESCRIPTOR, it, ::serializeJobConfigDocument) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.oauthToken?.let { field(OAUTHTOKEN_DESCRIPTOR, it) }
        // Sends the enum's value string rather than the enum object.
        input.platform?.let { field(PLATFORM_DESCRIPTOR, it.value) }
        input.repository?.let { field(REPOSITORY_DESCRIPTOR, it) }
    }
    // Returns the finished object as bytes, which the caller wraps with HttpBody.fromBytes.
    return serializer.toByteArray()
}
