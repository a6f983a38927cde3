/*
 * Builds the result of an update-app call. A non-success status goes to throwUpdateAppError, which
 * always throws. Otherwise the JSON body, when present, fills the response's app field before the
 * builder is corrected and built.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.UpdateAppResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class UpdateAppOperationDeserializer : HttpDeserializer.NonStreaming<UpdateAppResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateAppResponse {
        if (!call.response.status.isSuccess()) {
            throwUpdateAppError(context, call, payload)
        }

        val builder = UpdateAppResponse.Builder()
        if (payload != null) {
            deserializeUpdateAppOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
