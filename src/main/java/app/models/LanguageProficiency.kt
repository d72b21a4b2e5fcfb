/*
 * Five language proficiency levels, declared from BASIC up to NATIVE.
 */
package app.models

enum class LanguageProficiency {

    BASIC, LIMITED, PROFESSIONAL, FULL, NATIVE
}
