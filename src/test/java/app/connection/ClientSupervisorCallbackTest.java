/*
 * Drives a supervisor's handler directly with messages that carry the connection key as their
 * object. Message 0 handles idle connections, and message 1 handles a bind that has not completed.
 * dispatchMessage runs each message synchronously on the calling thread, so assertions can follow
 * at once without idling the main looper.
 */
package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClientSupervisorCallbackTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new instance for each test method, so every test gets a fresh supervisor,
     * key and connection.
     */
    private final ClientSupervisor supervisor = new ClientSupervisor(app, Looper.getMainLooper());
    private final ConnectionKey key = new ConnectionKey("com.example.service", "BIND");
    private final SupervisedConnection connection = new SupervisedConnection(supervisor, key);

    private void send(int what) {
        // The message is dispatched directly rather than posted, so no looper advance is needed.
        supervisor.getHandler().dispatchMessage(Message.obtain(supervisor.getHandler(), what, key));
    }

    @Test
    public void idleConnectionIsUnboundAndDropped() {
        // The connection is really bound through the shadowed application and marked bound, so the
        // idle message has a binding it can release.
        app.bindService(new Intent("BIND").setPackage("com.example.service"), connection, Context.BIND_AUTO_CREATE);
        connection.setBound(true);
        supervisor.getConnections().put(key, connection);
        send(0);
        assertTrue(supervisor.getConnections().isEmpty());
        assertFalse(connection.isBound());
        assertEquals(2, connection.getState());
        // Robolectric records the unbind, which shows the supervisor called unbindService on this
        // connection.
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(connection));
    }

    @Test
    public void bindTimeoutDisconnectsTheWaitingClients() {
        List<ComponentName> disconnected = new ArrayList<>();
        connection.getPending().add(new ServiceConnection() {
            public void onServiceConnected(ComponentName name, IBinder service) {}

            public void onServiceDisconnected(ComponentName name) {
                disconnected.add(name);
            }
        });
        // In state 3 with a pending client, message 0 leaves the connection registered, and
        // message 1 then notifies each pending client.
        connection.setState(3);
        supervisor.getConnections().put(key, connection);
        send(0);
        send(1);
        // The disconnect callback receives a component made from the key's package and the class
        // name "unknown".
        assertEquals(List.of(new ComponentName("com.example.service", "unknown")), disconnected);
        assertEquals(connection, supervisor.getConnections().get(key));
    }
}
