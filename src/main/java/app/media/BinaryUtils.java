/*
 * Finds and splits the APK signing block of a zip file read through a FileChannel. findBlock
 * locates the end-of-central-directory record, takes the central directory offset from it, checks
 * the footer just before that offset and reads the block; parseIdValues then cuts the block into
 * id-to-value buffers. Fields are read little-endian; bad structure raises BlockException and an
 * early end of file raises IOException.
 */
package app.media;

import android.util.Pair;

import block.BlockException;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

/** Reads the APK signing block of a zip file (the block just before its central directory). */
public class BinaryUtils {
    private static final int EOCD_SIZE = 22;
    private static final int EOCD_MAGIC = 0x06054b50;
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    public static byte[] intToBytes(int value) {
        return ByteBuffer.allocate(4).putInt(value).array();
    }

    /** The whole block (first) and its offset in the file (second). */
    public static Pair<ByteBuffer, Long> findBlock(FileChannel channel) throws IOException, BlockException {
        // The central directory offset sits 16 bytes into the end-of-central-directory record; the
        // mask reads it as an unsigned 32-bit value.
        long cdOffset = read(channel, findEocd(channel) + 16, 4).getInt() & 0xffffffffL;
        if (cdOffset < 32) throw new BlockException("no signing block");
        ByteBuffer footer = read(channel, cdOffset - 24, 24);
        long size = footer.getLong();
        if (footer.getLong() != MAGIC_LO || footer.getLong() != MAGIC_HI) throw new BlockException("no signing block");
        // The size field counts everything after itself, so the block starts size plus 8 bytes
        // before the directory: offset 5000 and size 1000 give a start of 3992 and a 1008-byte
        // read.
        long offset = cdOffset - size - 8;
        if (size < 24 || size > Integer.MAX_VALUE - 8 || offset < 0) throw new BlockException("bad block size");
        ByteBuffer block = read(channel, offset, (int) size + 8);
        if (block.getLong(0) != size) throw new BlockException("block sizes differ");
        return Pair.create(block, offset);
    }

    /** The block's id -> value pairs (each: 8-byte length, 4-byte id, value). */
    public static Map<Integer, ByteBuffer> parseIdValues(ByteBuffer block) throws BlockException {
        // Skips the leading 8-byte size and the 24-byte footer, leaving only the pairs.
        ByteBuffer pairs = slice(block, 8, block.capacity() - 24);
        Map<Integer, ByteBuffer> map = new LinkedHashMap<>();
        while (pairs.remaining() >= 8) {
            long len = pairs.getLong();
            if (len < 4 || len > pairs.remaining()) throw new BlockException("bad pair length");
            int id = pairs.getInt();
            // A later duplicate of an id replaces the earlier value; each value shares the block's
            // bytes rather than copying them.
            map.put(id, slice(pairs, pairs.position(), pairs.position() + (int) len - 4));
            pairs.position(pairs.position() + (int) len - 4);
        }
        return map;
    }

    private static long findEocd(FileChannel channel) throws IOException, BlockException {
        long size = channel.size();
        if (size < EOCD_SIZE) throw new BlockException("not a zip");
        int tail = (int) Math.min(size, EOCD_SIZE + 0xffff);
        ByteBuffer buf = read(channel, size - tail, tail);
        for (int i = tail - EOCD_SIZE; i >= 0; i--) {
            // A match also needs the record's comment length to reach exactly to the end of the
            // file; a 1000-byte file without a comment matches at 978, where 1000 - 22 - 978 is 0.
            if (buf.getInt(i) == EOCD_MAGIC && (buf.getShort(i + 20) & 0xffff) == tail - EOCD_SIZE - i) {
                return size - tail + i;
            }
        }
        throw new BlockException("no end of central directory");
    }

    private static ByteBuffer read(FileChannel channel, long position, int length) throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN);
        while (buf.hasRemaining()) {
            if (channel.read(buf, position + buf.position()) < 0) throw new IOException("end of file");
        }
        buf.flip();
        return buf;
    }

    private static ByteBuffer slice(ByteBuffer buf, int start, int end) {
        ByteBuffer dup = buf.duplicate();
        dup.position(0).limit(end).position(start);
        return dup.slice().order(ByteOrder.LITTLE_ENDIAN);
    }
}
