/*
 * Lists the string keys for operation slots on the two page groups marked by the section comments,
 * so that lint can check String values annotated with it. With SOURCE retention the annotation is
 * gone after compilation, so nothing checks these values at run time.
 */
package com.daldato.calendar.ui.operation;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @description: 运营位置
 * @package: com.daldato.calendar.ui.operation
 */
@StringDef({
        // The list holds 22 entries, but because HUANGLI_BLOCK1 to 8 hold the same strings as
        // INDEX_BLOCK1 to 8, lint sees only fourteen distinct values: nav, card, block1 to block8
        // and bigblock1 to bigblock4.
        OperationPosition.INDEX_NAV,
        OperationPosition.INDEX_CARD,
        OperationPosition.INDEX_BLOCK1,
        OperationPosition.INDEX_BLOCK2,
        OperationPosition.INDEX_BLOCK3,
        OperationPosition.INDEX_BLOCK4,
        OperationPosition.INDEX_BLOCK5,
        OperationPosition.INDEX_BLOCK6,
        OperationPosition.INDEX_BLOCK7,
        OperationPosition.INDEX_BLOCK8,
        OperationPosition.HUANGLI_BLOCK1,
        OperationPosition.HUANGLI_BLOCK2,
        OperationPosition.HUANGLI_BLOCK3,
        OperationPosition.HUANGLI_BLOCK4,
        OperationPosition.HUANGLI_BLOCK5,
        OperationPosition.HUANGLI_BLOCK6,
        OperationPosition.HUANGLI_BLOCK7,
        OperationPosition.HUANGLI_BLOCK8,
        OperationPosition.INDEX_BIGBLOCK1,
        OperationPosition.INDEX_BIGBLOCK2,
        OperationPosition.INDEX_BIGBLOCK3,
        OperationPosition.INDEX_BIGBLOCK4,
})
@Retention(RetentionPolicy.SOURCE)
public @interface OperationPosition {

    // 日历----------------------------------------------------------------------------------------
    // 导航
    String INDEX_NAV = "nav";
    // 卡片
    String INDEX_CARD = "card";

    // These eight strings are reused as they are by HUANGLI_BLOCK1 to 8, so a value such as
    // "block3" does not by itself say which page it belongs to; the page must be known from
    // context.
    String INDEX_BLOCK1     = "block1";
    String INDEX_BLOCK2     = "block2";
    String INDEX_BLOCK3     = "block3";
    String INDEX_BLOCK4     = "block4";
    String INDEX_BLOCK5     = "block5";
    String INDEX_BLOCK6     = "block6";
    String INDEX_BLOCK7     = "block7";
    String INDEX_BLOCK8     = "block8";

    // Large-block keys exist only in the first group; the second group has no matching constants.
    String INDEX_BIGBLOCK1     = "bigblock1";
    String INDEX_BIGBLOCK2     = "bigblock2";
    String INDEX_BIGBLOCK3     = "bigblock3";
    String INDEX_BIGBLOCK4     = "bigblock4";
    // 黄历----------------------------------------------------------------------------------------
    String HUANGLI_BLOCK1     = "block1";
    String HUANGLI_BLOCK2     = "block2";
    String HUANGLI_BLOCK3     = "block3";
    String HUANGLI_BLOCK4     = "block4";
    String HUANGLI_BLOCK5     = "block5";
    String HUANGLI_BLOCK6     = "block6";
    String HUANGLI_BLOCK7     = "block7";
    String HUANGLI_BLOCK8     = "block8";

}
