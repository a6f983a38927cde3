/*
 * Walks through a run against the Amplify endpoint given as the first command-line argument: it
 * reads branch "main" of app "app1", updates the app's description, starts a release job, lists
 * the branch's jobs two per page, then stops the job it started. All calls share one client, and
 * results print through safe calls, so a missing field shows as null.
 */
package example

import aws.sdk.kotlin.services.amplify.AmplifyClient
import aws.sdk.kotlin.services.amplify.model.GetBranchRequest
import aws.sdk.kotlin.services.amplify.model.JobType
import aws.sdk.kotlin.services.amplify.model.ListJobsRequest
import aws.sdk.kotlin.services.amplify.model.ListJobsResponse
import aws.sdk.kotlin.services.amplify.model.StartJobRequest
import aws.sdk.kotlin.services.amplify.model.StopJobRequest
import aws.sdk.kotlin.services.amplify.model.UpdateAppRequest
import aws.sdk.kotlin.services.amplify.paginators.JobSummariesCollector
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking

fun main(args: Array<String>) = runBlocking {
    // args[0] must exist; with no arguments this throws before any request is sent.
    val client = AmplifyClient { endpointUrl = args[0] }

    val branch = client.getBranch(GetBranchRequest { appId = "app1"; branchName = "main" }).branch
    println("branch: ${branch?.branchName} (${branch?.stage}), ${branch?.totalNumberOfJobs} jobs")

    val app = client.updateApp(UpdateAppRequest { appId = "app1"; description = "Updated by the example" }).app
    println("app: ${app?.name}: ${app?.description}, updated ${app?.updateTime}")

    val started = client.startJob(StartJobRequest { appId = "app1"; branchName = "main"; jobType = JobType.RELEASE; jobReason = "example" }).jobSummary
    println("started job ${started?.jobId}: ${started?.status}")

    // The flow is cold, so no listJobs request is sent until collect runs it below.
    val pages = flow {
        var token: String? = null
        do {
            val page = client.listJobs(ListJobsRequest { appId = "app1"; branchName = "main"; maxResults = 2; nextToken = token })
            println("page of ${page.jobSummaries?.size} jobs")
            emit(page)
            // token is null only for the first request, and the loop ends at the first page with
            // no nextToken; five jobs served two per page take three requests.
            token = page.nextToken
        } while (token != null)
    }
    pages.collect(JobSummariesCollector<ListJobsResponse>(FlowCollector { println("  job ${it.jobId}: ${it.jobType} ${it.status}") }))

    // If startJob returned no summary, jobId is sent as null.
    val stopped = client.stopJob(StopJobRequest { appId = "app1"; branchName = "main"; jobId = started?.jobId }).jobSummary
    println("stopped job ${stopped?.jobId}: ${stopped?.status}")
}
