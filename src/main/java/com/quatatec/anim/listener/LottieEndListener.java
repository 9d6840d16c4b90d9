package com.quatatec.anim.listener;

/**
 * Told when a Lottie animation ends.
 */
public interface LottieEndListener {
    void onEnd();
}
