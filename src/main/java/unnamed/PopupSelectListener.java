package unnamed;

/**
 * Told which entry of a {@link com.comm.widget.popup.SelectPopup} was picked.
 */
public interface PopupSelectListener {
    void onSelect(String selectInfo, int selectIndex);
}
