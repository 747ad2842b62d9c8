/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding and returns the result
 * as a String. encryptMessage and decryptMessage call the private encrypt and decrypt. Both of
 * those derive the key by hashing the secret with SHA-256 and use the same shared IV, so one
 * secret gives one key in both directions. The output is either MIME Base64 text or the raw bytes
 * mapped one-to-one through ISO-8859-1. Failures are printed and become a null return instead of
 * an exception.
 */
import java.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESCryptor {

    private static final String AES_MODE = "AES/CBC/PKCS5Padding";
    private static final String HASH_ALGORITHM = "SHA-256";


    private static final String UTF_8 = "UTF-8";
    //maps each byte to one char and back, so file content survives the String
    static final String ISO_8859_1 = "ISO-8859-1";
    //16 bytes IV
    private static final byte[] ivBytes = {
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

    /**
     * Returns null when encrypt fails; otherwise the flag picks the text form, and decryption must
     * use the same flag. For example, a 1-byte message pads to one 16-byte block, giving 24 Base64
     * characters or 16 ISO-8859-1 characters.
     */
    public static String encryptMessage(byte[] message, String secretKey, boolean isBase64Encode) {
        String result = null;
        byte[] encryptedBytes = encrypt(message, secretKey);
        if (encryptedBytes == null) {
            return null;
        }
        if (isBase64Encode) {
            result = Base64.getMimeEncoder().encodeToString(encryptedBytes);
        } else {
            try {
                result = new String(encryptedBytes, ISO_8859_1);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * With the flag set, the input is first MIME-decoded back to cipher bytes. A wrong key or flag
     * makes decrypt return null, and the resulting NullPointerException from building the String
     * is caught here, so the caller gets null.
     */
    static String decryptMessage(byte[] fileToDecrypt, String secretKey, boolean isBase64Encoding) {
        String result = null;
        try {
            byte[] decryptedBytes = null;
            if (isBase64Encoding) {
                byte[] decodedMessage = Base64.getMimeDecoder().decode(fileToDecrypt);
                 decryptedBytes = decrypt(decodedMessage, secretKey);
            } else {
                decryptedBytes = decrypt(fileToDecrypt, secretKey);
            }
            result = new String(decryptedBytes, ISO_8859_1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A padding failure from a wrong key is printed and leaves the result null.
     */
    private static byte[] decrypt(byte[] fileToDecrypt, String secretKey) {
        byte[] decryptedMessage = null;
        try {
            Cipher cipher = Cipher.getInstance(AES_MODE);
            SecretKeySpec key = generateKey(secretKey);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
            cipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec);
            decryptedMessage = cipher.doFinal(fileToDecrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedMessage;

    }

    private static byte[] encrypt(byte[] fileToEncrypt, String secretKey) {
        byte[] encryptedBytes = null;
        try {
            Cipher cipher = Cipher.getInstance(AES_MODE);
            SecretKeySpec key = generateKey(secretKey);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
            cipher.init(Cipher.ENCRYPT_MODE, key, ivParameterSpec);
            encryptedBytes = cipher.doFinal(fileToEncrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedBytes;
    }

    /**
     * SHA-256 always yields 32 bytes, so the key is AES-256 whatever the password length.
     */
    private static SecretKeySpec generateKey(String password) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest digest = MessageDigest.getInstance(HASH_ALGORITHM); //SHA-256
        byte[] bytes = password.getBytes(UTF_8);
        digest.update(bytes, 0, bytes.length);
        byte[] key = digest.digest();
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        return secretKeySpec;
    }

}
