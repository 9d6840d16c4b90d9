/*
 * Wraps one or two Lottie animation views, and optionally an ImageView, so callers can drive
 * either view through a boolean flag: false picks the first view and true picks the second. Every
 * per-view method goes through getmLottieView and does nothing when the chosen view is null.
 * Compositions come either from an app asset name (start, startRepeat) or from a JSON file plus an
 * image folder on storage (showSdcardLottieEffects). In each case the composition loads through a
 * listener that sets it on the view, rewinds to 0, plays and makes the view visible. Load failures
 * are only printed and are never reported to the caller.
 */
package com.quatatec.anim.helper;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.quatatec.anim.listener.LottieEndListener;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *天气动画辅助类
 */

public class WeatherLottieHelper {


    /**
     * First view, picked when isSecond is false; clearColorFilter and setLottieVis act only on
     * this view.
     */
    public LottieAnimationView mLottieView = null;

    /**
     * Second view, picked when isSecond is true; it stays null under the ImageView constructor, so
     * every isSecond call then does nothing.
     */
    public LottieAnimationView mLottieView2 = null;

    /**
     * Set only by the first constructor and used only by setImageViewVis.
     */
    public ImageView imageView = null;

    public WeatherLottieHelper(LottieAnimationView mLottieView, ImageView imageView) {
        this.mLottieView = mLottieView;
        this.imageView = imageView;
    }

    public WeatherLottieHelper(LottieAnimationView mLottieView, LottieAnimationView mLottieView2) {
        this.mLottieView = mLottieView;
        this.mLottieView2 = mLottieView2;
    }

    /**
     * Chooser used by every per-view method; it reads the public fields on each call, so
     * reassigning them takes effect at once.
     */
    private LottieAnimationView getmLottieView(boolean isSecond) {
        return isSecond ? mLottieView2 : mLottieView;
    }

