/*
 * Integer codes for the lifecycle states of an animation. They run from idle (0) through pause,
 * start and resume to disabled (4), which marks an instance that cannot be reused.
 */
package com.common.weatheranim.bean;

public class AnimState {
    /**
     * 空闲
     */
    public final static int ANIM_STATE_IDEL = 0;
    /**
     * 暂停
     */
    public final static int ANIM_STATE_PAUSE = 1;
    /**
     * 开始
     */
    public final static int ANIM_STATE_START = 2;
    /**
     * 恢复
     */
    public final static int ANIM_STATE_RESUME = 3;

    /**
     * 销毁（不可复用）
     */
    public final static int ANIM_STATE_DISABLE = 4;

}
