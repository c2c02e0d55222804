// Stand-in for a closed library's holder of the current configuration state.
package config;

public final class ConfigHolder {
    public static volatile ConfigState current = new ConfigState();
}
