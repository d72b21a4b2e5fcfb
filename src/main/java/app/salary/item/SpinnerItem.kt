package app.salary.item

/** Something a salary planner input offers to pick; [name] is what the user sees and types. */
interface SpinnerItem {
    val name: String
}
