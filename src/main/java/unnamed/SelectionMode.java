/*
 * Lists three selection modes; as enum constants, they serialize by name.
 */
package unnamed;

import java.io.Serializable;

/**
 * 选择方式
 */
public enum SelectionMode implements Serializable {

    SINGLE_SELECTED, // 单择
    SINGLE_UNSELECTED, // 可不选择
    MULTIPLE

}
