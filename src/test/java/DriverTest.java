import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DriverTest {

    /** Bytes that are no UTF-8 text, as in an image. */
    private static final byte[] TEXT = "\u0089PNG\r\n\u0000\u00ff Grüße, café\n".getBytes(StandardCharsets.ISO_8859_1);

    @TempDir
    Path dir;

    /** Runs the program as a user would and returns what it printed, errors included. */
    private static String run(String... args) {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream capture = new PrintStream(printed, true);
        System.setOut(capture);
        System.setErr(capture);
        try {
            Driver.main(args);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return printed.toString();
    }

    /** Encrypts TEXT with "my secret", decrypts it with decSecret, and returns what dec printed. */
    private String encThenDec(String decSecret, String... mode) throws Exception {
        Files.write(dir.resolve("in.txt"), TEXT);
        run(args("enc", "in.txt", "enc.txt", "my secret", mode));
        return run(args("dec", "enc.txt", "back.txt", decSecret, mode));
    }

    private String[] args(String job, String in, String out, String secret, String... mode) {
        Stream<String> args = Stream.of(job, dir.resolve(in).toString(), dir.resolve(out).toString(), secret);
        return Stream.concat(args, Stream.of(mode)).toArray(String[]::new);
    }

    private byte[] read(String name) throws Exception {
        return Files.readAllBytes(dir.resolve(name));
    }

    @Test
    void helpAndTooFewArgumentsPrintTheUsageLine() {
        for (String[] args : new String[][] {{"-help"}, {}, {"enc", "in.txt"}}) {
            assertTrue(run(args).contains("type: <enc/dec> <input_file> <output_file> <secret>"));
        }
    }

    @Test
    void base64RoundTripGivesBackTheSameBytes() throws Exception {
        encThenDec("my secret", "-a");
        assertTrue(new String(read("enc.txt"), StandardCharsets.ISO_8859_1).matches("[A-Za-z0-9+/=\\s]+"));
        assertArrayEquals(TEXT, read("back.txt"));
    }

    @Test
    void rawRoundTripGivesBackTheSameBytes() throws Exception {
        encThenDec("my secret");
        assertFalse(Arrays.equals(TEXT, read("enc.txt")));
        assertArrayEquals(TEXT, read("back.txt"));
    }

    @Test
    void failuresAreReportedAndNotDone() throws Exception {
        String printed = encThenDec("other secret", "-a");
        assertTrue(printed.contains("BadPaddingException") && printed.contains("Failed..."), printed);
        assertFalse(printed.contains("Done..."), printed);
        assertFalse(Files.exists(dir.resolve("back.txt")));
        assertTrue(run(args("enc", "missing.txt", "out.txt", "my secret")).contains("Failed..."));
    }
}
