/*
 * Builds a 256-entry reflected CRC-32 table once at class load, then advances three
 * zero-initialised state words per byte: a CRC over the input, a multiply-and-add step on that
 * CRC's low byte, and a CRC fed by that step's top byte.
 */
package app.checksum;

public final class Crc32Checksum
{
    public static final int[] CRC_TABLE;
    public final int[] state;
    
    static {
        CRC_TABLE = new int[256];
        int i = 0;
        while (i < 256) {
            int j = i;
            int k = 0;
            while (k < 8) {
                if ((j & 0x1) == 0x1) {
                    j = (j >>> 1 ^ 0xEDB88320);
                }
                else {
                    j >>>= 1;
                }
                ++k;
            }
            Crc32Checksum.CRC_TABLE[i] = j;
            ++i;
        }
    }
    
    public Crc32Checksum() {
        this.state = new int[3];
    }
    
    public final void update(final byte b) {
        final int[] state = this.state;
        final int n2 = state[0];
        state[0] = (Crc32Checksum.CRC_TABLE[(b ^ n2) & 0xFF] ^ n2 >>> 8);
        state[1] = (state[1] + (state[0] & 0xFF)) * 134775813 + 1;
        final int n3 = state[2];
        // The shift and byte cast keep only bits 24 to 31 of state[1] as the next CRC input.
        state[2] = (Crc32Checksum.CRC_TABLE[(n3 ^ (byte)(state[1] >> 24)) & 0xFF] ^ n3 >>> 8);
    }
}
