/*
 * Timer task that animates a fling on a WheelView. Each run moves the scroll offset by a hundredth
 * of the current velocity, slows the velocity by 20 and sends message 1000 to the wheel's handler.
 * Once the speed is 20 or less, it cancels the scroll and sends message 2000.
 */
package unnamed;

import com.comm.widget.timepick.wheel.view.WheelView;

import java.util.TimerTask;

public final class WheelFlingTask extends TimerTask {

    public final float initialVelocity;
    public final WheelView wheelView;
    public float currentVelocity;

    public WheelFlingTask(WheelView wheelView, float velocity) {
        this.wheelView = wheelView;
        initialVelocity = velocity;
        // Sentinel marking that the first run has not yet set the starting velocity.
        currentVelocity = 2.14748365E9F;
    }

    public final void run() {
        if (currentVelocity == 2.14748365E9F) {
            // Speeds are clamped to ±2000. For example, -3500 starts at -2000, giving a step of
            // -20 px, then -19 after one decay.
            if ((float) Math.abs(initialVelocity) > 2000.0F) {
                if (initialVelocity > 0.0F) {
                    currentVelocity = 2000.0F;
                } else {
                    currentVelocity = -2000.0F;
                }
            } else {
                currentVelocity = initialVelocity;
            }
        }

        if (Math.abs(currentVelocity) >= 0.0F && Math.abs(currentVelocity) <= 20.0F) {
            wheelView.cancelScroll();
            wheelView.getHandler().sendEmptyMessage(2000);
        } else {
            int step = (int) (currentVelocity / 100.0F);
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
            //检查越界
            if (!wheelView.isLoop()) {
                float itemHeight = wheelView.getItemHeight();
                float top = (float) (-wheelView.getInitPosition()) * itemHeight;
                float bottom = (float) (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
                // On a non-looping wheel, coming within a quarter item of either end turns that
                // limit into the position before this step, so the check below snaps back to it.
                if (wheelView.getTotalScrollY() - (double) itemHeight * 0.25D < (double) top) {
                    top = wheelView.getTotalScrollY() + step;
                } else if (wheelView.getTotalScrollY() + (double) itemHeight * 0.25D > (double) bottom) {
                    bottom = wheelView.getTotalScrollY() + step;
                }

                if (wheelView.getTotalScrollY() <= top) {
                    // The bounce speed of ±40 drops to ±20 after this run's decay, so the next run
                    // stops the fling.
                    currentVelocity = 40.0F;
                    wheelView.setTotalScrollY((int) top);
                } else if (wheelView.getTotalScrollY() >= bottom) {
                    wheelView.setTotalScrollY((int) bottom);
                    currentVelocity = -40.0F;
                }
            }

            if (currentVelocity < 0.0F) {
                currentVelocity += 20.0F;
            } else {
                currentVelocity -= 20.0F;
            }

            wheelView.getHandler().sendEmptyMessage(1000);
        }
    }
}
