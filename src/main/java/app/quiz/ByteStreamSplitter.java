/*
 * Splits a byte array into chunks at each two-byte marker "|1" to "|4" and drops the markers
 * themselves. The read buffer is at least as large as the input, so one read takes the whole array
 * and no marker can straddle two reads.
 */
package app.quiz;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.stream.Stream;

public abstract class ByteStreamSplitter {

    /**
     * Markers are compared as UTF-8 bytes. All four are two bytes long, which the skip after a
     * match relies on.
     */
    public static final byte[][] DELIMITERS = Stream.of("|1", "|2", "|3", "|4")
            .map((s) -> s.getBytes(StandardCharsets.UTF_8))
            .toArray(byte[][]::new);

    /**
     * Returns a raw list of byte[] chunks in input order; for "ab|1cd|2" it gives "ab" and "cd". A
     * leading or doubled marker yields an empty chunk, a trailing marker adds none, and empty
     * input gives an empty list.
     */
    public static ArrayList split(byte[] data) throws IOException {
        ArrayList dataList = new ArrayList<>();
        InputStream inputStream = new ByteArrayInputStream(data);

        byte[] buffer = new byte[Math.max(1024, data.length)];
        ByteArrayOutputStream buffer2 = new ByteArrayOutputStream();
        int bytesRead;

        while ((bytesRead = inputStream.read(buffer)) != -1) {
            for (int i = 0; i < bytesRead; i++) {
                boolean isDelimiterFound = false;

                for (byte[] delimiter : DELIMITERS) {
                    if (i + delimiter.length <= bytesRead) {
                        boolean match = true;

                        for (int j = 0; j < delimiter.length; j++) {
                            if (buffer[i + j] != delimiter[j]) {
                                match = false;
                                break;
                            }
                        }

                        if (match) {
                            isDelimiterFound = true;
                            dataList.add(buffer2.toByteArray());
                            buffer2.reset();
                            // Skips the rest of the matched marker; the loop's i++ then moves past
                            // its last byte.
                            i += DELIMITERS[0].length - 1;
                            break;
                        }
                    }
                }

                if (!isDelimiterFound) {
                    buffer2.write(buffer[i]);
                }
            }
        }

        // Keeps the bytes after the last marker as a final chunk.
        if (buffer2.size() > 0) {
            dataList.add(buffer2.toByteArray());
        }
        return dataList;
    }


}
