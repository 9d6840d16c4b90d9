package unnamed;

import android.view.View;

/**
 * A floating window: a view shown over other windows, placed by gravity and offsets, moved and
 * removed.
 */
public abstract class AbstractFloatWindow {

    public abstract void setView(View view);

    public abstract void setSize(int width, int height);

    public abstract void setGravity(int gravity, int x, int y);

    public abstract void show();

    public abstract void remove();

    public abstract int getX();

    public abstract int getY();

    public abstract void setX(int x);

    public abstract void setY(int y);

    public abstract void setPosition(int x, int y);
}
