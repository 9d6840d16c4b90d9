/*
 * Keeps the images chosen for feedback in one static list, shared by every caller, together with a
 * limit on how many can be chosen. Images count as equal when their path strings are equal.
 * Callers check containsImage and isFull before adding to the list that getSelectedImages returns,
 * and they use removeImage or clearSelected to undo choices.
 */
package unnamed;

import com.module.main.weather.modules.feedback.bean.ImageInfoBean;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 类描述：已选图片管理类
 */
public class ImageChooseManager {

    public static ArrayList<ImageInfoBean> selectedImages = new ArrayList<>();
    public static int maxCount = 4;

    /**
     * Scans the whole list and keeps the last position whose path matches. It returns 0 both when
     * nothing matches and when the match is at position 0.
     */
    public static int indexOfImage(ImageInfoBean bean) {
        int index = 0;
        if (!CollectionUtils.isEmpty(selectedImages)) {
            int size = selectedImages.size();
            for (int i = 0; i < size; i++) {
                ImageInfoBean bean1 = selectedImages.get(i);
                if (bean1.path.equals(bean.path)){
                    index = i;
                }
            }
        }
        return index;
    }

    /**
     * Returns the list object itself, so anything a caller adds to or removes from it changes the
     * shared selection.
     */
    public static ArrayList<ImageInfoBean> getSelectedImages() {
        return selectedImages;
    }

    public static int getMaxCount() {
        return maxCount;
    }

    /**
     * 是否包含图片
     */
    public static boolean containsImage(ImageInfoBean bean) {
        for (ImageInfoBean imageInfoBean : selectedImages) {
            if (imageInfoBean.path.equals(bean.path)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否达到或超过最大数量
     */
    public static boolean isFull() {
        CollectionUtils.log("isSydImg");
        CollectionUtils.log("chooses.size()==" + selectedImages.size());
        CollectionUtils.log("max_count==" + maxCount);
        // True once the size reaches the limit. With the default limit of 4, four selected images
        // make it true.
        return selectedImages.size() >= maxCount;
    }

    public static void clearSelected() {
        // Replaces the list instead of emptying it, so a list obtained earlier from
        // getSelectedImages keeps its old contents.
        selectedImages = new ArrayList<>();
    }

    public static boolean removeImage(ImageInfoBean bean) {
        Iterator iterator = selectedImages.iterator();
        while (iterator.hasNext()) {
            ImageInfoBean imageInfoBean = (ImageInfoBean) iterator.next();
            // Only the first image with a matching path is removed. The method returns right after
            // removal, so the iterator is not advanced over the changed list.
            if (imageInfoBean.path.equals(bean.path)) {
                selectedImages.remove(imageInfoBean);
                return true;
            }
        }
        return false;
    }

    public static void setMaxCount(int maxCount) {
        ImageChooseManager.maxCount = maxCount;
    }
}
