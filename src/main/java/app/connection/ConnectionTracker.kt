package app.connection

import android.content.Context
import android.content.ServiceConnection

/** Binds and unbinds service connections for the supervisor. */
class ConnectionTracker {
  fun unbindService(context: Context, connection: ServiceConnection) {
    context.unbindService(connection)
  }
}
