/*
 * Tests for a US-ASCII line reader over an input stream: lines come back with "\n" or "\r\n"
 * stripped, a line longer than one buffer comes back whole, and running out of input raises
 * EOFException. It also checks that other charsets are refused at construction and that close can
 * be repeated while later reads fail.
 */
package app.io.lines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

public class LineReaderTest {
    private static LineReader reader(String text) {
        return new LineReader(new ByteArrayInputStream(text.getBytes(StandardCharsets.US_ASCII)), StandardCharsets.US_ASCII);
    }

    @Test
    public void readsLinesWithoutTerminatorsThenEof() throws IOException {
        // Mixes both terminators and an empty line, which must come back as "" rather than ending
        // the stream.
        LineReader lines = reader("one\ntwo\r\n\nthree");
        assertEquals("one", lines.readLine());
        assertEquals("two", lines.readLine());
        assertEquals("", lines.readLine());
        // a last line without "\n" is not returned
        assertThrows(EOFException.class, lines::readLine);
    }

    @Test
    public void joinsLineLongerThanOneBuffer() throws IOException {
        // 10000 characters followed by "\r\n" checks that a line spanning buffer refills is joined
        // whole and still loses its "\r".
        char[] chars = new char[10000];
        Arrays.fill(chars, 'a');
        String longLine = new String(chars);
        LineReader lines = reader(longLine + "\r\nnext\n");
        assertEquals(longLine, lines.readLine());
        assertEquals("next", lines.readLine());
    }

    @Test
    public void rejectsOtherCharsetsAndReadsAfterClose() throws IOException {
        // UTF_8 is refused when the reader is built, before any read; only US-ASCII is shown to be
        // accepted.
        assertThrows(IllegalArgumentException.class,
                () -> new LineReader(new ByteArrayInputStream(new byte[0]), StandardCharsets.UTF_8));
        LineReader lines = reader("a\n");
        lines.close();
        // A second close must not throw, but a read after close must.
        lines.close();
        assertThrows(IOException.class, lines::readLine);
    }
}
