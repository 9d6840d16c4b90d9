/*
 * A mutable holder that pairs a Bitmap with an index, a count, a status and an arbitrary tag,
 * exposed through plain getters and setters with no checks.
 */
package cn.jiguang.ads.core;

import android.graphics.Bitmap;

public class BitmapHolder {

    public int index;
    public int count;
    /**
     * status stays 0 until setStatus is called; the class itself gives its values no meaning.
     */
    public int status = 0;
    public Object tag;
    public Bitmap bitmap;

    public void setIndex(int index) {
        this.index = index;
    }

    public Object getTag() {
        return tag;
    }

    public int getIndex() {
        return index;
    }

    public int getCount() {
        return count;
    }

    public int getStatus() {
        return status;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
