/*
 * Defines an error type carrying a message and a code. build passes only the message to
 * AmplifyException, and code is kept as a separate field.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ResourceNotFoundException private constructor(builder: Builder) : AmplifyException(builder.message) {
    public val code: String? = builder.code

    @SdkDsl
    public class Builder {
        public var code: String? = null
        public var message: String? = null

        internal fun build(): ResourceNotFoundException = ResourceNotFoundException(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
