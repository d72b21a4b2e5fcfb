package mvp

/** What a presenter's view implements: the screen (activity, fragment or component) it drives. */
interface BaseView
