/*
 * Sync states: local, synced, or creation and deletion in progress or failed.
 */
package app.models

enum class SyncState {
    LOCAL, SYNCED, CREATING, CREATION_FAILED, DELETING, DELETION_FAILED
}
