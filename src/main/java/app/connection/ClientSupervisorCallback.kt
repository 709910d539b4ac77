/*
 * Handles the supervisor's handler messages for service connections, and each case holds the
 * owner.connections lock while it works. Message 0 unbinds a connection and drops it from the map
 * if it has no pending entries. Message 1 logs a timeout for a connection still in state 3 and
 * passes it a disconnect. Other codes return false, so the Handler falls back to its own
 * handleMessage.
 */
package app.connection

import android.content.ComponentName
import android.os.Handler
import android.os.Message
import android.util.Log

class ClientSupervisorCallback(val owner: ClientSupervisor) : Handler.Callback {
  override fun handleMessage(msg: Message): Boolean {
    when (msg.what) {
      0 -> {
        synchronized(owner.connections) {
          val key = msg.obj as ConnectionKey
          val connection = owner.connections[key]
          // A connection that gained pending entries after this message was sent is left alone.
          if (connection != null && connection.pending.isEmpty()) {
            if (connection.isBound) {
              // Cancel the pending timeout and unbind the idle connection
              connection.supervisor.handler.removeMessages(1, connection.connectionKey)
              val supervisor = connection.supervisor
              supervisor.connectionTracker.unbindService(supervisor.context, connection)
              connection.isBound = false
              connection.state = 2
            }
            // The entry is removed whether or not it was still bound.
            owner.connections.remove(key)
          }
        }
      }
      1 -> {
        synchronized(owner.connections) {
          val key = msg.obj as ConnectionKey
          val connection = owner.connections[key]
          if (connection != null && connection.state == 3) {
            Log.e(
              "GmsClientSupervisor",
              "Timeout waiting for ServiceConnection callback $key", Exception()
            )
            val componentName = connection.componentName
            connection.onServiceDisconnected(
              when (componentName) {
                // With no known component, a placeholder name built from the key's package is
                // passed instead.
                null -> ComponentName(key.getPackageName()!!, "unknown")
                else -> componentName
              }
            )
          }
        }
      }
      else -> return false
    }
    return true
  }
}
