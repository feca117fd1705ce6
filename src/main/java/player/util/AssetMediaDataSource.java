/*
 * Serves an asset's bytes to the ijk player from an in-memory copy. getSize reads the whole asset
 * stream into cachedData on its first call and reports the descriptor's length. readAt copies
 * slices out of that array, and close releases the descriptor and drops the cache. readAt reads
 * cachedData directly, so getSize must have run before the first read.
 */
package player.util;

import android.content.res.AssetFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class AssetMediaDataSource implements IMediaDataSource {

    public AssetFileDescriptor assetFileDescriptor;
    public byte[] cachedData;

    public AssetMediaDataSource(AssetFileDescriptor assetFileDescriptor) {
        this.assetFileDescriptor = assetFileDescriptor;
    }


    @Override
    public void close() throws IOException {
        if (assetFileDescriptor != null) {
            assetFileDescriptor.close();
        }
        assetFileDescriptor = null;
        cachedData = null;
    }

    @Override
    public long getSize() throws IOException {
        // The reported size comes from the descriptor, not from the number of bytes read, on both
        // branches.
        long assetFileDescriptorLength = assetFileDescriptor.getLength();
        // Only the first call reads the stream; later calls return the length without touching
        // cachedData.
        if(cachedData == null){
            InputStream inputStream = assetFileDescriptor.createInputStream();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int load = 0;
            // Reads in 1024-byte chunks; a read may return fewer bytes, so only load bytes are
            // written each time.
            byte[] data = new byte[1024];
            while((load = inputStream.read(data)) != -1){
                byteArrayOutputStream.write(data, 0, load);
            }
            cachedData = byteArrayOutputStream.toByteArray();
            return assetFileDescriptorLength;
        }else{
            return assetFileDescriptorLength;
        }

    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        // With 10 cached bytes, position 9 still gives the final byte and position 10 returns -1.
        if (position >= cachedData.length) {
            return -1;
        }
        // Near the end the count is trimmed to the bytes left, capped at buffer.length: position
        // 4, 10 bytes, size 8 gives 6.
        if (size + position >= cachedData.length) {
            size = (int) (cachedData.length - position);
            size = size > buffer.length ? buffer.length : size;
        }
        System.arraycopy(cachedData, (int) position, buffer, offset, size);
        return size;
    }
}
