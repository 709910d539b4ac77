package state;

import holders.BaseStateHolder;

/**
 * Passes 1 to the base holder. timestamp stays zero until assigned.
 */
public final class LongStateHolder extends BaseStateHolder {
    public long timestamp;

    public LongStateHolder() {
        super(1);
    }
}
