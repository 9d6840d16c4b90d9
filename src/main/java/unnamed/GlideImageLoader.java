/*
 * Loads images through Glide for ViewItem requests. buildRequest picks a request manager from the
 * item's context, chooses GIF or drawable decoding, loads the model and applies the options from
 * buildOptions. attachListener forwards success and failure to the item's DataSummary. display
 * loads into the item's ImageView, while preload loads into a target that ignores the result. init
 * must run first, since appContext is the fallback context for request managers and the
 * rounded-corner transform.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class GlideImageLoader implements ImageLoader2 {

    public ImageLoaderConfig config;
    /**
     * Null until init runs; used when the item's context is of no known type and by
     * RoundCornerTransform.
     */
    public Context appContext;

    @Override
    public void init(ImageLoaderConfig config) {
        this.config = config;
        this.appContext = config.context;
    }

    @Override
    public void preload(@NonNull ViewItem viewItem) {
        RequestBuilder<Drawable> requestBuilder = buildRequest(viewItem);
        attachListener(requestBuilder, viewItem.getSummary());
        // The empty target discards the drawable, so a preload only fills Glide's caches and fires
        // the summary callbacks.
        requestBuilder.into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

            }
        });
    }

    @Override
    public void display(@NonNull ViewItem viewItem) {
        RequestBuilder<Drawable> requestBuilder = buildRequest(viewItem);
        attachListener(requestBuilder, viewItem.getSummary());
        // The item's view must be an ImageView, or this cast throws.
        requestBuilder.into((ImageView) viewItem.getView());
    }

    @Override
    public void clearDiskCache(final Context context) {
        // Glide requires clearing the disk cache off the main thread, so it runs through
        // ThreadUtils.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        });
    }

    @Override
    public void clearMemory(Context context) {
        // Off the main thread this call does nothing and reports no error.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
        }
    }

    private RequestBuilder<Drawable> buildRequest(ViewItem viewItem) {
        LoadOptions options = viewItem.getData();
        RequestManager requestManager = getRequestManager(options.getContext());
        RequestOptions requestOptions = buildOptions(viewItem);
        // Declared raw so one variable can hold either the GIF builder or the drawable builder.
        RequestBuilder request;
        if (options.isGif()) {
            request = requestManager.asGif();
        } else {
            request = requestManager.asDrawable();
        }

        // An Integer model goes to the Integer overload, which Glide treats as a resource id; any
        // other model uses the Object overload.
        if (options.getModel() instanceof Integer) {
            request.load((Integer) options.getModel());
        } else {
            request.load(options.getModel());
        }
        request.apply(requestOptions);
        if (options.isCrossFade()) {
            request.transition(DrawableTransitionOptions.withCrossFade());
        }

        return request;
    }

    private void attachListener(RequestBuilder<Drawable> request, final DataSummary summary) {
        request.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (summary != null) {
                    summary.onResourceReady(resource);
                }
                // Returning false lets Glide go on to set the resource or the error drawable on
                // the target as usual.
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (summary != null) {
                    summary.onLoadFailed(e);
                }
                return false;
            }
        });
    }

    private RequestManager getRequestManager(Object o) {
        // FragmentActivity is tested before Activity, and both before Context, because an activity
        // is also a Context; this way the most specific Glide.with overload is chosen. Null or any
        // other object falls back to appContext.
        if (o instanceof FragmentActivity) {
            return Glide.with((FragmentActivity) o);
        } else if (o instanceof Activity) {
            return Glide.with((Activity) o);
        } else if (o instanceof Fragment) {
            return Glide.with((Fragment) o);
        } else if (o instanceof Context) {
            return Glide.with((Context) o);
        }
        return Glide.with(appContext);
    }


    private RequestOptions buildOptions(ViewItem viewItem) {
        LoadOptions data = viewItem.getData();
        RequestOptions options = new RequestOptions();
        // Resource ids of zero or below mean no placeholder or error drawable.
        if (data.getPlaceholderRes() > 0) {
            options.placeholder(data.getPlaceholderRes());
        }
        if (data.getErrorRes() > 0) {
            options.error(data.getErrorRes());
        }
        // DEFAULT keeps Glide's default disk strategy; note that SOURCE maps to RESOURCE and
        // RESULT maps to DATA.
        if (data.getCacheStrategy() != LoadOptions.CacheMode.DEFAULT) {
            if (LoadOptions.CacheMode.NONE == data.getCacheStrategy()) {
                options.diskCacheStrategy(DiskCacheStrategy.NONE);
            } else if (LoadOptions.CacheMode.All == data.getCacheStrategy()) {
                options.diskCacheStrategy(DiskCacheStrategy.ALL);
            } else if (LoadOptions.CacheMode.SOURCE == data.getCacheStrategy()) {
                options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            } else if (LoadOptions.CacheMode.RESULT == data.getCacheStrategy()) {
                options.diskCacheStrategy(DiskCacheStrategy.DATA);
            }
        }
        if (data.isSkipMemoryCache()) {
            options.skipMemoryCache(true);
        }

        // With an explicit size the image is loaded at that width and height. Without one,
        // transformations are switched off and the image is downsampled to fit inside the target,
        // keeping its aspect ratio.
        if (data.getSize() != null) {
            options.override(data.getSize().getWidth(), data.getSize().getHeight());
        } else {
            options.dontTransform();
            options.downsample(DownsampleStrategy.CENTER_INSIDE);
        }


        // Corners are added first and the crop second; Glide applies several transformations in
        // the order given.
        List<Transformation> transforms = new ArrayList<>();
        if (data.getCornerRadius() > 0) {
            transforms.add(new RoundCornerTransform(appContext, data.getCornerRadius()));
        }

        // A crop transform is needed for a crop ratio, centre cropping or a border. An ImageView's
        // own scale type overrides the one in the options.
        if (data.getCropRatio() > 0 ||
                data.isCenterCrop() ||
                data.getBorderWidth() > 0
        ) {
            ImageView.ScaleType scaleType = data.getScaleType();
            if (viewItem.getView() instanceof ImageView) {
                scaleType = ((ImageView) viewItem.getView()).getScaleType();
            }
            CropTransform crop = CropTransform.create(data.getCropRatio(), scaleType);
            crop.setBorderColor(data.getBorderColor());
            crop.setBorderWidth(data.getBorderWidth());
            crop.setCenterCrop(data.isCenterCrop());
            crop.setGravity(data.getCropGravity());
            crop.setTarget(viewItem.getView());
            transforms.add(crop);
        }

        // With no entries, the options keep whatever transform state was set above.
        if (transforms.size() > 0) {
            options.transforms(transforms.toArray(new Transformation[transforms.size()]));
        }

        return options;
    }

}
