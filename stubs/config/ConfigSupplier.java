// Stand-in for the configuration interface of a closed library that ThemeAttributes implements:
// a source of one configured value.
package config;

public interface ConfigSupplier {
    Object getConfiguredValue();
}
