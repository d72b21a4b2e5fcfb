package usecase

/**
 * The same base as [ObservableUseCase], imported under its shorter name.
 */
typealias UseCase<T, Params> = ObservableUseCase<T, Params>
