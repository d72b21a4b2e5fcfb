package accountdeletion

/** Removes what the app keeps on the device about the user once the account is deleted. */
interface AccountDeletionLocalRepository {
    fun deleteLocalData()
}
