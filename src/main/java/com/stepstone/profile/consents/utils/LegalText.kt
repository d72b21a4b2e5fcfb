package com.stepstone.profile.consents.utils

/** How a legal text section is coloured. */
enum class TextColor { PRIMARY, SECONDARY }

/**
 * How a legal text section is drawn: plain or coloured text in a [color], cut after [maxLines]
 * lines unless a section lifts the limit.
 */
sealed class TextStyle(val color: TextColor) {
    var maxLines: Int = DEFAULT_MAX_LINES

    class Plain(color: TextColor = TextColor.PRIMARY) : TextStyle(color)
    class Colored(color: TextColor) : TextStyle(color)

    private companion object {
        const val DEFAULT_MAX_LINES = 3
    }
}

/** A legal text: its sections in the order they are shown. */
data class LegalText(val sections: List<LegalTextFactory.Section>)

object LegalTextFactory {

    data class Section(val text: String, val textStyle: TextStyle)

    /** The description comes first, then the additional sections in their order. */
    fun build(descriptionSection: Section, additionalSections: List<Section> = emptyList()): LegalText =
        LegalText(listOf(descriptionSection) + additionalSections)
}
