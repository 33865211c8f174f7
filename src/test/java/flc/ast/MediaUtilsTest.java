/*
 * Unit tests for MediaUtils helpers: the device ID, the positive modulo, track lookup in a
 * MediaExtractor, and reading a text value from a zip's signing block. Extractor tracks are
 * registered per path through ShadowMediaExtractor before setDataSource is called. The
 * signing-block test builds its archive byte by byte so that the expected value sits at a known
 * offset.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Base64;

import app.media.MediaUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MediaUtilsTest {
    @Test
    public void deviceUuidIsFreshWithoutPropertyElseTheProperty() {
        String a = MediaUtils.getDeviceUuid(null), b = MediaUtils.getDeviceUuid(null);
        // Without the system property, a random 16-byte value comes back Base64-encoded with
        // NO_WRAP: 16 bytes make 6 groups of 4 characters, 24 in all, and two calls differing
        // shows the value is not cached.
        assertEquals(24, a.length());
        assertEquals(16, Base64.decode(a, Base64.NO_WRAP).length);
        assertNotEquals(a, b);
        // Once the property is set, its value is returned unchanged.
        ShadowSystemProperties.override("ro.sys.aliyun.clouduuid", "cloud-id");
        assertEquals("cloud-id", MediaUtils.getDeviceUuid(null));
    }

    @Test
    public void positiveMod() {
        // In Java, -7 % 3 is -1; the positive result adds 3 to it, giving 2.
        assertEquals(2, MediaUtils.positiveMod(-7, 3));
        assertEquals(1, MediaUtils.positiveMod(7, 3));
    }

    @Test
    public void trackFindersPickFirstOfKind() throws Exception {
        // In /av the first video track is at index 1, ahead of the hevc track, and audio is at 0;
        // /a has no video track, giving -1.
        addTracks("/av", "audio/mp4a-latm", "video/avc", "video/hevc");
        addTracks("/a", "audio/mp4a-latm");
        MediaExtractor av = new MediaExtractor(), a = new MediaExtractor();
        av.setDataSource("/av");
        a.setDataSource("/a");
        assertEquals(1, MediaUtils.findVideoTrack(av));
        assertEquals(0, MediaUtils.findAudioTrack(av));
        assertEquals(-1, MediaUtils.findVideoTrack(a));
    }

    private static void addTracks(String path, String... mimes) {
        for (String mime : mimes) {
            MediaFormat f = new MediaFormat();
            f.setString(MediaFormat.KEY_MIME, mime);
            // Each track gets a one-byte sample; only the MIME type is relevant to the finders.
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), f, new byte[1]);
        }
    }

    @Test
    public void metadataFromSigningBlockElseNull() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("a.txt"));
            zip.write("content".getBytes());
            zip.setComment("note");
        }
        byte[] plain = bytes.toByteArray();
        File plainFile = File.createTempFile("plain", ".zip");
        Files.write(plainFile.toPath(), plain);
        // A plain zip with no block before its central directory yields null.
        assertNull(MediaUtils.readMetadataString(plainFile));

        byte[] value = "渠道 42".getBytes(StandardCharsets.UTF_8);
        // Each pair is an 8-byte length, a 4-byte id and the value: 12 + 3 for a first pair
        // holding three zero bytes, and 12 + 9 for the 9-byte UTF-8 text, so pairs = 36.
        int pairs = 12 + 3 + 12 + value.length;
        // The block is an 8-byte size, the pairs, another 8-byte size and the 16-byte magic, so it
        // takes pairs + 32 bytes, here 68.
        ByteBuffer block = ByteBuffer.allocate(pairs + 32).order(ByteOrder.LITTLE_ENDIAN);
        // The size fields count everything after the first size field, pairs + 24 = 60; the pair
        // length 7 is the 4-byte id plus 3 value bytes.
        block.putLong(pairs + 24).putLong(7).putInt(0x7109871a).put(new byte[3]);
        block.putLong(4 + value.length).putInt(1903654775).put(value);
        block.putLong(pairs + 24).put("APK Sig Block 42".getBytes());
        ByteBuffer eocd = ByteBuffer.wrap(plain).order(ByteOrder.LITTLE_ENDIAN);
        // The end record is 22 bytes plus the 4-byte comment, so it starts 26 bytes from the end;
        // offset 16 within it holds the start of the central directory.
        int at = plain.length - 22 - 4, cd = eocd.getInt(at + 16);
        // The block is inserted in front of the central directory, so that offset grows by 68;
        // eocd wraps plain, so the change lands in the bytes written below.
        eocd.putInt(at + 16, cd + block.capacity());
        ByteArrayOutputStream signed = new ByteArrayOutputStream();
        signed.write(plain, 0, cd);
        signed.write(block.array());
        signed.write(plain, cd, plain.length - cd);
        File signedFile = File.createTempFile("signed", ".zip");
        Files.write(signedFile.toPath(), signed.toByteArray());
        // The text stored under the second id is what comes back.
        assertEquals("渠道 42", MediaUtils.readMetadataString(signedFile));
    }
}
