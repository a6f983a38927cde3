/*
 * Gives response builders an internal alias for the DomainAssociation companion, used for nested
 * construction.
 */
package aws.sdk.kotlin.services.amplify.model

internal val awsSdkKotlinServicesAmplifyModelDomainAssociationDslBuilderRef: DomainAssociation.Companion = DomainAssociation
