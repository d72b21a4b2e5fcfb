package app.features

/** A remote-config Int setting stored under [remoteFlag]; [defaultValue] while nothing is stored. */
class IntConfig(val name: String, val remoteFlag: RemoteFlag?, val defaultValue: Int)
