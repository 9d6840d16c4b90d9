package unnamed;

/**
 * Indexed access to a set of items.
 */
public interface IndexedItems<T> {

  /**
   * @return the number of elements this object contains.
   */
  public int size();

  /**
   * @param idx the index.
   * @return the object at index `idx`.
   */
  public T getItem(int idx);

  /**
   * @return the index of the object `object`.
   */
  public int indexOf(T object);

}
