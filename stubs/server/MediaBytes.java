// Stand-in for the app's backend: the media files it would host (cover images, ring audio,
// videos), made in code as small placeholders: a solid-colour PNG, a silent WAV, a bare MP4 header.
package server;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class MediaBytes {
    private MediaBytes() {
    }

    /** A 16x16 PNG of one colour taken from the seed. */
    static byte[] png(int seed) {
        int side = 16;
        byte r = (byte) (64 + (seed & 0x7f)), g = (byte) (64 + ((seed >> 8) & 0x7f)), b = (byte) (64 + ((seed >> 16) & 0x7f));
        byte[] raw = new byte[side * (1 + side * 3)];
        for (int y = 0, i = 0; y < side; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < side; x++) {
                raw[i++] = r;
                raw[i++] = g;
                raw[i++] = b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[1024];
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        deflater.end();
        ByteBuffer ihdr = ByteBuffer.allocate(13).putInt(side).putInt(side).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Half a second of silence: 8 kHz, 8-bit, mono PCM. */
    static byte[] wav() {
        int rate = 8000, samples = rate / 2;
        ByteBuffer w = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        w.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        w.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
        w.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        for (int i = 0; i < samples; i++) w.put((byte) 0x80);
        return w.array();
    }

    /** An MP4 with just its ftyp box and an empty free box: bytes to fetch, not to play. */
    static byte[] mp4() {
        ByteBuffer v = ByteBuffer.allocate(32);
        v.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200)
                .put("isommp41".getBytes(StandardCharsets.US_ASCII));
        v.putInt(8).put("free".getBytes(StandardCharsets.US_ASCII));
        return v.array();
    }
}