    /**
     * Each call adds another listener, so calling twice makes onEnd fire twice per end; only the
     * end event is forwarded.
     */
    public void addAnimatorListener(final LottieEndListener listener, boolean isSecond) {
        if (getmLottieView(isSecond) == null) return;
        getmLottieView(isSecond).addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The null check runs at callback time, so a null listener can be passed safely.
                if(listener!=null){
                    listener.onEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }


        });
    }

    /**
     * Acts only while the view is running, so a paused or stopped view is neither cancelled nor
     * hidden.
     */
    public void cancelAnimation(boolean isSecond) {
        if (isAnimating(isSecond)) {
            getmLottieView(isSecond).cancelAnimation();
            getmLottieView(isSecond).setVisibility(View.INVISIBLE);
        }
    }

    public void clearAnimation(boolean isSecond) {
        if (getmLottieView(isSecond) != null) {
            getmLottieView(isSecond).clearAnimation();
        }
    }

    /**
     * Always targets the first view, whatever flag other calls use.
     */
    public void clearColorFilter() {
        if (mLottieView != null) {
            mLottieView.clearColorFilter();
        }
    }

    public LottieAnimationView getLottie(boolean isSecond) {
        if (getmLottieView(isSecond) != null) {
            return getmLottieView(isSecond);
        }
        return null;
    }

    public boolean isAnimating(boolean isSecond) {
        return getmLottieView(isSecond) != null && getmLottieView(isSecond).isAnimating();
    }

    /**
     * Pausing is skipped when the view is not running.
     */
    public void pauseAnimation(boolean isSecond) {
        if (isAnimating(isSecond)) {
            getmLottieView(isSecond).pauseAnimation();
        }
    }

    /**
     * Skipped while the view is running, so a repeated call does not restart playback from the
     * start.
     */
    public void playAnimation(boolean isSecond) {
        if (getmLottieView(isSecond) != null && !getmLottieView(isSecond).isAnimating()) {
            getmLottieView(isSecond).playAnimation();
            getmLottieView(isSecond).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only moves progress to frame 0; a running animation keeps playing from there.
     */
    public void resetAnimation(boolean isSecond) {
        if (getmLottieView(isSecond) != null) {
            getmLottieView(isSecond).setProgress(0f);
        }

    }

    /**
     * Continues from the current progress, unlike playAnimation, and likewise does nothing while
     * already running.
     */
    public void resumeAnimation(boolean isSecond) {
        if (getmLottieView(isSecond) != null && !getmLottieView(isSecond).isAnimating()) {
            getmLottieView(isSecond).resumeAnimation();
            getmLottieView(isSecond).setVisibility(View.VISIBLE);
        }
    }

    public void setImageAssetsFolder(String assetName, boolean isSecond) {
        if (getmLottieView(isSecond) != null) {
            getmLottieView(isSecond).setImageAssetsFolder(assetName);
        }
    }

    public void setImageViewVis(int visibility) {
        if (imageView != null) {
            imageView.setVisibility(visibility);
        }
    }

    public void setLottieVis(int visibility) {
        if (mLottieView != null) {
            mLottieView.setVisibility(visibility);
        }
    }

    /**
     * Loads the named asset and plays it once with whatever repeat count the view already has.
     */
    public void start(Context context , @Nullable int[] stateSet, String assetName, final boolean isSecond) {
        if (getmLottieView(isSecond) == null)
            return;
        try {
            // The listener may run after this method returns, so the view is looked up and
            // null-checked again inside it.
            LottieComposition.Factory.fromAssetFileName(context, assetName, new OnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(@Nullable LottieComposition composition) {
                    // A null composition means loading failed; the view field may also have been
                    // cleared since the call.
                    if (composition == null || getmLottieView(isSecond) == null) {
                        return;
                    }
                    try {
                        getmLottieView(isSecond).clearAnimation();
                        getmLottieView(isSecond).setComposition(composition);
                        // Rewinding before playAnimation makes playback start from the first frame
                        // even if the view was left mid-way.
                        getmLottieView(isSecond).setProgress(0);
                        getmLottieView(isSecond).playAnimation();
                        getmLottieView(isSecond).setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as start, except the repeat count is set explicitly before playing.
     */
    public void startRepeat(Context context ,@Nullable int[] stateSet, String assetName, final boolean isRepeat, final boolean isSecond) {
        if (getmLottieView(isSecond) == null) {
            return;
        }
        try {
            LottieComposition.Factory.fromAssetFileName(context, assetName, new OnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(@Nullable LottieComposition composition) {
                    if (composition == null || getmLottieView(isSecond) == null) {
                        return;
                    }
                    try {
                        getmLottieView(isSecond).clearAnimation();
                        getmLottieView(isSecond).setComposition(composition);
                        getmLottieView(isSecond).setProgress(0);
                        // INFINITE loops until cancelled; 0 plays exactly once.
                        if (isRepeat) {
                            getmLottieView(isSecond).setRepeatCount(LottieDrawable.INFINITE);
                        } else {
                            getmLottieView(isSecond).setRepeatCount(0);
                        }
                        getmLottieView(isSecond).playAnimation();
                        getmLottieView(isSecond).setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置sdcard 目录下 Lottie 特效
     */
    public void showSdcardLottieEffects(String lottiePath, final String imagesDir, final boolean isSecond) {
        if (getmLottieView(isSecond) == null) {
            return;
        }
        // Declared outside the try so the finally block can close it on every path.
        FileReader fr = null;
        try {
            fr = new FileReader(lottiePath);
            BufferedReader br = new BufferedReader(fr);
            StringBuilder builder = new StringBuilder();
            String str;

            // readLine drops line breaks; JSON does not need them, so joining the lines without
            // separators keeps the text parseable.
            while ((str = br.readLine()) != null) {
                builder.append(str);
            }
            // Parsing here makes malformed JSON throw JSONException before the delegate is
            // replaced or any load starts.
            JSONObject object = new JSONObject(builder.toString());
            // Installed before the composition loads so image lookups go to this folder instead of
            // the app assets.
            getmLottieView(isSecond).setImageAssetDelegate(new ImageAssetDelegate() {
                @Override
                public Bitmap fetchBitmap(LottieImageAsset asset) {
                    FileInputStream io = null;
                    try {
                        // The path is plain concatenation, so imagesDir must end with a separator,
                        // e.g. "/x/images/" + "img_0.png".
                        io = new FileInputStream(imagesDir + asset.getFileName());
                        Bitmap bitmap = BitmapFactory.decodeStream(io);
                        // decodeStream returns null for data it cannot decode; a 1x1 ALPHA_8
                        // placeholder gives Lottie a non-null bitmap instead.
                        if (bitmap == null) {
                            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
                        }
                        return bitmap;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // A missing image file also yields the placeholder, so one absent image
                        // does not stop the animation.
                        return Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
                    } finally {
                        try {
                            if (io != null) {
                                io.close();
                            }
                        } catch (IOException e) {

                        }
                    }
                }
            });
            // Loads from the re-serialized parsed object rather than the raw file text.
            LottieComposition.Factory.fromJsonString(String.valueOf(object), new OnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(@Nullable LottieComposition composition) {
                    if (composition == null || getmLottieView(isSecond) == null) {
                        return;
                    }
                    try {
                        getmLottieView(isSecond).clearAnimation();
                        getmLottieView(isSecond).setComposition(composition);
                        getmLottieView(isSecond).setProgress(0);
                        getmLottieView(isSecond).playAnimation();
                        getmLottieView(isSecond).setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Closing the FileReader releases the file that the BufferedReader wraps; a failure to
            // close is ignored.
            try {
                if (fr != null) {
                    fr.close();
                }
            } catch (IOException e) {

            }
        }
    }
}
