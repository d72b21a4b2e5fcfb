package ae

/** What is done when the stored session can't be moved to the new token store: the user is logged out. */
fun interface LogOutOnFailedMigrationAction {

    fun execute()
}
