package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 类描述：共用线程池
 */

public abstract class ThreadPools {

    /**
     * 最多 3 个线程，队列已满时丢弃新任务
     */
    public static final ThreadPoolExecutor THREAD_POOL
            = new NamedThreadPool(
            3,
            3,
            60, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(2048),
            new ThreadPoolExecutor.DiscardPolicy(), "\u200bXI.kM.XI.XI.XI.K0", true);

}
