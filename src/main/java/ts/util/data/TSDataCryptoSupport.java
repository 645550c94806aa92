/*
 * Holds the offset copy that TSDataCrypto checks decrypted values against.
 */
package ts.util.data;

public class TSDataCryptoSupport
{
    public long lData =0;
}
