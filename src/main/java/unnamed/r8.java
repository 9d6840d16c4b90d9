package unnamed;

/** The value callback (LottieValueCallback) under the obfuscated name d3.m takes. */
public abstract class r8<T> extends LottieValueCallback<T> {
}
