/*
 * Reads a text file from the app's assets into one string, joining its lines end to end with the
 * line breaks removed; on an I/O failure it prints the stack trace and returns whatever was read
 * so far, possibly an empty string.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetReader {
    public static String readAsset(Context context, String assetFilePath) {
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;
        StringBuilder json = new StringBuilder();

        try {
            inputStream = context.getResources().getAssets().open(assetFilePath);

            inputStreamReader = new InputStreamReader(inputStream);
            reader = new BufferedReader(inputStreamReader);

            String temp = "";

            while ((temp = reader.readLine()) != null) {
                json.append(temp);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing the BufferedReader also closes the reader and stream it wraps, so the
                // raw stream is closed directly only when wrapping never happened.
                if (reader != null) {
                    reader.close();
                } else if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return json.toString();
    }
}
