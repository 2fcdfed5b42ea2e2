/*
 * Checks that AesCrypto.encryptWithDefaultKey returns non-empty Base64 text made of whole 16-byte
 * blocks. The text must be the same for equal input and different for other input.
 */
package app.obtedor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AesCryptoTest {

    @Test
    public void encryptWithDefaultKeyGivesStableWholeBlocks() {
        String encrypted = AesCrypto.encryptWithDefaultKey("crash report");

        assertFalse(encrypted.isEmpty());
        // AES ciphertext comes in 16-byte blocks, so the decoded length must be a multiple of 16.
        assertEquals(0, Base64.decode(encrypted, Base64.DEFAULT).length % 16);
        // Equal output from a repeated call means nothing random enters the encryption.
        assertEquals(encrypted, AesCrypto.encryptWithDefaultKey("crash report"));
        assertNotEquals(encrypted, AesCrypto.encryptWithDefaultKey("another report"));
    }
}
