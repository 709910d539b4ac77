// Stand-in for the Flutter embedding's virtual-display resize callback.
package io.flutter.plugin.platform;

import app.lantalio.LantaLioHost;
import com.adapty.flutter.a_2;
import geometry.BufferSize;

public class p_2 implements Runnable {
    private final LantaLioHost host;
    private final c0_2 virtualDisplay;
    private final float density;
    private final a_2 result;

    public p_2(LantaLioHost host, c0_2 virtualDisplay, float density, a_2 result) {
        this.host = host;
        this.virtualDisplay = virtualDisplay;
        this.density = density;
        this.result = result;
    }

    @Override
    public void run() {
        ((q_2) host.delegate).inputConnectionLocked = false;
        result.c(new BufferSize(Math.round(virtualDisplay.getRenderTargetWidth() / density),
                Math.round(virtualDisplay.getRenderTargetHeight() / density)));
    }
}
