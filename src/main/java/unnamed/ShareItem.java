package unnamed;

/** One target of the share list (ShareAdapter): 1 WeChat, 2 WeChat moments, 4 QQ zone, 5 QQ. */
public class ShareItem {
    private final int type;

    public ShareItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
