package unnamed;

// Rc4Codec under the names UpdateChecker calls it by.
class HexRc4Codec
{
    static String encryptToHex(String data, String key)
    {
        return Rc4Codec.encryptToHex(data, key);
    }

    static String decryptHex(String hex, String key)
    {
        return Rc4Codec.decrypt(hex, key);
    }
}
