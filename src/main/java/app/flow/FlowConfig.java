package app.flow;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class FlowConfig {
    /**
     * The property's value: 16 unless set, at least 1.
     */
    public static final int DEFAULT_CONCURRENCY;

    static {
        DEFAULT_CONCURRENCY = SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
