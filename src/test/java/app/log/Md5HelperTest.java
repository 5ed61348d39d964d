/*
 * Checks that md5Hex writes an MD5 digest as 32 lowercase hex digits, two per byte, keeping
 * leading zeros.
 */
package app.log;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Md5HelperTest {

    @Test
    public void hexIsLowercaseAndZeroPadded() throws Exception {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Helper.md5Hex(""));
        // The digest byte 0x01 is padded to "01".
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Helper.md5Hex("abc"));
    }
}
