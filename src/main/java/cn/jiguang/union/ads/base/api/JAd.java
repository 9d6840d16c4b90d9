/*
 * Read-only view of one displayed ad: sequence, interaction type, position, source, button text,
 * title, content and images.
 */
package cn.jiguang.union.ads.base.api;

import java.util.List;

public interface JAd {
    //每次展示的序列编号
    String getSequence();

    int getInteractionType();

    String getAdPosition();

    String getSource();

    String getButtonText();

    String getTitle();

    String getContent();

    List<JAdImage> getImageList();
}
