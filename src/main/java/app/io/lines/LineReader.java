/*
 * Splits a byte stream into text lines and decodes each line as US-ASCII. Bytes are read into an
 * 8192-byte buffer and consumed through a position/limit window. readLine and close both lock on
 * the stream. A null buffer marks the reader closed, so the stream is closed only once and later
 * readLine calls fail.
 */
package app.io.lines;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class LineReader implements Closeable {
    public final InputStream stream;
    public final Charset charset;
    public byte[] buffer;
    /**
     * Unread bytes are buffer[position, limit); when position is at or past limit, the window is
     * empty.
     */
    public int position;
    public int limit;

    public LineReader(InputStream stream, Charset charset) {
        if (charset == null) throw new NullPointerException();
        // Any charset other than US-ASCII is rejected here, not later when a line is
        // decoded.
        if (!charset.equals(StandardCharsets.US_ASCII)) throw new IllegalArgumentException("Unsupported encoding");
        this.stream = stream;
        this.charset = charset;
        this.buffer = new byte[8192];
    }

    @Override
    public void close() throws IOException {
        synchronized (stream) {
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }

    // Refills the buffer from the stream; throws EOFException at end of stream.
    public final void fill() throws IOException {
        // For a non-empty buffer, read returns -1 or at least one byte, so the window is reset
        // only after a successful read.
        int n = stream.read(buffer, 0, buffer.length);
        if (n == -1) throw new EOFException();
        position = 0;
        limit = n;
    }

    // Reads one line, dropping the trailing "\n" or "\r\n".
    public String readLine() throws IOException {
        synchronized (stream) {
            if (buffer == null) throw new IOException("LineReader is closed");
            if (position >= limit) fill();
            for (int i = position; i != limit; ++i) {
                if (buffer[i] == '\n') {
                    // A '\r' is dropped only when it lies in this same fill. For example, with
                    // position 0 over "ab\r\n", the loop finds '\n' at 3 and '\r' at 2, returns
                    // "ab" and sets position to 4.
                    int lineEnd = (i != position && buffer[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buffer, position, lineEnd - position, charset.name());
                    position = i + 1;
                    return res;
                }
            }
            // The line spans more than one buffer fill; collect it piece by piece.
            ByteArrayOutputStream out = new ByteArrayOutputStream(limit - position + 80) {
                @Override
                public String toString() {
                    int length = count;
                    // Removes a '\r' that was the last byte collected, including one separated
                    // from its '\n' across two fills.
                    if (length > 0 && buf[length - 1] == '\r') length--;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        // Unreachable: the constructor accepts only US-ASCII, which every Java
                        // platform supports.
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                out.write(buffer, position, limit - position);
                // Empties the window before refilling, so if fill throws EOFException the next
                // call refills instead of rereading. The partial line collected so far is lost.
                limit = -1;
                fill();
                for (int i = position; i != limit; ++i) {
                    if (buffer[i] == '\n') {
                        if (i != position) out.write(buffer, position, i - position);
                        position = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }
}
