/*
 * Splits UTF-8 text, where | followed by a digit from 1 to 4 ends a segment, and checks the
 * resulting parts. It covers a dropped trailing empty segment, a kept leading one, empty input, a
 * non-marker digit and a marker that crosses a 1024-byte boundary.
 */
package app.quiz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import org.junit.Test;

public class ByteStreamSplitterTest {

    /**
     * Test input is always encoded as UTF-8.
     */
    private static ArrayList split(String text) throws Exception {
        return ByteStreamSplitter.split(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Decodes part i back to text for comparison.
     */
    private static String at(ArrayList parts, int i) {
        return new String((byte[]) parts.get(i), StandardCharsets.UTF_8);
    }

    @Test
    public void splitsOnEachMarkerAndDropsOnlyATrailingEmptySegment() throws Exception {
        // Four markers make five segments. Only the empty one after |4 is dropped; the empty one
        // between |3 and |4 stays.
        ArrayList parts = split("key|1iv|2data|3|4");
        assertEquals(4, parts.size());
        assertEquals("key", at(parts, 0));
        assertEquals("iv", at(parts, 1));
        assertEquals("data", at(parts, 2));
        assertEquals("", at(parts, 3));

        // A leading empty segment is kept as an empty array.
        ArrayList leading = split("|1a");
        assertEquals(2, leading.size());
        assertArrayEquals(new byte[0], (byte[]) leading.get(0));
        assertEquals("a", at(leading, 1));

        // Empty input gives no parts, and |5 is not a marker, so "a|5b" stays one part.
        assertEquals(0, split("").size());
        assertEquals("a|5b", at(split("a|5b"), 0));

        // A marker that starts on the last byte of the first 1024 is still found.
        ArrayList across = split("a".repeat(1023) + "|1b");
        // The | sits at index 1023 and its digit at 1024, yet the split still yields two parts.
        assertEquals(2, across.size());
        assertEquals("b", at(across, 1));
    }
}
