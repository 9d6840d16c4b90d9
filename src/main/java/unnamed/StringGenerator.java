package unnamed;

/**
 * @Description: 字符串生成器接口
 */
public interface StringGenerator {
    /**
     * 根据键生成相应的字符串
     * @param key 生成字符串的键
     * @return 生成的字符串
     */
    String generate(String key);
}
