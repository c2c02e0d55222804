// Stand-in for a closed library's flag store: it holds the configured flag value, which
// ConfigSupplier implementations read.
package flags;

import java.util.function.Supplier;

public final class FlagValues {
    public static final FlagValues INSTANCE = new FlagValues();
    public static final Supplier<FlagValues> valueSupplier = () -> INSTANCE;

    private volatile long value;

    public long getValue() {
        return value;
    }
}
