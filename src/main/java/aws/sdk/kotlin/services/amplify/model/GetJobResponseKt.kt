/*
 * Gives the response builder an internal alias for Job's companion, used in its job(block).
 */
package aws.sdk.kotlin.services.amplify.model

internal val awsSdkKotlinServicesAmplifyModelJobDslBuilderRef: Job.Companion = Job
