package unnamed;

/**
 * Where the named Lottie animations lie in the assets: lottie/NAME/data.json, with their images in
 * lottie/NAME/images.
 */
public final class AnimationPaths {
    private AnimationPaths() {
    }

    public static String getJsonPath(String name) {
        return name == null || name.isEmpty() ? null : "lottie/" + name + "/data.json";
    }

    public static String getImageFolder(String name) {
        return name == null || name.isEmpty() ? null : "lottie/" + name + "/images";
    }
}
