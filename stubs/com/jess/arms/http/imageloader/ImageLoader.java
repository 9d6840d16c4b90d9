// Stand-in for MVPArms (com.jess.arms), which no registry here serves: the framework's image loader,
// handed to presenters; its callers only hold it, and load images with Glide themselves.
package com.jess.arms.http.imageloader;

public final class ImageLoader {
}
