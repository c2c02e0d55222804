// Stand-in for a closed library's configuration state: marks that the configuration was loaded.
package config;

public final class ConfigState {
}
