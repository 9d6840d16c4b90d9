/*
 * Immutable snapshot of one breakpoint row, read by column name from the cursor's current
 * position, which converts to a DownloadRange.
 */
package unnamed;

import android.database.Cursor;

public class DownloadBreakpointInfo {
    public final int breakpointId;
    public final long startOffset;
    public final long contentLength;
    public final long currentOffset;

    /**
     * The cursor must already be positioned on a row that holds all four columns.
     */
    public DownloadBreakpointInfo(Cursor cursor) {
        this.breakpointId = cursor.getInt(cursor.getColumnIndex("breakpoint_id"));
        this.startOffset = cursor.getLong(cursor.getColumnIndex("start_offset"));
        this.contentLength = cursor.getLong(cursor.getColumnIndex("content_length"));
        this.currentOffset = cursor.getLong(cursor.getColumnIndex("current_offset"));
    }

    public int getBreakpointId() {
        return breakpointId;
    }

    public long getContentLength() {
        return contentLength;
    }

    public long getCurrentOffset() {
        return currentOffset;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public DownloadRange toBreakpointRecord() {
        // The arguments go in the order start offset, content length, current offset.
        return new DownloadRange(startOffset, contentLength, currentOffset);
    }
}
