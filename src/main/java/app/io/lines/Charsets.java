package app.io.lines;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Charsets {
    /** The one charset LineReader's byte-wise scan handles. */
    public static final Charset SUPPORTED = StandardCharsets.US_ASCII;
}
