/*
 * Defines an error type whose only data is a message, which a Builder hands to the
 * AmplifyException constructor when the internal build runs.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

public class LimitExceededException private constructor(builder: Builder) : AmplifyException(builder.message) {
    @SdkDsl
    public class Builder {
        public var message: String? = null

        internal fun build(): LimitExceededException = LimitExceededException(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
