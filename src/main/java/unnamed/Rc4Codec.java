/*
 * Converts text to RC4 cipher text and back: encryptToHex runs RC4 over the UTF-8 bytes and writes
 * two hex digits per byte, while decrypt reads the hex pairs back and runs the same keystream,
 * since XOR with it undoes itself.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

// RC4 over UTF-8 text, the cipher text written as lower-case hex: how the update document carries its fields.
class Rc4Codec
{
    static String encryptToHex(String data, String key)
    {
        StringBuilder hex = new StringBuilder();
        for (byte b : rc4(data.getBytes(StandardCharsets.UTF_8), key))
        {
            // Masking with 0xff keeps negative bytes from printing as ffffffxx; 0xbb prints "bb".
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    static String decrypt(String hex, String key)
    {
        // Odd-length input drops its last digit: 5 digits give 2 bytes.
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++)
        {
            // parseInt with radix 16 accepts upper- or lower-case pairs, so "BB" and "bb" both
            // give 0xbb.
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(rc4(data, key), StandardCharsets.UTF_8);
    }

    private static byte[] rc4(byte[] data, String key)
    {
        // The key bytes repeat cyclically over the 256 scheduling steps.
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        int[] s = new int[256];
        for (int i = 0; i < 256; i++)
        {
            s[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++)
        {
            // Key scheduling: each step moves j by the current entry and the next key byte, all
            // mod 256, then swaps.
            j = (j + s[i] + (k[i % k.length] & 0xff)) & 0xff;
            swap(s, i, j);
        }
        byte[] out = new byte[data.length];
        for (int n = 0, i = 0, j = 0; n < data.length; n++)
        {
            i = (i + 1) & 0xff;
            j = (j + s[i]) & 0xff;
            swap(s, i, j);
            // Each output byte is the input byte XORed with the next keystream byte, so encrypting
            // and decrypting are the same call.
            out[n] = (byte) (data[n] ^ s[(s[i] + s[j]) & 0xff]);
        }
        return out;
    }

    private static void swap(int[] s, int i, int j)
    {
        int t = s[i];
        s[i] = s[j];
        s[j] = t;
    }
}
