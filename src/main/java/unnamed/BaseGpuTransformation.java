package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.wasabeef.glide.transformations.gpu.GPUFilterTransformation;

/** A transformation that draws the bitmap through a GPUImage filter (glide-transformations). */
public class BaseGpuTransformation extends GPUFilterTransformation {

    public BaseGpuTransformation(GPUImageFilter filter) {
        super(filter);
    }
}
