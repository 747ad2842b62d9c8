/**
 * Command-line entry point that takes a mode, an input file, an output file, a secret and an
 * optional fifth argument -a that selects Base64 text. With fewer than four arguments, or -help
 * first, it only prints usage. The mode is compared with enc only, so any other first word
 * decrypts. The paths go to EncryptionManager, and the boolean it returns decides whether Done or
 * Failed is printed.
 */
public class Driver {
    public static void main(String[] args) {
        System.out.println("##Acme AES Encryptor##");
        System.out.println("type -help for help.");
        if(args.length < 4 || args[0].equals("-help")) {
            System.out.println("type: <enc/dec> <input_file> <output_file> <secret> <optional -a for base64 encoding>");
        }else {
            EncryptionManager encryptionManager = new EncryptionManager();

            String encrypt = args[0];
            String inputFile = args[1];
            String outputFile = args[2];
            String secretKey = args[3];
            boolean isBase64Encoding = false;

            if (args.length > 4 && args[4].equals("-a")) {
                String base64 = args[4];
                isBase64Encoding = base64.equals("-a");
            }

            boolean isEncrypt = encrypt.equals("enc");
            boolean isDone;
            if (isEncrypt) {
                System.out.println("Encrypting...");
                isDone = encryptionManager.encryptFile(inputFile, outputFile, secretKey, isBase64Encoding);
            }
            else {
                System.out.println("Decrypting...");
                isDone = encryptionManager.decryptFile(inputFile, outputFile, secretKey, isBase64Encoding);
            }
            if (isDone) {
                System.out.println("Done...");
            } else {
                System.out.println("Failed...");
            }
        }

    }
}
