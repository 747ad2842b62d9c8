/**
 * Each method loads the input file's bytes through FilesManager, runs the matching AESCryptor call
 * and saves the String to the output file. A null crypto result returns false and skips the save;
 * otherwise the save result is returned.
 */
public class EncryptionManager {

    boolean encryptFile(String inputFile, String outputFile, String secretKey,
                            boolean isBase64Encode) {
        byte[] fileToEncrypt = FilesManager.loadFile(inputFile);
        String encryptMessage = AESCryptor.encryptMessage(fileToEncrypt, secretKey, isBase64Encode);
        return encryptMessage != null && FilesManager.saveFile(encryptMessage, outputFile);
    }

    public boolean decryptFile(String inputFile, String outputFile, String secretKey,
                                   boolean isBase64Encoding) {
        byte[] fileToDecrypt = FilesManager.loadFile(inputFile);
        String decryptMessage = AESCryptor.decryptMessage(fileToDecrypt, secretKey, isBase64Encoding);
        return decryptMessage != null && FilesManager.saveFile(decryptMessage, outputFile);
    }
}
