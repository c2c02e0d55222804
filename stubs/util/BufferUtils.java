// Stand-in for a closed library's buffer helpers: a view of a byte array's backing region.
package util;

import java.util.concurrent.atomic.AtomicReference;

public final class BufferUtils {
    /** A pool slot for a reusable buffer. */
    public static final AtomicReference<byte[]> bufferRef = new AtomicReference<>();

    /** The backing array of a buffer, with where its content starts and ends. */
    public static final class ArrayView {
        public final byte[] data;
        public final int offset;
        public final int limit;

        public ArrayView(byte[] data, int offset, int limit) {
            this.data = data;
            this.offset = offset;
            this.limit = limit;
        }
    }
}
