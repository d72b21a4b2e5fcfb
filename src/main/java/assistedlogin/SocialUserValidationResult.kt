/*
 * Every subtype except Unknown carries the backend's SocialUserValidationModel, so whoever handles
 * the result still has the session data. Unknown is a singleton that carries none. Code4003,
 * Code4004 and Code4005 are named only by their code.
 */
package assistedlogin

/** The social session's status code, one subtype per code the app handles. */
sealed class SocialUserValidationResult {
    class NeedActivate(val model: SocialUserValidationModel) : SocialUserValidationResult()
    class NeedRegister(val model: SocialUserValidationModel) : SocialUserValidationResult()
    class Ok(val model: SocialUserValidationModel) : SocialUserValidationResult()
    class NeedLogin(val model: SocialUserValidationModel) : SocialUserValidationResult()
    class Code4003(val model: SocialUserValidationModel) : SocialUserValidationResult()
    class Code4004(val model: SocialUserValidationModel) : SocialUserValidationResult()
    class Code4005(val model: SocialUserValidationModel) : SocialUserValidationResult()
    object Unknown : SocialUserValidationResult()
}
