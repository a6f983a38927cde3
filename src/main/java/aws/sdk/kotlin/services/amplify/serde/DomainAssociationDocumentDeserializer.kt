/*
 * Reads a DomainAssociation from a JSON object into a builder. Scalar keys are copied directly,
 * domainStatus goes through DomainStatus.fromValue, and two keys hold JSON arrays that are read
 * element by element. The certificate and each sub-domain element are nested objects, parsed by
 * their own document functions on the same deserializer. Each nested object is consumed in place
 * before the outer loop asks for the next key.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.DomainAssociation
import aws.sdk.kotlin.services.amplify.model.DomainStatus
import aws.sdk.kotlin.services.amplify.model.SubDomain
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDomainAssociationDocument(deserializer: Deserializer): DomainAssociation {
    val builder = DomainAssociation.Builder()
    val DOMAINASSOCIATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("domainAssociationArn"))
    val DOMAINNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("domainName"))
    val ENABLEAUTOSUBDOMAIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableAutoSubDomain"))
    val AUTOSUBDOMAINCREATIONPATTERNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("autoSubDomainCreationPatterns"))
    val AUTOSUBDOMAINIAMROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("autoSubDomainIamRole"))
    val DOMAINSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("domainStatus"))
    val STATUSREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusReason"))
    val SUBDOMAINS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("subDomains"))
    // The certificate is a nested struct, so its descriptor kind is Struct and its value is parsed
    // by a separate document function.
    val CERTIFICATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("certificate"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DOMAINASSOCIATIONARN_DESCRIPTOR)
        field(DOMAINNAME_DESCRIPTOR)
        field(ENABLEAUTOSUBDOMAIN_DESCRIPTOR)
        field(AUTOSUBDOMAINCREATIONPATTERNS_DESCRIPTOR)
        field(AUTOSUBDOMAINIAMROLE_DESCRIPTOR)
        field(DOMAINSTATUS_DESCRIPTOR)
        field(STATUSREASON_DESCRIPTOR)
        field(SUBDOMAINS_DESCRIPTOR)
        field(CERTIFICATE_DESCRIPTOR)
    }

    // Keys can arrive in any order. Unknown ones, including whole nested objects, are skipped by
    // skipValue.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DOMAINASSOCIATIONARN_DESCRIPTOR.index -> builder.domainAssociationArn = deserializeString()
                DOMAINNAME_DESCRIPTOR.index -> builder.domainName = deserializeString()
                ENABLEAUTOSUBDOMAIN_DESCRIPTOR.index -> builder.enableAutoSubDomain = deserializeBoolean()
                // Reads the string array into a new list. An empty array gives an empty list
                // rather than null, while an absent key leaves the property unset.
                AUTOSUBDOMAINCREATIONPATTERNS_DESCRIPTOR.index -> builder.autoSubDomainCreationPatterns = deserializer.deserializeList(AUTOSUBDOMAINCREATIONPATTERNS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // A JSON null element is rejected with a DeserializationException naming
                        // this field, so a single null element fails the whole response.
                        val el0 = if (nextHasValue()) {
                            deserializeString()
                        } else throw DeserializationException("Invalid server response, missing required field from 'autoSubDomainCreationPatterns'.")
                        col0.add(el0)
                    }
                    col0
                }
                AUTOSUBDOMAINIAMROLE_DESCRIPTOR.index -> builder.autoSubDomainIamRole = deserializeString()
                // The status string is mapped through DomainStatus.fromValue rather than stored
                // raw.
                DOMAINSTATUS_DESCRIPTOR.index -> builder.domainStatus = DomainStatus.fromValue(deserializeString())
                STATUSREASON_DESCRIPTOR.index -> builder.statusReason = deserializeString()
                // Sub-domains follow the same pattern: each element is a nested object read by
                // deserializeSubDomainDocument, and a null element throws.
                SUBDOMAINS_DESCRIPTOR.index -> builder.subDomains = deserializer.deserializeList(SUBDOMAINS_DESCRIPTOR) {
                    val col0 = mutableListOf<SubDomain>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            deserializeSubDomainDocument(deserializer)
                        } else throw DeserializationException("Invalid server response, missing required field from 'subDomains'.")
                        col0.add(el0)
                    }
                    col0
                }
                // The nested certificate object is parsed fully by deserializeCertificateDocument,
                // which finalizes and builds its own builder before returning.
                CERTIFICATE_DESCRIPTOR.index -> builder.certificate = deserializeCertificateDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // The association is finalized only after all nested objects and lists have been read.
    builder.correctErrors()
    return builder.build()
}
