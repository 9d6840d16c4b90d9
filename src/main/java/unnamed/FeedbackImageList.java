/*
 * Wraps a list of feedback image entries; the getter hands back the same list reference it was
 * built with, not a copy.
 */
package unnamed;

import com.module.main.weather.modules.feedback.bean.ImageInfoBean;

import java.util.ArrayList;

public class FeedbackImageList {
	public ArrayList<ImageInfoBean> imageInfoList;

	public FeedbackImageList(ArrayList<ImageInfoBean> imageInfoList) {
		this.imageInfoList = imageInfoList;
	}

	public ArrayList<ImageInfoBean> getImageInfoList() {
		return imageInfoList;
	}
}
