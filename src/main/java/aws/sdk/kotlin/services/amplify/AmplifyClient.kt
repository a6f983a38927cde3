/*
 * Declares the suspending Amplify operations, each taking one request model and returning its
 * response model, plus a Config that callers fill in through a builder block. The companion invoke
 * runs that block on a fresh Config and hands the result to DefaultAmplifyClient, which carries
 * out every operation over HTTP.
 */
package aws.sdk.kotlin.services.amplify

import aws.sdk.kotlin.services.amplify.model.*
import aws.smithy.kotlin.runtime.SdkDsl

public interface AmplifyClient {
    public suspend fun getArtifactUrl(input: GetArtifactUrlRequest): GetArtifactUrlResponse
    public suspend fun getBackendEnvironment(input: GetBackendEnvironmentRequest): GetBackendEnvironmentResponse
    public suspend fun getBranch(input: GetBranchRequest): GetBranchResponse
    public suspend fun getDomainAssociation(input: GetDomainAssociationRequest): GetDomainAssociationResponse
    public suspend fun getJob(input: GetJobRequest): GetJobResponse
    public suspend fun listDomainAssociations(input: ListDomainAssociationsRequest): ListDomainAssociationsResponse
    public suspend fun listJobs(input: ListJobsRequest): ListJobsResponse
    public suspend fun listWebhooks(input: ListWebhooksRequest): ListWebhooksResponse
    public suspend fun startDeployment(input: StartDeploymentRequest): StartDeploymentResponse
    public suspend fun startJob(input: StartJobRequest): StartJobResponse
    public suspend fun stopJob(input: StopJobRequest): StopJobResponse
    public suspend fun untagResource(input: UntagResourceRequest): UntagResourceResponse
    public suspend fun updateApp(input: UpdateAppRequest): UpdateAppResponse
    public suspend fun updateBranch(input: UpdateBranchRequest): UpdateBranchResponse
    public suspend fun updateDomainAssociation(input: UpdateDomainAssociationRequest): UpdateDomainAssociationResponse

    @SdkDsl
    public class Config {
        /**
         * If this is left null, building the client fails in DefaultAmplifyClient with
         * IllegalArgumentException, so callers must set it inside the invoke block.
         */
        public var endpointUrl: String? = null
    }

    public companion object {
        /**
         * Each call makes a new DefaultAmplifyClient, and with it a new java.net.http HttpClient.
         */
        public operator fun invoke(block: Config.() -> Unit): AmplifyClient = DefaultAmplifyClient(Config().apply(block))
    }
}
