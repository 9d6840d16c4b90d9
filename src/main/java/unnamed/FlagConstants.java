/*
 * Shared int constants. Most are single powers of two that can be OR-ed into one bit mask and
 * tested with &. MASK_3, MASK_7, MASK_14, MASK_22 and MASK_151912637 are not single bits, and
 * FLAG_16_2 repeats the value of FLAG_16. VALUE_MINUS_2 through VALUE_2 are plain small integers.
 */
package unnamed;

/**
 * 管理多标志位常量
 */
public interface FlagConstants {
    int FLAG_4 = 4;
    int MASK_3 = 3;
    int FLAG_8 = 8;
    int FLAG_16 = 16;
    int FLAG_32 = 32;
    int MASK_7 = 7;
    int FLAG_128 = 128;
    int FLAG_256 = 256;
    int FLAG_512 = 512;
    int FLAG_1024 = 1024;
    int FLAG_2048 = 2048;
    int FLAG_4096 = 4096;
    int MASK_14 = 14;
    int FLAG_16384 = 16384;
    int FLAG_16_2 = 16;
    int FLAG_65536 = 65536;
    int FLAG_131072 = 131072;
    int FLAG_262144 = 262144;
    int FLAG_524288 = 524288;
    int FLAG_1048576 = 1048576;
    int MASK_22 = 22;
    int FLAG_4194304 = 4194304;
    int FLAG_8388608 = 8388608;
    int FLAG_16777216 = 16777216;
    int FLAG_33554432 = 33554432;
    int FLAG_67108864 = 67108864;
    int FLAG_134217728 = 134217728;
    int FLAG_268435456 = 268435456;
    int FLAG_536870912 = 536870912;
    int MASK_151912637 = 151912637;
    int VALUE_MINUS_1 = -1;
    int VALUE_MINUS_2 = -2;
    int VALUE_0 = 0;
    int VALUE_1 = 1;
    int VALUE_2 = 2;
}
