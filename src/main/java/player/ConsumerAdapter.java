package player;

import events.PlayerListener;

import playback.EventConsumer;
import playback.EventInvoker;

import sink.ValueSink;

/**
 * One object serves two callback shapes. accept always hands value to a ValueSink, while invoke
 * picks the PlayerListener method by kind.
 */
public final class ConsumerAdapter implements EventConsumer, EventInvoker {
    public final int kind;
    public final int value;

    /**
     * The arguments are value first, then kind. Swapping them silently changes which listener
     * method fires.
     */
    public ConsumerAdapter(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void accept(Object receiver) {
        ((ValueSink) receiver).receive(value);
    }

    @Override
    public final void invoke(Object receiver) {
        int kind = this.kind;
        int value = this.value;
        switch (kind) {
            case 0:
                ((PlayerListener) receiver).onRepeatModeChanged(value);
                return;
            default:
                ((PlayerListener) receiver).onAudioSessionIdChanged(value);
                return;
        }
    }
}
