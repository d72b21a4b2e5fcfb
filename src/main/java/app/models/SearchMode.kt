/*
 * Picks between the two search modes, DEFAULT and BLAD.
 */
package app.models

enum class SearchMode {

    DEFAULT, BLAD
}
