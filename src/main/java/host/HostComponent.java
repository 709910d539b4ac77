/*
 * Supplies the host Context through ContextProvider; provide returns the same Context passed to
 * the constructor, typed as Object.
 */
package host;

import android.content.Context;

import inject.ContextProvider;

/**
 * The component that holds the host app's Context.
 */
public class HostComponent implements ContextProvider {
    public final Context context;

    public HostComponent(Context context) {
        this.context = context;
    }

    @Override
    public Object provide() {
        return context;
    }
}
