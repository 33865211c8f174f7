/*
 * Gathers static helpers for a media-editing app: a device identifier read from system properties
 * or an optional class looked up by reflection, falling back to a locally generated value; checks
 * on external storage; argument and modulo helpers; a search for the first audio or video track in
 * a MediaExtractor; reading one string from a binary block in a file through BinaryUtils; and the
 * fixed lists of filters and stickers shown to the user. The methods share no state and may be
 * called in any order.
 */
package app.media;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;

import block.BlockException;

import filter.FilterType;

import flc.ast.bean.MyFilterBean;
import flc.ast.bean.MyStickBean;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

import lykj.cyxj.xvbes.R;

import system.PropertyReader;

public class MediaUtils {

    private static final String CLOUD_UUID_SYSTEM_PROPERTY_KEY = "ro.aliyun.clouduuid";
    private static final String CLOUD_UUID_SYSTEM_PROPERTY_KEY_YOUKU = "ro.sys.aliyun.clouduuid";

    /**
     * 获取设备 UUID
     * <p>
     * 首先读取系统属性和 CloudUUID，如果获取不到，则随机自生成
     *
     * @param context 上下文（未使用）
     * @return 设备 ID
     */
    public static String getDeviceUuid(Context context) {
        String cloudUUID = null;
        if (StringUtils.isEmpty(cloudUUID)) {
            // Each source is tried only while the previous one produced an empty string, so the
            // first non-empty value wins.
            cloudUUID = PropertyReader.get(CLOUD_UUID_SYSTEM_PROPERTY_KEY, "");
            if (TextUtils.isEmpty(cloudUUID)) {
                cloudUUID = PropertyReader.get(CLOUD_UUID_SYSTEM_PROPERTY_KEY_YOUKU, "");
            }
            if (TextUtils.isEmpty(cloudUUID)) {
                // Any failure in the lookup or the call is swallowed, leaving the value empty so
                // the generated fallback below takes over.
                try {
                    Class<?> cuc = Class.forName("com.yunos.baseservice.clouduuid.CloudUUID");
                    Method method = cuc.getMethod("getCloudUUID");
                    cloudUUID = (String) method.invoke(null);
                } catch (Exception e) {
                    /*do nothing*/
                }
            }
        }
        if (StringUtils.isEmpty(cloudUUID)) {
            //  自生成
            int seconds = (int) (System.currentTimeMillis() / 1000);
            int nanos = (int) System.nanoTime();
            int rand1 = new Random().nextInt();
            int rand2 = new Random().nextInt();

            byte[] androidDeviceUid1 = BinaryUtils.intToBytes(seconds);
            byte[] androidDeviceUid2 = BinaryUtils.intToBytes(nanos);
            byte[] androidDeviceUid3 = BinaryUtils.intToBytes(rand1);
            byte[] androidDeviceUid4 = BinaryUtils.intToBytes(rand2);
            // Each 4-byte int fills one quarter of the 16 bytes, at offsets 0, 4, 8 and 12; Base64
            // without line wrapping turns these 16 bytes into a 24-character string ending in two
            // padding characters.
            byte[] androidDeviceUUID = new byte[16];

            System.arraycopy(androidDeviceUid1, 0, androidDeviceUUID, 0, 4);
            System.arraycopy(androidDeviceUid2, 0, androidDeviceUUID, 4, 4);
            System.arraycopy(androidDeviceUid3, 0, androidDeviceUUID, 8, 4);
            System.arraycopy(androidDeviceUid4, 0, androidDeviceUUID, 12, 4);
            cloudUUID = Base64.encodeToString(androidDeviceUUID, Base64.NO_WRAP);
        }
        return cloudUUID;
    }

    public static boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();

        boolean available = false;
        // A null or empty state counts as unavailable.
        if (state == null || state.length() <= 0) {
            available = false;
        } else if (state.equals(Environment.MEDIA_MOUNTED) ||
                state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
            available = true;
        }

