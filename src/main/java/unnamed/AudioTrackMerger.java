/*
 * Joins the audio of several media files into one output file by copying raw samples. mergeFiles
 * deletes any old target, opens one buffered stream and calls appendTrack for each path in list
 * order. appendTrack uses findAudioTrack to choose a track, then copies that track's samples one
 * after another. Only sample bytes are written, with no container or headers added.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

public class AudioTrackMerger {
    /**
     * Returns the index of the first track whose MIME type starts with "audio", or -1 when no
     * track matches.
     */
    public static int findAudioTrack(MediaExtractor extractor){
        for (int i=0;i<extractor.getTrackCount();i++){
            MediaFormat format = extractor.getTrackFormat(i);
            String mine = format.getString(MediaFormat.KEY_MIME);
            if (mine.startsWith("audio")){
                return i;
            }
        }
        return -1;
    }

    /*merge the audio tracks of the given files*/
    public static boolean mergeFiles(List<String> list,String targetPath,boolean overWrite){
        File file = new File(targetPath);
        // overWrite is passed to FileOutputStream as its append flag, but the target was just
        // deleted, so either value starts from an empty file.
        if(file.exists()) file.delete();
        if (!file.getParentFile().exists()){
            file.getParentFile().mkdirs();
        }
        BufferedOutputStream bufferedOutputStream = null;
        try {
            bufferedOutputStream =new BufferedOutputStream(new FileOutputStream(targetPath,overWrite),204800);
            for (int i=0;i<list.size();i++){
                appendTrack(list.get(i),bufferedOutputStream);
            }
            // True means only that no exception escaped here; appendTrack catches its own
            // IOException and skips files without audio, so those files just add nothing.
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (bufferedOutputStream!=null){
                try {
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
        return false;

    }

    public static void appendTrack(String videoFilePath, BufferedOutputStream bufferedOutputStream) {
        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            mediaExtractor.setDataSource(videoFilePath);
            int audioTrackIndex = findAudioTrack(mediaExtractor);
            if (audioTrackIndex < 0){
                return;
            }
            mediaExtractor.selectTrack(audioTrackIndex);
            MediaFormat mediaFormat = mediaExtractor.getTrackFormat(audioTrackIndex);
            long duration = mediaFormat.getLong(MediaFormat.KEY_DURATION)/1000;


            ByteBuffer byteBuffer = ByteBuffer.allocate(204800);
            while (true) {
                int readSampleSize = mediaExtractor.readSampleData(byteBuffer, 0);
                // A return of -1 (no samples left) or 0 ends the copy for this file.
                if (readSampleSize <= 0) {
                    break;
                } else {
                    byte[] buffer = new byte[readSampleSize];
                    byteBuffer.get(buffer, 0, readSampleSize);
                    bufferedOutputStream.write(buffer);
                    // Moving to the next sample is what lets the loop end; without it the same
                    // sample would be read again forever.
                    mediaExtractor.advance();
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the early return for a file without audio, so the
            // extractor is always released.
            mediaExtractor.release();
        }
    }
}
