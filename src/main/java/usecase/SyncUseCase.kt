package usecase

/**
 * A use case that runs on the caller's thread and returns its result directly.
 */
interface SyncUseCase<T, Params> {
    fun execute(params: Params? = null): T
}
