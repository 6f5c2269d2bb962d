package dependencies

/**
 * Injected lazily by fragments; nothing reads it, so Koin never has to build one.
 */
class InjectedDependency
