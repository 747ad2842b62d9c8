/*
 * Reads a whole file into a byte array and writes a string out as bytes; on any failure each
 * prints the stack trace, and loadFile returns null while saveFile returns false.
 */
import java.nio.file.Files;
import java.nio.file.Paths;

public class FilesManager {

    static byte[] loadFile(String fileName) {
        byte[] fileBytes = null;
        try {
            fileBytes = Files.readAllBytes(Paths.get(fileName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileBytes;
    }

    static boolean saveFile(String message, String fileName) {
        try {
            // Files.write with no options creates the file or overwrites an existing one.
            Files.write(Paths.get(fileName), message.getBytes(AESCryptor.ISO_8859_1));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
