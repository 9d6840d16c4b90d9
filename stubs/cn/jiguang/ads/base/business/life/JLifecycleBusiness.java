// Stand-in for the JAd SDK's base (an ad service, not served by the registries here):
// tracks the app's activities for the SDK once initialised.
package cn.jiguang.ads.base.business.life;

public final class JLifecycleBusiness {
    private static final JLifecycleBusiness INSTANCE = new JLifecycleBusiness();
    public boolean isInit;

    public static JLifecycleBusiness getInstance() {
        return INSTANCE;
    }
}
