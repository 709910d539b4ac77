package app.connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

/**
 * One bound service shared by the client connections in pending. state: 1 connected, 2
 * disconnected, 3 binding.
 */
class SupervisedConnection(val supervisor: ClientSupervisor, val connectionKey: ConnectionKey) : ServiceConnection {
  val pending = HashSet<ServiceConnection>()
  var isBound = false
  var state = 2
  var componentName: ComponentName? = null

  override fun onServiceConnected(name: ComponentName, service: IBinder) {
    synchronized(supervisor.connections) {
      componentName = name
      state = 1
      for (client in pending) client.onServiceConnected(name, service)
    }
  }

  override fun onServiceDisconnected(name: ComponentName) {
    synchronized(supervisor.connections) {
      componentName = name
      state = 2
      for (client in pending) client.onServiceDisconnected(name)
    }
  }
}
