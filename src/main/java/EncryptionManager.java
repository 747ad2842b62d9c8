public class EncryptionManager {

    void encryptFile(String inputFile, String outputFile, String secretKey,
                            boolean isBase64Encode) {
        byte[] fileToEncrypt = FilesManager.loadFile(inputFile);
        String encryptMessage = AESCryptor.encryptMessage(fileToEncrypt, secretKey, isBase64Encode);
        FilesManager.saveFile(encryptMessage, outputFile);
    }

    public void decryptFile(String inputFile, String outputFile, String secretKey,
                                   boolean isBase64Encoding) {
        byte[] fileToDecrypt = FilesManager.loadFile(inputFile);
        String decryptMessage = AESCryptor.decryptMessage(fileToDecrypt, secretKey, isBase64Encoding);
        FilesManager.saveFile(decryptMessage, outputFile);
    }
}
