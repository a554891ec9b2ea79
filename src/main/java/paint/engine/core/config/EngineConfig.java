package paint.engine.core.config;

// Global gallery mode flag; SeasonGridAdapter sets it to DAILY. Nothing in the app reads it.
public final class EngineConfig {

    public enum Mode {
        DAILY
    }

    public static Mode mode;

    private EngineConfig() {
    }
}
