package unnamed;

import java.util.List;

/**
 * The user's answer to the protocol (consent) dialog and to the permission request that follows
 * agreeing.
 */
public interface ProtocolCallback {
    void onAgree();

    void onCancel();

    void onPermissionFailure(List<String> list);

    void onPermissionFailureWithAskNeverAgain(List<String> list);

    void onPermissionSuccess();
}
