package app.connection

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Owns the service connections by key; its handler runs ClientSupervisorCallback for idle
 * unbinding (what 0) and bind time-outs (what 1).
 */
class ClientSupervisor(val context: Context, looper: Looper) {
  val connections = HashMap<ConnectionKey, SupervisedConnection>()
  val handler = Handler(looper, ClientSupervisorCallback(this))
  val connectionTracker = ConnectionTracker()
}