        // Availability also requires a non-null storage directory.
        if (available && Environment.getExternalStorageDirectory() != null) {
            return true;
        }
        return false;
    }

    /**
     * Throws an IllegalArgumentException with no message when the condition is false, and does
     * nothing otherwise.
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static final int positiveMod(int value, int mod) {
        // Java's remainder keeps the sign of the dividend, so a negative value is shifted up by
        // one modulus: for value -7 and mod 3, -7 % 3 is -1, which becomes 2. A mod of zero throws
        // ArithmeticException.
        value %= mod;
        if (value < 0) {
            return value + mod;
        }
        return value;
    }

    /**
     * Selects the audio track, if any.
     *
     * @return the track index, or -1 if no audio track is found.
     */
    public static int findAudioTrack(MediaExtractor extractor) {
        int numTracks = extractor.getTrackCount();
        // Tracks are scanned in index order and the first audio MIME type wins, so with several
        // audio tracks only the lowest index is returned.
        for (int i = 0; i < numTracks; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("audio/")) {
                Log.d("TrackUtils", "Extractor selected track " + i + " (" + mime + "): " + format);
                return i;
            }
        }
        return -1;
    }

    /**
     * Selects the video track, if any.
     *
     * @return the track index, or -1 if no video track is found.
     */
    public static int findVideoTrack(MediaExtractor extractor) {
        int numTracks = extractor.getTrackCount();
        // Same first-match scan as the audio search, keyed on the "video/" MIME prefix.
        for (int i = 0; i < numTracks; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("video/")) {
                Log.d("TrackUtils", "Extractor selected track " + i + " (" + mime + "): " + format);
                return i;
            }
        }
        return -1;
    }

    /**
     * Reads the value stored under id 1903654775 in the file's block,
     * decoded as UTF-8.
     */
    public static String readMetadataString(File file) {
        // Stays null if opening, locating the block or parsing fails, which makes the method
        // return null.
        Map<Integer, ByteBuffer> info = null;
        FileChannel channel = null;
        RandomAccessFile r = null;
        try {
            r = new RandomAccessFile(file, "r");
            channel = r.getChannel();
            // Only the first element of the pair returned by findBlock is parsed into a map from
            // integer id to value buffer.
            info = BinaryUtils.parseIdValues(BinaryUtils.findBlock(channel).first);
        } catch (IOException | BlockException e) {
        } finally {
            // The channel is closed before the file, and a failure in either close is ignored so
            // both are always attempted.
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                    // Tant pis
                }
            }
            if (r != null) {
                try {
                    r.close();
                } catch (IOException e) {
                    // Tant pis
                }
            }
        }

        byte[] metadatabytes = null;
        if (info != null) {
            ByteBuffer bb = info.get(1903654775);
            if (bb != null) {
                // Copies only the buffer's remaining bytes, offset by where the buffer starts in
                // its backing array: with arrayOffset 10, position 2 and limit 6, arr[12] to
                // arr[15] are copied, four bytes in total.
                byte arr[] = bb.array();
                int ofs = bb.arrayOffset();
                metadatabytes = Arrays.copyOfRange(arr,
                        ofs + bb.position(),
                        ofs + bb.limit());
            }
        }

        String result = null;
        // A missing id or a failed read gives null rather than an empty string.
        if (metadatabytes != null) {
            try {
                result = new String(metadatabytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 滤镜数据
     */
    public static List<MyFilterBean> getFilterList() {
        /**** 数据填充 ****/
        List<MyFilterBean> list = new ArrayList<>();
        list.add(new MyFilterBean(StringUtils.getString(R.string.FilterT2), R.drawable.zr, FilterType.NATURAL.create(), false));
        list.add(new MyFilterBean(StringUtils.getString(R.string.FilterT3), R.drawable.lbp, FilterType.BLUE.create(), false));
        list.add(new MyFilterBean(StringUtils.getString(R.string.FilterT4), R.drawable.qx, FilterType.FRESH.create(), false));
        list.add(new MyFilterBean(StringUtils.getString(R.string.FilterT5), R.drawable.ld, FilterType.VIVID.create(), false));
        list.add(new MyFilterBean(StringUtils.getString(R.string.FilterT6), R.drawable.zg, FilterType.TEXTURE.create(), false));
        list.add(new MyFilterBean(StringUtils.getString(R.string.FilterT7), R.drawable.zx, FilterType.DUSK.create(), false));
        list.add(new MyFilterBean(StringUtils.getString(R.string.FilterT8), R.drawable.dy, FilterType.MOVIE.create(), false));
        list.add(new MyFilterBean(StringUtils.getString(R.string.FilterT9), R.drawable.sx, FilterType.SKETCH.create(), false));
        list.add(new MyFilterBean(StringUtils.getString(R.string.FilterT10), R.drawable.ccd, FilterType.FILM.create(), false));
        list.add(new MyFilterBean(StringUtils.getString(R.string.FilterT11), R.drawable.hbh, FilterType.GRAY.create(), false));
        list.add(new MyFilterBean(StringUtils.getString(R.string.FilterT12), R.drawable.wn, FilterType.WARM.create(), false));
        list.add(new MyFilterBean(StringUtils.getString(R.string.FilterT13), R.drawable.jp, FilterType.JAPANESE.create(), false));
        return list;
    }

    /**
     * 贴纸数据
     */
    public static List<MyStickBean> getStickList() {
        /**** 数据填充 ****/
        List<MyStickBean> list = new ArrayList<>();
        list.add(new MyStickBean(StringUtils.getString(R.string.StickT1), R.drawable.qt9, false));
        list.add(new MyStickBean(StringUtils.getString(R.string.StickT2), R.drawable.qt8, false));
        list.add(new MyStickBean(StringUtils.getString(R.string.StickT3), R.drawable.qt7, false));
        list.add(new MyStickBean(StringUtils.getString(R.string.StickT4), R.drawable.qt6, false));
        list.add(new MyStickBean(StringUtils.getString(R.string.StickT5), R.drawable.qt5, false));
        list.add(new MyStickBean(StringUtils.getString(R.string.StickT6), R.drawable.qt4, false));
        list.add(new MyStickBean(StringUtils.getString(R.string.StickT7), R.drawable.qt3, false));
        list.add(new MyStickBean(StringUtils.getString(R.string.StickT8), R.drawable.qt2, false));
        list.add(new MyStickBean(StringUtils.getString(R.string.StickT9), R.drawable.qt1, false));
        return list;
    }
}
