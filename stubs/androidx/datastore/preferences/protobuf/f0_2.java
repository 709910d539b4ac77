// Stand-in for a message type of DataStore's shaded protobuf runtime.
package androidx.datastore.preferences.protobuf;

public class f0_2 {
}
