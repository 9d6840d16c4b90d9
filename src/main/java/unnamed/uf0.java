package unnamed;

import com.liulishuo.okdownload.core.breakpoint.BlockInfo;

/**
 * One block of an ff0 download (OkDownload's BlockInfo): its range of the file and how much of
 * it is written.
 */
public class uf0 {
    public final BlockInfo block;

    public uf0(BlockInfo block) {
        this.block = block;
    }
}
