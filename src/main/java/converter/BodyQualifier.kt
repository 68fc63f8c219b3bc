package converter

/**
 * Marks a Retrofit `@Body` parameter that is sent as a serialized JSON body (`RetrofitSoldarioService.registerFcmToken`);
 * Retrofit hands it to the converter factories with the parameter's other annotations.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class BodyQualifier
