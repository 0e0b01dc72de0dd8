package app.flow;

public final class FlowConfig {
    /**
     * The property's value: 16 unless set, at least 1.
     */
    public static final int DEFAULT_CONCURRENCY;

    static {
        DEFAULT_CONCURRENCY = support.KotlinSupport.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
